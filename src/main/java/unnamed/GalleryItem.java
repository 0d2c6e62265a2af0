/*
 * Holds an item's id, text and counters, with id, title and summary fixed at construction and the
 * other fields left mutable. Each of the three constructors fills a different subset of fields,
 * and every field it skips keeps its Java default.
 */
package unnamed;

import java.util.ArrayList;

public final class GalleryItem {

    public final int id;
    public final String title;
    public final String summary;
    public String label;
    public boolean enabled;
    public int count;
    public int level;
    public long startTime;
    public long endTime;

    /**
     * The full form sets label and the start and end times but leaves level at 0.
     */
    public GalleryItem(int id2, String title2, String summary2, String label2, boolean enabled2, int count2, long start, long end) {
        new ArrayList<>();
        new ArrayList<>();
        new ArrayList<>();
        new ArrayList<>();
        id = id2;
        title = title2;
        summary = summary2;
        label = label2;
        enabled = enabled2;
        count = count2;
        startTime = start;
        endTime = end;
    }

    /**
     * This form leaves label null and both times at 0.
     */
    public GalleryItem(int id2, String title2, String summary2, boolean enabled2, int count2, int level2) {
        new ArrayList<>();
        new ArrayList<>();
        new ArrayList<>();
        new ArrayList<>();
        id = id2;
        title = title2;
        summary = summary2;
        enabled = enabled2;
        count = count2;
        level = level2;
    }

    /**
     * The argument order puts title before id; enabled stays false, count stays 0 and label stays
     * null.
     */
    public GalleryItem(String title2, int id2, int level2, String summary2) {
        new ArrayList<>();
        new ArrayList<>();
        new ArrayList<>();
        new ArrayList<>();
        id = id2;
        title = title2;
        summary = summary2;
        level = level2;
    }
}
