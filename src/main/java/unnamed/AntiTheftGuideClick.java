package unnamed;

import android.content.Intent;
import android.view.View;

import com.braverex.ui.activity.BMSActivity;
import com.braverex.ui.activity.GuideActivity;

/**
 * Help button of the anti-theft panel: opens the anti-theft guide (the SMS commands and their
 * history).
 */
public final class AntiTheftGuideClick implements View.OnClickListener {
    public final BMSActivity activity;

    public AntiTheftGuideClick(BMSActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        activity.startActivity(new Intent(activity, GuideActivity.class));
    }
}
