/*
 * Runs one of many click actions, each picked by the action number passed to the constructor.
 * onClick switches on that number and casts the target to the type that number expects. It then
 * does a single step: close an activity, remove overlay views and stop their service, start or
 * stop a voice recording, check a password or a typed key, or collapse a toolbar. The number alone
 * decides the target's type, so a mismatched pair compiles but throws ClassCastException on the
 * first click.
 */
package unnamed;

import android.content.Intent;
import android.media.MediaRecorder;
import android.net.Uri;
import android.os.Environment;
import android.view.View;
import android.widget.CompoundButton;

import androidx.appcompat.widget.Toolbar;

import com.braverex.antispam.CallLogSmsActivity;
import com.braverex.antispam.ListRuleSpamActivity;
import com.braverex.antispam.PrivateDiaryActivity;
import com.braverex.antivirus.AutoWarningActivity;
import com.braverex.antivirus.IgnoreAppsList;
import com.braverex.antivirus.ManualScanWarningActivity;
import com.braverex.antivirus.MoreInfomationAboutMalware;
import com.braverex.antivirus.ScanDiary;
import com.braverex.backup.BackupRestoreCompleteNotifyActivity;
import com.braverex.license.CustomerProInfoActivity;
import com.braverex.license.MonthlyLicenseRecommendActivity;
import com.braverex.mobile.bms.batman.operating.SoundService;
import com.braverex.mobile.bms.batman.operating.StopScreamActivity;
import com.braverex.privacy.PrivacyActivity;
import com.braverex.safebox.applock.AppLockService;
import com.braverex.safebox.main.PrivateContentLoginActivity;
import com.braverex.safebox.main.TooltipsActivity;
import com.braverex.safebox.note.BkavPrivateNoteVoiceImportActivity;
import com.braverex.safebox.video.VideoPrivateViewActivity;
import com.braverex.security.RecomendFixActivity;
import com.braverex.security.SecurityWarningActivity;
import com.braverex.setup.EnterKeySetup;
import com.braverex.setup.KeyRequestActivity;
import com.braverex.setup.WelcomeSony;
import com.braverex.support.tooltip.accessibility.AccessActiveCustomService;
import com.braverex.support.tooltip.accessibility.AccessActiveScrollService;
import com.braverex.support.tooltip.accessibility.AccessActiveService;

import java.io.IOException;
import java.util.Timer;

public final class ActionClickListener4 implements View.OnClickListener {
    /**
     * The object the action works on. Its runtime type must match the action: for example 24 needs
     * a KeyRequestActivity, 27 a TooltipStartCallback whose target is an
     * AccessActiveCustomService, 0 a Toolbar, and unlisted numbers an AccessActiveService.
     */
    public final Object target;

    /**
     * Selects the branch in onClick. Values 0 to 28 have their own cases; any other value takes
     * the default branch.
     */
    public final int action;

    /**
     * Neither argument is checked here; a target that does not fit the action fails only when the
     * view is clicked.
     */
    public ActionClickListener4(Object target, int action) {
        this.action = action;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        int i = this.action;
        Object object = this.target;
        switch (i) {
            // Any number without its own case lands here. All four overlay views are removed
            // before the service is stopped. If one removeView call throws, the later removals and
            // the stopService call do not run.
            default:
                ((AccessActiveService) object).windowManager.removeView(((AccessActiveService) object).topView);
                ((AccessActiveService) object).windowManager.removeView(((AccessActiveService) object).midView);
                ((AccessActiveService) object).windowManager.removeView(((AccessActiveService) object).botView);
                ((AccessActiveService) object).windowManager.removeView(((AccessActiveService) object).blockView);
                ((AccessActiveService) object).service.stopService(new Intent(((AccessActiveService) object).service, AccessActiveService.class));
                return;
            // Same teardown as the default branch, but the AccessActiveCustomService is reached
            // through the target field of a TooltipStartCallback.
            case 27:
                ((AccessActiveCustomService) ((TooltipStartCallback) object).target).windowManager.removeView(((AccessActiveCustomService) ((TooltipStartCallback) object).target).topView);
                ((AccessActiveCustomService) ((TooltipStartCallback) object).target).windowManager.removeView(((AccessActiveCustomService) ((TooltipStartCallback) object).target).midView);
                ((AccessActiveCustomService) ((TooltipStartCallback) object).target).windowManager.removeView(((AccessActiveCustomService) ((TooltipStartCallback) object).target).botView);
                ((AccessActiveCustomService) ((TooltipStartCallback) object).target).windowManager.removeView(((AccessActiveCustomService) ((TooltipStartCallback) object).target).blockView);
                ((AccessActiveCustomService) ((TooltipStartCallback) object).target).service.stopService(new Intent(((AccessActiveCustomService) ((TooltipStartCallback) object).target).service, AccessActiveCustomService.class));
                return;
            // Removes the custom view set rather than the top, bottom and block views. The case
            // used must match the set of views the service actually added.
            case 26:
                ((AccessActiveCustomService) object).windowManager.removeView(((AccessActiveCustomService) object).customBotView);
                ((AccessActiveCustomService) object).windowManager.removeView(((AccessActiveCustomService) object).midView);
                ((AccessActiveCustomService) object).windowManager.removeView(((AccessActiveCustomService) object).secondTopView);
                ((AccessActiveCustomService) object).windowManager.removeView(((AccessActiveCustomService) object).customBlockView);
                ((AccessActiveCustomService) object).service.stopService(new Intent(((AccessActiveCustomService) object).service, AccessActiveCustomService.class));
                return;
            // Scroll variant: only the scroll view and its block view are removed before the
            // service is stopped.
            case 28:
                ((AccessActiveScrollService) object).windowManager.removeView(((AccessActiveScrollService) object).scrollBlockView);
                ((AccessActiveScrollService) object).windowManager.removeView(((AccessActiveScrollService) object).scrollView);
                ((AccessActiveScrollService) object).service.stopService(new Intent(((AccessActiveScrollService) object).service, AccessActiveScrollService.class));
                return;
            // Opens eulaUrl with whatever app handles a VIEW intent. Any NullPointerException
            // raised on this path is swallowed, so the click then does nothing.
            case 25:
                try {
                    Intent intent = new Intent("android.intent.action.VIEW");
                    intent.setData(Uri.parse(((WelcomeSony) object).eulaUrl));
                    ((WelcomeSony) object).startActivity(intent);
                    return;
                } catch (NullPointerException nullence) {
                    return;
                }
            // This case and cases 1–5, 7, 10–12, 14, 18 and 20–22 only close the given activity.
            case 24:
                ((KeyRequestActivity) object).finish();
                return;
            // Only the combined length of the three key fields is checked. For example 4+4+3=11
            // shows the wrong-key dialog, while 4+4+4=12 goes on to store the key.
            case 23: {
                int length = ((EnterKeySetup) object).key1Txt.getText().length();
                int total = ((EnterKeySetup) object).key2Txt.getText().length() + length;
                if (((EnterKeySetup) object).key3Txt.getText().length() + total < 12) {
                    AppUtils2.showCustomDialog((EnterKeySetup) object, ((EnterKeySetup) object).getString(StringIds2.enter_wrong_key));
                    return;
                }
                // The three parts are joined in field order and stored under "keysetup". No screen
                // change happens here.
                AppPreferences.getInstance(((EnterKeySetup) object)
                        .getApplicationContext())
                        .putString("keysetup", ((EnterKeySetup) object)
                                .key1Txt.getText().toString() + ((EnterKeySetup) object)
                                .key2Txt.getText().toString() + ((EnterKeySetup) object)
                                .key3Txt.getText().toString());
                return;
            }
            case 22:
                ((SecurityWarningActivity) object).finish();
                return;
            case 21:
                ((RecomendFixActivity) object).finish();
                return;
            case 20:
                ((VideoPrivateViewActivity) object).finish();
                return;
            // recordState works as a toggle: 0 starts a recording, any other value stops the one
            // running.
            case 19:
                if (((BkavPrivateNoteVoiceImportActivity) object).recordState == 0) {
                    ((BkavPrivateNoteVoiceImportActivity) object).durationSeconds = 0;
                    // Every recording goes to the same fixed temp path on external storage.
                    String str = StringUtils.concat(Environment.getExternalStorageDirectory().getAbsolutePath(), "/.bsbtempfile/voicetemp.3gp");
                    ((BkavPrivateNoteVoiceImportActivity) object).recorder = new MediaRecorder();
                    ((BkavPrivateNoteVoiceImportActivity) object).recorder.setAudioSource(1);
                    ((BkavPrivateNoteVoiceImportActivity) object).recorder.setOutputFormat(1);
                    ((BkavPrivateNoteVoiceImportActivity) object).recorder.setOutputFile(str);
                    ((BkavPrivateNoteVoiceImportActivity) object).recorder.setAudioEncoder(1);
                    // If prepare fails, the recorder is released and cleared while recordState
                    // stays 0. No timer is started, so the next click tries again from scratch.
                    try {
                        ((BkavPrivateNoteVoiceImportActivity) object).recorder.prepare();
                    } catch (IOException e) {
                        ((BkavPrivateNoteVoiceImportActivity) object).recorder.release();
                        ((BkavPrivateNoteVoiceImportActivity) object).recorder = null;
                        return;
                    }
                    ((BkavPrivateNoteVoiceImportActivity) object).recorder.start();
                    ((BkavPrivateNoteVoiceImportActivity) object).timer = new Timer();
                    ((BkavPrivateNoteVoiceImportActivity) object).timer.scheduleAtFixedRate(new ActivityPollTask((BkavPrivateNoteVoiceImportActivity) object), 0L, 1000L);
                    ((BkavPrivateNoteVoiceImportActivity) object).recordState = 1;
                    return;
                }
                ((BkavPrivateNoteVoiceImportActivity) object).recorder.stop();
                ((BkavPrivateNoteVoiceImportActivity) object).recorder.release();
                ((BkavPrivateNoteVoiceImportActivity) object).recorder = null;
                ((BkavPrivateNoteVoiceImportActivity) object).timer.cancel();
                ((BkavPrivateNoteVoiceImportActivity) object).recordState = 0;
                return;
            case 18:
                ((TooltipsActivity) object).finish();
                return;
            // The typed password is wrapped with fixed text before and after, hashed to MD5 hex,
            // and compared with the stored hash. On a match the activity finishes and opens the
            // content; on a mismatch the field is cleared, a wrong-password hint is shown and the
            // field shakes.
            case 17:
                if (AppUtils2.md5Hex(("<salt_prefix>" + ((PrivateContentLoginActivity) object).passwordInput.getText().toString() + "<salt_suffix>").getBytes()).equals(((PrivateContentLoginActivity) object).prefs.getMd5Pass(""))) {
                    PrivateContentLoginActivity.finishAndOpen((PrivateContentLoginActivity) object);
                    return;
                }
                ((PrivateContentLoginActivity) object).passwordInput.setText("");
                ((PrivateContentLoginActivity) object).passwordInput.setHint(((PrivateContentLoginActivity) object).getString(LockStringIds.wrong_pass));
                ((PrivateContentLoginActivity) object).passwordInput.startAnimation(AppUtils2.createShakeAnimation());
                return;
            // No-op.
            case 16:
                return;
            // All handling is delegated to the service's own handleLockClick.
            case 15:
                ((AppLockService) object).handleLockClick();
                return;
            case 14:
                ((PrivacyActivity) object).finish();
                return;
            // Sends a stop intent carrying a specific action to SoundService, clears the "scream"
            // preference and closes the screen.
            case 13: {
                Intent intent = new Intent((StopScreamActivity) object, SoundService.class);
                intent.setAction("com.braverex.mobile.bms.batman.action.STOP_SCREAM");
                ((StopScreamActivity) object).stopService(intent);
                AppPreferences.getInstance((StopScreamActivity) object).putBoolean("scream", false);
                ((StopScreamActivity) object).finish();
                return;
            }
            case 12:
                ((MonthlyLicenseRecommendActivity) object).finish();
                return;
            case 11:
                ((CustomerProInfoActivity) object).finish();
                return;
            case 10:
                ((BackupRestoreCompleteNotifyActivity) object).finish();
                return;
            // The listener gets the checkbox state, or false when there is no checkbox. The dialog
            // is dismissed in every case, even with no listener.
            case 9:
                if (((ConfirmDialog) object).listener != null) {
                    CompoundButton checkBox = ((ConfirmDialog) object).checkBox;
                    if (checkBox == null) {
                        ((ConfirmDialog) object).listener.onConfirm(false);
                    } else {
                        ((ConfirmDialog) object).listener.onConfirm(checkBox.isChecked());
                    }
                }
                ((ConfirmDialog) object).dismiss();
                return;
            case 8:
                // The target is an adapter whose host must be a ScanDiary. With a network, the
                // order type is set to "05" before the purchase screen opens, and that screen is
                // named by a class-name string, so renaming that class breaks this only at run
                // time. Without a network, a toast is shown instead.
                if (AppUtils2.isNetworkConnected((ScanDiary) ((MultiTypeRowAdapter) object).host)) {
                    ((ScanDiary) ((MultiTypeRowAdapter) object).host).preferences.setOrderType("05");
                    Intent intent = new Intent();
                    intent.setClassName((ScanDiary) ((MultiTypeRowAdapter) object).host, "com.braverex.license.BuyBMSActivity");
                    ((ScanDiary) ((MultiTypeRowAdapter) object).host).startActivity(intent);
                    return;
                }
                AppUtils2.showNoNetworkToast((ScanDiary) ((MultiTypeRowAdapter) object).host);
                return;
            case 7:
                ((MoreInfomationAboutMalware) object).finish();
                return;
            // notifyWaiter is called on the activity before it finishes.
            case 6:
                ((ManualScanWarningActivity) object).notifyWaiter();
                ((ManualScanWarningActivity) object).finish();
                return;
            case 5:
                ((IgnoreAppsList) object).finish();
                return;
            case 4:
                ((AutoWarningActivity) object).finish();
                return;
            case 3:
                ((PrivateDiaryActivity) object).finish();
                return;
            case 2:
                ((ListRuleSpamActivity) object).finish();
                return;
            case 1:
                ((CallLogSmsActivity) object).finish();
                return;
            // The only case that leaves the switch; every other case returns. The target must be a
            // Toolbar.
            case 0:
                break;
        }
        // The toolbar's collapse button: the toolbar collapses the action view it has expanded.
        ((Toolbar) object).collapseActionView();
    }
}
