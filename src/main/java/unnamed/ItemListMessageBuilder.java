package unnamed;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Builder of ItemListMessage, an app listing: the repeated apps (field 1, AppMessage) and the
 * number of entries (field 2), whose presence is bit 1 of bitField0_.
 */
public final class ItemListMessageBuilder extends AbstractMessageBuilder implements SmsRecordOrBuilder {
    public int bitField0_;
    public List items = new ArrayList();
    public int value;

    public ItemListMessageBuilder() {
        super(null);
    }

    @Override
    public final ItemListMessage buildPartial() {
        ItemListMessage message = new ItemListMessage(0);
        message.items = Collections.unmodifiableList(new ArrayList(items));
        message.value = value;
        message.bitField0_ = bitField0_;
        markDirty();
        return message;
    }

    @Override
    public final MessageLite build() {
        ItemListMessage message = buildPartial();
        if (!message.isInitialized()) {
            throw MessageBuilder3.newUninitializedMessageException(message);
        }
        return message;
    }

    @Override
    public final MessageDescriptor getDescriptorForType() {
        return MessageDescriptors.descriptor2;
    }

    @Override
    public final DescriptorType getFieldAccessorTable() {
        return MessageDescriptors.parser2;
    }

    @Override
    public final MessageBuilder3 mergeFrom(MessageLite other) {
        if (!(other instanceof ItemListMessage)) {
            return super.mergeFrom(other);
        }
        ItemListMessage message = (ItemListMessage) other;
        if (message.items != null) {
            items.addAll(message.items);
        }
        if ((message.bitField0_ & 1) != 0) {
            value = message.value;
            bitField0_ |= 1;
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
                SettingsBuilder2 app = new SettingsBuilder2();
                input.readMessage(app, registry);
                items.add(app.buildPartial());
            } else if (tag == 16) {
                value = input.readInt32();
                bitField0_ |= 1;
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
