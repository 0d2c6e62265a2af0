/*
 * Checks that a parsed SubMessage is complete before it is handed back. Null and complete messages
 * pass through unchanged. An incomplete message causes an InvalidProtocolException that carries
 * the message which failed the check.
 */
package unnamed;

public abstract class ResultChecker implements MessageParser {

    public static final FrozenMap defaultLevel = FrozenMap.EMPTY;

    public static SubMessage checkResult(SubMessage message)
            throws InvalidProtocolException {
        if (message != null && !message.isComplete()) {
            // Throw with the message that failed the check attached.
            final Throwable cause =
                    message instanceof MessageLite
                            ? MessageBuilder3.toList((MessageLite) message) : new IncompleteMessageException();
            final InvalidProtocolException exception =
                    new InvalidProtocolException(cause.getMessage());
            exception.partialMessage = message;
            throw exception;
        }
        return message;
    }
}
