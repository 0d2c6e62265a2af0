/*
 * Iterates a ReadOnlyList from start index i, passing ListIterator2 the list's size at
 * construction.
 */
package unnamed;

public final class ListIndexIterator extends ListIterator2 {

    public final ReadOnlyList list;

    public ListIndexIterator(ReadOnlyList readOnlyList, int i) {

        super(readOnlyList.size(), i);

        this.list = readOnlyList;

    }

}
