package unnamed;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import com.braverex.util.ui.ContactsActivity;

import java.util.ArrayList;

/**
 * Rows of the contact picker: the contact's name and number, a person picture by position and a
 * box that shows whether it is ticked.
 */
public final class ContactListAdapter extends ArrayAdapter {
    public final Activity context;
    public final ContactsActivity host;
    public final int resource;
    public final ArrayList items;

    public ContactListAdapter(Activity context, ContactsActivity host, int resource, ArrayList items) {
        super(context, resource, items);
        this.context = context;
        this.host = host;
        this.resource = resource;
        this.items = items;
    }

    @Override
    public final View getView(int position, View convertView, ViewGroup parent) {
        View row = convertView;
        if (row == null) {
            row = View.inflate(context, resource, null);
        }
        ContactItem contact = (ContactItem) items.get(position);
        ((TextView) row.findViewById(ViewIds2.tv_row_main_bms_title)).setText(contact.name);
        ((TextView) row.findViewById(ViewIds2.tv_row_main_bms_content)).setText(contact.number);
        ((CheckBox) row.findViewById(ViewIds2.cb_row_main_bms_check_box)).setChecked(contact.checked);
        int[] pictures = {DrawableIds3.person7, DrawableIds3.person1, DrawableIds3.person2, DrawableIds3.person3,
                DrawableIds3.person4, DrawableIds3.person5, DrawableIds3.person6};
        ((ImageView) row.findViewById(ViewIds2.iv_row_main_bms_icon)).setBackgroundResource(pictures[position % 7]);
        return row;
    }
}
