/*
 * Computes value modulo divisor and position divided by groupSize (rounded down), by walking
 * position by position. Two SparseIntArrays can remember past results, and both lookups treat -1
 * as "not cached". When the count cache is on, computeCount starts its walk from the nearest
 * cached position below the requested one instead of from zero. It reads that key's column through
 * cachedModulo.
 */
package unnamed;

import android.util.SparseIntArray;

public final class CachedModuloCounter {
   public Object moduloCache;
   public Object countCache;
   public boolean useModuloCache;
   public boolean useCountCache;

   /**
    * Any mode other than 1 leaves both caches null. In every mode both use flags start false, so
    * lookups compute directly until a caller sets a flag.
    */
   public CachedModuloCounter(int mode) {
      // only mode 1 sets up the caches
      if (mode != 1) {
         return;
      }
      this.moduloCache = new SparseIntArray();
      this.countCache = new SparseIntArray();
      this.useModuloCache = false;
      this.useCountCache = false;
   }

   public final int cachedModulo(int value, int divisor) {
      int result;
      if (!this.useModuloCache) {
         result = value % divisor;
      } else {
         // Because -1 marks a miss, a real result of -1 is never served from the cache and is
         // recomputed on each call. For example, -4 % 3 gives -1.
         result = ((SparseIntArray) this.moduloCache).get(value, -1);
         if (result == -1) {
            result = value % divisor;
            ((SparseIntArray) this.moduloCache).put(value, result);
         }
      }

      return result;
   }

   public final int cachedCount(int position, int groupSize) {
      int count;
      if (!this.useCountCache) {
         count = this.computeCount(position, groupSize);
      } else {
         count = ((SparseIntArray) this.countCache).get(position, -1);
         if (count == -1) {
            count = this.computeCount(position, groupSize);
            ((SparseIntArray) this.countCache).put(position, count);
         }
      }

      return count;
   }

   /**
    * Counts how many whole groups of groupSize fit below position, which is position / groupSize
    * for groupSize of at least 1. With groupSize 3 and position 4, column steps 1, 2, 3 (count
    * becomes 1, column resets to 0), then 1; the final increment gives 2, which is not above 3, so
    * the result is 1.
    */
   public final int computeCount(int position, int groupSize) {
      int column;
      int count;
      int start;
      if (this.useCountCache) {
         SparseIntArray cache = (SparseIntArray) this.countCache;
         int high = cache.size() - 1;
         int low = 0;

         // binary search for the first cached key not below position
         while (low <= high) {
            int middle = low + high >>> 1;
            if (cache.keyAt(middle) < position) {
               low = middle + 1;
            } else {
               high = middle - 1;
            }
         }

         // After the search, low is the first key not below position, so low - 1 is the largest
         // cached key below it, or -1 when there is none.
         int index = low - 1;
         int cachedKey;
         if (index >= 0 && index < cache.size()) {
            cachedKey = cache.keyAt(index);
         } else {
            cachedKey = -1;
         }

         if (cachedKey != -1) {
            count = ((SparseIntArray) this.countCache).get(cachedKey);
            start = cachedKey + 1;
            // Resumes just after the cached key. With key 5, a stored count of 1 and groupSize 3,
            // column is 5 % 3 + 1 = 3. That wraps to count 2 and column 0, and the walk continues
            // from 6.
            column = this.cachedModulo(cachedKey, groupSize) + 1;
            if (column == groupSize) {
               ++count;
               column = 0;
            }
         } else {
            start = 0;
            column = 0;
            count = 0;
         }
      } else {
         start = 0;
         column = 0;
         count = 0;
      }

      for(; start < position; ++start) {
         ++column;
         if (column == groupSize) {
            ++count;
            column = 0;
         } else if (column > groupSize) {
            column = 1;
            ++count;
         }
      }

      // Counts position itself. Column only exceeds groupSize, adding one more, when groupSize is
      // below 1.
      ++column;
      int result = count;
      if (column > groupSize) {
         result = count + 1;
      }

      return result;
   }

   /**
    * Empties only the modulo table; entries in countCache stay.
    */
   public final void clearCache() {
      ((SparseIntArray) this.moduloCache).clear();
   }
}
