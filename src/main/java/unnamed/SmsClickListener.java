package unnamed;

import android.app.Dialog;
import android.content.Intent;
import android.provider.Telephony;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.braverex.safebox.message.SmsPrivateActivity;

import java.util.ArrayList;

/**
 * Clicks of the private-thread list: 0 back, 1 restore the selected threads to the phone's
 * messages, 2 ask before deleting them, any other value leaves edit mode.
 */
public final class SmsClickListener implements View.OnClickListener {
    public final SmsPrivateActivity activity;
    public final int action;

    public SmsClickListener(SmsPrivateActivity activity, int action) {
        this.activity = activity;
        this.action = action;
    }

    @Override
    public final void onClick(View v) {
        SmsPrivateActivity activity = this.activity;
        switch (action) {
            case 0:
                activity.onBackPressed();
                return;
            case 1: {
                // Writing to the phone's messages needs this app to be the default SMS app (or the
                // "Bphone" build). Otherwise the user is asked to make it the default, and
                // onResume runs the restore when the screen comes back.
                if (AppPreferences.getInstance(activity).getBuildBphone(false)
                        || activity.getPackageName().equals(Telephony.Sms.getDefaultSmsPackage(activity))) {
                    ArrayList selected = new ArrayList();
                    for (int i = 0; i < activity.items.size(); i++) {
                        if (((SmsEntry) activity.items.get(i)).selected) {
                            selected.add(activity.items.get(i));
                        }
                    }
                    if (selected.size() > 0) {
                        activity.items.removeAll(selected);
                        activity.adapter.notifyDataSetChanged();
                        new DefaultSmsContext(activity, activity.activity, selected, activity.restoreListener, 1)
                                .execute(new Void[]{null, null, null});
                    }
                } else {
                    PreferenceStore.getInstance(activity).putString3("default_sms",
                            Telephony.Sms.getDefaultSmsPackage(activity));
                    Intent intent = new Intent(Telephony.Sms.Intents.ACTION_CHANGE_DEFAULT);
                    intent.putExtra(Telephony.Sms.Intents.EXTRA_PACKAGE_NAME, activity.getPackageName());
                    activity.startActivityForResult(intent, 11);
                    activity.needsRefresh = true;
                }
                return;
            }
            case 2: {
                View layout = View.inflate(activity, LayoutIds.dialog_info, null);
                TextView title = (TextView) layout.findViewById(ViewIds4.dialog_info_title);
                TextView message = (TextView) layout.findViewById(ViewIds4.dialog_info_message);
                Button ok = (Button) layout.findViewById(ViewIds4.dialog_info_btnok);
                Button cancel = (Button) layout.findViewById(ViewIds4.dialog_info_btn_cancle);
                title.setText(activity.getString(StringIds2.app_name));
                message.setText(activity.getString(LockStringIds.confirm_delete_private_sms));
                Dialog dialog = new Dialog(activity);
                dialog.getWindow().getDecorView().setBackgroundResource(android.R.color.transparent);
                dialog.setContentView(layout);
                dialog.show();
                // Both buttons share the dialog; 0 deletes the selection, 1 only closes.
                ok.setOnClickListener(new SmsDeleteClickListener(this, dialog, 0));
                cancel.setOnClickListener(new SmsDeleteClickListener(this, dialog, 1));
                return;
            }
            default:
                activity.onClickEdit(v);
        }
    }
}
