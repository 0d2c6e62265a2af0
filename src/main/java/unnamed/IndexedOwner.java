/*
 * Immutable OwnedEntry pairing an EntryOwner with an integer index.
 */
package unnamed;

public final class IndexedOwner implements OwnedEntry {
   public final int index;
   public final EntryOwner owner;

   public IndexedOwner(EntryOwner owner, int index) {
      this.index = index;
      this.owner = owner;
   }
}
