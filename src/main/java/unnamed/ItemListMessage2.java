/*
 * Protocol-buffer style message whose only content is a list of nested messages written under
 * field number 1. The size and the initialized check are each computed once and cached in the
 * memoized fields. Builders are filled from an instance through toBuilder.
 */
package unnamed;

import java.util.Collections;
import java.util.List;

public final class ItemListMessage2 extends AbstractMessage {
    private static final long serialVersionUID = 0;
    public static final ItemListMessage2 DEFAULT_INSTANCE = new ItemListMessage2();
    public List entries;
    /**
     * -1 means not yet computed. isInitialized then stores 1, since it checks nothing else.
     */
    public byte memoizedIsInitialized = -1;
    public int memoizedSize = -1;

    static {
        // Only the default instance gets an empty list here. Other instances need entries set
        // before they are sized or written.
        DEFAULT_INSTANCE.entries = Collections.emptyList();
    }

    public ItemListMessage2(int i) {
        super(0);
    }

    public ItemListMessage2() {
    }

    @Override
    public final boolean isInitialized() {
        byte b = this.memoizedIsInitialized;
        if (b != -1) {
            return b == 1;
        }
        this.memoizedIsInitialized = 1;
        return true;
    }

    @Override
    public final void writeTo(CodedOutput codedOutput) {
        // The size is computed and cached before writing. Once it is cached, later changes to
        // entries are not reflected in getSerializedSize.
        getSerializedSize();
        for (int i = 0; i < this.entries.size(); i++) {
            codedOutput.writeMessage(1, (MessageLite) this.entries.get(i));
        }
    }

    @Override
    public final int getSerializedSize() {
        int memoized = this.memoizedSize;
        if (memoized != -1) {
            return memoized;
        }
        int size = 0;
        for (int i = 0; i < this.entries.size(); i++) {
            // The total is the sum of each entry's framed size under field 1. With no entries it
            // is 0, which is cached like any other value.
            size += CodedOutput.computeMessageSize(1, (MessageLite) this.entries.get(i));
        }
        this.memoizedSize = size;
        return size;
    }

    @Override
    public Object writeReplace() {
        return super.writeReplace();
    }

    @Override
    public final BuilderBase newBuilderForType() {
        return new ItemListBuilder();
    }

    @Override
    public final MessageOrBuilder toBuilder() {
        ItemListBuilder itemListBuilder = new ItemListBuilder();
        itemListBuilder.mergeFrom(this);
        return itemListBuilder;
    }

    @Override
    public final MessageLite getDefaultInstanceForType() {
        return DEFAULT_INSTANCE;
    }

    @Override
    public final DescriptorType getFieldAccessorTable() {
        return MessageDescriptors.parser22;
    }
}
