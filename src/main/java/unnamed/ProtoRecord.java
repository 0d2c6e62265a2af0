/*
 * Serializes a message with an int at field 2, string fields at 3, 4 and 5, repeated nested
 * messages at field 8, then any unknown fields. Bits of bitField0 mark which singular fields are
 * set, and only those are counted or written. Each string field holds a String or a ByteString;
 * the first size or write pass replaces a String with its UTF-8 ByteString, so later passes reuse
 * it. The size is memoized, and writeTo computes it before writing anything.
 */
package unnamed;

import java.util.Collections;
import java.util.List;

public final class ProtoRecord extends AbstractMessage {
    private static final long serialVersionUID = 0;
    public static final ProtoRecord DEFAULT_INSTANCE = new ProtoRecord();
    /**
     * Presence bits: 1 number_, 2 text_, 4 secondField_, 8 thirdField_. For example 5 (binary 101)
     * writes number_ and secondField_ and skips text_ and thirdField_.
     */
    public int bitField0;
    public List entries_;
    /**
     * -1 means not yet checked; 1 means initialized.
     */
    public byte memoizedIsInitialized = -1;
    /**
     * -1 means not yet computed; once set, every later getSerializedSize call returns it without
     * recounting.
     */
    public int memoizedSize = -1;
    public int number_;
    public Object secondField_;
    public Object text_;
    public Object thirdField_;

    static {
        // bitField0 stays 0, so none of these defaults is marked as set and the default instance
        // writes only its unknown fields.
        DEFAULT_INSTANCE.number_ = 0;
        DEFAULT_INSTANCE.text_ = "";
        DEFAULT_INSTANCE.secondField_ = "";
        DEFAULT_INSTANCE.thirdField_ = "";
        DEFAULT_INSTANCE.entries_ = Collections.emptyList();
    }

    public ProtoRecord(int i) {
        super(0);
    }

    public ProtoRecord() {
    }

    @Override
    public final boolean isInitialized() {
        byte b = this.memoizedIsInitialized;
        if (b != -1) {
            return b == 1;
        }
        // No field is checked, so the result is true and cached for later calls.
        this.memoizedIsInitialized = 1;
        return true;
    }

    @Override
    public final void writeTo(CodedOutput codedOutput) {
        ByteString byteString;
        // Run first so memoizedSize is filled and the string fields are already ByteStrings,
        // letting the writes below reuse those conversions.
        getSerializedSize();
        // Fields go out in ascending field number, 2, 3, 4, 5, then 8, which is why bit 4 is
        // tested before bit 2.
        if ((this.bitField0 & 1) == 1) {
            codedOutput.writeInt32(2, this.number_);
        }
        if ((this.bitField0 & 4) == 4) {
            Object obj = this.secondField_;
            if (obj instanceof String) {
                byteString = ByteString.copyFromUtf8((String) obj);
                this.secondField_ = byteString;
            } else {
                byteString = (ByteString) obj;
            }
            codedOutput.writeBytes(3, byteString);
        }
        if ((this.bitField0 & 2) == 2) {
            Object obj2 = this.text_;
            if (obj2 instanceof String) {
                byteString = ByteString.copyFromUtf8((String) obj2);
                this.text_ = byteString;
            } else {
                byteString = (ByteString) obj2;
            }
            codedOutput.writeBytes(4, byteString);
        }
        if ((this.bitField0 & 8) == 8) {
            Object obj3 = this.thirdField_;
            if (obj3 instanceof String) {
                byteString = ByteString.copyFromUtf8((String) obj3);
                this.thirdField_ = byteString;
            } else {
                byteString = (ByteString) obj3;
            }
            codedOutput.writeBytes(5, byteString);
        }
        for (int i = 0; i < this.entries_.size(); i++) {
            // Each entry is cast to MessageLite; an element of another type throws
            // ClassCastException.
            codedOutput.writeMessage(8, (MessageLite) this.entries_.get(i));
        }
        getUnknownFields().writeTo(codedOutput);
    }

    @Override
    public final int getSerializedSize() {
        ByteString byteString;
        int i = this.memoizedSize;
        if (i != -1) {
            return i;
        }
        // Starts from the tag size plus the int32 size of number_ when bit 1 is set, else from 0;
        // each later block adds one field under the same test as writeTo, so the total matches
        // what writeTo emits.
        i = (this.bitField0 & 1) == 1 ? CodedOutput.computeTagSize(2) + CodedOutput.computeInt32Size(this.number_) : 0;
        if ((this.bitField0 & 4) == 4) {
            Object obj = this.secondField_;
            if (obj instanceof String) {
                byteString = ByteString.copyFromUtf8((String) obj);
                this.secondField_ = byteString;
            } else {
                byteString = (ByteString) obj;
            }
            i += CodedOutput.computeBytesSize(3, byteString);
        }
        if ((this.bitField0 & 2) == 2) {
            Object obj2 = this.text_;
            if (obj2 instanceof String) {
                byteString = ByteString.copyFromUtf8((String) obj2);
                this.text_ = byteString;
            } else {
                byteString = (ByteString) obj2;
            }
            i += CodedOutput.computeBytesSize(4, byteString);
        }
        if ((this.bitField0 & 8) == 8) {
            Object obj3 = this.thirdField_;
            if (obj3 instanceof String) {
                byteString = ByteString.copyFromUtf8((String) obj3);
                this.thirdField_ = byteString;
            } else {
                byteString = (ByteString) obj3;
            }
            i += CodedOutput.computeBytesSize(5, byteString);
        }
        for (int i3 = 0; i3 < this.entries_.size(); i3++) {
            i += CodedOutput.computeMessageSize(8, (MessageLite) this.entries_.get(i3));
        }
        i += getUnknownFields().getSerializedSize();
        this.memoizedSize = i;
        return i;
    }

    @Override
    public Object writeReplace() {
        return super.writeReplace();
    }

    @Override
    public final BuilderBase newBuilderForType() {
        return new RecordBuilder();
    }

    @Override
    public final MessageOrBuilder toBuilder() {
        RecordBuilder builder = new RecordBuilder();
        // Copies this message's contents into the new builder, unlike newBuilderForType, which
        // starts empty.
        builder.mergeFromMessage(this);
        return builder;
    }

    @Override
    public final MessageLite getDefaultInstanceForType() {
        // Returns the one shared instance filled in by the static block.
        return DEFAULT_INSTANCE;
    }

    @Override
    public final DescriptorType getFieldAccessorTable() {
        return MessageDescriptors.parser3;
    }
}
