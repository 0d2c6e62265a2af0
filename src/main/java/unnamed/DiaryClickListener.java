package unnamed;

import android.view.View;

import com.braverex.bms.disturbblock.ads.AdsBlockDiaryActivity;

/**
 * Click listener of the ad block diary banner: kind 0 is the back button, which closes the
 * screen; kind 1 is the logo, which returns to the main screen.
 */
public final class DiaryClickListener implements View.OnClickListener {
    public final AdsBlockDiaryActivity activity;
    public final int kind;

    public DiaryClickListener(AdsBlockDiaryActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        if (this.kind == 1) {
            BannerClickListener.goHome(this.activity);
        }
        this.activity.finish();
    }
}
