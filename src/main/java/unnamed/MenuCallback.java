/*
 * Callback for menu changes and item selections; selection returns a boolean.
 */
package unnamed;

import android.view.MenuItem;

import androidx.appcompat.view.menu.MenuBuilder;

public interface MenuCallback {
    void onMenuChanged(MenuBuilder controller);

    boolean onItemSelected(MenuBuilder controller, MenuItem item);
}
