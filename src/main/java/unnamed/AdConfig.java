package unnamed;

import java.util.ArrayList;

/**
 * A folder (bucket) of pictures or videos offered for import: its name (title) and id
 * (subtitle), and per item, in the same order, the item itself (entries), its path (values), its
 * media id (urls) and its thumbnail path (names, null when there is none).
 */
public final class AdConfig {
    public String title;
    public String subtitle;
    public final ArrayList entries = new ArrayList();
    public final ArrayList values = new ArrayList();
    public final ArrayList urls = new ArrayList();
    public final ArrayList names = new ArrayList();
}
