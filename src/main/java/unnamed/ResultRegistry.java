package unnamed;

import android.content.Intent;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * The results of the activities a host launched for a result, kept by request key until the
 * launcher's callback takes them. b maps request codes to keys, e lists the keys still waiting, f
 * holds each key's launcher, g the results no callback took yet and h the result code and data of
 * dispatched requests.
 */
public final class ResultRegistry {
    public final HashMap b = new HashMap();
    public final ArrayList e = new ArrayList();
    public final HashMap f = new HashMap();
    public final HashMap g = new HashMap();
    public final HashMap h = new HashMap();

    /**
     * Hands the result of a request to its launcher, or keeps it in h when none is registered.
     * Returns false for an unknown request code.
     */
    public final boolean a(int requestCode, int resultCode, Intent data) {
        String key = (String) b.get(requestCode);
        if (key == null) {
            return false;
        }
        e.remove(key);
        LauncherEntry entry = (LauncherEntry) f.get(key);
        if (entry != null && entry.callback != null) {
            entry.callback.onResult(new MapNode(resultCode, data));
            return true;
        }
        g.remove(key);
        h.put(key, new MapNode(resultCode, data));
        return true;
    }
}
