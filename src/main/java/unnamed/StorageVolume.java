package unnamed;

import java.io.File;

/**
 * A storage volume of the device: the shared internal storage or a removable card.
 * file and root are the same folder, the volume's top.
 */
public final class StorageVolume {
    public final File file;
    public final File root;
    public final String path;
    public final boolean removable;
    public final boolean mounted;
    public final boolean available;

    public StorageVolume(File root, boolean removable, boolean mounted) {
        this.file = root;
        this.root = root;
        this.path = root.getAbsolutePath();
        this.removable = removable;
        this.mounted = mounted;
        this.available = mounted && root.canRead();
    }

    public String getPath() {
        return path;
    }
}
