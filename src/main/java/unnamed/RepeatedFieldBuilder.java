package unnamed;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Holds the elements of a repeated message field while a builder edits it; the builder that owns
 * it is told through parent, which it clears when it takes the list back.
 */
public final class RepeatedFieldBuilder {
    public Object parent;
    public final List messages;

    public RepeatedFieldBuilder(List messages, Object parent) {
        this.messages = new ArrayList(messages);
        this.parent = parent;
    }

    /** The elements as an unmodifiable list for the built message. */
    public final List build() {
        return Collections.unmodifiableList(new ArrayList(messages));
    }

    public final boolean isEmpty() {
        return messages.isEmpty();
    }

    public final void addAllMessages(List values) {
        messages.addAll(values);
    }

    public final void addMessage(Object message) {
        messages.add(message);
    }
}
