/*
 * Click handler for HelpActivity, where the action given at construction picks one of three paths.
 * Action 0 resets stored customer data and restarts at GetPhoneNumber. Action 1 starts a user
 * check behind a progress dialog. Any other action leaves the help screen, either by finishing or
 * by opening the home screen, depending on the title and content shown.
 */
package unnamed;

import android.app.ProgressDialog;
import android.content.Intent;
import android.view.View;

import com.braverex.setup.GetPhoneNumber;
import com.braverex.ui.activity.HelpActivity;

public final class HelpActionListener implements View.OnClickListener
{
    public final int action;
    public final HelpActivity activity;

    @Override
    public final void onClick(View view) {
        int action = this.action;
        HelpActivity activity = this.activity;

        switch (action) {
            case 0: {
                AppUtils2.clearCustomerInfo(activity.getApplicationContext());
                Intent intent = new Intent(activity.getApplicationContext(), GetPhoneNumber.class);
                activity.startActivity(intent);
                // Finishing removes the help screen, so back navigation does not return to it.
                activity.finish();
                break;
            }
            case 1: {
                activity.progressDialog = new ProgressDialog(activity);
                activity.progressDialog.setMessage(activity.getString(StringIds2.check_user));
                activity.progressDialog.show();
                // An account location of 3 selects the recheck path; any other value runs
                // checkExistUser. Both calls receive the activity's handler.
                int state = activity.prefs.getAccountLocation(0);
                ActivityMessageHandler handler = activity.helper;
                if (state != 3) {
                    AppState.checkExistUser(activity, handler);
                } else {
                    AppState.recheckExistUser(activity, handler);
                }
                break;
            }
            default: {
                boolean matchedTitle = activity.helpTitle.equals(
                        activity.getString(StringIds2.sercurity_thongbao_title));
                // With any other title, only the xac_thuc_lai_tai_khoan content opens the home
                // screen; other content falls through to finish.
                if (!matchedTitle) {
                    if (activity.helpContent.equals(
                            activity.getString(StringIds2.xac_thuc_lai_tai_khoan))) {
                        Intent intent = new Intent("android.intent.action.MAIN");
                        intent.addCategory("android.intent.category.HOME");
                        intent.setFlags(32768);
                        activity.startActivity(intent);
                        // Breaking here skips finish, so the help activity stays in its task after
                        // the home screen opens.
                        break;
                    }
                } else if (!activity.helpContent.equals(
                        activity.getString(StringIds2.register_user_later))
                        && !activity.helpContent.equals(
                        activity.getString(StringIds2.check_exist_user_later))) {
                    Intent intent = new Intent("android.intent.action.MAIN");
                    intent.addCategory("android.intent.category.HOME");
                    intent.setFlags(32768);
                    activity.startActivity(intent);
                    break;
                }
                activity.finish();
                break;
            }
        }
    }

    public HelpActionListener(HelpActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }
}
