/*
 * Accumulates two boolean fields and a repeated items field, then snapshots them into an
 * OptionsMessage. Fields come in through direct assignment, through mergeFrom from another
 * message, or from a stream via mergeFromStream. mergeFromStream still merges whatever was parsed
 * when parsing fails, and then rethrows. Items live either in a plain list kept copy-on-write (bit
 * 4 marks that the list is privately owned) or in a nested RepeatedBuilder. buildPartial freezes
 * the plain list, and build adds an initialization check on top of buildPartial.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Builder for {@link OptionsMessage}: two flags and a repeated list of items.
 */
public final class SettingsBuilder extends AbstractMessageBuilder {
    /** Bit 1: enabled set, bit 2: visible set, bit 4: items list is a private mutable copy. */
    public int bitField;

    /**
     * Copied to the built message whether or not bit 1 is set; bit 1 only controls whether the
     * message reports the field as present.
     */
    public boolean enabled;

    public boolean visible;

    /** Used instead of {@link #items} once nested builders are in use. */
    public RepeatedBuilder itemsBuilder;

    /**
     * Starts as a shared immutable empty list and may later alias another message's list. Elements
     * are appended only after bit 4 shows that a private ArrayList copy exists.
     */
    public List items = Collections.emptyList();

    @Override
    public final OptionsMessage buildPartial() {
        OptionsMessage result = new OptionsMessage(this);
        // Only bits 1 and 2 carry over into the message's bitField0. Bit 4 is internal to the
        // builder and is never copied.
        int bitField = this.bitField;
        int toBitField = 0;
        if (((bitField & 0x00000001) == 0x00000001)) {
            toBitField |= 0x00000001;
        }
        result.enabled = enabled;
        if (((bitField & 0x00000002) == 0x00000002)) {
            toBitField |= 0x00000002;
        }
        // The builder's visible value is stored in the message's active field.
        result.active = visible;
        if (itemsBuilder == null) {
            // When the builder owns a mutable list, the list is wrapped as unmodifiable and bit 4
            // is cleared. A later merge then copies into a fresh ArrayList instead of changing the
            // list the built message now holds.
            if (((bitField & 0x00000004) == 0x00000004)) {
                items = Collections.unmodifiableList(items);
                this.bitField &= ~0x00000004;
            }
            result.items = items;
        } else {
            result.items = itemsBuilder.build();
        }
        result.bitField0 = toBitField;
        onBuilt();
        return result;
    }

    public final void mergeFrom(OptionsMessage other) {
        // Identity check, so merging the shared default instance changes nothing, including
        // extension and unknown fields.
        if (other == OptionsMessage.DEFAULT_INSTANCE) {
            return;
        }
        if ((other.bitField0 & 0x00000001) == 0x00000001) {
            boolean value = other.enabled;
            bitField |= 0x00000001;
            enabled = value;
            onChanged();
        }
        if ((other.bitField0 & 0x00000002) == 0x00000002) {
            boolean value = other.active;
            bitField |= 0x00000002;
            visible = value;
            onChanged();
        }
        if (itemsBuilder == null) {
            // An empty builder list adopts the other message's list without copying. Example: the
            // builder is empty and the other message holds [a, b], so items becomes that same list
            // with bit 4 clear. A later merge of [c] first copies to a new ArrayList [a, b], sets
            // bit 4, then appends c.
            if (!other.items.isEmpty()) {
                if (items.isEmpty()) {
                    items = other.items;
                    bitField &= ~0x00000004;
                } else {
                    if ((bitField & 0x00000004) != 0x00000004) {
                        items = new ArrayList<>(items);
                        bitField |= 0x00000004;
                    }
                    items.addAll(other.items);
                }
                onChanged();
            }
        } else {
            if (!other.items.isEmpty()) {
                // If the nested builder is empty, it is detached from its parent and dropped. The
                // builder then returns to plain-list mode and adopts the other message's items.
                if (itemsBuilder.isEmpty()) {
                    itemsBuilder.parent = null;
                    items = other.items;
                    bitField &= ~0x00000004;
                    itemsBuilder = null;
                } else {
                    itemsBuilder.addAllMessages(other.items);
                }
            }
        }
        mergeExtensionFields(other);
        mergeUnknownFields(other.unknownFields);
    }

    /**
     * Merges from the stream. On InvalidMessageException, the partly parsed message is taken from
     * the exception and merged in the finally block before the exception propagates. Fields read
     * before the error are therefore kept.
     */
    public final void mergeFromStream(CodedInput input, ExtensionLookup extensionRegistry) {
        try {
            OptionsMessage parsedMessage = null;
            try {
                parsedMessage = (OptionsMessage) OptionsMessage.PARSER.parsePartialFrom(input, extensionRegistry);
            } catch (InvalidMessageException e) {
                parsedMessage = (OptionsMessage) e.unfinishedMessage;
                throw e;
            } finally {
                if ((parsedMessage != null)) {
                    mergeFrom(parsedMessage);
                }
            }
        } catch (Throwable t) {
            // rethrow itself throws, so this throw never completes. It only lets the method pass
            // through any throwable without declaring it.
            throw rethrow(t);
        }
    }

    @Override
    public final ProtoMessage build() {
        OptionsMessage result = buildPartial();
        // Unlike buildPartial, this rejects a message whose isInitialized() returns false by
        // throwing the exception made by ErrorFactory.
        if (!result.isInitialized()) {
            throw ErrorFactory.newUninitializedMessageException(result);
        }
        return result;
    }

    @Override
    public final Object clone() {
        // Copies by building a partial snapshot and merging it into a new builder. This also
        // freezes this builder's own items list, clearing bit 4.
        SettingsBuilder copy = new SettingsBuilder();
        copy.mergeFrom(buildPartial());
        return copy;
    }

    @Override
    public final ErrorFactory mergeFrom(ProtoMessage other) {
        // An OptionsMessage takes the field-by-field merge; any other message type goes to the
        // superclass merge.
        if (other instanceof OptionsMessage) {
            mergeFrom((OptionsMessage) other);
        } else {
            super.mergeFrom(other);
        }
        return this;
    }

    @Override
    public final MessageBuilder mergeMessage(ProtoMessage other) {
        if (other instanceof OptionsMessage) {
            mergeFrom((OptionsMessage) other);
        } else {
            super.mergeFrom(other);
        }
        return this;
    }

    @Override
    public final DescriptorType internalGetFieldAccessorTable() {
        DescriptorType table = OptionsProto.descriptorTable;
        // Calls ensureFieldAccessorsInitialized with the message and builder classes each time,
        // before handing back the shared table.
        table.ensureFieldAccessorsInitialized(
                OptionsMessage.class,
                SettingsBuilder.class
        );
        return table;
    }

    @Override
    public final MessageDescriptor getDescriptor() {
        return OptionsProto.descriptor;
    }

    @Override
    public final ErrorFactory mergeFromInput(CodedInput input, ExtensionLookup extensionRegistry) {
        mergeFromStream(input, extensionRegistry);
        return this;
    }

    @Override
    public final LiteBuilder mergeFromInputLite(CodedInput input, ExtensionLookup extensionRegistry) {
        mergeFromStream(input, extensionRegistry);
        return this;
    }

    /** Rethrows any throwable without declaring it. */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
