package unnamed;

/**
 * Immutable pair of strings. Both values may be null, since nothing checks them.
 */
public final class KeyValue {
   public final String firstValue;
   public final String secondValue;

   public final String getFirstValue() {
      return this.firstValue;
   }

   public final String getSecondValue() {
      return this.secondValue;
   }

   public KeyValue(String firstValue, String secondValue) {
      super();
      this.firstValue = firstValue;
      this.secondValue = secondValue;
   }
}
