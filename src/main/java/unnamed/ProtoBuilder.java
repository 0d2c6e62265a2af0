/*
 * Builds DefaultMessage values holding one optional bytes field, field 1, whose presence is bit
 * 0x1 of bitField0. Data comes in by merging another message or reading tags from a coded stream;
 * it leaves through buildPartial, which copies bytes and presence bit into a new message, or
 * build, which also checks initialization. Unknown fields met while reading are kept and attached
 * to the builder.
 */
package unnamed;

public final class ProtoBuilder extends AbstractMessageBuilder implements SmsRecordOrBuilder
{
    
    public int bitField0;
    
    /**
     * Starts as EMPTY, so an unset field still builds with empty bytes.
     */
    public ByteString bytes;
    
    public ProtoBuilder() {
        super(null);
        this.bytes = ByteString.EMPTY;
        DefaultMessage defaultInstance = DefaultMessage.DEFAULT_INSTANCE;
    }
    
    @Override
    public final Object clone() {
        // The copy is filled from buildPartial, so it gets both bytes and presence bit.
        final ProtoBuilder builder = new ProtoBuilder();
        builder.mergeFrom(this.buildPartial());
        return builder;
    }
    
    public final void mergeFrom(final DefaultMessage firstResult) {
        // The shared default instance is skipped; merging it changes nothing.
        if (firstResult == DefaultMessage.DEFAULT_INSTANCE) {
            return;
        }
        // Only a set field overwrites; an unset one leaves this builder's value as it is.
        if ((firstResult.bitField0 & 0x1) == 0x1) {
            final ByteString value = firstResult.fieldValue;
            if (value == null) {
                throw new NullPointerException();
            }
            this.bitField0 |= 0x1;
            this.bytes = value;
            this.notifyParentIfDirty();
        }
    }
    
    @Override
    public final MessageBuilder3 mergeFrom(final MessageLite messageLite) {
        // Messages of any other type fall back to the parent's generic merge.
        if (messageLite instanceof DefaultMessage) {
            this.mergeFrom((DefaultMessage)messageLite);
        } else {
            super.mergeFrom(messageLite);
        }
        return this;
    }
    
    @Override
    public final BuilderBase mergeFromMessage(final MessageLite messageLite) {
        if (messageLite instanceof DefaultMessage) {
            this.mergeFrom((DefaultMessage)messageLite);
        } else {
            super.mergeFrom(messageLite);
        }
        return this;
    }
    
    @Override
    public final MessageOrBuilder parsePartialFrom(final CodedInputStream codedInputStream, final FrozenMap frozenMap) {
        this.mergeFromCodedStream(codedInputStream);
        return this;
    }
    
    @Override
    public final MessageBuilder3 mergeFromStream(final CodedInputStream codedInputStream, final FrozenMap frozenMap) {
        this.mergeFromCodedStream(codedInputStream);
        return this;
    }
    
    @Override
    public final MessageDescriptor getDescriptorForType() {
        DefaultMessage defaultInstance = DefaultMessage.DEFAULT_INSTANCE;
        return MessageDescriptors.descriptor16;
    }

    @Override
    public final MessageLite build() {
        final DefaultMessage partial = this.buildPartial();
        // Throws an uninitialized-message exception when the built message reports itself not
        // initialized.
        if (partial.isInitialized()) {
            return partial;
        }
        throw MessageBuilder3.newUninitializedMessageException(partial);
    }

    
    @Override
    public final DescriptorType getFieldAccessorTable() {
        return MessageDescriptors.parser16;
    }

    @Override
    public final DefaultMessage buildPartial() {
        final DefaultMessage partial = new DefaultMessage(0);
        int bitField0 = this.bitField0;
        int bitField2 = 0;
        // The presence bit is copied only when set, while bytes is copied regardless, so an unset
        // field carries EMPTY.
        final int n = bitField0 & 0x1;
        if (n == 1) {
            bitField2 = 1;
        }
        partial.fieldValue = bytes;
        partial.bitField0 = bitField2;
        this.markDirty();
        return partial;
    }
    
    public final void mergeFromCodedStream(final CodedInputStream codedInputStream) {

        final UnknownFieldSetBuilder newBuilder = UnknownFieldSets.newBuilder(this.unknownFields);
        while (true) {
            final int tag = codedInputStream.readTag();
            // Tag 0 means the input has ended.
            if (tag == 0) {
                break;
            }
            // tag 10 is field 1 as a length-delimited value
            if (tag != 10) {
                // Other tags go to the unknown-field builder; a false result stops reading and
                // keeps the fields gathered so far.
                if (!newBuilder.mergeFieldFrom(tag, codedInputStream)) {
                    this.setUnknownFields(newBuilder.build());
                    this.notifyParentIfDirty();
                    return;
                }
                continue;
            }
            this.bitField0 |= 0x1;
            // A repeated field 1 overwrites the earlier value, so the last one wins.
            this.bytes = codedInputStream.readBytes();
        }

        this.setUnknownFields(newBuilder.build());
        this.notifyParentIfDirty();
    }
}
