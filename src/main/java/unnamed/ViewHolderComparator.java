/*
 * Orders prefetch tasks: tasks with a view come first, then immediate ones, then higher weight,
 * then smaller distance.
 */
package unnamed;

import androidx.recyclerview.widget.RecyclerView;

import java.util.Comparator;

public final class ViewHolderComparator implements Comparator {
    @Override
    public final int compare(final Object o1, final Object o2) {
        final PrefetchTask task = (PrefetchTask)o1;
        PrefetchTask other = (PrefetchTask)o2;
        int result = 1;
        final int one = 1;
        int zero = 0;
        final RecyclerView recyclerView = task.view;
        int n;
        if (recyclerView == null) {
            n = 1;
        }
        else {
            n = 0;
        }
        final RecyclerView recyclerView2 = other.view;
        int n2;
        if (recyclerView2 == null) {
            n2 = result;
        }
        else {
            n2 = 0;
        }
        if (n != n2) {
            // tasks without a view sort last
            if (recyclerView != null) {
                result = -1;
            }
            else {
                result = one;
            }
        }
        else {
            if (task.immediate == other.immediate) {
                // Weight sorts in descending order: if task has 5 and other has 3, 3 - 5 = -2, so
                // task comes first.
                final int n3 = other.weight - task.weight;
                if (n3 != 0) {
                    return n3;
                }
                // Ascending distance breaks ties in weight; equal distance yields 0.
                final int diff = task.distance - other.distance;
                result = zero;
                if (diff != 0) {
                    result = diff;
                }
                return result;
            }
            // Exactly one of the two is immediate here: -1 puts task first, and the initial 1 puts
            // other first.
            if (task.immediate) {
                result = -1;
            }
        }
        return result;
    }
}
