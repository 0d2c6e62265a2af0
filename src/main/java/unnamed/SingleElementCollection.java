/*
 * Immutable collection of exactly one element: size is 1, contains compares with that element, and
 * iteration, array copying, string form and the read-only list are all built from it. The hash
 * code is cached lazily in hashCodeCache, with 0 meaning not yet computed; the one-argument
 * constructor rejects null, and the two-argument form can preset the cached hash.
 */
package unnamed;

import java.util.Iterator;

public final class SingleElementCollection extends ImmutableCollectionBase {
  public final transient Object element;
  public transient int hashCodeCache;

  @Override
  public final boolean contains(Object object) {
    return this.element.equals(object);
  }

  @Override
  public final boolean isPartial() {
    return false;
  }

  @Override
  public final Iterator iterator() {
    return new SingleItemIterator(this.element);
  }

  @Override
  public final int size() {
    return 1;
  }

  @Override
  public final int hashCode() {
    int result = this.hashCodeCache;
    // An element whose hash is itself 0 is rehashed on every call, since 0 also means not cached.
    if (result == 0) {
      result = this.element.hashCode();
      this.hashCodeCache = result;
    }

    return result;
  }

  @Override
  public final boolean hasCachedHashCode() {
    // Reports false until a nonzero hash has been stored.
    return hashCodeCache != 0;
  }

  @Override
  public final String toString() {
    String elementToString = this.element.toString();
    int capacity = StringSizes.extendedLength(elementToString, 2);
    // Element text "a" produces "[a]".
    StringBuilder result = new StringBuilder(capacity).append('[');
    result.append(elementToString);
    return result.append(']').toString();
  }

  @Override
  public final ReadOnlyList asReadOnlyList() {
    Object single = this.element;
    ListIndexIterator listIndexIterator = ReadOnlyList.DEFAULT_ITERATOR;
    Object[] array = new Object[1];
    // A null element fails here with a NullPointerException saying "at index 0".
    if ((array[0] = single) == null) {
      StringBuilder builder = new StringBuilder(20);
      builder.append("at index 0");
      throw new NullPointerException(builder.toString());
    } else {
      return new ArrayReadOnlyList(1, array);
    }
  }

  @Override
  public final int copyIntoArray(Object[] array) {
    // The array must have length at least 1; the return value is the count written.
    array[0] = element;
    return 1;
  }

  public SingleElementCollection(Object element) {
    // getClass throws NullPointerException on null, so this constructor rejects a null element.
    element.getClass();
    this.element = element;
  }

  public SingleElementCollection(Object element, int hashCode) {
    this.element = element;
    // Stored without comparing it to element.hashCode(); passing 0 defers the computation to the
    // first hashCode call.
    this.hashCodeCache = hashCode;
  }
}
