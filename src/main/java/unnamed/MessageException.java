/*
 * A checked exception that carries only a text message.
 */
package unnamed;

public final class MessageException extends Exception {

    private static final long serialVersionUID = -996812356902545308L;

    public MessageException(String message) {
        super(message);
    }
}
