/*
 * Protocol buffer message with a name at field 1, an int32 number at field 2 and a nested Options
 * message at field 3, each marked present by bit 1, 2 or 4 of bitField0_. The name is held either
 * as a String or as a UTF-8 ByteString and is converted lazily in whichever direction the caller
 * needs. The stream constructor fills the fields, getSerializedSize caches the encoded size, and
 * writeTo emits present fields in number order followed by unknown fields.
 */
package unnamed;

import java.io.IOException;

public final class ByteStringMessage extends AbstractMessage {
    private static final long serialVersionUID = 0L;
    public static final MessageParser PARSER;
    public static final ByteStringMessage DEFAULT_INSTANCE;
    public int bitField0_;
    /**
     * Holds a String or a ByteString; getName and the size and write methods swap it between the
     * two forms.
     */
    public Object name;
    public int number;
    public Options options;
    public final UnknownFieldSets unknownFields;
    /**
     * Tri-state cache: -1 unknown, 0 false, 1 true.
     */
    public byte memoizedIsInitialized;
    /**
     * -1 until getSerializedSize runs; afterwards the cached size is returned unchanged.
     */
    public int memoizedSerializedSize;

    public ByteStringMessage() {
        this.memoizedIsInitialized = -1;
        this.memoizedSerializedSize = -1;
        this.unknownFields = UnknownFieldSets.DEFAULT_INSTANCE;
    }

    public ByteStringMessage(AbstractMessageBuilder builder) {
        super(0);
        this.memoizedIsInitialized = -1;
        this.memoizedSerializedSize = -1;
        this.unknownFields = builder.unknownFields;
    }

    @Override
    public final MessageLite getDefaultInstanceForType() {
        return DEFAULT_INSTANCE;
    }

    @Override
    public final UnknownFieldSets getUnknownFields() {
        return this.unknownFields;
    }

    public final String getName() {
        Object nameObj = this.name;
        if (nameObj instanceof String) {
            return (String) nameObj;
        }
        // The bytes are decoded on every call unless they are valid UTF-8, in which case the
        // String replaces them so later calls skip decoding; invalid bytes stay so they can be
        // written back exactly.
        ByteString name = (ByteString) nameObj;
        String str = name.toStringUtf8();

        if (name.isValidUtf8()) {
            this.name = str;
        }

        return str;
    }

    @Override
    public final int getSerializedSize() {
        int byRes;
        int cmp = this.memoizedSerializedSize;
        if (cmp != -1) {
            return cmp;
        }
        byRes = 0;
        if ((bitField0_ & 0x1) == 1) {
            // Cache the UTF-8 encoded form of the name
            ByteString nameBytes;
            if (this.name instanceof String) {
                // Storing the encoded bytes lets writeTo reuse them without encoding the String
                // again.
                nameBytes = ByteString.copyFromUtf8((String) this.name);
                this.name = nameBytes;
            } else {
                nameBytes = (ByteString) this.name;
            }
            byRes += CodedOutput.computeBytesSize(1, nameBytes);
        }
        if ((bitField0_ & 0x2) == 2) {
            // Field 2 counts its tag separately from the value size returned by computeInt32Size.
            byRes += CodedOutput.computeInt32Size(this.number) +
                    CodedOutput.computeTagSize(2);
        }

        if ((bitField0_ & 0x4) == 4) {
            byRes += CodedOutput.computeMessageSize(3, this.options);
        }
        cmp = this.unknownFields.getSerializedSize();
        cmp = byRes + cmp;
        this.memoizedSerializedSize = cmp;
        return cmp;
    }

    @Override
    public final boolean isInitialized() {
        byte one;
        byte b = this.memoizedIsInitialized;
        if (b == 1) {
            return true;
        }
        if (b == 0) {
            return false;
        }
        // Only a present options message can make this message uninitialized; name and number
        // carry no requirement.
        one = (this.bitField0_ & 0x4) == 4 ? (byte) 1 : (byte) 0;
        if ((one == 0) || this.options.isInitialized()) {
            this.memoizedIsInitialized = 1;
            return true;
        } else {
            this.memoizedIsInitialized = 0;
            return false;
        }
    }

    @Override
    public final void writeTo(CodedOutput output) {
        // Called for its caching side effect so nested sizes are ready before writing.
        getSerializedSize();
        if ((bitField0_ & 1) == 1) {
            ByteString nameBytes;
            if (this.name instanceof String) {
                nameBytes = ByteString.copyFromUtf8((String) this.name);
                this.name = nameBytes;
            } else {
                nameBytes = (ByteString) this.name;
            }
            output.writeBytes(1, nameBytes);
        }

        if ((bitField0_ & 2) == 2) {
            output.writeInt32(2, this.number);
        }

        if ((bitField0_ & 0x4) == 4) {
            output.writeMessage(3, this.options);
        }

        this.unknownFields.writeTo(output);
    }

    @Override
    public final BuilderBase toBuilder() {
        MessageBuilder4 builder = new MessageBuilder4();
        builder.mergeMessage(this);
        return builder;
    }

    @Override
    public final BuilderBase newBuilderForType() {
        return new MessageBuilder4();
    }

    @Override
    public final DescriptorType getFieldAccessorTable() {
        DescriptorType rt = ProtoDescriptors.RECORD_ACCESSOR_TABLE;
        rt.ensureFieldAccessorsInitialized(ByteStringMessage.class, MessageBuilder4.class);
        return rt;
    }

    @Override
    public Object writeReplace() {
        return super.writeReplace();
    }

    static {
        // Parse failures escape as an unchecked RuntimeException wrapping the protocol exception,
        // which still carries the partial message.
        PARSER = new MessageParser() {
            @Override
            public Object parse(CodedInputStream input, FrozenMap registry) {
                try {
                    return new ByteStringMessage(input, registry);
                } catch (InvalidProtocolBufferException e) {
                    throw new RuntimeException(e);
                }
            }
        };
        // The default constructor leaves name and options null, so the shared default instance is
        // given empty values here.
        DEFAULT_INSTANCE = new ByteStringMessage();
        DEFAULT_INSTANCE.name = "";
        DEFAULT_INSTANCE.number = 0;
        DEFAULT_INSTANCE.options = Options.DEFAULT_INSTANCE;
    }

    public ByteStringMessage(CodedInputStream stream,
                             FrozenMap registry) throws InvalidProtocolBufferException {
        this.memoizedIsInitialized = -1;
        this.memoizedSerializedSize = -1;
        // Defaults are set first so absent fields read as an empty name, zero and the default
        // Options.
        this.name = "";
        this.number = 0;
        this.options = Options.DEFAULT_INSTANCE;
        boolean done = false;
        UnknownFieldSetBuilder buu = UnknownFieldSets.newBuilder();

        try {
            while (!done) {
                // Tags are field number times eight plus wire type: 10 is field 1
                // length-delimited, 16 is field 2 varint, 26 is field 3 length-delimited; 0 ends
                // input.
                int tag = stream.readTag();
                if (0 != tag) {
                    if (10 == tag) {
                        // The raw bytes are stored unconverted; getName decodes them on demand.
                        ByteString bs = stream.readBytes();
                        this.bitField0_ |= 1;
                        this.name = bs;
                    } else {
                        if (16 == tag) {
                            this.bitField0_ |= 2;
                            this.number = stream.readInt32();
                        } else {
                            if (26 == tag) {
                                OptionsBuilder opt;
                                // On a repeat of field 3 the earlier options are loaded into a
                                // builder and the newly read message is merged over them, so
                                // occurrences combine instead of the last one winning; the first
                                // occurrence simply replaces the default.
                                if ((this.bitField0_ & 4) != 4) {
                                    opt = null;
                                } else {
                                    opt = new OptionsBuilder();
                                    opt.mergeFrom(this.options);
                                }

                                this.options = (Options) (stream.readMessage(Options.PARSER,
                                        registry));
                                if (null != opt) {
                                    opt.mergeFrom(this.options);
                                    this.options = opt.buildPartial();
                                }

                                this.bitField0_ |= 4;
                            } else {
                                // Unrecognized tags are kept in the unknown-field builder; a false
                                // return ends parsing.
                                if (buu.mergeFieldFrom(tag, stream)) {
                                    continue;
                                } else {
                                    done = true;
                                }
                            }
                        }
                    }
                } else {
                    done = true;
                }

            }

        } catch (InvalidProtocolBufferException ipe) {
            // The partial message is attached to the exception; I/O errors are converted into the
            // same exception type.
            ipe.unfinishedMessage = this;
            throw ipe;
        } catch (IOException e) {
            InvalidProtocolBufferException ipe = new InvalidProtocolBufferException(
                    e.getMessage());
            ipe.unfinishedMessage = this;
            throw ipe;
        } finally {
            // Unknown fields are built even when parsing fails, so the final field is assigned on
            // every path.
            this.unknownFields = buu.build();
        }
    }
}
