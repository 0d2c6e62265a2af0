package unnamed;

/**
 * The detection kinds of the heuristics database, numbered from 1; a detection row stores its
 * kind as an index into _values().
 */
public final class DetectionType {
    /** How many kinds the database knows. */
    public static final int COUNT = 5;

    public static int[] _values() {
        int[] values = new int[COUNT];
        for (int i = 0; i < COUNT; i++) {
            values[i] = i + 1;
        }
        return values;
    }

    private DetectionType() {
    }
}
