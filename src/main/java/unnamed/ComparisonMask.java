/*
 * Checks two values against two bounds using one packed flag word. Four 3-bit groups, starting at
 * bits 0, 4, 8 and 12, pair value1 or value2 with bound1 or bound2, and the check passes only when
 * every group with a bit set contains the observed relation.
 */
package unnamed;

// Each 3-bit group of flags lists the accepted relations of a value to a bound:
// 1 = greater, 2 = equal, 4 = less.
public final class ComparisonMask
{
  public int bound1;
  public int bound2;
  public int flags = 0;
  public int value1;
  public int value2;

  /**
   * Returns false at the first enabled group that rejects its relation, and skips any group whose
   * bits are all zero, so flags of 0 always match. Example: flags 0x6, value1 3 and bound1 5 give
   * relation 4, and 4 & 6 is nonzero, so that group passes.
   */
  public final boolean matches()
  {
    int mask = this.flags;
    int greater = 1;
    if ((mask & 0x7) != 0) {
      int value = this.value1;
      int bound = this.bound1;
      int relation = value > bound ? greater : value == bound ? 2 : 4;
      if ((relation << 0 & mask) == 0)
        return false;
    }

    if ((mask & 0x70) != 0) {
      int value = this.value1;
      int bound = this.bound2;
      int relation = value > bound ? greater : value == bound ? 2 : 4;
      if ((relation << 4 & mask) == 0)
        return false;
    }

    if ((mask & 0x700) != 0) {
      int value = this.value2;
      int bound = this.bound1;
      int relation = value > bound ? greater : value == bound ? 2 : 4;
      if ((relation << 8 & mask) == 0)
        return false;
    }

    if ((mask & 0x7000) != 0) {
      int value = this.value2;
      int bound = this.bound2;
      int relation;
      if (value > bound) {
    	  relation = greater;
      } else {
    	  int currentValue = this.value2;
    	  int currentBound = this.bound2;
    	  if (currentValue != currentBound) {
    		  relation = 4;
    	  } else {
    		  relation = 2;
    	  }
      }
      int shifted = relation << 12;
      if ((shifted & mask) == 0)
        return false;
    }
    return true;

  }



}
