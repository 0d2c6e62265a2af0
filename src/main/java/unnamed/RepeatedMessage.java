/*
 * A message with a single repeated field, number 1, of nested messages. Its size and
 * initialization check are computed once and cached, and writeTo writes each item in list order.
 */
package unnamed;

import java.util.Collections;
import java.util.List;

public final class RepeatedMessage extends AbstractMessage {

    private static final long serialVersionUID = 0L;

    public static final RepeatedMessage DEFAULT_INSTANCE = new RepeatedMessage();

    /**
     * Only the static block sets this, and only for DEFAULT_INSTANCE. Instances from these
     * constructors keep it null, so it must be assigned before getSerializedSize or writeTo.
     */
    public List items;

    public byte memoizedIsInitialized = -1;
    /**
     * -1 means the size is not computed yet. After the first call the cached value is returned
     * even if items later changes.
     */
    public int memoizedSize = -1;

    static {
        DEFAULT_INSTANCE.items = Collections.emptyList();
    }

    public RepeatedMessage(int i) {
        super(0);
    }

    public RepeatedMessage() {
    }

    @Override
    public final MessageLite getDefaultInstanceForType() {
        return DEFAULT_INSTANCE;
    }

    @Override
    public final int getSerializedSize() {
        int size = this.memoizedSize;
        if (size != -1) {
            return size;
        }

        size = 0;
        for (int i = 0; i < this.items.size(); i++) {
            size += CodedOutput.computeMessageSize(1, (MessageLite) this.items.get(i));
        }
        this.memoizedSize = size;
        return size;
    }

    @Override
    public final boolean isInitialized() {
        byte b = this.memoizedIsInitialized;
        if (b != -1) {
            return b == 1;
        }
        // No field is required, so the check always succeeds and caches 1.
        this.memoizedIsInitialized = (byte) 1;
        return true;
    }

    @Override
    public final void writeTo(CodedOutput outCodedOutput) {
        // Fills the size cache before the items are written.
        getSerializedSize();
        for (int i = 0; i < this.items.size(); i++) {
            outCodedOutput.writeMessage(1, (MessageLite) this.items.get(i));
        }
    }

    @Override
    public final DescriptorType getFieldAccessorTable() {
        return MessageDescriptors.parser10;
    }

    @Override
    public final BuilderBase newBuilderForType() {
        return new RepeatedMessageBuilder();
    }

    @Override
    public final MessageOrBuilder toBuilder() {
        RepeatedMessageBuilder builder = new RepeatedMessageBuilder();
        builder.mergeFrom(this);
        return builder;
    }

    @Override
    public Object writeReplace() {
        return super.writeReplace();
    }
}
