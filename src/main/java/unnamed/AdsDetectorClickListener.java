/*
 * Handles two kinds of click on the ads detector screen. Kind 0 closes the activity. Any other
 * kind opens a sort popup anchored to the activity's home button, and its item clicks go to a
 * MenuItemClickListener built with code 0.
 */
package unnamed;

import android.view.View;
import android.widget.PopupMenu;

import com.braverex.bms.disturbblock.ads.AdsDetectorActivity;

public final class AdsDetectorClickListener implements View.OnClickListener {
    public final int kind;
    public final AdsDetectorActivity activity;

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                this.activity.finish();
                return;
            default:
                AdsDetectorActivity adsDetectorActivity = this.activity;
                // Dereferencing the activity makes a null reference fail here with
                // NullPointerException, before any popup work starts.
                adsDetectorActivity.getClass();
                // 8388613 is Gravity.END, so the popup lines up with the trailing edge of the
                // anchor.
                PopupMenu popupMenu = new PopupMenu(adsDetectorActivity.getApplicationContext(),
                        adsDetectorActivity.homeButton, 8388613,
                        R.style.MenuSortStyle, R.style.MenuSortStyle);
                popupMenu.setOnMenuItemClickListener(
                        new MenuItemClickListener(adsDetectorActivity, 0));
                popupMenu.getMenuInflater()
                        .inflate(R.menu.menu_sort_ads_app, popupMenu.getMenu());
                popupMenu.show();
                return;
        }
    }

    public AdsDetectorClickListener(AdsDetectorActivity adsDetectorActivity, int i) {
        this.kind = i;
        this.activity = adsDetectorActivity;
    }
}
