package unnamed;

import java.util.ArrayList;

/** One album page: its image items (labels) and their paths (types), in the same order. */
public final class ImageAlbum {
    public final ArrayList labels = new ArrayList();
    public final ArrayList types = new ArrayList();
    public String name;
}
