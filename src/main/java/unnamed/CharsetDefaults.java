/*
 * Holds a zero constant and loads the US-ASCII and UTF-8 charsets at class initialization.
 */
package unnamed;

import java.nio.charset.Charset;

public abstract class CharsetDefaults {

    public final static int defaultValue;
    static {
        defaultValue = 0;
        Charset.forName("US-ASCII");
        Charset.forName("UTF-8");
    }

}
