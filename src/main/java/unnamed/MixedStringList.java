/*
 * A list of strings whose entries may be stored as String, ByteString or byte[] and are converted
 * when read. get turns an entry into a String and writes that String back only when the bytes are
 * valid UTF-8. getChunk turns an entry into a ByteString and always writes it back, so an entry's
 * stored form follows the last kind of read. add and set accept only String, addChunk appends a
 * ByteString, and structural changes raise modCount for AbstractList's iterators.
 */
package unnamed;

import java.io.UnsupportedEncodingException;
import java.util.AbstractList;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;
import java.util.RandomAccess;

public final class MixedStringList extends AbstractList implements ChunkedByteList, RandomAccess {

    /**
     * A builder wrapping one shared empty list.
     */
    public static final ListHolderB EMPTY;

    /**
     * Entries read back as String, ByteString or byte[]; any other type fails the byte[] cast in
     * get.
     */
    public final ArrayList entries;

    static {
        MixedStringList list = new MixedStringList();
        EMPTY = new ListHolderB(list);
    }

    /**
     * Presizes for the source, then copies its raw entries through addAll, which takes them from
     * asList.
     */
    public MixedStringList(ChunkedByteList aLazyStringList) {
        entries = new ArrayList(aLazyStringList.size());
        addAll(aLazyStringList);
    }

    public MixedStringList() {
        entries = new ArrayList();
    }

    @Override
    public final ListHolderB getBuilder() {
        return new ListHolderB(this);
    }

    @Override
    public final int size() {
        return entries.size();
    }

    @Override
    public final List asList() {
        return Collections.unmodifiableList(entries);
    }

    @Override
    public final void add(int index, Object value) {
        // The cast makes add reject non-String values with ClassCastException.
        entries.add(index, (String) value);
        ++modCount;
    }

    @Override
    public final boolean addAll(Collection c) {
        return addAll(size(), c);
    }

    @Override
    public final void clear() {
        entries.clear();
        ++modCount;
    }

    @Override
    public final Object get(int index) {
        Object o = entries.get(index);
        if (o instanceof String) {
            return (String) o;
        } else if (o instanceof ByteString) {
            ByteString b = (ByteString) o;
            String s = b.toStringUtf8();
            // Invalid UTF-8 is left as bytes, so each later get decodes it again and the original
            // bytes are kept.
            if (b.isValidUtf8()) {
                entries.set(index, s);
            }
            return s;
        } else {
            byte[] b = (byte[]) o;
            byte[] emptyBytes = Internal.EMPTY_BYTE_ARRAY;
            String s;
            try {
                s = new String(b, "UTF-8");
            } catch (UnsupportedEncodingException e) {
                throw new RuntimeException("UTF-8 not supported?", e);
            }
            if (ByteString.copyFrom(b, 0, b.length).isValidUtf8()) {
                entries.set(index, s);
            }
            return s;
        }
    }

    @Override
    public final ByteString getChunk(int index) {
        Object o = entries.get(index);
        ByteString byteString;
        if (o instanceof ByteString) {
            byteString = (ByteString) o;
        } else if (o instanceof String) {
            byteString = ByteString.copyFromUtf8((String) o);
        } else {
            // A byte[] entry is copied before wrapping, so later writes to that array do not reach
            // the stored ByteString.
            byte[] b = (byte[]) o;
            int length = b.length;
            byte[] bytesCopy = new byte[length];
            System.arraycopy(b, 0, bytesCopy, 0, length);
            byteString = ByteString.copyFrom(bytesCopy, 0, length);
        }
        // The identity check means an entry that was already a ByteString is not rewritten.
        if (byteString != o) {
            entries.set(index, byteString);
        }
        return byteString;
    }

    @Override
    public final void addChunk(ByteString aByteString) {
        entries.add(aByteString);
        ++modCount;
    }

    @Override
    public final Object remove(int index) {
        // remove returns the decoded String whatever the stored form was.
        Object o = entries.remove(index);
        ++modCount;
        if (o instanceof String) {
            return (String) o;
        } else if (o instanceof ByteString) {
            return ((ByteString) o).toStringUtf8();
        } else {
            byte[] b = (byte[]) o;
            byte[] emptyBytes = Internal.EMPTY_BYTE_ARRAY;
            try {
                return new String(b, "UTF-8");
            } catch (UnsupportedEncodingException e) {
                throw new RuntimeException("UTF-8 not supported?", e);
            }
        }
    }

    @Override
    public final Object set(int index, Object s) {
        // set replaces the entry without raising modCount, since the size does not change, and
        // returns the old entry decoded.
        Object o = entries.set(index, (String) s);
        if (o instanceof String) {
            return (String) o;
        } else if (o instanceof ByteString) {
            return ((ByteString) o).toStringUtf8();
        } else {
            byte[] b = (byte[]) o;
            byte[] emptyBytes = Internal.EMPTY_BYTE_ARRAY;
            try {
                return new String(b, "UTF-8");
            } catch (UnsupportedEncodingException e) {
                throw new RuntimeException("UTF-8 not supported?", e);
            }
        }
    }

    @Override
    public final boolean addAll(int index, Collection c) {
        Collection collection;
        // A ChunkedByteList is added through asList, so its raw ByteString or byte[] entries keep
        // their form instead of being decoded by its get.
        if (c instanceof ChunkedByteList) {
            collection = ((ChunkedByteList) c).asList();
        } else {
            collection = c;
        }
        boolean ret = entries.addAll(index, collection);
        ++modCount;
        return ret;
    }
}
