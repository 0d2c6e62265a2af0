/*
 * Shows one of two preference screens, chosen by the mode passed in. Mode 0 loads the
 * notify-active switch preferences, and any other value loads the usage-access preferences. Once
 * the view exists, a TaskRunnable3 is posted to it with a mode-specific code, this fragment and
 * the view. Changes to shared preferences are received but ignored.
 */
package unnamed;

import android.app.Activity;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceFragment;
import android.view.View;

public final class SettingsFragment extends PreferenceFragment implements SharedPreferences.OnSharedPreferenceChangeListener {
    public final Activity activity;
    public final int mode;

    @Override // android.preference.PreferenceFragment, android.app.Fragment
    public final void onAttach(Activity activity) {
        // Both branches do the same thing, and attaching depends only on the superclass.
        switch (this.mode) {
            case 0:
                super.onAttach(activity);
                return;
            default:
                super.onAttach(activity);
                return;
        }
    }

    @Override // android.preference.PreferenceFragment, android.app.Fragment
    public final void onCreate(Bundle bundle) {
        switch (this.mode) {
            case 0:
                super.onCreate(bundle);
                // The preference resource is added only after super.onCreate has set up the
                // fragment's preference manager.
                addPreferencesFromResource(KeyboardRes.preference_activity_notify_active_switch);
                return;
            default:
                super.onCreate(bundle);
                addPreferencesFromResource(KeyboardRes.preference_activity_usage_access_active_preference);
                return;
        }
    }

    @Override // android.app.Fragment
    public final void onViewCreated(View view, Bundle bundle) {
        switch (this.mode) {
            case 0:
                super.onViewCreated(view, bundle);
                // Posting puts the runnable on the view's message queue, so it runs after the
                // current layout work rather than during this callback.
                view.post(new TaskRunnable3(25, this, view));
                return;
            default:
                super.onViewCreated(view, bundle);
                view.post(new TaskRunnable3(26, this, view));
                return;
        }
    }

    @Override // android.content.SharedPreferences.OnSharedPreferenceChangeListener
    public final void onSharedPreferenceChanged(SharedPreferences sharedPreferences, String str) {
    }

    public SettingsFragment(Activity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

}
