package unnamed;

import java.io.File;

/**
 * Where downloaded images are kept on disk: in cacheDir, or in reserveDir when cacheDir cannot be
 * written, under the names fileNameGenerator gives.
 */
public final class DiskCache {
    public final File cacheDir;
    public final File reserveDir;
    public final FileNameGenerator fileNameGenerator;

    public DiskCache(File cacheDir, File reserveDir, FileNameGenerator fileNameGenerator) {
        this.cacheDir = cacheDir;
        this.reserveDir = reserveDir;
        this.fileNameGenerator = fileNameGenerator;
    }
}
