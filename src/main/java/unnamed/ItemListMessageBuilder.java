package unnamed;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Builder of ItemListMessage, an app listing: the repeated apps (field 1, AppMessage) and the
 * number of entries (field 2), whose presence is bit 1 of bitField0_.
 */
public final class ItemListMessageBuilder extends FieldMessageBuilder<ItemListMessage> {
    public int bitField0_;
    public List items = new ArrayList();
    public int value;

    public ItemListMessageBuilder() {
        super(ItemListMessage.class);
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
    public final DescriptorType getFieldAccessorTable() {
        return MessageDescriptors.parser2;
    }

    @Override
    public final void mergeFields(ItemListMessage message) {
        if (message.items != null) {
            items.addAll(message.items);
        }
        if ((message.bitField0_ & 1) != 0) {
            value = message.value;
            bitField0_ |= 1;
        }
    }

    @Override
    public final boolean readField(int tag, CodedInputStream input, FrozenMap registry) {
        if (tag == 10) {
            SettingsBuilder2 app = new SettingsBuilder2();
            input.readMessage(app, registry);
            items.add(app.buildPartial());
        } else if (tag == 16) {
            value = input.readInt32();
            bitField0_ |= 1;
        } else {
            return false;
        }
        return true;
    }
}
