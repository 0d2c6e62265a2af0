package unnamed;

import android.view.View;
import android.widget.AdapterView;

/**
 * The language list of the settings panel (kind 5): a language the user picked (the list was
 * touched first) is saved and the screen is shown again in it. Selections made by the code are
 * ignored.
 */
public final class ItemSelectedListener implements AdapterView.OnItemSelectedListener {
    public final SettingFragment fragment;
    public final int kind;

    public ItemSelectedListener(SettingFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public final void onItemSelected(AdapterView parent, View view, int position, long id) {
        if (!fragment.ignoreLanguageSelection) {
            return;
        }
        fragment.ignoreLanguageSelection = false;
        if (fragment.prefs.getLanguage(0) == position) {
            return;
        }
        fragment.prefs.setLanguage(position);
        AppUtils2.applyLanguage(fragment.getActivity());
        fragment.getActivity().recreate();
    }

    @Override
    public final void onNothingSelected(AdapterView parent) {
    }
}
