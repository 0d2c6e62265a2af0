/*
 * Builds FieldProtoMessage instances that hold a name and a boolean value, with bitField marking
 * which of the two has been set. Data comes in either by parsing a stream or by merging another
 * message, and both paths end in mergeFrom4, which copies only the fields the source marks as
 * present. buildPartial copies the state into a new message without checks, and build adds the
 * initialisation check on top.
 */
package unnamed;

public final class FieldProtoBuilder extends AbstractMessageBuilder implements SmsRecordOrBuilder {
    /**
     * Bit 1 marks name as set and bit 2 marks value; buildPartial carries exactly these two bits
     * into the message.
     */
    public int bitField;
    
    /**
     * Starts as ""; after a merge it holds whatever form the source message held.
     */
    public Object name;
    
    public boolean value;

    public FieldProtoBuilder() {
        super(null);
        name = "";
    }

    @Override
    public final ug0 parsePartialFrom(kg input, FrozenMap extensionRegistry) {
        mergeFrom3(input, extensionRegistry);
        return this;
    }

    @Override
    public final hp getDescriptor() {
        return FieldProtoDescriptors.fieldProtoMessageDescriptor;
    }

    @Override
    public final DescriptorType internalGetFieldAccessorTable() {
        DescriptorType table = FieldProtoDescriptors.fieldProtoMessageAccessorTable;
        table.initAccessors(FieldProtoMessage.class, FieldProtoBuilder.class);
        return table;
    }

    @Override
    public final MessageBuilder3 mergeFromStream(kg input, FrozenMap extensionRegistry) {
        this.mergeFrom3(input, extensionRegistry);
        return this;
    }

    @Override
    public final MessageBuilder3 mergeFrom2(u other) {
        // Only a FieldProtoMessage is merged field by field; any other message type goes to the
        // generic merge in the superclass.
        if (other instanceof FieldProtoMessage) {
            this.mergeFrom4((FieldProtoMessage) other);
        } else {
            super.mergeFrom2(other);
        }

        return this;
    }

    /**
     * Parses a whole message and merges it into this builder; on a parse error, the partial
     * message from the exception is still merged before the error is rethrown.
     */
    public final void mergeFrom3(kg input, FrozenMap extensionRegistry) {
        try {
            FieldProtoMessage message = null;
            try {
                FieldProtoMessage parsed = (FieldProtoMessage) FieldProtoMessage.PARSER.parse(input, extensionRegistry);
                message = parsed;
            } catch (InvalidProtocolException e) {
                message = (FieldProtoMessage) e.unfinishedMessage;
                throw e;
            } finally {
                // Because this runs in finally, a failed parse still leaves its partial data in
                // the builder.
                if (message != null) {
                    this.mergeFrom4(message);
                }

            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }

    }

    public final void mergeFrom4(FieldProtoMessage other) {
        // The shared default instance is recognised by identity and skipped, since it has no
        // fields set.
        if (other == FieldProtoMessage.DEFAULT_INSTANCE) {
            return;
        } else {
            boolean hasName = (other.bitField & 1) == 1;
            if (hasName) {
                bitField |= 1;
                name = other.name;
                notifyParentIfDirty();
            }

            boolean hasCheck = (other.bitField & 2) == 2;
            if (hasCheck) {
                boolean v = other.value;
                bitField |= 2;
                value = v;
                notifyParentIfDirty();
            }

            // Unknown fields are merged after the known ones.
            mergeUnknownFields(other.unknownFields);
        }
    }

    @Override
    public final Object clone() {
        // The copy carries over only the fields marked in bitField; unmarked ones keep the new
        // builder's defaults, "" and false.
        FieldProtoBuilder builder = new FieldProtoBuilder();
        builder.mergeFrom4(this.buildPartial());
        return builder;
    }

    @Override
    public final u build() {
        FieldProtoMessage result = this.buildPartial();
        // Throws the exception built by uninitializedException when m() reports the message as not
        // initialised.
        if (!result.m()) {
            throw MessageBuilder3.uninitializedException(result);
        } else {
            return result;
        }
    }

    @Override
    public final FieldProtoMessage buildPartial() {
        FieldProtoMessage result = new FieldProtoMessage(this);
        int fromBits = this.bitField;
        int toBits = 0;
        // Builder bits are copied one at a time and any bits other than 1 and 2 are dropped, e.g.
        // bitField 3 gives the message 3 and bitField 2 gives 2.
        if ((fromBits & 1) == 1) {
            toBits = 1;
        }

        // name and value are copied even when their bits are clear, so the message can hold values
        // that are not marked present.
        result.name = name;
        int bits = toBits;
        if ((fromBits & 2) == 2) {
            bits = toBits | 2;
        }

        result.value = value;
        result.bitField = bits;
        this.markDirty();
        return result;
    }

    @Override
    public final BuilderBase mergeFrom(u other) {
        if (other instanceof FieldProtoMessage) {
            this.mergeFrom4((FieldProtoMessage) other);
        } else {
            super.mergeFrom2(other);
        }

        return this;
    }

    // Rethrows a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
