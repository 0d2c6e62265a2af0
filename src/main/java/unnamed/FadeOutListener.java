package unnamed;

import android.app.Activity;
import android.content.Intent;
import android.view.animation.Animation;
import android.widget.Toast;

import com.braverex.antivirus.AutoWarningActivity;

/**
 * Ends a scan screen once its animation has faded out: malware found opens the warning screen,
 * a clean result is told in a toast, and the scan screen closes. screen says which screen it is
 * (0 the installed-app scan, 1 the installer scan); both close the same way.
 */
public final class FadeOutListener implements Animation.AnimationListener {
    public final BackgroundTask3 task;
    public final ScanResult result;
    public final int screen;

    public FadeOutListener(BackgroundTask3 task, ScanResult result, int screen) {
        this.task = task;
        this.result = result;
        this.screen = screen;
    }

    @Override
    public void onAnimationStart(Animation animation) {
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        Activity activity = (Activity) task.host;
        if (result.isInfected()) {
            Intent intent = new Intent(activity, AutoWarningActivity.class);
            intent.putExtra("type", result.info.malwareType);
            intent.putExtra("application_name", result.label);
            intent.putExtra("package_name", result.target);
            intent.putExtra("md5_short", ScanUtil.shortFileHash(result.sourcePath));
            activity.startActivity(intent);
        } else {
            Toast.makeText(activity.getApplicationContext(), activity.getString(ScanStrings.no_virus_in_your_phone),
                    Toast.LENGTH_LONG).show();
        }
        activity.finish();
    }
}
