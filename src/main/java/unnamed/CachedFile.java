/*
 * Extends File with a public length slot that starts at -1, meaning unset.
 */
package unnamed;

import java.io.File;

public final class CachedFile extends File {
    public long cachedLength = -1;

    public CachedFile(File dir, String name) {
        super(dir, name);
    }
}
