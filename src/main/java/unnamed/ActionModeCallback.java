package unnamed;

import android.view.MenuItem;

import androidx.appcompat.view.menu.MenuBuilder;

/** Told about an action mode's life: creation, each preparation, item clicks and its end. */
public interface ActionModeCallback {
    boolean onCreateActionMode(AppActionMode mode, MenuBuilder menu);

    boolean onPrepareActionMode(AppActionMode mode, MenuBuilder menu);

    boolean onActionItemClicked(AppActionMode mode, MenuItem item);

    void onDestroyActionMode(AppActionMode mode);
}
