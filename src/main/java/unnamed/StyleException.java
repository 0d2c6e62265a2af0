/*
 * Unchecked Android runtime exception that only carries a message.
 */
package unnamed;

import android.util.AndroidRuntimeException;

public final class StyleException extends AndroidRuntimeException{
    public StyleException(String string) {
        super(string);
    }
}
