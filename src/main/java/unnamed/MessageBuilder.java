/*
 * Builds a message type that has no declared fields, following protobuf-style builder methods.
 * Every build produces a fresh EmptyMessage, and stream parsing only collects what it reads as
 * unknown fields. Merging from another EmptyMessage changes nothing, while other message types go
 * to the base class merge.
 */
package unnamed;

public final class MessageBuilder extends AbstractMessageBuilder implements SmsRecordOrBuilder {
    public MessageBuilder() {
        super(null);
        EmptyMessage emptyMessage = EmptyMessage.DEFAULT_INSTANCE;
    }

    @Override
    public final EmptyMessage buildPartial() {
        // Each call returns a new EmptyMessage, so in clone the default-instance check passes and
        // the result goes to mergeFrom, which ignores it because it is an EmptyMessage.
        EmptyMessage emptyMessage = new EmptyMessage(0);
        markDirty();
        return emptyMessage;
    }

    public final void mergeFromStream(CodedInputStream codedInputStream) {
        // Starts from the builder's current unknown fields, so repeated parses add to them instead
        // of replacing them.
        UnknownFieldSetBuilder fieldsBuilder = UnknownFieldSets.newBuilder(unknownFields);
        boolean done = false;
        while (!done) {
            // A tag of 0 marks the end of input; a false result from mergeFieldFrom also ends the
            // loop.
            int readTag = codedInputStream.readTag();
            if (readTag != 0) {
                if (fieldsBuilder.mergeFieldFrom(readTag, codedInputStream)) {
                    continue;
                }
            }
            done = true;
        }
        // The collected fields are stored only after the loop, and markDirty then signals the
        // change.
        setUnknownFields(fieldsBuilder.build());
        markDirty();
    }

    @Override
    public final MessageLite build() {
        EmptyMessage buildPartial = buildPartial();
        // A built message that is not initialized is reported through the uninitialized-message
        // exception instead of being returned.
        if (buildPartial.isInitialized()) {
            return buildPartial;
        }
        throw MessageBuilder3.newUninitializedMessageException(buildPartial);
    }

    @Override
    public final MessageDescriptor getDescriptorForType() {
        EmptyMessage emptyMessage = EmptyMessage.DEFAULT_INSTANCE;
        return MessageDescriptors.descriptor9;
    }

    @Override
    public final Object clone() {
        MessageBuilder messageBuilder = new MessageBuilder();
        AbstractMessage buildPartial = buildPartial();
        // Any built message other than the default instance is merged into the new builder.
        if (buildPartial != EmptyMessage.DEFAULT_INSTANCE) {
            messageBuilder.mergeFrom(buildPartial);
        }
        return messageBuilder;
    }

    @Override
    public final MessageBuilder3 mergeFrom(MessageLite messageLite) {
        // An empty message keeps no fields, so only another type goes to the base merge.
        if (!(messageLite instanceof EmptyMessage)) {
            super.mergeFrom(messageLite);
        }
        return this;
    }

    @Override
    public final BuilderBase mergeFromMessage(MessageLite messageLite) {
        // Same rule as mergeFrom: an EmptyMessage adds nothing.
        if (!(messageLite instanceof EmptyMessage)) {
            super.mergeFrom(messageLite);
        }
        return this;
    }

    @Override
    public final MessageBuilder3 mergeFromStream(CodedInputStream codedInputStream, FrozenMap frozenMap) {
        // Both stream entry points ignore the FrozenMap and return this builder once parsing
        // stops.
        mergeFromStream(codedInputStream);
        return this;
    }

    @Override
    public final MessageOrBuilder parsePartialFrom(CodedInputStream codedInputStream, FrozenMap frozenMap) {
        mergeFromStream(codedInputStream);
        return this;
    }

    @Override
    public final DescriptorType getFieldAccessorTable() {
        return MessageDescriptors.parser9;
    }
}
