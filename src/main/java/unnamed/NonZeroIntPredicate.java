/*
 * Accepts an int when BuildCompat.forNumber maps it to a nonzero value.
 */
package unnamed;

public final class NonZeroIntPredicate implements IntChecker {
   public static final NonZeroIntPredicate INSTANCE = new NonZeroIntPredicate();

   @Override
   public final boolean test(int i) {
      return BuildCompat.forNumber(i) != 0;
   }
}
