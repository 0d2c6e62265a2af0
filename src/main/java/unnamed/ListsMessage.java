/*
 * Message with four repeated fields: TimedNumberMessage entries, IntListMessage options, and two
 * int lists. Each list starts as a shared immutable empty list. The add and remove helpers first
 * swap a non-mutable list for a copy from growList or growIntList and then edit it, while the
 * clear helpers only point the field back at the empty list. dynamicMethod answers the generic
 * message operations: new instance, builder, schema info, default instance and a lazily created
 * parser.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

public final class ListsMessage extends  GeneratedMessage{
    /**
     * volatile so the double-checked creation in dynamicMethod publishes a fully built parser to
     * other threads.
     */
    private static volatile MessageParser PARSER;
    private static final ListsMessage DEFAULT_INSTANCE = new ListsMessage();
    /**
     * Shared empty lists must not be edited in place; the helpers below replace them with a copy
     * first.
     */
    private ObjectList messages_ = ObjectArrayList.EMPTY_LIST;
    private ObjectList options_ = ObjectArrayList.EMPTY_LIST;
    private IntList intValues_ = IntArrayList.EMPTY_LIST;
    private IntList longValues_ = IntArrayList.EMPTY_LIST;

    public static void addAllOptions(ListsMessage message, List list) {
        ObjectList current = message.options_;
        if (!((AbstractProtobufList) current).isMutable) {
            current = message.growList(current);
            message.options_ = current;
        }
        AbstractMessageBase.addAll(list, current);
    }

    public static void clearIntValues(ListsMessage message) {
        // getClass throws NullPointerException for a null message before the field is touched.
        message.getClass();
        // Reassigning rather than clearing leaves any list already returned by getIntValuesList
        // unchanged.
        message.intValues_ =IntArrayList.EMPTY_LIST;
    }

    /**
     * i must be a valid index into the messages list after ensureMessagesMutable runs.
     */
    public static void removeMessage(ListsMessage message, int i) {
        message.ensureMessagesMutable();
        message.messages_.remove(i);
    }

    public static void addAllIntValues(ListsMessage message, List list) {
        IntList current = message.intValues_;
        if (!((AbstractProtobufList) current).isMutable) {
            current = message.growIntList(current);
            message.intValues_ = current;
        }
        AbstractMessageBase.addAll(list, current);
    }

    public static void clearLongValues(ListsMessage message) {
        message.getClass();
        message.longValues_ = IntArrayList.EMPTY_LIST;
    }

    public static void removeOption(ListsMessage message, int i) {
        ObjectList current = message.options_;
        if (!((AbstractProtobufList) current).isMutable) {
            current = message.growList(current);
            message.options_ = current;
        }
        current.remove(i);
    }

    public static void addAllLongValues(ListsMessage message, List list) {
        IntList current = message.longValues_;
        if (!((AbstractProtobufList) current).isMutable) {
            current = message.growIntList(current);
            message.longValues_ = current;
        }
        AbstractMessageBase.addAll(list, current);
    }

    public static void addAllMessages(ListsMessage message, ArrayList list) {
        message.ensureMessagesMutable();
        AbstractMessageBase.addAll(list, message.messages_);
    }

    /**
     * Shared by removeMessage and addAllMessages; afterwards messages_ holds either the list that
     * was already mutable or growList's result.
     */
    public final void ensureMessagesMutable() {
        ObjectList current = this.messages_;
        if (!((AbstractProtobufList) current).isMutable) {
            current = this.growList(current);
            this.messages_ = current;
        }
    }

    @Override
    public final Object dynamicMethod(int i) {
        // i is one-based against ordinalMap, so i = 1 reads slot 0; mapped values other than 1 to
        // 7 throw UnsupportedOperationException.
        switch (ResultCodeMap.ordinalMap[i-1]) {
            case 1:
                return new ListsMessage();
            case 2:
                return new ListsMessageBuilder();
            case 3:
                // The schema info pairs the default instance with TimedNumberMessage and
                // IntListMessage, the element classes of the two message lists.
                Object[] os = {"", "", "", TimedNumberMessage.class, "", IntListMessage.class};
                ListsMessage defaultInstance = ListsMessage.DEFAULT_INSTANCE;
                return new RawMessageInfo(defaultInstance, "", os);
            case 4:
                return ListsMessage.DEFAULT_INSTANCE;
            case 5:
                // Double-checked locking: the volatile field is read once without a lock, then
                // re-read under the class lock, so only one ServiceInitializer is ever stored.
                MessageParser parser = PARSER;
                if (parser == null) {
                    synchronized (ListsMessage.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new ServiceInitializer();
                            PARSER=parser;
                        }
                    }
                }
                return parser;
            case 6:
                return (byte) 1;
            case 7:
                return null;
            default:
                throw new UnsupportedOperationException();
        }
    }

    public static ListsMessageBuilder newBuilder6() {
        return (ListsMessageBuilder) ListsMessage.DEFAULT_INSTANCE.newBuilder();
    }
    static {
        GeneratedMessage.registerDefaultInstance(ListsMessage.class, DEFAULT_INSTANCE);
    }

    public static ListsMessage getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static ListsMessage getDefaultInstanceRef() {
        return DEFAULT_INSTANCE;
    }

    public final int getLongValuesCount() {
        return this.longValues_.size();
    }

    /**
     * Returns the live field, which may be the shared empty list; edits go through the static
     * helpers, which copy it first.
     */
    public final ObjectList getMessagesList() {
        return this.messages_;
    }

    public final int getMessagesCount() {
        return this.messages_.size();
    }

    public final ObjectList getOptionsList() {
        return this.options_;
    }

    public final int getOptionsCount() {
        return this.options_.size();
    }

    public final List getIntValuesList() {
        return this.intValues_;
    }

    public final TimedNumberMessage getMessages(int i) {
        return (TimedNumberMessage) this.messages_.get(i);
    }

    public final int getIntValuesCount() {
        return this.intValues_.size();
    }

    public final IntListMessage getOptions(int i) {
        return (IntListMessage) this.options_.get(i);
    }

    public final List getLongValuesList() {
        return this.longValues_;
    }

    public ListsMessage() {
    }
}
