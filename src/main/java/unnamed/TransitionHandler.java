/*
 * Contract for handlers that check and resolve messages, create sets, and read, test, apply or
 * update state on message builders.
 */
package unnamed;

public interface TransitionHandler {

    boolean canHandle(AbstractMessage message);

    BuilderBase createSet();

    Object resolve(AbstractMessage message);

    Object current(AbstractMessageBuilder messageBuilder);

    boolean isActive(AbstractMessageBuilder messageBuilder);

    void apply(AbstractMessageBuilder messageBuilder, Object state);

    void update(AbstractMessageBuilder messageBuilder, Object value);
}
