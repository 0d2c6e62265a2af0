package unnamed;

import java.nio.charset.Charset;

/**
 * Charsets of compiled resource tables; names in the type chunks are UTF-16.
 */
public final class ResourceCharsets {
    public static final Charset DEFAULT = Charset.forName("UTF-16LE");
}
