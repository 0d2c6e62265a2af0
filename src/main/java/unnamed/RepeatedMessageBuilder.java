package unnamed;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Builder of RepeatedMessage: the repeated categories (field 1, ProtoRecord).
 */
public final class RepeatedMessageBuilder extends AbstractMessageBuilder implements SmsRecordOrBuilder {
    public List items = new ArrayList();

    public RepeatedMessageBuilder() {
        super(null);
    }

    @Override
    public final RepeatedMessage buildPartial() {
        RepeatedMessage message = new RepeatedMessage(0);
        message.items = Collections.unmodifiableList(new ArrayList(items));
        markDirty();
        return message;
    }

    @Override
    public final MessageLite build() {
        RepeatedMessage message = buildPartial();
        if (!message.isInitialized()) {
            throw MessageBuilder3.newUninitializedMessageException(message);
        }
        return message;
    }

    @Override
    public final MessageDescriptor getDescriptorForType() {
        return MessageDescriptors.descriptor10;
    }

    @Override
    public final DescriptorType getFieldAccessorTable() {
        return MessageDescriptors.parser10;
    }

    @Override
    public final MessageBuilder3 mergeFrom(MessageLite other) {
        if (!(other instanceof RepeatedMessage)) {
            return super.mergeFrom(other);
        }
        RepeatedMessage message = (RepeatedMessage) other;
        if (message.items != null) {
            items.addAll(message.items);
        }
        notifyParentIfDirty();
        return this;
    }

    @Override
    public final MessageBuilder3 mergeFromStream(CodedInputStream input, FrozenMap registry) {
        UnknownFieldSetBuilder unknown = UnknownFieldSets.newBuilder(unknownFields);
        while (true) {
            int tag = input.readTag();
            if (tag == 10) {
                RecordBuilder category = new RecordBuilder();
                input.readMessage(category, registry);
                items.add(category.buildPartial());
            } else if (tag == 0 || !unknown.mergeFieldFrom(tag, input)) {
                break;
            }
        }
        setUnknownFields2(unknown.build());
        return this;
    }

    @Override
    public final MessageOrBuilder parsePartialFrom(CodedInputStream input, FrozenMap registry) {
        return mergeFromStream(input, registry);
    }
}
