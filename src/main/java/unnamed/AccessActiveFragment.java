/*
 * A preference screen whose content depends on kind. Kinds 0 and 1 each load one of two preference
 * resources, chosen by Android version, and any other kind loads the switch resource. After the
 * view exists, a TaskRunnable3 is posted with a code tied to the kind, together with this fragment
 * and the view. The kind and the owning activity are fixed by the constructor, and every lifecycle
 * override branches on the kind.
 */
package unnamed;

import android.app.Activity;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.Bundle;
import android.preference.PreferenceFragment;
import android.view.View;

import com.braverex.support.tooltip.accessibility.AccessActiveActivity;

public final class AccessActiveFragment extends PreferenceFragment implements
        SharedPreferences.OnSharedPreferenceChangeListener {
    /**
     * 0 and 1 choose the version-dependent layouts, and any other value chooses the switch layout;
     * the same value picks the code 22, 23 or 24 given to the posted task.
     */
    public final int kind;
    public final AccessActiveActivity activity;

    @Override
    public final void onAttach(Activity activity) {
        switch (kind) {
            case 0:
                super.onAttach(activity);
                break;
            case 1:
                super.onAttach(activity);
                break;
            default:
                super.onAttach(activity);
                break;
        }
    }

    @Override
    public final void onCreate(Bundle bundle) {
        switch (kind) {
            case 0:
                super.onCreate(bundle);
                // SDK_INT > 24 means API level 25 or higher, so level 24 and below get the
                // category resource.
                if (Build.VERSION.SDK_INT > 24)
                    addPreferencesFromResource(R.xml.preference_activity_access_active_preference);
                else
                    addPreferencesFromResource(R.xml.preference_activity_access_active_category);
                break;
            case 1:
                super.onCreate(bundle);
                if (Build.VERSION.SDK_INT > 24)
                    addPreferencesFromResource(R.xml.preference_activity_access_active_frefs_custom);
                else
                    addPreferencesFromResource(R.xml.preference_activity_access_active_prefs);
                break;
            default:
                super.onCreate(bundle);
                addPreferencesFromResource(
                        R.xml.preference_activity_access_active_switch);
                break;
        }
    }

    @Override
    public final void onViewCreated(View view, Bundle bundle) {
        switch (kind) {
            case 0:
                super.onViewCreated(view, bundle);
                // Posting queues the task on the view's message queue, so it runs on the UI thread
                // after this callback has returned, not inside it.
                view.post(new TaskRunnable3(22, this, view));
                break;
            case 1:
                super.onViewCreated(view, bundle);
                view.post(new TaskRunnable3(23, this, view));
                break;
            default:
                super.onViewCreated(view, bundle);
                view.post(new TaskRunnable3(24, this, view));
                break;
        }
    }

    /**
     * The activity is kept in a public field, and the fragment passes itself to each posted task.
     */
    public AccessActiveFragment(AccessActiveActivity activity, int i) {
        this.kind = i;
        this.activity = activity;
    }

    @Override // android.content.SharedPreferences.OnSharedPreferenceChangeListener
    public final void onSharedPreferenceChanged(SharedPreferences sharedPreferences, String str) {
    }
}
