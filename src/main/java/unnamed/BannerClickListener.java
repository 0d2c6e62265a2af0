package unnamed;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.braverex.ui.activity.BMSActivity;

/**
 * Click listener of a screen's banner: kind 0 is the back button, which closes the screen; kind 1
 * is the logo, which returns to the main screen.
 */
public final class BannerClickListener implements View.OnClickListener {
    public final Activity activity;
    public final int kind;

    public BannerClickListener(Activity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        if (this.kind == 1) {
            goHome(this.activity);
        }
        this.activity.finish();
    }

    /** Brings the main screen back to the front, closing the screens above it. */
    public static void goHome(Activity activity) {
        Intent intent = new Intent(activity, BMSActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        activity.startActivity(intent);
    }
}
