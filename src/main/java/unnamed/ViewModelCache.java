package unnamed;

import java.util.HashMap;

/** The ViewModels of one owner, by key. */
public final class ViewModelCache {
    public final HashMap map = new HashMap();
}
