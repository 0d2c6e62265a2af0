/*
 * Holds the fields of one SMS record while it is built, parsed or merged, and turns them into an
 * immutable SmsRecord. Each field has a presence bit in bitField, which readFrom and
 * mergeFromRecord set whenever they assign the field and which buildPartial copies into the
 * record. readFrom decodes protocol-buffer wire data by tag, keeping text as raw bytes.
 * mergeFromRecord copies only the fields whose bits are set in another record, decoding bytes to
 * String on the way. clone round-trips through buildPartial and mergeFromRecord, and build adds an
 * initialization check to buildPartial.
 */
package unnamed;

public final class SmsRecordBuilder extends AbstractMessageBuilder implements SmsRecordOrBuilder {
    /**
     * Presence bits: 1 type, 2 address, 4 body, 8 subject, 16 read, 32 status, 64 timestamp, 128
     * errorCode, 256 priority.
     */
    public int bitField;
    /**
     * The three text fields are Object because readFrom stores a ByteString in them while
     * mergeFromRecord stores a decoded String.
     */
    public Object address = "";
    public Object body = "";
    public Object subject = "";
    public boolean read;
    public long timestamp;
    public int errorCode;
    /**
     * For status and priority, 1 is the number readFrom gives wire value 0, so these defaults
     * equal an explicit wire 0.
     */
    public int type = 1;
    public int status = 1;
    public int priority = 1;

    public SmsRecordBuilder() {
        super(null);
        SmsRecord defaultInstance = SmsRecord.defaultInstance;
    }

    @Override
    public final Object clone() {
        // The copy carries only the fields whose bits are set, plus unknown fields; unset fields
        // keep the new builder's defaults.
        SmsRecordBuilder builder = new SmsRecordBuilder();
        builder.mergeFromRecord(buildPartial());
        return builder;
    }

    @Override
    public final DescriptorType getFieldAccessorTable() {
        return MessageDescriptors.parser1;
    }

    @Override
    public final MessageDescriptor getDescriptorForType() {
        SmsRecord defaultInstance = SmsRecord.defaultInstance;
        return MessageDescriptors.descriptor1;
    }

    @Override
    public final MessageLite build() {
        // The snapshot is returned only if isInitialized accepts it; otherwise the exception built
        // by MessageBuilder3 is thrown.
        SmsRecord buildPartial = buildPartial();
        if (buildPartial.isInitialized()) {
            return buildPartial;
        }
        throw MessageBuilder3.newUninitializedMessageException(buildPartial);
    }

    @Override
    public final SmsRecord buildPartial() {
        // Every value is copied whether or not its bit is set; bits only records which ones were
        // set. Example: bitField 5 (type and body) gives a record with bitField 5 whose address is
        // still "".
        int bits = 0;
        SmsRecord smsRecord = new SmsRecord(0);
        int i = this.bitField;
        if ((i & 1) == 1) {
            bits = 1;
        }
        smsRecord.type = this.type;
        if ((i & 2) == 2) {
            bits |= 2;
        }
        smsRecord.address = this.address;
        if ((i & 4) == 4) {
            bits |= 4;
        }
        smsRecord.body = this.body;
        if ((i & 8) == 8) {
            bits |= 8;
        }
        smsRecord.subject = this.subject;
        if ((i & 16) == 16) {
            bits |= 16;
        }
        smsRecord.read = this.read;
        if ((i & 32) == 32) {
            bits |= 32;
        }
        smsRecord.status = this.status;
        if ((i & 64) == 64) {
            bits |= 64;
        }
        smsRecord.timestamp = this.timestamp;
        if ((i & 128) == 128) {
            bits |= 128;
        }
        smsRecord.errorCode = this.errorCode;
        if ((i & 256) == 256) {
            bits |= 256;
        }
        smsRecord.priority = this.priority;
        smsRecord.bitField = bits;
        markDirty();
        return smsRecord;
    }

    public final void mergeFromRecord(SmsRecord smsRecord) {
        // The shared default instance is recognised by identity and leaves the builder unchanged.
        if (smsRecord != SmsRecord.defaultInstance) {
            int i;
            // Each block turns the source's bit into 0 or 1 in i, so a field unset in the source
            // leaves this builder's value and bit untouched.
            if ((smsRecord.bitField & 1) == 1) {
                i = 1;
            } else {
                i = 0;
            }
            if (i != 0) {
                int i2 = smsRecord.type;
                // A zero type number is rejected with a NullPointerException before this builder
                // changes.
                if (i2 == 0) {
                    throw null;
                }
                this.bitField |= 1;
                this.type = i2;
                notifyParentIfDirty();
            }
            if ((smsRecord.bitField & 2) == 2) {
                i = 1;
            } else {
                i = 0;
            }
            if (i != 0) {
                String f;
                // A ByteString is decoded as UTF-8; only when the bytes are valid UTF-8 is the
                // decoded String written back into the source record, so later reads of valid text
                // skip decoding.
                Object obj = smsRecord.address;
                if (obj instanceof String) {
                    f = (String) obj;
                } else {
                    ByteString byteString = (ByteString) obj;
                    f = byteString.toStringUtf8();
                    if (byteString.isValidUtf8()) {
                        smsRecord.address = f;
                    }
                }
                // The getClass call makes a null value throw NullPointerException before the bit
                // and field are set.
                f.getClass();
                this.bitField |= 2;
                this.address = f;
                notifyParentIfDirty();
            }
            if ((smsRecord.bitField & 4) == 4) {
                i = 1;
            } else {
                i = 0;
            }
            if (i != 0) {
                String f2;
                Object obj2 = smsRecord.body;
                if (obj2 instanceof String) {
                    f2 = (String) obj2;
                } else {
                    ByteString byteString2 = (ByteString) obj2;
                    f2 = byteString2.toStringUtf8();
                    if (byteString2.isValidUtf8()) {
                        smsRecord.body = f2;
                    }
                }
                f2.getClass();
                this.bitField |= 4;
                this.body = f2;
                notifyParentIfDirty();
            }
            if ((smsRecord.bitField & 8) == 8) {
                i = 1;
            } else {
                i = 0;
            }
            if (i != 0) {
                String f3;
                Object obj3 = smsRecord.subject;
                if (obj3 instanceof String) {
                    f3 = (String) obj3;
                } else {
                    ByteString byteString3 = (ByteString) obj3;
                    f3 = byteString3.toStringUtf8();
                    if (byteString3.isValidUtf8()) {
                        smsRecord.subject = f3;
                    }
                }
                f3.getClass();
                this.bitField |= 8;
                this.subject = f3;
                notifyParentIfDirty();
            }
            if ((smsRecord.bitField & 16) == 16) {
                i = 1;
            } else {
                i = 0;
            }
            if (i != 0) {
                // Booleans, timestamps and error codes are copied without any range check; zero
                // and negative values are accepted.
                boolean z = smsRecord.read;
                this.bitField |= 16;
                this.read = z;
                notifyParentIfDirty();
            }
            if ((smsRecord.bitField & 32) == 32) {
                i = 1;
            } else {
                i = 0;
            }
            if (i != 0) {
                i = smsRecord.status;
                // Zero status is rejected the same way as zero type.
                if (i == 0) {
                    throw null;
                }
                this.bitField |= 32;
                this.status = i;
                notifyParentIfDirty();
            }
            if ((smsRecord.bitField & 64) == 64) {
                i = 1;
            } else {
                i = 0;
            }
            if (i != 0) {
                long j = smsRecord.timestamp;
                this.bitField |= 64;
                this.timestamp = j;
                notifyParentIfDirty();
            }
            if ((smsRecord.bitField & 128) == 128) {
                i = 1;
            } else {
                i = 0;
            }
            if (i != 0) {
                int i3 = smsRecord.errorCode;
                this.bitField |= 128;
                this.errorCode = i3;
                notifyParentIfDirty();
            }
            if ((smsRecord.bitField & 256) == 256) {
                i = 1;
            } else {
                i = 0;
            }
            if (i != 0) {
                i = smsRecord.priority;
                // Zero priority is rejected the same way as zero type.
                if (i == 0) {
                    throw null;
                }
                this.bitField |= 256;
                this.priority = i;
                notifyParentIfDirty();
            }
            // Unknown fields from the source are merged after all known fields.
            mergeUnknownFields(smsRecord.getUnknownFields());
        }
    }

    public final void readFrom(CodedInputStream input) {
        // Starting from the builder's current unknown fields means data from repeated reads
        // accumulates rather than replacing earlier unknown fields.
        UnknownFieldSetBuilder unknownFields = UnknownFieldSets.newBuilder(this.unknownFields);
        while (true) {
            int i;
            int raw;
            // A tag is the field number shifted left by three, ORed with the wire type. Example:
            // 18 is field 2, length-delimited; 48 is field 6, varint. No case exists for field 5.
            int tag = input.readTag();
            switch (tag) {
                case 0:
                    // A zero tag marks the end of the input
                    setUnknownFields2(unknownFields.build());
                    notifyParentIfDirty();
                    return;
                case 8:
                    raw = input.readEnum();
                    // When forNumber gives 0, the raw number is kept under field 1 in the unknown
                    // fields instead of being lost.
                    i = SmsRecordTypes.forNumber(raw);
                    if (i == 0) {
                        unknownFields.mergeVarintField(1, raw);
                        break;
                    }
                    this.bitField |= 1;
                    this.type = i;
                    break;
                case 18:
                    this.bitField |= 2;
                    // Text is stored as undecoded bytes here; conversion to String happens later
                    // in mergeFromRecord.
                    this.address = input.readBytes();
                    break;
                case 26:
                    this.bitField |= 4;
                    this.body = input.readBytes();
                    break;
                case 34:
                    this.bitField |= 8;
                    this.subject = input.readBytes();
                    break;
                case 48:
                    this.bitField |= 16;
                    this.read = input.readBool();
                    break;
                case 56:
                    // Wire values 0-3 map to 1-4; anything else is kept as an unknown field
                    raw = input.readEnum();
                    // Example: raw 2 sets status 3 and bit 32; raw 5 is kept as unknown field 7
                    // and leaves status unchanged.
                    if (raw != 0) {
                        if (raw != 1) {
                            if (raw != 2) {
                                if (raw != 3) {
                                    i = 0;
                                } else {
                                    i = 4;
                                }
                            } else {
                                i = 3;
                            }
                        } else {
                            i = 2;
                        }
                    } else {
                        i = 1;
                    }
                    if (i == 0) {
                        unknownFields.mergeVarintField(7, raw);
                        break;
                    }
                    this.bitField |= 32;
                    this.status = i;
                    break;
                case 64:
                    this.bitField |= 64;
                    // Timestamp and error code take the raw int64 and int32 values as read.
                    this.timestamp = input.readInt64();
                    break;
                case 72:
                    this.bitField |= 128;
                    this.errorCode = input.readInt32();
                    break;
                case 80:
                    // Wire values 0-2 map to 1-3; anything else is kept as an unknown field
                    raw = input.readEnum();
                    if (raw != 0) {
                        if (raw != 1) {
                            if (raw != 2) {
                                i = 0;
                            } else {
                                i = 3;
                            }
                        } else {
                            i = 2;
                        }
                    } else {
                        i = 1;
                    }
                    if (i == 0) {
                        unknownFields.mergeVarintField(10, raw);
                        break;
                    }
                    this.bitField |= 256;
                    this.priority = i;
                    break;
                default:
                    // Other tags go into the unknown set. When mergeFieldFrom returns false,
                    // parsing ends the same way as tag 0.
                    if (!unknownFields.mergeFieldFrom(tag, input)) {
                        setUnknownFields2(unknownFields.build());
                        notifyParentIfDirty();
                        return;
                    }
                    break;
            }
        }
    }

    @Override
    public final MessageBuilder3 mergeFrom(MessageLite message) {
        // SmsRecord inputs use the field-wise merge above; any other message goes to the
        // superclass merge. mergeFromMessage follows the same rule.
        if (message instanceof SmsRecord) {
            mergeFromRecord((SmsRecord) message);
        } else {
            super.mergeFrom(message);
        }
        return this;
    }

    @Override
    public final BuilderBase mergeFromMessage(MessageLite message) {
        if (message instanceof SmsRecord) {
            mergeFromRecord((SmsRecord) message);
        } else {
            super.mergeFrom(message);
        }
        return this;
    }

    @Override
    public final MessageBuilder3 mergeFromStream(CodedInputStream input, FrozenMap registry) {
        // The registry is not used; both stream entry points delegate to readFrom and return this
        // builder.
        readFrom(input);
        return this;
    }

    @Override
    public final MessageOrBuilder parsePartialFrom(CodedInputStream input, FrozenMap registry) {
        readFrom(input);
        return this;
    }
}
