/*
 * IOException for bad protocol data, which can carry a partly parsed message in unfinishedMessage.
 */
package unnamed;

import java.io.IOException;

public final class InvalidProtocolException extends IOException {
    private static final long serialVersionUID = -1616151763072450476L;

    public InvalidProtocolException(String str) {
        super(str);
    }

    public MessageLite unfinishedMessage = null;
}
