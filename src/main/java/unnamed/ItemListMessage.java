/*
 * Message type with a repeated list of item messages (field 1) and an optional int32 value (field
 * 2), whose presence is bit 0 of bitField0_. writeTo writes the items in list order and then the
 * value only if its bit is set, after first calling getSerializedSize to fill the size cache.
 * isInitialized has no nested parts to check, so it caches and returns true.
 */
package unnamed;

import java.util.Collections;
import java.util.List;

public final class ItemListMessage extends AbstractMessage {
    private static final long serialVersionUID = 0;
    public static final ItemListMessage DEFAULT_INSTANCE = new ItemListMessage();
    public int bitField0_;
    public List items;
    public byte memoizedIsInitialized;
    /**
     * -1 marks the size as not yet computed.
     */
    public int memoizedSerializedSize;
    /**
     * Serialized only when bit 0 of bitField0_ is set; a value of 0 with the bit set is still
     * written.
     */
    public int value;

    public ItemListMessage() {
        this.memoizedIsInitialized = -1;
        this.memoizedSerializedSize = -1;
    }

    public ItemListMessage(int unused) {
        super(0);
        this.memoizedIsInitialized = -1;
        this.memoizedSerializedSize = -1;
    }

    @Override
    public final MessageLite getDefaultInstanceForType() {
        return DEFAULT_INSTANCE;
    }

    @Override
    public final BuilderBase newBuilderForType() {
        return new ItemListMessageBuilder();
    }

    @Override
    public final MessageOrBuilder toBuilder() {
        ItemListMessageBuilder builder = new ItemListMessageBuilder();
        builder.mergeFrom(this);
        return builder;
    }

    @Override
    public final DescriptorType getFieldAccessorTable() {
        return MessageDescriptors.parser2;
    }

    @Override
    public Object writeReplace() {
        return super.writeReplace();
    }

    @Override
    public final void writeTo(CodedOutput output) {
        getSerializedSize();
        for (int i = 0; i < this.items.size(); i++) {
            output.writeMessage(1, (MessageLite) this.items.get(i));
        }
        if ((this.bitField0_ & 1) == 1) {
            output.writeInt32(2, this.value);
        }
    }

    @Override
    public final boolean isInitialized() {
        byte b = this.memoizedIsInitialized;
        if (b != -1) {
            return b == 1;
        } else {
            // No field is checked here, so the first call stores 1 and later calls read it back.
            this.memoizedIsInitialized = 1;
            return true;
        }
    }

    @Override
    public final int getSerializedSize() {
        int memoized = this.memoizedSerializedSize;
        if (memoized != -1) {
            return memoized;
        }
        int size = 0;
        for (int i = 0; i < this.items.size(); i++) {
            size += CodedOutput.computeMessageSize(1, (MessageLite) this.items.get(i));
        }
        if ((this.bitField0_ & 1) == 1) {
            // Example: with no items and the bit set, the size is just the tag size for field 2
            // plus the int32 size of value; with the bit clear the total is 0.
            size += CodedOutput.computeTagSize(2) + CodedOutput.computeInt32Size(this.value);
        }
        // A cached size returns early; otherwise the sum is stored and returned.
        this.memoizedSerializedSize = size;
        return size;
    }

    static {
        // The default has no items, value 0 and no presence bit, so it serializes to zero bytes.
        DEFAULT_INSTANCE.items = Collections.emptyList();
        DEFAULT_INSTANCE.value = 0;
    }
}
