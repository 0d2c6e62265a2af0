/*
 * Represents one field-description message in a protocol-buffer style encoding: it parses the
 * message from a tag stream, records which fields were present in the bit mask bitField, and
 * writes the message back out. The parsing constructor reads tags until tag 0 or a tag that cannot
 * be merged, and keeps unrecognised tags and enum values in unknownFields. The four text fields
 * hold either a String or a yc byte form and are converted lazily in both directions, with the
 * converted form stored back into the field. The encoded size and the initialisation result are
 * cached in memoizedSize and memoizedIsInitialized.
 */
package unnamed;

import java.io.IOException;

public final class FieldProto extends l10 {
    private static final long serialVersionUID = 0L;
    public static final SizedArray PARSER = new SizedArray(6);
    public static final FieldProto DEFAULT_INSTANCE = new FieldProto();
    /**
     * Three-state cache for m(): -1 means not yet computed, 0 means not initialised, 1 means
     * initialised.
     */
    public byte memoizedIsInitialized = -1;
    /**
     * Cached result of a(); -1 means the size has not yet been computed.
     */
    public int memoizedSize = -1;
    public final UnknownFieldSets unknownFields;
    /**
     * Presence bits are 1 name, 2 number, 4 label, 8 type, 16 typeName, 32 extendee, 64
     * defaultValue, 128 oneofIndex and 256 options; they do not follow the wire field numbers,
     * e.g. extendee is field 2 but uses bit 32.
     */
    public int bitField;
    /**
     * Holds either a String or a yc byte form; the getters and the serialisation code swap one for
     * the other as needed.
     */
    public Object name;
    public int number;
    public FieldLabel label;
    public FieldType type;
    public Object typeName;
    public Object extendee;
    public Object defaultValue;
    public int oneofIndex;
    public TextOptions options;

    static {
        // The default instance gets empty strings, zero numbers, LABEL_OPTIONAL, TYPE_DOUBLE and
        // the default options, the same starting values the parsing constructor sets.
        DEFAULT_INSTANCE.name = "";
        DEFAULT_INSTANCE.number = 0;
        DEFAULT_INSTANCE.label = FieldLabel.LABEL_OPTIONAL;
        DEFAULT_INSTANCE.type = FieldType.TYPE_DOUBLE;
        DEFAULT_INSTANCE.typeName = "";
        DEFAULT_INSTANCE.extendee = "";
        DEFAULT_INSTANCE.defaultValue = "";
        DEFAULT_INSTANCE.oneofIndex = 0;
        DEFAULT_INSTANCE.options = TextOptions.DEFAULT_INSTANCE;
    }

    @Override
    public Object writeReplace() {
        return super.writeReplace();
    }

    public FieldProto(AbstractMessageBuilder builder) {
        super(0);
        this.unknownFields = builder.unknownFields;
    }

    /**
     * Fields other than unknownFields stay at Java defaults (null or 0); only DEFAULT_INSTANCE has
     * them filled, by the static block.
     */
    public FieldProto() {
        this.unknownFields = UnknownFieldSets.DEFAULT_INSTANCE;
    }

    /**
     * Parses one message from input, passing registry on when the nested options message is read.
     */
    public FieldProto(kg input, FrozenMap registry) {
        try {
            name = "";
            number = 0;
            label = FieldLabel.LABEL_OPTIONAL;
            type = FieldType.TYPE_DOUBLE;
            typeName = "";
            extendee = "";
            defaultValue = "";
            oneofIndex = 0;
            options = TextOptions.DEFAULT_INSTANCE;
            // Unrecognised tags are collected here and become unknownFields, so they survive a
            // parse-and-write round trip.
            UnknownFieldSetBuilder unknownBuilder = UnknownFieldSets.newBuilder();
            boolean done = false;

            try {
                while(!done) {
                    // Each tag packs the field number and wire type as number*8 + type: 10 is
                    // field 1 as length-delimited bytes, 24 is field 3 as a varint, and tag 0
                    // marks the end of input.
                    int tag = input.p();
                    switch(tag) {
                        case 0:
                            done = true;
                            break;
                        case 10:
                            // Text fields keep the raw bytes here and are decoded to String only
                            // when a getter asks for them.
                            ba0 nameBytes = input.f();
                            this.bitField |= 1;
                            this.name = nameBytes;
                            break;
                        case 18:
                            ba0 extendeeBytes = input.f();
                            this.bitField |= 32;
                            this.extendee = extendeeBytes;
                            break;
                        case 24:
                            this.bitField |= 2;
                            this.number = input.m();
                            break;
                        case 32:
                            // A label outside 1 to 3 is not an error: it is kept as an unknown
                            // varint under field 4, label keeps its default and bit 4 stays clear.
                            int labelValue = input.m();
                            FieldLabel fieldLabel = null;
                            switch(labelValue) {
                                case 1:
                                    fieldLabel = FieldLabel.LABEL_OPTIONAL;
                                    break;
                                case 2:
                                    fieldLabel = FieldLabel.LABEL_REQUIRED;
                                    break;
                                case 3:
                                    fieldLabel = FieldLabel.LABEL_REPEATED;
                            }

                            if (fieldLabel == null) {
                                unknownBuilder.addVarintField(4, labelValue);
                            } else {
                                this.bitField |= 4;
                                this.label = fieldLabel;
                            }
                            break;
                        case 40:
                            int n = input.m();
                            // A type value that fromValue does not recognise is handled the same
                            // way and goes to the unknown fields under field 5.
                            FieldType fieldType = FieldType.fromValue(n);
                            if (fieldType == null) {
                                unknownBuilder.addVarintField(5, n);
                            } else {
                                this.bitField |= 8;
                                this.type = fieldType;
                            }
                            break;
                        case 50:
                            ba0 typeNameBytes = input.f();
                            this.bitField |= 16;
                            this.typeName = typeNameBytes;
                            break;
                        case 58:
                            ba0 defaultValueBytes = input.f();
                            this.bitField |= 64;
                            this.defaultValue = defaultValueBytes;
                            break;
                        case 66:
                            TextOptionsBuilder textOptionsBuilder = null;
                            // If options already appeared earlier in the stream, the new
                            // occurrence is merged into the earlier one instead of replacing it,
                            // so repeated field-8 entries combine.
                            if ((this.bitField & 256) == 256) {
                                TextOptions current = this.options;
                                current.getClass();
                                textOptionsBuilder = new TextOptionsBuilder();
                                textOptionsBuilder.mergeFrom(current);
                            }

                            TextOptions q = (TextOptions) input.h(TextOptions.PARSER, registry);
                            this.options = q;
                            if (textOptionsBuilder != null) {
                                textOptionsBuilder.mergeFrom(q);
                                this.options = textOptionsBuilder.buildPartial();
                            }

                            this.bitField |= 256;
                            break;
                        case 72:
                            this.bitField |= 128;
                            this.oneofIndex = input.m();
                            break;
                        default:
                            // mergeField returning false ends the loop, just as tag 0 does.
                            if (!unknownBuilder.mergeField(tag, input)) {
                                done = true;
                            }
                    }
                }
            } catch (InvalidProtocolException e) {
                // The partly parsed message is attached to the exception, so callers can still use
                // what was read.
                e.unfinishedMessage = this;
                throw e;
            } catch (IOException e) {
                InvalidProtocolException wrapped = new InvalidProtocolException(e.getMessage());
                wrapped.unfinishedMessage = this;
                throw wrapped;
            } finally {
                // Runs on success and on failure alike, so unknownFields is assigned even on the
                // partial message attached to an exception.
                this.unknownFields = unknownBuilder.build();
            }
        } catch (Throwable thrown) {
            // Rethrows the original throwable without wrapping it, so InvalidProtocolException
            // reaches the caller unchanged.
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Returns the shared accessor table after initAccessors has registered this class and its
     * builder with it.
     */
    @Override
    public final DescriptorType z() {
        DescriptorType table = FieldProtoDescriptors.fieldProtoAccessorTable;
        table.initAccessors(FieldProto.class, FieldProtoMessageBuilder.class);
        return table;
    }

    @Override
    public final UnknownFieldSets h() {
        return unknownFields;
    }

    /**
     * Only options can make the message uninitialised: the result is false when options is present
     * (bit 256) and options.m() is false, and true otherwise, and the answer is cached in
     * memoizedIsInitialized.
     */
    @Override
    public final boolean m() {
        byte isInitialized = memoizedIsInitialized;
        if (isInitialized == 1) {
            return true;
        } else if (isInitialized == 0) {
            return false;
        } else {
            boolean hasOptions = (bitField & 256) == 256;
            if (hasOptions && !options.m()) {
                memoizedIsInitialized = 0;
                return false;
            } else {
                memoizedIsInitialized = 1;
                return true;
            }
        }
    }

    /**
     * Decodes the yc form when needed; the String replaces the bytes only when bs.e() is true,
     * otherwise each call decodes again.
     */
    public final String getTypeName() {
        Object ref = typeName;
        if (ref instanceof String) {
            return (String) ref;
        } else {
            yc bs = (yc) ref;
            String s = bs.f();
            if (bs.e()) {
                typeName = s;
            }

            return s;
        }
    }

    /**
     * Presence depends on bit 32 alone, so an extendee parsed as empty bytes still counts as
     * present.
     */
    public final boolean hasExtendee() {
        return (bitField & 32) == 32;
    }

    @Override
    public final u e() {
        return DEFAULT_INSTANCE;
    }

    /**
     * p returns a fresh empty builder, while f returns a builder already filled from this message.
     */
    @Override
    public final BuilderBase p() {
        return new FieldProtoMessageBuilder();
    }

    @Override
    public final ug0 f() {
        FieldProtoMessageBuilder fieldProtoMessageBuilder = new FieldProtoMessageBuilder();
        fieldProtoMessageBuilder.mergeFrom(this);
        return fieldProtoMessageBuilder;
    }

    public final String getDefaultValue() {
        Object ref = defaultValue;
        if (ref instanceof String) {
            return (String) ref;
        } else {
            yc bs = (yc) ref;
            String s = bs.f();
            if (bs.e()) {
                defaultValue = s;
            }

            return s;
        }
    }

    /**
     * Writes the present fields in field-number order 1 to 9, then the unknown fields; a() runs
     * first so the size is computed and cached.
     */
    @Override
    public final void i(CodedOutput output) {
        a();
        // A String is encoded to yc and stored back in name, so later writes and size computations
        // reuse the bytes.
        if ((bitField & 1) == 1) {
            Object ref = name;
            yc bs;
            if (ref instanceof String) {
                bs = yc.b((String) ref);
                name = bs;
            } else {
                bs = (yc) ref;
            }

            output.writeBytesField(1, bs);
        }

        if ((bitField & 32) == 32) {
            Object ref = extendee;
            yc bs;
            if (ref instanceof String) {
                bs = yc.b((String) ref);
                extendee = bs;
            } else {
                bs = (yc) ref;
            }

            output.writeBytesField(2, bs);
        }

        if ((bitField & 2) == 2) {
            output.writeInt32Field(3, number);
        }

        if ((bitField & 4) == 4) {
            // Enums are written as their numeric value field.
            output.writeEnumField(4, label.value);
        }

        if ((bitField & 8) == 8) {
            output.writeEnumField(5, type.value);
        }

        if ((bitField & 16) == 16) {
            Object ref = typeName;
            yc bs;
            if (ref instanceof String) {
                bs = yc.b((String) ref);
                typeName = bs;
            } else {
                bs = (yc) ref;
            }

            output.writeBytesField(6, bs);
        }

        if ((bitField & 64) == 64) {
            Object ref = defaultValue;
            yc bs;
            if (ref instanceof String) {
                bs = yc.b((String) ref);
                defaultValue = bs;
            } else {
                bs = (yc) ref;
            }

            output.writeBytesField(7, bs);
        }

        // Field 8 is written before field 9, even though its presence bit 256 is higher than field
        // 9's bit 128.
        if ((bitField & 256) == 256) {
            output.writeMessageField(8, options);
        }

        if ((bitField & 128) == 128) {
            output.writeInt32Field(9, oneofIndex);
        }

        unknownFields.writeTo(output);
    }

    /**
     * Computes the encoded length once and caches it in memoizedSize; after that, calls return the
     * cached value without reading the fields.
     */
    @Override
    public final int a() {
        int s = memoizedSize;
        if (s != -1) {
            return s;
        } else {
            s = 0;
            if ((bitField & 1) == 1) {
                Object ref = name;
                yc bs;
                if (ref instanceof String) {
                    bs = yc.b((String) ref);
                    name = bs;
                } else {
                    bs = (yc) ref;
                }

                s = 0 + CodedOutput.bytesFieldSize(1, bs);
            }

            if ((bitField & 32) == 32) {
                Object ref = extendee;
                yc bs;
                if (ref instanceof String) {
                    bs = yc.b((String) ref);
                    extendee = bs;
                } else {
                    bs = (yc) ref;
                }

                s += CodedOutput.bytesFieldSize(2, bs);
            }

            if ((bitField & 2) == 2) {
                int number = this.number;
                // A varint field costs its tag size plus the encoded size of the value.
                int t = CodedOutput.tagSize(3);
                s += t + CodedOutput.int32Size(number);
            }

            if ((bitField & 4) == 4) {
                int code = label.value;
                int t = CodedOutput.tagSize(4);
                s += t + CodedOutput.int32Size(code);
            }

            if ((bitField & 8) == 8) {
                int code = type.value;
                int t = CodedOutput.tagSize(5);
                s += t + CodedOutput.int32Size(code);
            }

            if ((bitField & 16) == 16) {
                Object ref = typeName;
                yc bs;
                if (ref instanceof String) {
                    bs = yc.b((String) ref);
                    typeName = bs;
                } else {
                    bs = (yc) ref;
                }

                s += CodedOutput.bytesFieldSize(6, bs);
            }

            if ((bitField & 64) == 64) {
                Object ref = defaultValue;
                yc bs;
                if (ref instanceof String) {
                    bs = yc.b((String) ref);
                    defaultValue = bs;
                } else {
                    bs = (yc) ref;
                }

                s += CodedOutput.bytesFieldSize(7, bs);
            }

            if ((bitField & 256) == 256) {
                s += CodedOutput.messageFieldSize(8, options);
            }

            if ((bitField & 128) == 128) {
                int oneofIndex = this.oneofIndex;
                int t = CodedOutput.tagSize(9);
                s += t + CodedOutput.int32Size(oneofIndex);
            }

            // Unknown fields kept from parsing count towards the size, since i() writes them at
            // the end.
            s += unknownFields.getSerializedSize();
            return memoizedSize = s;
        }
    }

    // Rethrows a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
