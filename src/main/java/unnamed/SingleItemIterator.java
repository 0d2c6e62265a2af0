/*
 * Iterator over one value: hasNext is true until next has returned it, after which next throws
 * NoSuchElementException.
 */
package unnamed;

import java.util.NoSuchElementException;

public final class SingleItemIterator extends UnmodifiableIterator {
  public final Object value;
  public boolean consumed;

  public SingleItemIterator(Object value) {
    this.value = value;
  }

  @Override
  public final boolean hasNext() {
    return !consumed;
  }

  @Override
  public final Object next() {
    if (consumed) {
      throw new NoSuchElementException();
    }
    consumed = true;
    return value;
  }
}
