/*
 * Immutable pair of two strings, readable both as firstValue and secondValue and as key and value.
 */
package unnamed;

public final class KeyValue {
   public final String firstValue;
   public final String secondValue;
   /** The same two values under the names the response parsers read them by. */
   public final String key;
   public final String value;

   public final String getKey() {
      return this.key;
   }

   public final String getValue() {
      return this.value;
   }

   public final String getFirstValue() {
      return this.firstValue;
   }

   public final String getSecondValue() {
      return this.secondValue;
   }

   /**
    * key and value always hold the same references as firstValue and secondValue; nulls are stored
    * unchanged.
    */
   public KeyValue(String firstValue, String secondValue) {
      super();
      this.firstValue = firstValue;
      this.secondValue = secondValue;
      this.key = firstValue;
      this.value = secondValue;
   }
}
