package unnamed;

import android.util.SparseArray;

public final class SparseArrayHolder2 {
    public static final SparseArray shared = AppUtils.createSparseArray();

    public final SparseArray values = new SparseArray();
}
