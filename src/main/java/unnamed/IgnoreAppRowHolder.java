/*
 * Holds the views of one row in the ignored-apps list, looking up the icon and the two text views
 * once in the constructor so they can be reused without repeated lookups.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.braverex.antivirus.IgnoreAppsList;

public final class IgnoreAppRowHolder {
    public final IgnoreAppsList parentList;
    public final ImageView icon;
    public final TextView title;
    public final TextView content;

    public IgnoreAppRowHolder(IgnoreAppsList list, View view) {
        parentList = list;
        icon = view.findViewById(ViewIds2.iv_row_main_bms_icon);
        title = view.findViewById(ViewIds2.tv_row_main_bms_title);
        content = view.findViewById(ViewIds2.tv_row_main_bms_content);
    }
}
