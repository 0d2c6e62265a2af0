/*
 * Holds a message with ten string fields, three int32 fields and one repeated bytes field, each
 * optional field guarded by a bit of bitField0. getSerializedSize sums the encoded size of every
 * set field and every items chunk and caches the total; writeTo calls it first, then writes the
 * same fields in ascending field-number order. String fields turn from String into ByteString on
 * first encoding and keep that form. ConfigMessageBuilder makes builders, and DEFAULT_INSTANCE
 * holds empty strings, zeros and an empty items list.
 */
package unnamed;

public final class ProtoMessage2 extends AbstractMessage
{
    /**
     * -1 means not yet checked; 1 means initialized.
     */
    public byte memoizedIsInitialized = -1;
    /**
     * -1 means not yet computed; once cached the size is never reset, so fields must be final
     * before the first size or write call.
     */
    public int memoizedSerializedSize = -1;
    private static final long serialVersionUID = 0L;
    /**
     * Each textNN holds a String or its UTF-8 ByteString, and NN is the field number it is encoded
     * under.
     */
    public Object text17;
    public Object text18;
    public Object text20;
    public Object text23;
    public Object text26;
    public Object text27;
    public Object text31;
    public Object text38;
    public Object text43;
    public Object text13;
    /**
     * Presence bits: 0x1 field 13, 0x2 field 14, 0x4 field 16, 0x8 field 17, 0x10 field 18, 0x20
     * field 20, 0x40 field 23, 0x80 field 26, 0x100 field 27, 0x200 field 30, 0x400 field 31,
     * 0x800 field 38, 0x1000 field 43.
     */
    public int bitField0;
    /**
     * Repeated field 15 has no presence bit and every chunk is encoded, so it must not be null
     * when sizing or writing.
     */
    public ChunkedByteList items;
    /**
     * count14, number30 and number16 are encoded as fields 14, 30 and 16, each only when its bit
     * is set.
     */
    public int count14;
    public int number30;
    public int number16;
    /**
     * Shared message returned by getDefaultInstanceForType.
     */
    public static final ProtoMessage2 DEFAULT_INSTANCE;
    
    static {
        // Defaults are set here, not in a constructor, so a message made with either constructor
        // starts with null texts and a null items list.
        DEFAULT_INSTANCE = new ProtoMessage2();
        ProtoMessage2.DEFAULT_INSTANCE.text13 = "";
        ProtoMessage2.DEFAULT_INSTANCE.count14 = 0;
        ProtoMessage2.DEFAULT_INSTANCE.items = MixedStringList.EMPTY;
        ProtoMessage2.DEFAULT_INSTANCE.number16 = 0;
        ProtoMessage2.DEFAULT_INSTANCE.text17 = "";
        ProtoMessage2.DEFAULT_INSTANCE.text18 = "";
        ProtoMessage2.DEFAULT_INSTANCE.text20 = "";
        ProtoMessage2.DEFAULT_INSTANCE.text23 = "";
        ProtoMessage2.DEFAULT_INSTANCE.text26 = "";
        ProtoMessage2.DEFAULT_INSTANCE.text27 = "";
        ProtoMessage2.DEFAULT_INSTANCE.number30 = 0;
        ProtoMessage2.DEFAULT_INSTANCE.text31 = "";
        ProtoMessage2.DEFAULT_INSTANCE.text38 = "";
        ProtoMessage2.DEFAULT_INSTANCE.text43 = "";
    }
    
    /**
     * The argument is ignored and the parent receives 0.
     */
    public ProtoMessage2(final int n) {
        super(0);
    }
    
    public ProtoMessage2() {
    }
    
    @Override
    public final MessageLite getDefaultInstanceForType() {
        return ProtoMessage2.DEFAULT_INSTANCE;
    }
    
    @Override
    public final int getSerializedSize() {
        final int memoizedSerializedSize = this.memoizedSerializedSize;
        // A cached size returns at once, so only the first call walks the fields.
        if (memoizedSerializedSize != -1) {
            return memoizedSerializedSize;
        }
        int size = 0;
        // String fields are cached in their encoded form once converted.
        if ((this.bitField0 & 0x1) == 0x1) {
            // The first size pass swaps a String for its UTF-8 bytes, which writeTo later reuses
            // without converting again.
            final Object text13 = this.text13;
            ByteString bytes;
            if (text13 instanceof String) {
                bytes = ByteString.copyFromUtf8((String) text13);
                this.text13 = bytes;
            } else {
                bytes = (ByteString) text13;
            }
            size += CodedOutput.computeBytesSize(13, bytes);
        }
        if ((this.bitField0 & 0x2) == 0x2) {
            // Field 14 costs a one-byte tag, since 14 × 8 = 112 is below 128, plus the varint size
            // of the value.
            size += CodedOutput.computeTagSize(14) + CodedOutput.computeInt32Size(this.count14);
        }
        // Repeated field 15 has one entry per chunk, and each entry is sized without its tag; the
        // one-byte tags are added afterwards.
        int dataSize = 0;
        for (int i = 0; i < this.items.size(); ++i) {
            dataSize += CodedOutput.computeBytesSizeNoTag(this.items.getChunk(i));
        }
        size += dataSize;
        // Each tag is one byte because field 15 with wire type 2 gives 15 × 8 + 2 = 122, below
        // 128; for example three chunks add 3 on top of their sized data.
        size += 1 * this.items.size();
        if ((this.bitField0 & 0x4) == 0x4) {
            // Field 16 is the first needing a two-byte tag, since 16 × 8 = 128 no longer fits one
            // varint byte.
            size += CodedOutput.computeTagSize(16) + CodedOutput.computeInt32Size(this.number16);
        }
        if ((this.bitField0 & 0x8) == 0x8) {
            final Object text17 = this.text17;
            ByteString bytes;
            if (text17 instanceof String) {
                bytes = ByteString.copyFromUtf8((String) text17);
                this.text17 = bytes;
            } else {
                bytes = (ByteString) text17;
            }
            size += CodedOutput.computeBytesSize(17, bytes);
        }
        if ((this.bitField0 & 0x10) == 0x10) {
            final Object text18 = this.text18;
            ByteString bytes;
            if (text18 instanceof String) {
                bytes = ByteString.copyFromUtf8((String) text18);
                this.text18 = bytes;
            } else {
                bytes = (ByteString) text18;
            }
            size += CodedOutput.computeBytesSize(18, bytes);
        }
        if ((this.bitField0 & 0x20) == 0x20) {
            final Object text20 = this.text20;
            ByteString bytes;
            if (text20 instanceof String) {
                bytes = ByteString.copyFromUtf8((String) text20);
                this.text20 = bytes;
            } else {
                bytes = (ByteString) text20;
            }
            size += CodedOutput.computeBytesSize(20, bytes);
        }
        if ((this.bitField0 & 0x40) == 0x40) {
            final Object text23 = this.text23;
            ByteString bytes;
            if (text23 instanceof String) {
                bytes = ByteString.copyFromUtf8((String) text23);
                this.text23 = bytes;
            } else {
                bytes = (ByteString) text23;
            }
            size += CodedOutput.computeBytesSize(23, bytes);
        }
        if ((this.bitField0 & 0x80) == 0x80) {
            final Object text26 = this.text26;
            ByteString bytes;
            if (text26 instanceof String) {
                bytes = ByteString.copyFromUtf8((String) text26);
                this.text26 = bytes;
            } else {
                bytes = (ByteString) text26;
            }
            size += CodedOutput.computeBytesSize(26, bytes);
        }
        if ((this.bitField0 & 0x100) == 0x100) {
            final Object text27 = this.text27;
            ByteString bytes;
            if (text27 instanceof String) {
                bytes = ByteString.copyFromUtf8((String) text27);
                this.text27 = bytes;
            } else {
                bytes = (ByteString) text27;
            }
            size += CodedOutput.computeBytesSize(27, bytes);
        }
        if ((this.bitField0 & 0x200) == 0x200) {
            size += CodedOutput.computeTagSize(30) + CodedOutput.computeInt32Size(this.number30);
        }
        if ((this.bitField0 & 0x400) == 0x400) {
            final Object text31 = this.text31;
            ByteString bytes;
            if (text31 instanceof String) {
                bytes = ByteString.copyFromUtf8((String) text31);
                this.text31 = bytes;
            } else {
                bytes = (ByteString) text31;
            }
            size += CodedOutput.computeBytesSize(31, bytes);
        }
        if ((this.bitField0 & 0x800) == 0x800) {
            final Object text38 = this.text38;
            ByteString bytes;
            if (text38 instanceof String) {
                bytes = ByteString.copyFromUtf8((String) text38);
                this.text38 = bytes;
            } else {
                bytes = (ByteString) text38;
            }
            size += CodedOutput.computeBytesSize(38, bytes);
        }
        if ((this.bitField0 & 0x1000) == 0x1000) {
            final Object text43 = this.text43;
            ByteString bytes;
            if (text43 instanceof String) {
                bytes = ByteString.copyFromUtf8((String) text43);
                this.text43 = bytes;
            } else {
                bytes = (ByteString) text43;
            }
            size += CodedOutput.computeBytesSize(43, bytes);
        }
        // Stored so writeTo and later callers reuse it.
        this.memoizedSerializedSize = size;
        return size;
    }
    
    @Override
    public final MessageOrBuilder toBuilder() {
        final ConfigMessageBuilder configMessageBuilder = new ConfigMessageBuilder();
        // The builder is filled from this message through mergeFromMessage.
        configMessageBuilder.mergeFromMessage(this);
        return configMessageBuilder;
    }
    
    @Override
    public final void writeTo(final CodedOutput codedOutput) {
        // Called for its side effects: it caches the size and converts every set String field to
        // bytes before writing starts.
        this.getSerializedSize();
        if ((this.bitField0 & 0x1) == 0x1) {
            final Object text13 = this.text13;
            ByteString bytes;
            if (text13 instanceof String) {
                bytes = ByteString.copyFromUtf8((String) text13);
                this.text13 = bytes;
            } else {
                bytes = (ByteString) text13;
            }
            codedOutput.writeBytes(13, bytes);
        }
        if ((this.bitField0 & 0x2) == 0x2) {
            // Field 14 is guarded by bit 0x2, field 16 by 0x4 and field 30 by 0x200; these bits
            // are checked the same way in getSerializedSize.
            codedOutput.writeInt32(14, this.count14);
        }
        // Each chunk is written as its own field 15 entry, placed between 14 and 16 so fields
        // leave in ascending order.
        for (int i = 0; i < this.items.size(); ++i) {
            codedOutput.writeBytes(15, this.items.getChunk(i));
        }
        if ((this.bitField0 & 0x4) == 0x4) {
            codedOutput.writeInt32(16, this.number16);
        }
        if ((this.bitField0 & 0x8) == 0x8) {
            final Object text17 = this.text17;
            ByteString bytes;
            if (text17 instanceof String) {
                bytes = ByteString.copyFromUtf8((String) text17);
                this.text17 = bytes;
            } else {
                bytes = (ByteString) text17;
            }
            codedOutput.writeBytes(17, bytes);
        }
        if ((this.bitField0 & 0x10) == 0x10) {
            final Object text18 = this.text18;
            ByteString bytes;
            if (text18 instanceof String) {
                bytes = ByteString.copyFromUtf8((String) text18);
                this.text18 = bytes;
            } else {
                bytes = (ByteString) text18;
            }
            codedOutput.writeBytes(18, bytes);
        }
        if ((this.bitField0 & 0x20) == 0x20) {
            final Object text20 = this.text20;
            ByteString bytes;
            if (text20 instanceof String) {
                bytes = ByteString.copyFromUtf8((String) text20);
                this.text20 = bytes;
            } else {
                bytes = (ByteString) text20;
            }
            codedOutput.writeBytes(20, bytes);
        }
        if ((this.bitField0 & 0x40) == 0x40) {
            final Object text23 = this.text23;
            ByteString bytes;
            if (text23 instanceof String) {
                bytes = ByteString.copyFromUtf8((String) text23);
                this.text23 = bytes;
            } else {
                bytes = (ByteString) text23;
            }
            codedOutput.writeBytes(23, bytes);
        }
        if ((this.bitField0 & 0x80) == 0x80) {
            final Object text26 = this.text26;
            ByteString bytes;
            if (text26 instanceof String) {
                bytes = ByteString.copyFromUtf8((String) text26);
                this.text26 = bytes;
            } else {
                bytes = (ByteString) text26;
            }
            codedOutput.writeBytes(26, bytes);
        }
        if ((this.bitField0 & 0x100) == 0x100) {
            final Object text27 = this.text27;
            ByteString bytes;
            if (text27 instanceof String) {
                bytes = ByteString.copyFromUtf8((String) text27);
                this.text27 = bytes;
            } else {
                bytes = (ByteString) text27;
            }
            codedOutput.writeBytes(27, bytes);
        }
        if ((this.bitField0 & 0x200) == 0x200) {
            codedOutput.writeInt32(30, this.number30);
        }
        if ((this.bitField0 & 0x400) == 0x400) {
            final Object text31 = this.text31;
            ByteString bytes;
            if (text31 instanceof String) {
                bytes = ByteString.copyFromUtf8((String) text31);
                this.text31 = bytes;
            } else {
                bytes = (ByteString) text31;
            }
            codedOutput.writeBytes(31, bytes);
        }
        if ((this.bitField0 & 0x800) == 0x800) {
            final Object text38 = this.text38;
            ByteString bytes;
            if (text38 instanceof String) {
                bytes = ByteString.copyFromUtf8((String) text38);
                this.text38 = bytes;
            } else {
                bytes = (ByteString) text38;
            }
            codedOutput.writeBytes(38, bytes);
        }
        if ((this.bitField0 & 0x1000) == 0x1000) {
            final Object text43 = this.text43;
            ByteString bytes;
            if (text43 instanceof String) {
                bytes = ByteString.copyFromUtf8((String) text43);
                this.text43 = bytes;
            } else {
                bytes = (ByteString) text43;
            }
            codedOutput.writeBytes(43, bytes);
        }
    }
    
    @Override
    public final boolean isInitialized() {
        // No field is required, so the first call caches 1 and every call returns true.
        final byte memoizedIsInitialized = this.memoizedIsInitialized;
        if (memoizedIsInitialized != -1) {
            return memoizedIsInitialized == 1;
        }
        this.memoizedIsInitialized = 1;
        return true;
    }
    
    @Override
    public Object writeReplace() {
        // Java serialization goes through the parent's replacement object.
        return super.writeReplace();
    }

    @Override
    public final BuilderBase newBuilderForType() {
        // Returns an empty builder, unlike toBuilder, which fills one from this message.
        return new ConfigMessageBuilder();
    }
    
    @Override
    public final DescriptorType getFieldAccessorTable() {
        return MessageDescriptors.parser7;
    }
}
