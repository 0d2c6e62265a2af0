package unnamed;

import android.content.Context;
import android.widget.ListAdapter;
import android.widget.ListPopupWindow;
import android.widget.ListView;

/**
 * The drop-down list of a spinner: the adapter it shows and, while it is open, its list view.
 */
public class ListPickerDialog extends ListPopupWindow {
    public ListAdapter adapter;
    public ListView listView;

    public ListPickerDialog(Context context) {
        super(context);
    }

    @Override
    public void setAdapter(ListAdapter adapter) {
        super.setAdapter(adapter);
        this.adapter = adapter;
    }

    @Override
    public void show() {
        super.show();
        listView = getListView();
    }
}
