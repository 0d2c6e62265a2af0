package unnamed;

/**
 * Holds one ApkParser fixed at construction; no behaviour of its own.
 */
public final class StoreHolder2 {
   public final ApkParser store;

   public StoreHolder2(ApkParser store) {
      this.store = store;
   }
}
