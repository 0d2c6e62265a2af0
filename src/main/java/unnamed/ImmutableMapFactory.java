/*
 * Builds an immutable map from each key to a deduplicated immutable set of its values, taking the
 * entries from a newly created ValueCollectionMap. For each entry it reuses a value collection
 * that is already a suitable immutable set, or copies the values into a new one. Keys whose sets
 * turn out empty are left out. The remaining key and set pairs go into one flat array, and a hash
 * index over the key positions is built in a byte, short or int table, whichever is smallest for
 * the table size. An empty source gives EmptyMultimap.INSTANCE; otherwise the map is wrapped in a
 * SerializableValue.
 */
package unnamed;

import java.util.AbstractCollection;
import java.util.Arrays;
import java.util.Collection;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;
import java.util.SortedSet;

public final class ImmutableMapFactory implements ValueSupplier {
    /**
     * A shared instance; the class keeps no per-call state, so one instance serves every caller.
     */
    public static final ImmutableMapFactory factory =
      new ImmutableMapFactory();

    @Override
    public final Object getValue() {
        ValueSupplier defaultSupplier = SupplierDefaults.DEFAULT;
        Set entries = new ValueCollectionMap().entrySet();
        // An empty entry set skips all building and returns the shared empty multimap at the end.
        if (!((AbstractCollection) entries).isEmpty()) {
            EntrySetView entryView = (EntrySetView) entries;
            // Keys and sets alternate in this array, with two slots per entry, so the growth
            // branch below runs only if the iterator yields more entries than size reported.
            Object[] keysAndValues = new Object[entryView.size() * 2];
            Iterator iterator = entryView.iterator();
            int count = 0;
            // Stays null when the result holds only one entry, because that case needs no hash
            // index.
            Object hashTable = null;
            while (iterator.hasNext()) {
                Map.Entry entry = (Map.Entry) iterator.next();
                Object key = entry.getKey();
                Collection values = (Collection) entry.getValue();
                int capacity = ImmutableSetBase.HASHING_MAXIMUM_CAPACITY;
                ImmutableSetBase elements;
                // A collection that is already an ImmutableSetBase, is not a SortedSet and is not
                // a partial view is used as it is; anything else is copied and deduplicated.
                if (!(values instanceof ImmutableSetBase) || values instanceof SortedSet
                        || (elements = (ImmutableSetBase) values).isPartialView()) {
                    // Copy the values into a set, dropping duplicates
                    Object[] array = values.toArray();
                    int length = array.length;
                    // The loop runs a second pass only when many duplicates leave the first hash
                    // table oversized.
                    while (true) {
                        // Zero values give the shared empty set, and one value gives a singleton
                        // without building a table.
                        if (length != 0) {
                            if (length != 1) {
                                int tableSize = ImmutableSetBase.chooseTableSize(length);
                                Object[] table = new Object[tableSize];
                                // Masking with tableSize - 1 treats the table size as a power of
                                // two, so slot & mask stays inside the table.
                                int mask = tableSize - 1;
                                int hashSum = 0;
                                int unique = 0;
                                for (int index = 0; index < length; index++) {
                                    Object element = array[index];
                                    // A null value stops the copy with a NullPointerException
                                    // whose message reads "at index " plus the value's position.
                                    if (element == null) {
                                        String message = StringHelper.join(20, "at index ", index);
                                        throw new NullPointerException(message);
                                    }
                                    int hashCode = element.hashCode();
                                    // Linear probing: a taken slot holding a different element
                                    // moves the probe on by one, and an equal element ends the
                                    // search as a duplicate.
                                    int slot = Hashing.smear(hashCode);
                                    while (true) {
                                        int position = slot & mask;
                                        Object tableElement = table[position];
                                        if (tableElement == null) {
                                            // Unique elements are packed to the front of the array
                                            // in first-seen order. For example, values [a, b, a,
                                            // c] leave [a, b, c, null], with unique = 3 and
                                            // hashSum equal to the three hash codes added
                                            // together.
                                            array[unique] = element;
                                            table[position] = element;
                                            hashSum += hashCode;
                                            unique++;
                                            break;
                                        }
                                        if (tableElement.equals(element)) {
                                            break;
                                        }
                                        slot++;
                                    }
                                }
                                Arrays.fill(array, unique, length, null);
                                // When every value was equal, a singleton keeps the precomputed
                                // hash sum.
                                if (unique == 1) {
                                    Object element = array[0];
                                    elements = new SingletonImmutableList(element, hashSum);
                                    break;
                                }
                                // If the unique count would need a table less than half the
                                // current size, the pass runs again over the packed prefix to
                                // build a smaller table.
                                if (ImmutableSetBase.chooseTableSize(unique) < tableSize / 2) {
                                    length = unique;
                                    continue;
                                }
                                int arrayLength = array.length;
                                // The array is trimmed when fewer than three quarters of its slots
                                // are used. For a length of 8 the limit is 4 + 2 = 6, so 5 unique
                                // elements are copied into 5 slots and 6 keep all 8.
                                if (unique < (arrayLength >> 1) + (arrayLength >> 2)) {
                                    array = Arrays.copyOf(array, unique);
                                }
                                elements = new SmallImmutableSet(hashSum, mask, unique, array, table);
                                break;
                            }
                            Object element = array[0];
                            elements = new SingletonImmutableList(element);
                            break;
                        }
                        elements = SmallImmutableSet.EMPTY;
                        break;
                    }
                }
                // Keys whose value set is empty never enter the result.
                if (!elements.isEmpty()) {
                    int newCount = count + 1;
                    // newCount << 1 is the number of slots needed to hold newCount key and set
                    // pairs.
                    int required = newCount << 1;
                    if (required > keysAndValues.length) {
                        int oldLength = keysAndValues.length;
                        // The shift goes negative once the pair count passes the int range, which
                        // is reported as an AssertionError.
                        if (required < 0) {
                            throw new AssertionError("cannot store more than MAX_VALUE elements");
                        }
                        // Growth is by half plus one. If that still falls short, it jumps to the
                        // next power of two at or above required. For example, an old length of 2
                        // with required = 8 gives 4, which is too small, so 7 is used and
                        // highestOneBit(7) << 1 = 8.
                        int newCapacity = oldLength + (oldLength >> 1) + 1;
                        if (newCapacity < required) {
                            required--;
                            newCapacity = Integer.highestOneBit(required) << 1;
                        }
                        // An overflowing capacity is clamped to Integer.MAX_VALUE.
                        if (newCapacity < 0) {
                            newCapacity = Integer.MAX_VALUE;
                        }
                        keysAndValues = Arrays.copyOf(keysAndValues, newCapacity);
                    }
                    Hashing.checkEntryNotNull(key, elements);
                    // The key goes to an even index and its set to the odd index right after it.
                    int keyIndex = count * 2;
                    keysAndValues[keyIndex] = key;
                    keysAndValues[keyIndex + 1] = elements;
                    elements.size();
                    count = newCount;
                }
            }
            ValueSource map;
            // When every value set was empty, count stays 0 and the empty ValueSource is wrapped
            // and returned instead of EmptyMultimap.INSTANCE.
            if (count == 0) {
                map = ValueSource.EMPTY;
            } else if (count == 1) {
                Hashing.checkEntryNotNull(keysAndValues[0], keysAndValues[1]);
                // A single pair is stored without a hash index, so null is passed as the table.
                map = new ValueSource(keysAndValues, 1, null);
            } else {
                int entryIndex = 0;
                // Checks that count pairs fit within the pair capacity of the key and value array.
                Hashing.checkPositionIndex(count, keysAndValues.length >> 1);
                int tableSize = ImmutableSetBase.chooseTableSize(count);
                if (count == 1) {
                    Hashing.checkEntryNotNull(keysAndValues[0], keysAndValues[1]);
                } else {
                    // Open-addressing table holding the key positions; its width depends on the size
                    int mask = tableSize - 1;
                    // Tables of up to 128 slots store key positions in bytes. With fewer entries
                    // than slots, keyIndex stays at or below 254, so 255 (a byte of -1 read
                    // unsigned) can mark an empty slot.
                    if (tableSize <= 128) {
                        byte[] byteTable = new byte[tableSize];
                        hashTable = byteTable;
                        Arrays.fill(byteTable, (byte) -1);
                        while (entryIndex < count) {
                            int keyIndex = entryIndex * 2;
                            Object entryKey = keysAndValues[keyIndex];
                            // keyIndex is even, so keyIndex ^ 1 is the next slot; for example, 4 ^
                            // 1 = 5.
                            Object entryValue = keysAndValues[keyIndex ^ 1];
                            Hashing.checkEntryNotNull(entryKey, entryValue);
                            int slot = Hashing.smear(entryKey.hashCode());
                            while (true) {
                                slot &= mask;
                                // Masking with 0xff reads the byte as unsigned, so the -1 fill
                                // shows as 255.
                                int stored = byteTable[slot] & 0xff;
                                if (stored == 255) {
                                    byteTable[slot] = (byte) keyIndex;
                                    entryIndex++;
                                    break;
                                }
                                // An equal key already in the table makes the build fail, with
                                // both entries given to the exception.
                                if (keysAndValues[stored].equals(entryKey)) {
                                    throw ValueSource.duplicateKeyException(entryKey, entryValue, keysAndValues, stored);
                                }
                                slot++;
                            }
                        }
                    } else if (tableSize <= 32768) {
                        // Tables of up to 32768 slots use shorts, read unsigned through 0xffff,
                        // with 65535 marking an empty slot.
                        short[] shortTable = new short[tableSize];
                        hashTable = shortTable;
                        Arrays.fill(shortTable, (short) -1);
                        while (entryIndex < count) {
                            int keyIndex = entryIndex * 2;
                            Object entryKey = keysAndValues[keyIndex];
                            Object entryValue = keysAndValues[keyIndex ^ 1];
                            Hashing.checkEntryNotNull(entryKey, entryValue);
                            int slot = Hashing.smear(entryKey.hashCode());
                            while (true) {
                                slot &= mask;
                                int stored = shortTable[slot] & 0xffff;
                                if (stored == 65535) {
                                    shortTable[slot] = (short) keyIndex;
                                    entryIndex++;
                                    break;
                                }
                                if (keysAndValues[stored].equals(entryKey)) {
                                    throw ValueSource.duplicateKeyException(entryKey, entryValue, keysAndValues, stored);
                                }
                                slot++;
                            }
                        }
                    } else {
                        // Larger tables use plain ints, where -1 marks an empty slot.
                        int[] intTable = new int[tableSize];
                        hashTable = intTable;
                        Arrays.fill(intTable, -1);
                        while (entryIndex < count) {
                            int keyIndex = entryIndex * 2;
                            Object entryKey = keysAndValues[keyIndex];
                            Object entryValue = keysAndValues[keyIndex ^ 1];
                            Hashing.checkEntryNotNull(entryKey, entryValue);
                            int slot = Hashing.smear(entryKey.hashCode());
                            while (true) {
                                slot &= mask;
                                int stored = intTable[slot];
                                if (stored == -1) {
                                    intTable[slot] = keyIndex;
                                    entryIndex++;
                                    break;
                                }
                                if (keysAndValues[stored].equals(entryKey)) {
                                    throw ValueSource.duplicateKeyException(entryKey, entryValue, keysAndValues, stored);
                                }
                                slot++;
                            }
                        }
                    }
                }
                // The map keeps the flat array, the number of pairs and whichever index table was
                // built.
                map = new ValueSource(keysAndValues, count, hashTable);
            }
            return new SerializableValue(map);
        }
        return EmptyMultimap.INSTANCE;
    }
}
