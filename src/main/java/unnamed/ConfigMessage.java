package unnamed;

import java.util.Collections;
import java.util.List;

/**
 * An asset response: a repeated group (field 1) of ItemMessage assets.
 */
public final class ConfigMessage extends FieldMessage {
    private static final long serialVersionUID = 0L;
    public static final ConfigMessage DEFAULT_INSTANCE = new ConfigMessage();

    public List items = Collections.emptyList();
    public int memoizedSerializedSize = -1;

    public ConfigMessage() {
    }

    public ConfigMessage(int unused) {
    }

    @Override
    public final void writeTo(CodedOutput output) {
        for (Object item : items) {
            output.writeTag(1, CodedOutput.WIRETYPE_START_GROUP);
            ((MessageLite) item).writeTo(output);
            output.writeTag(1, CodedOutput.WIRETYPE_END_GROUP);
        }
        unknownFields.writeTo(output);
    }

    @Override
    public final int getSerializedSize() {
        if (memoizedSerializedSize != -1) {
            return memoizedSerializedSize;
        }
        int size = 0;
        for (Object item : items) {
            size += 2 * CodedOutput.computeTagSize(1) + ((MessageLite) item).getSerializedSize();
        }
        size += unknownFields.getSerializedSize();
        memoizedSerializedSize = size;
        return size;
    }

    @Override
    public final boolean isInitialized() {
        for (Object item : items) {
            if (!((MessageLite) item).isInitialized()) {
                return false;
            }
        }
        return true;
    }

    @Override
    public final MessageLite getDefaultInstanceForType() {
        return DEFAULT_INSTANCE;
    }

    @Override
    public final MessageOrBuilder newBuilderForType() {
        return new MessageBuilder6();
    }

    @Override
    public final DescriptorType getFieldAccessorTable() {
        return MessageDescriptors.parser17;
    }
}
