/*
 * Builds Metadata messages. A message has three boolean flags, each with a presence bit (1, 2, 4)
 * in bitField. Its repeated items field is held either as a plain list, where bit 8 marks a copy
 * this builder owns, or inside itemsBuilder. buildPartial copies flags and presence bits and
 * freezes or builds the items, and build also rejects an uninitialized result. All merge and parse
 * entry points lead into mergeFrom5, which copies only the fields set on the other message and
 * appends its items.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class ProtoBuilder3 extends ExtendableMessage {
    public int bitField;
    public List items;
    public boolean flagOne;
    /**
     * When non-null it holds the items, and buildPartial and mergeFrom5 use it instead of the
     * items list field.
     */
    public RepeatedFieldBuilder itemsBuilder;
    public boolean flagTwo;
    public boolean flagThree;

    @Override
    public final DescriptorType getFieldAccessorTable() {
        DescriptorType table = FieldProtoDescriptors.metadataAccessorTable;
        table.ensureFieldAccessorsInitialized(Metadata.class, ProtoBuilder3.class);
        return table;
    }

    public ProtoBuilder3() {
        this.items = Collections.emptyList();
    }

    @Override
    public final Metadata buildPartial() {
        Metadata result = new Metadata(this);
        // Presence bits are copied one by one, with bit 8 excluded: bitField 13 (8+4+1) yields
        // toBits 5.
        int toBits = 0;
        int fromBits = this.bitField;
        if ((fromBits & 1) == 1) {
            toBits = 1;
        }
        // Flag values are copied even when their presence bit is clear.
        result.flagOne = this.flagOne;
        if ((fromBits & 2) == 2) {
            toBits |= 2;
        }
        result.flagTwo = this.flagTwo;
        if ((fromBits & 4) == 4) {
            toBits |= 4;
        }
        result.flagThree = this.flagThree;
        RepeatedFieldBuilder builder = this.itemsBuilder;
        if (builder == null) {
            if ((fromBits & 8) == 8) {
                // Freezing the list and clearing bit 8 (-9 is ~8) makes the next append copy it,
                // so the built message's list is not changed afterwards.
                this.items = Collections.unmodifiableList(this.items);
                this.bitField &= -9;
            }
            result.items = this.items;
        } else {
            result.items = builder.build();
        }
        result.bitField = toBits;
        markDirty();
        return result;
    }

    public final ProtoBuilder3 mergeFrom5(Metadata other) {
        // Merging the default instance returns at once, by identity check.
        if (other == Metadata.DEFAULT_INSTANCE) {
            return this;
        }
        // Only flags present on other are copied, each setting its own presence bit.
        if (((other.bitField & 1) == 1 ? 1 : 0) != 0) {
            boolean value = other.flagOne;
            this.bitField |= 1;
            this.flagOne = value;
            notifyParentIfDirty();
        }
        if (((other.bitField & 2) == 2 ? 1 : 0) != 0) {
            boolean value = other.flagTwo;
            this.bitField |= 2;
            this.flagTwo = value;
            notifyParentIfDirty();
        }
        if (((other.bitField & 4) == 4 ? 1 : 0) != 0) {
            boolean value = other.flagThree;
            this.bitField |= 4;
            this.flagThree = value;
            notifyParentIfDirty();
        }
        if (this.itemsBuilder == null) {
            if (!other.items.isEmpty()) {
                // An empty own list adopts other's list without copying and clears bit 8, so a
                // later append copies it first. Otherwise the list is copied once into an
                // ArrayList, bit 8 is set, and the new items are appended.
                if (this.items.isEmpty()) {
                    this.items = other.items;
                    this.bitField &= -9;
                } else {
                    if ((this.bitField & 8) != 8) {
                        this.items = new ArrayList(this.items);
                        this.bitField |= 8;
                    }
                    this.items.addAll(other.items);
                }
                notifyParentIfDirty();
            }
        } else if (!other.items.isEmpty()) {
            // An empty builder is detached and dropped in favour of other's list; a non-empty one
            // receives the appended messages.
            if (this.itemsBuilder.isEmpty()) {
                this.itemsBuilder.parent = null;
                this.items = other.items;
                this.bitField &= -9;
                this.itemsBuilder = null;
            } else {
                this.itemsBuilder.addAllMessages((List) other.items);
            }
        }
        mergeExtensionFields(other);
        mergeUnknownFields(other.unknownFields);
        return this;
    }

    /**
     * Only InvalidProtocolException carries an unfinished message, which is merged before the
     * error is rethrown. Any other failure propagates without merging, and all of them are
     * rethrown unchecked.
     */
    public final void mergeFromStream4(CodedInputStream input, FrozenMap registry) {
        try {
            Metadata partial = null;
            Metadata parsed;
            try {
                try {
                    parsed = (Metadata) Metadata.PARSER.parse(input, registry);
                } catch (InvalidProtocolException e) {
                    partial = (Metadata) e.unfinishedMessage;
                    throw e;
                }
            } catch (Throwable e) {
                // keep whatever was read before the failure
                if (partial != null) {
                    mergeFrom5(partial);
                }
                throw e;
            }
            if (parsed != null) {
                mergeFrom5(parsed);
            }
        } catch (Throwable e) {
            throw rethrowUnchecked(e);
        }
    }

    @Override
    public final Descriptor getDescriptorForType() {
        return FieldProtoDescriptors.metadataDescriptor;
    }

    @Override
    public final BuilderBase mergeFromMessage(MessageLite other) {
        if (other instanceof Metadata) {
            return mergeFrom5((Metadata) other);
        }
        super.mergeFrom2(other);
        return this;
    }

    @Override
    public final MessageLite build() {
        Metadata result = buildPartial();
        if (result.isInitialized()) {
            return result;
        }
        throw MessageBuilder3.newUninitializedException(result);
    }

    @Override
    public final MessageBuilder3 mergeFrom2(MessageLite other) {
        if (other instanceof Metadata) {
            return mergeFrom5((Metadata) other);
        }
        super.mergeFrom2(other);
        return this;
    }

    @Override
    public final MessageBuilder3 mergeFromStream(CodedInputStream input, FrozenMap registry) {
        mergeFromStream4(input, registry);
        return this;
    }

    @Override
    public final MessageOrBuilder parsePartialFrom(CodedInputStream input, FrozenMap registry) {
        mergeFromStream4(input, registry);
        return this;
    }

    @Override
    public final Object clone() {
        ProtoBuilder3 copy = new ProtoBuilder3();
        // Copies through buildPartial, which also freezes this builder's items list, so this
        // builder copies that list again on its next append.
        copy.mergeFrom5(buildPartial());
        return copy;
    }

    /**
     * Throws any throwable without declaring it.
     */
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable throwable) throws T {
        // The cast to the erased type parameter is unchecked, so checked exceptions pass through
        // undeclared; the method never returns normally.
        throw (T) throwable;
    }


}
