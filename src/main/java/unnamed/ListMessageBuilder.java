/*
 * Builder for ListMessage, holding a flag (presence bit 0x1) and a repeated items field. Items are
 * kept either in a plain list or, once listBuilder is set, in a RepeatedFieldBuilder. Bit 0x2
 * means items is a mutable ArrayList owned only by this builder. When the bit is clear, the list
 * may be shared with a built or merged message, or be the empty list, so it is copied before
 * anything is added. buildPartial freezes the list and hands it to the message. The mergeFrom
 * variants and mergeFromStream all end in mergeFromMessage.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class ListMessageBuilder extends ExtendableMessageBuilder {

    public RepeatedFieldBuilder listBuilder;
    public boolean flag;

    public int presenceBits;
    public List items;

    public ListMessageBuilder() {
        this.items = Collections.emptyList();
    }

    @Override
    public final ListMessage buildPartial() {
        final ListMessage message = new ListMessage(this);
        final int presenceBits = this.presenceBits;
        int bits;
        // Only the flag bit goes into the message's bitField. For example, presenceBits 0x3 gives
        // bits = 1.
        if ((presenceBits & 0x1) == 0x1) {
            bits = 1;
        }
        else {
            bits = 0;
        }
        message.flag = this.flag;
        final RepeatedFieldBuilder listBuilder = this.listBuilder;
        if (listBuilder == null) {
            if ((presenceBits & 0x2) == 0x2) {
                // Wrapping the list and clearing 0x2 hands it to the message. The builder's next
                // add then copies the list instead of changing the one the message now holds.
                this.items = Collections.unmodifiableList(this.items);
                this.presenceBits &= 0xFFFFFFFD;
            }
            message.items = this.items;
        }
        else {
            message.items = listBuilder.build();
        }
        message.bitField = bits;
        this.onBuilt();
        return message;
    }

    public final void mergeFromMessage(final ListMessage other) {
        // Merging the default instance changes nothing.
        if (other == ListMessage.DEFAULT_INSTANCE) {
            return;
        }
        if ((other.bitField & 0x1) == 0x1) {
            this.flag = other.flag;
            this.presenceBits |= 0x1;
            this.onChanged();
        }
        if (this.listBuilder == null) {
            if (!other.items.isEmpty()) {
                // An empty builder list adopts the other message's list without copying. Clearing
                // 0x2 makes a later add copy it first.
                if (this.items.isEmpty()) {
                    this.items = other.items;
                    this.presenceBits &= 0xFFFFFFFD;
                }
                else {
                    // Copy-on-write: the list is copied into a private ArrayList only the first
                    // time a shared list must grow.
                    if ((this.presenceBits & 0x2) != 0x2) {
                        this.items = new ArrayList<>(this.items);
                        this.presenceBits |= 0x2;
                    }
                    this.items.addAll(other.items);
                }
                this.onChanged();
            }
        }
        else if (!other.items.isEmpty()) {
            // An empty repeated builder is detached and dropped. The builder then goes back to a
            // plain list that shares the other message's items.
            if (this.listBuilder.isEmpty()) {
                this.listBuilder.parent = null;
                this.items = other.items;
                this.presenceBits &= 0xFFFFFFFD;
                this.listBuilder = null;
            }
            else {
                this.listBuilder.addAllMessages((List) other.items);
            }
        }
        this.mergeExtensionFields(other);
        this.mergeUnknownFields(other.unknownFields);
    }

    // Merges whatever was parsed, including a partial message when parsing fails.
    public final void mergeFromStream(final CodedInputStream codedInputStream, final FrozenMap frozenMap) {
        try {
            ListMessage partial = null;
            ListMessage parsed;
            try {
                try {
                    if (false) {
                        throw (InvalidMessageException) null;
                    }
                    parsed = (ListMessage) ListMessage.PARSER.parsePartialFrom(codedInputStream, frozenMap);
                }
                catch (InvalidMessageException invalid) {
                    partial = (ListMessage) invalid.unfinishedMessage;
                    throw invalid;
                }
            }
            catch (Throwable error) {
                // Only an InvalidMessageException supplies a partial message. Any other error
                // leaves the builder unchanged.
                if (partial != null) {
                    this.mergeFromMessage(partial);
                }
                throw error;
            }
            if (parsed != null) {
                this.mergeFromMessage(parsed);
            }
        }
        catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    @Override
    public final MessageBuilder3 mergeFromInput(final CodedInputStream codedInputStream, final FrozenMap frozenMap) {
        this.mergeFromStream(codedInputStream, frozenMap);
        return this;
    }

    @Override
    public final MessageLite build() {
        final ListMessage built = this.buildPartial();
        // Unlike buildPartial, build throws when the result is not initialized.
        if (built.isInitialized()) {
            return built;
        }
        throw MessageBuilder3.newUninitializedMessageException(built);
    }

    @Override
    public final BuilderBase mergeFromLite(final MessageLite messageLite) {
        // A ListMessage uses the typed field-by-field merge. Any other message type goes to the
        // superclass merge.
        if (messageLite instanceof ListMessage) {
            this.mergeFromMessage((ListMessage)messageLite);
            return this;
        }
        super.mergeFrom(messageLite);
        return this;
    }

    @Override
    public final MessageBuilder3 mergeFrom(final MessageLite messageLite) {
        if (messageLite instanceof ListMessage) {
            this.mergeFromMessage((ListMessage)messageLite);
            return this;
        }
        super.mergeFrom(messageLite);
        return this;
    }

    @Override
    public final Descriptor getDescriptorForType() {
        return DescriptorRegistry.listDescriptor;
    }

    @Override
    public final DescriptorType fieldAccessorTable() {
        final DescriptorType table = DescriptorRegistry.listAccessorTable;
        table.ensureFieldAccessorsInitialized(ListMessage.class, ListMessageBuilder.class);
        return table;
    }

    @Override
    public final MessageOrBuilder mergeFromCoded(final CodedInputStream codedInputStream, final FrozenMap frozenMap) {
        this.mergeFromStream(codedInputStream, frozenMap);
        return this;
    }

    @Override
    public final Object clone() {
        final ListMessageBuilder listMessageBuilder = new ListMessageBuilder();
        // Snapshots the builder through buildPartial, which freezes items. The clone adopts that
        // frozen list, so both builders share it until one of them adds and copies.
        listMessageBuilder.mergeFromMessage(this.buildPartial());
        return listMessageBuilder;
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
