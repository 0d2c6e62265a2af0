package unnamed;

import android.view.MenuItem;

public interface MenuCallback {
    void onMenuChanged(AppMenu controller);

    boolean onItemSelected(AppMenu controller, MenuItem item);
}
