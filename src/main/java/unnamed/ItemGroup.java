/*
 * Holds a typed, labelled group of ListItem objects, built from a PageLoadCallback or copied from
 * another group. Both constructors route the items through setItems, which copies them into a new
 * list and casts each element. Equality and hashing use _type alone, and toString renders the
 * fields as pretty-printed JSON through one shared Gson.
 */
package unnamed;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class ItemGroup implements Cloneable {

    public static final Gson GSON = new GsonBuilder().setPrettyPrinting().create();
    public String _label;
    public ArrayList _listItems = new ArrayList();
    public int _type;
    public String name;

    public ItemGroup(PageLoadCallback pageListAdapter) {
        this._type = pageListAdapter.type;
        this.name = (String) pageListAdapter.name;
        this._label = (String) pageListAdapter.label;
        setItems((List) pageListAdapter.items);
    }

    public final void setItems(List list) {
        // A null list gives an empty group rather than a null field.
        if (list == null) {
            list = new ArrayList();
        }
        ArrayList newBlankList = new ArrayList(list);
        this._listItems = newBlankList;
        Iterator iterator = newBlankList.iterator();
        // Every element has to be a ListItem.
        while (iterator.hasNext()) {
            ListItem listItem = (ListItem) iterator.next();
        }
    }

    @Override
    public final Object clone() {
        try {
            super.clone();
        } catch (CloneNotSupportedException unused) {
        }
        // The copy gets its own list but shares the ListItem elements and strings, so adding or
        // removing items in one group leaves the other unchanged.
        return new ItemGroup(this);
    }

    @Override
    public final boolean equals(Object obj) {
        if (!(obj instanceof ItemGroup)) {
            return false;
        }
        // Two groups with the same _type are equal whatever their name, label or items, which
        // matches hashCode returning _type.
        return this._type == ((ItemGroup) obj)._type;
    }

    @Override
    public final int hashCode() {
        return this._type;
    }

    @Override
    public final String toString() {
        return GSON.toJson(this);
    }

    public ItemGroup(ItemGroup itemGroup) {
        this._type = itemGroup._type;
        this.name = itemGroup.name;
        this._label = itemGroup._label;
        setItems(itemGroup._listItems);
    }
}
