/*
 * Builds and merges record messages in the protocol-buffer style, tracking through bits 0x1, 0x2
 * and 0x4 of bitField0_ which of name, number and options have been set. Input comes either from
 * another message through mergeMessage or from a stream through readFrom, which parses a whole
 * message and then merges it. buildPartial copies the builder's fields into a new message, and
 * build also rejects a result that is not initialized.
 */
package unnamed;

public final class MessageBuilder4 extends AbstractMessageBuilder implements SmsRecordOrBuilder
{
    public Object name;
    public int bitField0_;
    public int number;
    public Options options;
    
    /**
     * Unset fields start as an empty name and the default options, so a fresh builder matches the
     * default message.
     */
    public MessageBuilder4() {
        super(null);
        this.name = "";
        this.options = Options.DEFAULT_INSTANCE;
    }
    
    @Override
    public final MessageBuilder3 mergeFromStream(final CodedInputStream codedInputStream, final FrozenMap frozenMap) {
        this.readFrom(codedInputStream, frozenMap);
        return this;
    }
    
    @Override
    public final MessageDescriptor getDescriptorForType() {
        return ProtoDescriptors.RECORD_DESCRIPTOR;
    }
    
    @Override
    public final MessageOrBuilder parsePartialFrom(final CodedInputStream codedInputStream, final FrozenMap frozenMap) {
        this.readFrom(codedInputStream, frozenMap);
        return this;
    }
    
    @Override
    public final BuilderBase mergeFromMessage(final MessageLite messageLite) {
        if (messageLite instanceof ByteStringMessage) {
            this.mergeMessage((ByteStringMessage)messageLite);
            return this;
        }
        super.mergeFrom(messageLite);
        return this;
    }
    
    public final void mergeMessage(final ByteStringMessage byteStringMessage) {
        // Only fields whose presence bit is set in the source are copied, and the shared default
        // instance is skipped entirely.
        if (byteStringMessage == ByteStringMessage.DEFAULT_INSTANCE) {
            return;
        }
        if ((byteStringMessage.bitField0_ & 0x1) == 0x1) {
            this.bitField0_ |= 0x1;
            this.name = byteStringMessage.name;
            this.onChanged();
        }
        if ((byteStringMessage.bitField0_ & 0x2) == 0x2) {
            final int number = byteStringMessage.number;
            this.bitField0_ |= 0x2;
            this.number = number;
            this.onChanged();
        }
        if ((byteStringMessage.bitField0_ & 0x4) == 0x4) {
            Options options;
            // Options are merged field by field only when this builder already holds non-default
            // options. Otherwise the source's options replace them; for example, a builder with no
            // options simply takes the incoming ones.
            if ((this.bitField0_ & 0x4) == 0x4 && this.options != Options.DEFAULT_INSTANCE) {
                final OptionsBuilder optionsBuilder = new OptionsBuilder();
                optionsBuilder.mergeFrom(this.options);
                optionsBuilder.mergeFrom(byteStringMessage.options);
                options = optionsBuilder.buildPartial();
            }
            else {
                options = byteStringMessage.options;
            }
            this.options = options;
            this.onChanged();
            this.bitField0_ |= 0x4;
        }
        // Unknown fields from the source are kept, so data this builder cannot interpret survives
        // a merge.
        this.mergeUnknownFields(byteStringMessage.unknownFields);
    }
    
    @Override
    public final MessageBuilder3 mergeFrom(final MessageLite messageLite) {
        if (messageLite instanceof ByteStringMessage) {
            this.mergeMessage((ByteStringMessage)messageLite);
            return this;
        }
        super.mergeFrom(messageLite);
        return this;
    }
    
    @Override
    public final ByteStringMessage buildPartial() {
        final ByteStringMessage byteStringMessage = new ByteStringMessage(this);
        final int bitField0_ = this.bitField0_;
        // All values are copied regardless of the bits, but only the set presence bits carry over.
        // For example, builder bits 0x5 give a message with name and options marked present and
        // number left unmarked.
        int n = 0;
        if ((bitField0_ & 0x1) == 0x1) {
            n = 0x0 | 0x1;
        }
        byteStringMessage.name = this.name;
        int n2 = n;
        if ((bitField0_ & 0x2) == 0x2) {
            n2 = (n | 0x2);
        }
        byteStringMessage.number = this.number;
        int n3 = n2;
        if ((bitField0_ & 0x4) == 0x4) {
            n3 = (n2 | 0x4);
        }
        byteStringMessage.options = this.options;
        byteStringMessage.bitField0_ = n3;
        this.onBuilt();
        return byteStringMessage;
    }
    
    @Override
    public final DescriptorType getFieldAccessorTable() {
        final DescriptorType table = ProtoDescriptors.RECORD_ACCESSOR_TABLE;
        table.ensureFieldAccessorsInitialized(ByteStringMessage.class, MessageBuilder4.class);
        return table;
    }
    
    @Override
    public final MessageLite build() {
        final ByteStringMessage b = this.buildPartial();
        // A message that fails isInitialized is thrown as an uninitialized-message exception
        // rather than returned.
        if (b.isInitialized()) {
            return b;
        }
        throw newUninitializedMessageException(b);
    }
    
    /**
     * Parses a whole message from the stream and merges it. An InvalidProtocolBufferException
     * carries the partly read message, which is captured before the exception is rethrown.
     */
    public final void readFrom(final CodedInputStream codedInputStream, final FrozenMap frozenMap) {
        try {
            ByteStringMessage parsePartialFrom = null;
            final ByteStringMessage parsed;
            try {
                try {
                    // keeps the catch below valid although the parser declares no checked exception
                    if (false) {
                        throw (InvalidProtocolBufferException) null;
                    }
                    parsed = (ByteStringMessage)ByteStringMessage.PARSER.parse(codedInputStream, frozenMap);
                }
                catch (InvalidProtocolBufferException e) {
                    parsePartialFrom = (ByteStringMessage)e.unfinishedMessage;
                    throw e;
                }
            }
            catch (Throwable failure) {
                // whatever was read before the failure is still merged
                if (parsePartialFrom != null) {
                    this.mergeMessage(parsePartialFrom);
                }
                throw failure;
            }
            if (parsed != null) {
                this.mergeMessage(parsed);
            }
        }
        catch (Throwable thrown) {
            // Rethrows any failure, checked or not, without declaring it.
            throw sneakyThrow(thrown);
        }
    }
    
    @Override
    public final Object clone() {
        final MessageBuilder4 builder = new MessageBuilder4();
        // Copies by building a snapshot message and merging it into a fresh builder, which ends up
        // with the same presence bits.
        builder.mergeMessage(this.buildPartial());
        return builder;
    }
    
    /**
     * T is inferred as an unchecked type at the call site, so the cast lets a checked exception
     * escape undeclared. The method never returns normally.
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
