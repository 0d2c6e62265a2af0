/*
 * Handler that turns restore progress messages into UI updates. Each message bundle carries a
 * count, a type code and a completion flag, and the count text is set every time. On completion it
 * starts the next waiting thread from BackupFiles.pendingThreads, hides the progress layout,
 * re-enables the button and opens BackupRestoreCompleteNotifyActivity with the three per-kind
 * counts. Otherwise it shows the progress views and picks the status text by type code 0 to 8. The
 * views live in static fields, so every instance updates the views handed to the most recently
 * constructed one.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.BaseBundle;
import android.os.Handler;
import android.os.Message;
import android.text.Html;
import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.braverex.backup.BackupRestoreCompleteNotifyActivity;

public final class RestoreProgressHandler extends Handler {
    public final Context context;
    public final Button mButton;
    /**
     * Static and overwritten by each constructor, so an older handler starts driving the newest
     * views once another is built.
     */
    public static volatile ProgressBar progressBar;
    public static volatile TextView statusText;
    public static volatile TextView countText;
    public static volatile RelativeLayout progressLayout;

    public RestoreProgressHandler(FragmentActivity fragmentActivity, ProgressBar progressBar2, TextView textView, TextView textView2, RelativeLayout relativeLayout, Button button) {
        this.context = fragmentActivity;
        progressBar = progressBar2;
        statusText = textView;
        // Style 0 is Typeface.NORMAL. The font is set once here, not per message.
        textView.setTypeface(Typeface.create("sans-serif-light", 0));
        countText = textView2;
        progressLayout = relativeLayout;
        this.mButton = button;
    }

    public final void handleMessage(Message message) {
        super.handleMessage(message);
        BaseBundle data = message.getData();
        // Keys missing from the bundle read as 0 or false, so a message without restore_complete
        // is treated as progress.
        int i = data.getInt("number_restored");
        int i2 = data.getInt("type_restore");
        boolean z = data.getBoolean("restore_complete");
        countText.setText(String.valueOf(i));
        if (z) {
            // pop removes one waiting thread and starts it. Each completion message therefore
            // launches at most one more queued job.
            if (!BackupFiles.pendingThreads.isEmpty()) {
                ((Thread) BackupFiles.pendingThreads.pop()).start();
            }
            int i3 = data.getInt("number_sms_restored");
            int i4 = data.getInt("number_con_restored");
            int i5 = data.getInt("number_call_restored");
            // 4 is View.INVISIBLE: the layout keeps its space but is hidden.
            progressLayout.setVisibility(4);
            // The button is optional; a null button is skipped.
            View view = this.mButton;
            if (view != null) {
                view.setEnabled(true);
            }
            Intent intent = new Intent(this.context.getApplicationContext(), BackupRestoreCompleteNotifyActivity.class);
            // The flags include FLAG_ACTIVITY_NEW_TASK, which startActivity needs when called from
            // the application context as done below.
            intent.setFlags(268435460);
            intent.putExtra("backup_or_restore", 2);
            // The counts are sent as strings, so the receiving activity must read them with
            // getStringExtra.
            intent.putExtra("number_sms", String.valueOf(i3));
            intent.putExtra("number_call", String.valueOf(i5));
            intent.putExtra("number_contact", String.valueOf(i4));
            this.context.getApplicationContext().startActivity(intent);
            return;
        }
        // 0 is View.VISIBLE. Both views are made visible before the text is chosen, even for type
        // codes the switch ignores.
        progressLayout.setVisibility(0);
        progressBar.setVisibility(0);
        // Types 1 to 3 embed the count in bold through Html.fromHtml. Type 4 clears the count text
        // that was just set. Any other unlisted code leaves the status text as it was.
        switch (i2) {
            case 0:
                statusText.setText(this.context.getString(BackupStrings.restore_prepare));
                return;
            case 1:
                // For a count of 12 this builds the restore text, then <b>12</b>, then the danh_ba
                // text, with the middle number rendered bold.
                statusText.setText(Html.fromHtml(this.context.getString(BackupStrings.restore) + " <b>" + i + "</b> " + this.context.getString(BackupStrings.danh_ba)));
                return;
            case 2:
                statusText.setText(Html.fromHtml(this.context.getString(BackupStrings.restore) + " <b>" + i + "</b> " + this.context.getString(BackupStrings.tin_nhan)));
                return;
            case 3:
                statusText.setText(Html.fromHtml(this.context.getString(BackupStrings.restore) + " <b>" + i + "</b> " + this.context.getString(BackupStrings.nhat_ky)));
                return;
            case 4:
                statusText.setText(this.context.getString(BackupStrings.BackupSaveIntroServer));
                // Overrides the count set at the top of handleMessage, so no number shows for this
                // stage.
                countText.setText("");
                return;
            case 5:
                statusText.setText(this.context.getString(BackupStrings.is_compress_data));
                return;
            case 6:
                // Types 6 to 8 join the restore_prepare text and a per-kind label with a single
                // space and no HTML.
                statusText.setText(this.context.getString(BackupStrings.restore_prepare) + " " + this.context.getString(BackupStrings.sms));
                return;
            case 7:
                statusText.setText(this.context.getString(BackupStrings.restore_prepare) + " " + this.context.getString(BackupStrings.contact));
                return;
            case 8:
                statusText.setText(this.context.getString(BackupStrings.restore_prepare) + " " + this.context.getString(BackupStrings.call_log));
                return;
            default:
                return;
        }
    }
}
