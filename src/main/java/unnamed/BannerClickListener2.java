package unnamed;

import android.view.View;

import com.braverex.antispam.SpamDiaryActivity;

/**
 * Banner buttons of the spam diary: 0 the back arrow closes the screen, 1 the upgrade button opens
 * the purchase screen.
 */
public final class BannerClickListener2 implements View.OnClickListener {
    public final SpamDiaryActivity activity;
    public final int button;

    public BannerClickListener2(SpamDiaryActivity activity, int button) {
        this.activity = activity;
        this.button = button;
    }

    @Override
    public final void onClick(View view) {
        if (button == 1) {
            activity.buyButtonOnClick(view);
        } else {
            activity.finish();
        }
    }
}
