/*
 * List extension adding entry insertion, indexed lookup, pending items and copying.
 */
package unnamed;

import java.util.List;

public interface ItemList extends List {

    void addEntry(ListEntry item);

    Object itemAt(int index);

    List pendingItems();

    ItemList copyList();

}
