/*
 * Holds one SparseArray shared by all instances and one per instance.
 */
package unnamed;

import android.util.SparseArray;

public final class SparseArrayHolder2 {
    public static final SparseArray shared = new SparseArray();

    public final SparseArray values = new SparseArray();
}
