/*
 * Adapts a menu's visible items to a list while leaving out the menu's expanded item. hiddenIndex
 * holds that item's position, and getCount and getItem shift around it. Every query refreshes the
 * menu's items first, and notifyDataSetChanged recomputes hiddenIndex before notifying so
 * positions stay consistent.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.ArrayList;

public final class MenuItemAdapter extends BaseAdapter {
    /**
     * -1 means no item is hidden.
     */
    public int hiddenIndex = -1;

    public final MenuListHolder menuHost;

    public MenuItemAdapter(MenuListHolder menuHost) {
        this.menuHost = menuHost;
        syncHiddenIndex();
    }

    @Override
    public final int getCount() {
        byte b;
        AppMenu appMenu = this.menuHost.menu;
        appMenu.refreshItems();
        int i = appMenu.visibleItems.size();
        if (this.hiddenIndex < 0) {
            b = 0;
        } else {
            b = 1;
        }
        // The count is one less while an item is hidden.
        return i + 0 - b;
    }

    @Override
    public final ActionMenuItem getItem(int position) {
        int i;
        AppMenu appMenu = this.menuHost.menu;
        appMenu.refreshItems();
        ArrayList arrayList = appMenu.visibleItems;
        // skip the expanded item, which is not shown in the list
        if (this.hiddenIndex >= 0 && position >= this.hiddenIndex) {
            i = position + 0 + 1;
        } else {
            i = position + 0;
        }
        return (ActionMenuItem) arrayList.get(i);
    }

    @Override
    public final long getItemId(int position) {
        return position;
    }

    @Override
    public final View getView(int position, View convertView, ViewGroup parent) {
        // The inflated layout must be a MenuItemView, otherwise the cast fails.
        if (convertView == null)
            convertView = this.menuHost.inflater.inflate(this.menuHost.itemLayout, parent, false);
        ((MenuItemView) convertView).bind(getItem(position));
        return convertView;
    }

    @Override
    public final void notifyDataSetChanged() {
        syncHiddenIndex();
        super.notifyDataSetChanged();
    }

    /**
     * Finds the expanded item among the visible items by identity. hiddenIndex is -1 when there is
     * no expanded item or it is not visible.
     */
    public final void syncHiddenIndex() {
        AppMenu appMenu = this.menuHost.menu;
        ActionMenuItem actionMenuItem = appMenu.expandedItem;
        if (actionMenuItem != null) {
            appMenu.refreshItems();
            ArrayList arrayList = appMenu.visibleItems;
            int size = arrayList.size();
            for (int i = 0; i < size; i++) {
                if ((ActionMenuItem) arrayList.get(i) == actionMenuItem) {
                    this.hiddenIndex = i;
                    return;
                }
            }
        }
        this.hiddenIndex = -1;
    }
}
