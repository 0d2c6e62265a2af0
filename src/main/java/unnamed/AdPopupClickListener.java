/*
 * Handles a tap on the ad popup. Action 0 records the click in preferences and in a report row,
 * then tries to open the stored popup link in a viewer activity and closes the popup. Any other
 * action only closes it.
 */
package unnamed;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.braverex.ads.AdPopupActivity;

import java.util.Date;

public final class AdPopupClickListener implements View.OnClickListener {
    public final int action;

    @Override
    public final void onClick(View view) {
        switch (action) {
            case 0:
                // The clicked flag is committed synchronously before the report is written, so it
                // is stored even if a later step fails.
                AdPopupActivity adPopupActivity=this.activity;
                adPopupActivity.prefsEditor.putBoolean("ad_popup_is_clicked", true);
                adPopupActivity.prefsEditor.commit();
                DatabaseAdapter databaseAdapter = new DatabaseAdapter(this.activity.getApplicationContext());
                databaseAdapter.open2();
                int eventID = 3;
                Date date = new Date();
                long timeOfEvent = date.getTime();
                // The report detail joins the banner id and the stored link with a dash, so id 5
                // and link x give "5-x". Missing preferences give 0 and an empty link.
                StringBuilder sb = new StringBuilder();
                sb.append(this.activity.prefs.getInt("ad_banner_id", 0));
                sb.append("-");
                sb.append(this.activity.prefs.getString("ad_popup_url", ""));
                databaseAdapter.addReport(8, eventID, timeOfEvent, sb.toString());
                databaseAdapter.close2();
                String string;
                // A failure to parse the link or to start the viewer is swallowed, so the popup
                // still finishes below.
                try {
                    Intent intent = new Intent("android.intent.action.VIEW");
                    string = this.activity.prefs.getString("ad_popup_url", "https://vendor.example/");
                    intent.setData(Uri.parse(string));
                    intent.setFlags(268435456);
                    this.activity.startActivity(intent);
                } catch (Exception unused) {
                }
                this.activity.finish();
                break;
            default:
                this.activity.finish();
                break;
        }
    }

    public AdPopupClickListener(AdPopupActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    public final AdPopupActivity activity;
}
