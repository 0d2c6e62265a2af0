/*
 * Mutable holder for one backup item: a selection flag, title, path, MIME type, URI string and a
 * size that starts at 0.
 */
package unnamed;

public final class BackupEntry {
    public boolean selected = false;
    public String title;
    public String path;
    public String mimeType;
    public String uri;
    public long size = 0;
}
