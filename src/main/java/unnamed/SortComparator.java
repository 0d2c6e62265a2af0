/*
 * Orders AdsBlockInfo entries by one of six rules chosen by the constructor's type. The rules are
 * 0 name descending, 1 time ascending, 2 time descending, 3 item count ascending, 4 item count
 * descending and anything else name ascending. compare casts both arguments and delegates to
 * compareEntries, so it accepts only AdsBlockInfo elements.
 */
package unnamed;

import java.util.Comparator;

public final class SortComparator
        implements Comparator {
    public final int type;

    private int compareByNameDesc(AdsBlockInfo first,
                                  AdsBlockInfo second) {
        // String.compareTo is case sensitive: ascending order puts uppercase before lowercase, and
        // descending reverses that. A null name throws.
        return second.name.compareTo(first.name);
    }

    private int compareByTimeAsc(AdsBlockInfo first,
                                 AdsBlockInfo second) {
        // Boxing to Long lets compareTo return -1, 0 or 1 without the overflow a subtraction could
        // cause.
        return Long.valueOf(first.time).compareTo(Long.valueOf(second.time));
    }

    private int compareByTimeDesc(AdsBlockInfo first,
                                  AdsBlockInfo second) {
        return Long.valueOf(second.time).compareTo(Long.valueOf(first.time));
    }

    private int compareByCountAsc(AdsBlockInfo first,
                                  AdsBlockInfo second) {
        // Counts the comma-separated pieces. String.split drops trailing empty strings, so "a,b"
        // and "a,b," both count 2, and an empty string counts 1.
        int i = first.items.split(",").length;
        int j = second.items.split(",").length;
        return Integer.compare(i, j);
    }

    private int compareByCountDesc(AdsBlockInfo first,
                                   AdsBlockInfo second) {
        // Arguments are swapped to reverse the ascending count order.
        int i = second.items.split(",").length;
        int j = first.items.split(",").length;
        return Integer.compare(i, j);
    }

    private int compareByNameAsc(AdsBlockInfo first,
                                 AdsBlockInfo second) {
        return first.name.compareTo(second.name);
    }

    public final int compareEntries(AdsBlockInfo first,
                                    AdsBlockInfo second) {

        switch (type) {
            case 0:
                return compareByNameDesc(first, second);
            case 1:
                return compareByTimeAsc(first, second);
            case 2:
                return compareByTimeDesc(first, second);
            case 3:
                return compareByCountAsc(first, second);
            case 4:
                return compareByCountDesc(first, second);
            default:
                return compareByNameAsc(first, second);

        }


    }

    @Override
    public final int compare(Object first,
                             Object second) {
        // Throws ClassCastException for any element that is not an AdsBlockInfo.
        return compareEntries((AdsBlockInfo) first, (AdsBlockInfo) second);
    }


    public SortComparator(int type) {
        this.type = type;
    }
}
