/*
 * Mutable record holding a name, an active flag, a timestamp and three strings.
 */
package unnamed;

public final class FileItem3 {

    public String name;
    public boolean active = false;
    public long timestamp;
    public String value;
    public String source;
    public String target;
}
