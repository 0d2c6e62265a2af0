/*
 * ArrayAdapter that binds each item's text into android.R.id.text1, reports each item's position
 * as its id and declares those ids stable.
 */
package unnamed;

import android.content.Context;
import android.widget.ArrayAdapter;

public final class StableIdArrayAdapter extends ArrayAdapter {
    public StableIdArrayAdapter(Context source, int resource) {
        super(source, resource, android.R.id.text1);
    }

    @Override
    public final long getItemId(int position) {
        // Because the id is the position, inserting an item shifts the id of every later item.
        return position;
    }

    @Override
    public final boolean hasStableIds() {
        return true;
    }
}
