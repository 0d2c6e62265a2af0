package unnamed;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Builder of RepeatedMessage: the repeated categories (field 1, ProtoRecord).
 */
public final class RepeatedMessageBuilder extends FieldMessageBuilder<RepeatedMessage> {
    public List items = new ArrayList();

    public RepeatedMessageBuilder() {
        super(RepeatedMessage.class);
    }

    @Override
    public final RepeatedMessage buildPartial() {
        RepeatedMessage message = new RepeatedMessage(0);
        message.items = Collections.unmodifiableList(new ArrayList(items));
        markDirty();
        return message;
    }

    @Override
    public final DescriptorType getFieldAccessorTable() {
        return MessageDescriptors.parser10;
    }

    @Override
    public final void mergeFields(RepeatedMessage message) {
        if (message.items != null) {
            items.addAll(message.items);
        }
    }

    @Override
    public final boolean readField(int tag, CodedInputStream input, FrozenMap registry) {
        if (tag != 10) {
            return false;
        }
        RecordBuilder category = new RecordBuilder();
        input.readMessage(category, registry);
        items.add(category.buildPartial());
        return true;
    }
}
