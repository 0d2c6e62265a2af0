/*
 * Hashable pair of a field descriptor and an int index, compared by descriptor identity and index
 * value.
 */
package unnamed;

public final class KeyIndexPair{

  public final FieldDescriptor key;
  public final int index;

  public KeyIndexPair(FieldDescriptor key, int index) {
    this.key = key;
    this.index = index;

  }

  @Override
  public final boolean equals(Object o) {

    if (!(o instanceof KeyIndexPair)) {
      return false;
    }

    KeyIndexPair other = (KeyIndexPair) o;
    // Keys are compared with ==, so two distinct but equal descriptors make different pairs.
    return key == other.key  && index == other.index;
  }

  @Override
  public final int hashCode() {
    // Example: key hash 2 with index 5 gives 2 * 65535 + 5 = 131075.
    int hash = key.hashCode() * 65535;
    hash += index;
    return hash;
  }
}
