/*
 * Keeps four append-only lists of int keys, each paired with values of one type (boolean, float,
 * int, String), as parallel arrays with a count per type. Each add method writes the key and the
 * value at the index given by its count and then advances the count. When a pair is full, both of
 * its arrays are doubled together, so keys and values stay aligned by index. Only indexes below a
 * count hold entries, and a repeated key becomes a separate entry.
 */
package unnamed;

import java.util.Arrays;

public final class GrowableArrays {
    /**
     * Number of boolean entries; it starts at 0, and boolKeys[i] pairs with boolValues[i] for each
     * i below it.
     */
    public int boolCount;
    public int[] boolKeys = new int[4];
    public boolean[] boolValues = new boolean[4];
    public int floatCount = 0;
    public int[] floatKeys = new int[10];
    public float[] floatValues = new float[10];
    public int intCount;
    public int[] intKeys = new int[10];
    public int[] intValues = new int[10];
    public int stringCount = 0;
    public int[] stringKeys = new int[5];
    public String[] stringValues = new String[5];

    public final void addFloat(int k, float v) {
        // A full pair is doubled: the 11th float add grows both arrays from 10 to 20 slots and
        // keeps the first 10 entries.
        if (floatCount >= floatKeys.length) {
            floatKeys = Arrays.copyOf(floatKeys, floatKeys.length * 2);
            floatValues = Arrays.copyOf(floatValues, floatValues.length * 2);
        }
        int[] keys = floatKeys;
        int index = floatCount;
        keys[index] = k;
        float[] values = floatValues;
        int next = index + 1;
        floatCount = next;
        values[index] = v;
    }

    public final void addInt(int k, int v) {
        if (intCount >= intKeys.length) {
            intKeys = Arrays.copyOf(intKeys, intKeys.length * 2);
            intValues = Arrays.copyOf(intValues, intValues.length * 2);
        }
        int[] keys = intKeys;
        int index = intCount;
        keys[index] = k;
        int[] values = intValues;
        int next = index + 1;
        intCount = next;
        values[index] = v;
    }

    public final void addString(int k, String v) {
        // New string slots past the copied entries hold null until they are written.
        if (stringCount >= stringKeys.length) {
            stringKeys = Arrays.copyOf(stringKeys, stringKeys.length * 2);
            stringValues = Arrays.copyOf(stringValues, stringValues.length * 2);
        }
        int[] keys = stringKeys;
        int index = stringCount;
        keys[index] = k;
        String[] values = stringValues;
        int next = index + 1;
        stringCount = next;
        values[index] = v;
    }

    public final void addBoolean(int k, boolean v) {
        // The boolean arrays start at 4 slots, so the 5th add grows them to 8.
        if (boolCount >= boolKeys.length) {
            boolKeys = Arrays.copyOf(boolKeys, boolKeys.length * 2);
            boolValues = Arrays.copyOf(boolValues, boolValues.length * 2);
        }
        int[] keys = boolKeys;
        int index = boolCount;
        keys[index] = k;
        boolean[] values = boolValues;
        int next = index + 1;
        boolCount = next;
        values[index] = v;
    }
}
