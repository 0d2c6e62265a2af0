/*
 * Mutable builder for ItemMessage, a protocol-buffer style record with eight text fields, two
 * longs, two booleans and an int. Each field has a presence bit in bitField that mergeFrom and
 * mergeFromStream raise when they set it. buildPartial copies every value together with those bits
 * into a new ItemMessage, and build additionally requires isInitialized. Text fields are typed
 * Object because they hold either a String or raw ByteString read from the stream, and clone and
 * the MessageLite merge overloads all route back into the typed mergeFrom.
 */
package unnamed;

public final class RecordBuilder2 extends AbstractMessageBuilder implements SmsRecordOrBuilder
{
    public boolean active;
    public Object address;
    /**
     * Presence mask in field order: 0x1 name, 0x2 email, 0x4 phone, 0x8 address, 0x10 city, 0x20
     * country, 0x40 createdAt, 0x80 updatedAt, 0x100 enabled, 0x200 active, 0x400 count, 0x800
     * tag, 0x1000 note.
     */
    public int bitField;
    public Object city;
    public Object country;
    public long createdAt;
    public int count;
    public boolean enabled;
    public Object note;
    public Object email;
    public Object tag;
    public Object name;
    public Object phone;
    public long updatedAt;
    
    public RecordBuilder2() {
        super(null);
        // Text fields start as empty strings and the others at Java defaults, so an unset field
        // builds as an empty string, 0 or false while its presence bit stays clear.
        this.name = "";
        this.email = "";
        this.phone = "";
        this.address = "";
        this.city = "";
        this.country = "";
        this.tag = "";
        this.note = "";
        final ItemMessage defaultInstance = ItemMessage.DEFAULT_INSTANCE;
    }
    
    @Override
    public final ItemMessage buildPartial() {
        final ItemMessage record = new ItemMessage(0);
        int bitField = this.bitField;
        int bits;
        if ((bitField & 0x1) == 0x1) {
            bits = 1;
        }
        else {
            bits = 0;
        }
        record.name = this.name;
        if ((bitField & 0x2) == 0x2) {
            bits |= 0x2;
        }
        record.email = this.email;
        if ((bitField & 0x4) == 0x4) {
            bits |= 0x4;
        }
        record.phone = this.phone;
        if ((bitField & 0x8) == 0x8) {
            bits |= 0x8;
        }
        record.address = this.address;
        if ((bitField & 0x10) == 0x10) {
            bits |= 0x10;
        }
        record.city = this.city;
        if ((bitField & 0x20) == 0x20) {
            bits |= 0x20;
        }
        record.country = this.country;
        if ((bitField & 0x40) == 0x40) {
            bits |= 0x40;
        }
        record.createdAt = this.createdAt;
        if ((bitField & 0x80) == 0x80) {
            bits |= 0x80;
        }
        record.updatedAt = this.updatedAt;
        if ((bitField & 0x100) == 0x100) {
            bits |= 0x100;
        }
        record.enabled = this.enabled;
        if ((bitField & 0x200) == 0x200) {
            bits |= 0x200;
        }
        record.active = this.active;
        if ((bitField & 0x400) == 0x400) {
            bits |= 0x400;
        }
        record.count = this.count;
        if ((bitField & 0x800) == 0x800) {
            bits |= 0x800;
        }
        record.tag = this.tag;
        if ((bitField & 0x1000) == 0x1000) {
            bits |= 0x1000;
        }
        record.note = this.note;
        record.bitField = bits;
        this.markDirty();
        return record;
    }
    
    /**
     * Copies only the fields whose presence bit is set in other, overwriting this builder's value
     * and raising the same bit here, and calls notifyParentIfDirty after each one; fields unset in
     * other keep their current values. A default instance is skipped entirely, including its
     * unknown fields.
     */
    public final void mergeFrom(final ItemMessage other) {
        if (other == ItemMessage.DEFAULT_INSTANCE) {
            return;
        }
        if ((other.bitField & 0x1) == 0x1) {
            final Object value = other.name;
            String s;
            // A text value may be a String or a ByteString. The bytes are decoded as UTF-8 and the
            // String is written back into other only when the bytes are valid UTF-8, so later
            // reads of other skip the decode while invalid bytes are left as they are.
            if (value instanceof String) {
                s = (String) value;
            }
            else {
                final ByteString bytes = (ByteString) value;
                s = bytes.toStringUtf8();
                final byte[] emptyBytes = Internal.EMPTY_BYTE_ARRAY;
                if (bytes.isValidUtf8()) {
                    other.name = s;
                }
            }
            this.bitField |= 0x1;
            this.name = s;
            this.notifyParentIfDirty();
        }
        if ((other.bitField & 0x2) == 0x2) {
            final Object value = other.email;
            String s;
            if (value instanceof String) {
                s = (String) value;
            }
            else {
                final ByteString bytes = (ByteString) value;
                s = bytes.toStringUtf8();
                final byte[] emptyBytes = Internal.EMPTY_BYTE_ARRAY;
                if (bytes.isValidUtf8()) {
                    other.email = s;
                }
            }
            this.bitField |= 0x2;
            this.email = s;
            this.notifyParentIfDirty();
        }
        if ((other.bitField & 0x4) == 0x4) {
            final Object value = other.phone;
            String s;
            if (value instanceof String) {
                s = (String) value;
            }
            else {
                final ByteString bytes = (ByteString) value;
                s = bytes.toStringUtf8();
                final byte[] emptyBytes = Internal.EMPTY_BYTE_ARRAY;
                if (bytes.isValidUtf8()) {
                    other.phone = s;
                }
            }
            this.bitField |= 0x4;
            this.phone = s;
            this.notifyParentIfDirty();
        }
        if ((other.bitField & 0x8) == 0x8) {
            final Object value = other.address;
            String s;
            if (value instanceof String) {
                s = (String) value;
            }
            else {
                final ByteString bytes = (ByteString) value;
                s = bytes.toStringUtf8();
                final byte[] emptyBytes = Internal.EMPTY_BYTE_ARRAY;
                if (bytes.isValidUtf8()) {
                    other.address = s;
                }
            }
            this.bitField |= 0x8;
            this.address = s;
            this.notifyParentIfDirty();
        }
        if ((other.bitField & 0x10) == 0x10) {
            final Object value = other.city;
            String s;
            if (value instanceof String) {
                s = (String) value;
            }
            else {
                final ByteString bytes = (ByteString) value;
                s = bytes.toStringUtf8();
                final byte[] emptyBytes = Internal.EMPTY_BYTE_ARRAY;
                if (bytes.isValidUtf8()) {
                    other.city = s;
                }
            }
            this.bitField |= 0x10;
            this.city = s;
            this.notifyParentIfDirty();
        }
        if ((other.bitField & 0x20) == 0x20) {
            final Object value = other.country;
            String s;
            if (value instanceof String) {
                s = (String) value;
            }
            else {
                final ByteString bytes = (ByteString) value;
                s = bytes.toStringUtf8();
                final byte[] emptyBytes = Internal.EMPTY_BYTE_ARRAY;
                if (bytes.isValidUtf8()) {
                    other.country = s;
                }
            }
            this.bitField |= 0x20;
            this.country = s;
            this.notifyParentIfDirty();
        }
        if ((other.bitField & 0x40) == 0x40) {
            final long createdAt = other.createdAt;
            this.bitField |= 0x40;
            this.createdAt = createdAt;
            this.notifyParentIfDirty();
        }
        if ((other.bitField & 0x80) == 0x80) {
            final long updatedAt = other.updatedAt;
            this.bitField |= 0x80;
            this.updatedAt = updatedAt;
            this.notifyParentIfDirty();
        }
        if ((other.bitField & 0x100) == 0x100) {
            final boolean enabled = other.enabled;
            this.bitField |= 0x100;
            this.enabled = enabled;
            this.notifyParentIfDirty();
        }
        if ((other.bitField & 0x200) == 0x200) {
            final boolean active = other.active;
            this.bitField |= 0x200;
            this.active = active;
            this.notifyParentIfDirty();
        }
        if ((other.bitField & 0x400) == 0x400) {
            final int count = other.count;
            this.bitField |= 0x400;
            this.count = count;
            this.notifyParentIfDirty();
        }
        if ((other.bitField & 0x800) == 0x800) {
            final Object value = other.tag;
            String s;
            if (value instanceof String) {
                s = (String) value;
            }
            else {
                final ByteString bytes = (ByteString) value;
                s = bytes.toStringUtf8();
                final byte[] emptyBytes = Internal.EMPTY_BYTE_ARRAY;
                if (bytes.isValidUtf8()) {
                    other.tag = s;
                }
            }
            this.bitField |= 0x800;
            this.tag = s;
            this.notifyParentIfDirty();
        }
        if ((other.bitField & 0x1000) == 0x1000) {
            final Object value = other.note;
            String s;
            // Same String or ByteString conversion as the other text fields, with the two branches
            // in the opposite order.
            if (!(value instanceof String)) {
                final ByteString bytes = (ByteString) value;
                s = bytes.toStringUtf8();
                final byte[] emptyBytes = Internal.EMPTY_BYTE_ARRAY;
                if (bytes.isValidUtf8()) {
                    other.note = s;
                }
            }
            else {
                s = (String) value;
            }
            this.bitField |= 0x1000;
            this.note = s;
            this.notifyParentIfDirty();
        }
        // Unknown fields of other are merged after all known fields.
        this.mergeUnknownFields(other.getUnknownFields());
    }
    
    /**
     * Reads tags until parsing ends. Each tag is the field number shifted left three bits plus the
     * wire type: 18 is field 2 with type 2 (length-delimited) for name, up through 114 for note as
     * field 14, while 64 and 72 are fields 8 and 9 with type 0 (varint) for the two longs. Text
     * fields are stored as raw ByteString; mergeFrom converts them to String when a record built
     * from this builder is merged.
     */
    public final void mergeFromStream(final CodedInputStream codedInputStream) {
        // Starts from the builder's current unknown fields, so unrecognized tags are added to them
        // rather than replacing them.
        final UnknownFieldSetBuilder unknownFieldsBuilder = UnknownFieldSets.newBuilder(this.unknownFields);
        while (true) {
            final int tag = codedInputStream.readTag();
            switch (tag) {
                default: {
                    // An unrecognized tag is kept in the unknown-field set; when mergeFieldFrom
                    // returns false, parsing ends and everything read so far is kept.
                    if (!unknownFieldsBuilder.mergeFieldFrom(tag, codedInputStream)) {
                        this.setUnknownFields(unknownFieldsBuilder.build());
                        this.notifyParentIfDirty();
                        return;
                    }
                    continue;
                }
                case 114: {
                    this.bitField |= 0x1000;
                    this.note = codedInputStream.readBytes();
                    continue;
                }
                case 106: {
                    this.bitField |= 0x800;
                    this.tag = codedInputStream.readBytes();
                    continue;
                }
                case 96: {
                    this.bitField |= 0x400;
                    this.count = codedInputStream.readInt32();
                    continue;
                }
                case 88: {
                    this.bitField |= 0x200;
                    this.active = codedInputStream.readBool();
                    continue;
                }
                case 80: {
                    this.bitField |= 0x100;
                    this.enabled = codedInputStream.readBool();
                    continue;
                }
                case 72: {
                    this.bitField |= 0x80;
                    this.updatedAt = codedInputStream.readInt64();
                    continue;
                }
                case 64: {
                    this.bitField |= 0x40;
                    this.createdAt = codedInputStream.readInt64();
                    continue;
                }
                case 58: {
                    this.bitField |= 0x20;
                    this.country = codedInputStream.readBytes();
                    continue;
                }
                case 50: {
                    this.bitField |= 0x10;
                    this.city = codedInputStream.readBytes();
                    continue;
                }
                case 42: {
                    this.bitField |= 0x8;
                    this.address = codedInputStream.readBytes();
                    continue;
                }
                case 34: {
                    this.bitField |= 0x4;
                    this.phone = codedInputStream.readBytes();
                    continue;
                }
                case 26: {
                    this.bitField |= 0x2;
                    this.email = codedInputStream.readBytes();
                    continue;
                }
                case 18: {
                    this.bitField |= 0x1;
                    this.name = codedInputStream.readBytes();
                    continue;
                }
                // Tag 0 ends parsing the same way as a rejected unknown tag, saving the collected
                // unknown fields first.
                case 0: {
                    this.setUnknownFields(unknownFieldsBuilder.build());
                    this.notifyParentIfDirty();
                    return;
                }
            }
        }
    }
    
    @Override
    public final MessageLite build() {
        final ItemMessage partial = this.buildPartial();
        if (partial.isInitialized()) {
            return partial;
        }
        throw MessageBuilder3.newUninitializedMessageException(partial);
    }
    
    @Override
    public final MessageDescriptor getDescriptorForType() {
        final ItemMessage defaultInstance = ItemMessage.DEFAULT_INSTANCE;
        return MessageDescriptors.descriptor18;
    }
    
    @Override
    public final Object clone() {
        // The clone copies this builder's fields by merging a partial build into a fresh builder.
        final RecordBuilder2 recordBuilder2 = new RecordBuilder2();
        recordBuilder2.mergeFrom(this.buildPartial());
        return recordBuilder2;
    }
    
    @Override
    public final MessageBuilder3 mergeFrom(final MessageLite messageLite) {
        if (messageLite instanceof ItemMessage) {
            this.mergeFrom((ItemMessage) messageLite);
        }
        else {
            super.mergeFrom(messageLite);
        }
        return this;
    }

    @Override
    public final BuilderBase mergeFromMessage(MessageLite messageLite) {
        if (messageLite instanceof ItemMessage) {
            this.mergeFrom((ItemMessage) messageLite);
        } else {
            super.mergeFrom(messageLite);
        }
        return this;
    }

    @Override
    public final MessageBuilder3 mergeFromStream(final CodedInputStream codedInputStream, final FrozenMap frozenMap) {
        this.mergeFromStream(codedInputStream);
        return this;
    }

    @Override
    public final MessageOrBuilder parsePartialFrom(CodedInputStream codedInputStream, FrozenMap frozenMap) {
        this.mergeFromStream(codedInputStream);
        return this;
    }

    @Override
    public final DescriptorType getFieldAccessorTable() {
        return MessageDescriptors.parser18;
    }
}
