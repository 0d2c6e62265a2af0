package unnamed;

import java.util.ArrayList;

/** A page of pictures: the selectable items (labels) and their entries (extras), in the same order. */
public final class ImageGroup {
    public final ArrayList labels = new ArrayList();
    public final ArrayList extras = new ArrayList();
}
