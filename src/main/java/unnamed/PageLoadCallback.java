package unnamed;

import java.util.List;

/** One malware entry as read from the heuristics database, before it becomes an ItemGroup. */
public final class PageLoadCallback {
    public int id;
    public int type;
    public String name;
    public String label;
    /** The entry's detections, as ListItems. */
    public List items;

    public PageLoadCallback() {
    }
}
