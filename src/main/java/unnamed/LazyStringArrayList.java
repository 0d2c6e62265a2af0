/*
 * String list whose backing ArrayList holds Strings, ByteSequences or raw byte arrays side by
 * side. get decodes a non-String element as UTF-8 on each read. When the bytes are valid UTF-8, it
 * also writes the decoded String back into its slot. set and remove decode the element they
 * displace in the same way. Every mutating method first calls ensureMutable, and the structural
 * ones bump modCount. addAll and pendingItems pass the raw elements between such lists without
 * decoding them.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;
import java.util.RandomAccess;

/**
 * An implementation of {@link ItemList} on top of a {@link ArrayList}.
 */
public final class LazyStringArrayList extends AbstractProtobufList<String> implements ItemList, RandomAccess {

  static {
    new LazyStringArrayList(10).mutable = false;
  }

  /**
   * Mixed elements; only String, ByteSequence or byte[] are expected, since the other types reach
   * the final byte[] cast.
   */
  public final ArrayList list;

  public LazyStringArrayList(int defaultCapacity) {
    this(new ArrayList(defaultCapacity));
  }

  public LazyStringArrayList(ArrayList list) {
    this.list = list;
  }

  

  @Override
  public String get(int index) {
    Object o = list.get(index);
    if (o instanceof String) {
      return (String) o;
    } else if (o instanceof ByteSequence) {
      ByteSequence byteString = (ByteSequence) o;
      String s = byteString.toUtf8String();
      // The ByteSequence is treated as a LiteralByteSequence so that its backing bytes, from
      // offset to offset + size, can be checked in place.
      LiteralByteSequence literal = (LiteralByteSequence) byteString;
      int offset = literal.offset();
      int end = literal.size() + offset;
      // The decoded String is cached only when the bytes are valid UTF-8. Otherwise the original
      // bytes stay in the slot and later reads decode them again.
      if (Utf8Checker.isValidUtf8(literal.bytes, offset, end)) {
        list.set(index, s);
      }
      return s;
    } else {
      byte[] byteArray = (byte[]) o;
      String s = new String(byteArray, Charsets.UTF_8);
      // A result of 0 from partialIsValidUtf8 is taken as a complete, valid sequence; only then is
      // the String cached.
      if (Utf8Checker.processor.partialIsValidUtf8(byteArray, 0, byteArray.length) == 0) {
        list.set(index, s);
      }
      return s;
    }
  }

  @Override
  public int size() {
    return list.size();
  }

  @Override
  public String set(int index, String s) {
    ensureMutable();
    // The previous element is returned in decoded form, whatever form it was stored in. set
    // replaces an element without changing the size, so modCount is left alone.
    Object o = list.set(index, s);
    if (o instanceof String) {
      return (String) o;
    } else if (o instanceof ByteSequence) {
      ByteSequence bs = (ByteSequence) o;
      return bs.toUtf8String();
    } else {
      byte[] ba = (byte[]) o;
      return new String(ba, Charsets.UTF_8);
    }
  }

  @Override
  public void add(int index, String element) {
    ensureMutable();
    list.add(index, element);
    modCount++;
  }

  @Override
  public String remove(int index) {
    ensureMutable();
    Object o = list.remove(index);
    modCount++;
    if (o instanceof String) {
      return (String) o;
    } else if (o instanceof ByteSequence) {
      ByteSequence bs = (ByteSequence) o;
      return bs.toUtf8String();
    } else {
      byte[] ba = (byte[]) o;
      return new String(ba, Charsets.UTF_8);
    }
  }

  @Override
  public boolean addAll(Collection<? extends String> c) {
    return addAll(size(), c);
  }

  @Override
  public boolean addAll(int index, Collection<? extends String> c) {
    // When copying from another ItemList, directly copy the underlying elements rather than
    // forcing each element to be decoded to a String.
    Collection<?> collection = c instanceof ItemList ? ((ItemList) c).pendingItems() : c;
    ensureMutable();
    // The raw elements of another ItemList are inserted as they are, so bytes copied in this way
    // are decoded only when they are read.
    boolean ret = list.addAll(index, collection);
    modCount++;
    return ret;
  }

  @Override
  public void clear() {
    ensureMutable();
    list.clear();
    modCount++;
  }

  @Override
  public void addEntry(ByteSequence byteString) {
    ensureMutable();
    // The bytes are stored undecoded; the first get at this index decodes them.
    list.add(byteString);
    modCount++;
  }

  @Override
  public Object itemAt(int index) {
    // Returns the stored element without decoding it, unlike get.
    return list.get(index);
  }

  @Override
  public List<?> pendingItems() {
    // A read-only view over the live backing list, so later changes to this list show through it.
    return Collections.unmodifiableList(list);
  }

  @Override
  public ItemList copyList() {
    // A mutable list is wrapped; one already marked immutable is returned itself.
    return mutable ? new UnmodifiableStringList(this) : this;
  }

  @Override
  public ObjectList getUnmodifiableView(int size) {
    // The capacity may not be smaller than the current size.
    if (size < size()) {
      throw new IllegalArgumentException();
    }
    // The new list copies the current elements, encoded or not, into an ArrayList with room for
    // size elements.
    ArrayList arrayList = new ArrayList(size);
    arrayList.addAll(list);
    return new LazyStringArrayList(arrayList);
  }
}
