/*
 * Abstract, so it only serves one process-wide SparseArray through a static field.
 */
package unnamed;

import android.util.SparseArray;

public abstract class SparseArrayHolder
{
  public static final SparseArray entries = new SparseArray();
}
