/*
 * Builds a HeaderListMessage from an optional header, which is field 1 and bit 1 of bitField, and
 * repeated entries, which is field 2. The entries are kept either in a plain items list or in a
 * RepeatedFieldBuilder once one exists. Bit 2 marks items as an ArrayList this builder owns.
 * Without that bit the list may be an empty constant, another message's list or an unmodifiable
 * view, so ensureItemsMutable copies it before any add. buildPartial freezes items and drops bit
 * 2, so later additions copy first and leave the built message alone. Merging from a message and
 * parsing from a stream both feed the same fields.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class MessageBuilder7 extends AbstractMessageBuilder implements SmsRecordOrBuilder {
    /**
     * Bit 1 means the header was set. Bit 2 means items is a mutable list owned by this builder.
     */
    public int bitField;
    public RepeatedFieldBuilder fieldBuilder;
    public List items = Collections.emptyList();
    public SettingsMessage dataBytes = SettingsMessage.DEFAULT_INSTANCE;

    public MessageBuilder7() {
        super(null);
        HeaderListMessage defaultInstance = HeaderListMessage.DEFAULT_INSTANCE;
    }

    @Override
    public final HeaderListMessage buildPartial() {
        int i = 1;
        HeaderListMessage headerListMessage = new HeaderListMessage(0);
        boolean hasHeader = false;
        // Only the header bit carries over to the message's bitField0_.
        if ((this.bitField & 1) == 1) {
            hasHeader = true;
        }
        if (!hasHeader) {
            i = 0;
        }
        headerListMessage.header = this.dataBytes;
        if (this.fieldBuilder == null) {
            if ((this.bitField & 2) == 2) {
                // The list is shared with the message as an unmodifiable view. Clearing bit 2
                // makes the next add copy it.
                this.items = Collections.unmodifiableList(this.items);
                this.bitField &= -3;
            }
            headerListMessage.entries = this.items;
        } else {
            headerListMessage.entries = this.fieldBuilder.build();
        }
        headerListMessage.bitField0_ = i;
        markDirty();
        return headerListMessage;
    }

    public final void ensureItemsMutable() {
        // For example, items starts as Collections.emptyList(), which cannot grow. The first add
        // copies it into an ArrayList and sets bit 2, and later adds reuse that list.
        if ((this.bitField & 2) != 2) {
            this.items = new ArrayList(this.items);
            this.bitField |= 2;
        }
    }

    public final void mergeMessage(HeaderListMessage headerListMessage) {
        // Merging the default instance changes nothing.
        if (headerListMessage != HeaderListMessage.DEFAULT_INSTANCE) {
            boolean hasHeader = false;
            if ((headerListMessage.bitField0_ & 1) == 1) {
                hasHeader = true;
            }
            if (hasHeader) {
                SettingsMessage header = headerListMessage.header;
                // The incoming header replaces the current one when none is set or the current one
                // is the default. Otherwise both are merged through a SettingsMessageBuilder2, the
                // current header first and then the incoming one.
                if ((this.bitField & 1) != 1 || this.dataBytes == SettingsMessage.DEFAULT_INSTANCE) {
                    this.dataBytes = header;
                } else {
                    SettingsMessageBuilder2 headerBuilder = new SettingsMessageBuilder2();
                    headerBuilder.mergeFrom(this.dataBytes);
                    headerBuilder.mergeFrom(header);
                    this.dataBytes = headerBuilder.buildPartial();
                }
                notifyParentIfDirty();
                this.bitField |= 1;
            }
            if (this.fieldBuilder == null) {
                if (!headerListMessage.entries.isEmpty()) {
                    // An empty list adopts the other message's list without copying. Bit 2 is
                    // cleared, so a later local add copies it first.
                    if (this.items.isEmpty()) {
                        this.items = headerListMessage.entries;
                        this.bitField &= -3;
                    } else {
                        ensureItemsMutable();
                        this.items.addAll(headerListMessage.entries);
                    }
                    notifyParentIfDirty();
                }
            } else if (!headerListMessage.entries.isEmpty()) {
                // An empty field builder is detached and dropped, and the builder returns to plain
                // list mode with the incoming list.
                if (this.fieldBuilder.isEmpty()) {
                    this.fieldBuilder.parent = null;
                    this.fieldBuilder = null;
                    this.items = headerListMessage.entries;
                    this.bitField &= -3;
                } else {
                    this.fieldBuilder.addAllMessages((List) headerListMessage.entries);
                }
            }
            mergeUnknownFields(headerListMessage.getUnknownFields());
        }
    }

    public final void mergeFromStream3(CodedInputStream input, FrozenMap extensionRegistry) {
        UnknownFieldSetBuilder unknownFieldsBuilder = UnknownFieldSets.newBuilder(this.unknownFields);
        while (true) {
            // Tag 0 marks the end of input. Tag 10 is field 1, length-delimited, which holds the
            // header. Tag 19 is field 2, started as a group, which holds an entry.
            int p = input.readTag();
            if (p == 0) {
                break;
            } else if (p == 10) {
                SettingsMessage defaultHeader = SettingsMessage.DEFAULT_INSTANCE;
                SettingsMessageBuilder2 headerBuilder = new SettingsMessageBuilder2();
                boolean hasHeader = false;
                if ((this.bitField & 1) == 1) {
                    hasHeader = true;
                }
                // A header already set is merged with the incoming bytes rather than replaced.
                if (hasHeader) {
                    headerBuilder.mergeFrom(this.dataBytes);
                }
                input.readMessage(headerBuilder, extensionRegistry);
                this.dataBytes = headerBuilder.buildPartial();
                notifyParentIfDirty();
                this.bitField |= 1;
            } else if (p == 19) {
                ProtoMessage3 defaultItem = ProtoMessage3.DEFAULT_INSTANCE;
                ItemBuilder builder = new ItemBuilder();
                input.readGroup(2, builder, extensionRegistry);
                ProtoMessage3 item = (ProtoMessage3) builder.buildPartial();
                if (this.fieldBuilder == null) {
                    ensureItemsMutable();
                    this.items.add(item);
                    notifyParentIfDirty();
                } else {
                    this.fieldBuilder.addMessage(item);
                }
            } else if (!unknownFieldsBuilder.mergeFieldFrom(p, input)) {
                setUnknownFields2(unknownFieldsBuilder.build());
                notifyParentIfDirty();
                return;
            }
        }
        setUnknownFields2(unknownFieldsBuilder.build());
        notifyParentIfDirty();
    }

    @Override
    public final MessageLite build() {
        HeaderListMessage buildMessage = buildPartial();
        // Unlike buildPartial, build throws when required fields are missing.
        if (buildMessage.isInitialized()) {
            return buildMessage;
        }
        throw MessageBuilder3.newUninitializedMessageException(buildMessage);
    }

    @Override
    public final MessageDescriptor getDescriptorForType() {
        HeaderListMessage defaultInstance = HeaderListMessage.DEFAULT_INSTANCE;
        return MessageDescriptors.descriptor19;
    }

    @Override
    public final Object clone() {
        MessageBuilder7 copy = new MessageBuilder7();
        // Copies through buildPartial, which also clears this builder's bit 2, so its next add
        // copies its list.
        copy.mergeMessage(buildPartial());
        return copy;
    }

    @Override
    public final MessageBuilder3 mergeFrom(MessageLite other) {
        // Other message types go to the superclass's generic merge.
        if (other instanceof HeaderListMessage) {
            mergeMessage((HeaderListMessage) other);
        } else {
            super.mergeFrom(other);
        }
        return this;
    }

    @Override
    public final BuilderBase mergeFromMessage(MessageLite other) {
        if (other instanceof HeaderListMessage) {
            mergeMessage((HeaderListMessage) other);
        } else {
            super.mergeFrom(other);
        }
        return this;
    }

    @Override
    public final MessageBuilder3 mergeFromStream(CodedInputStream input, FrozenMap extensionRegistry) {
        mergeFromStream3(input, extensionRegistry);
        return this;
    }

    @Override
    public final MessageOrBuilder parsePartialFrom(CodedInputStream input, FrozenMap extensionRegistry) {
        mergeFromStream3(input, extensionRegistry);
        return this;
    }

    @Override
    public final DescriptorType getFieldAccessorTable() {
        return MessageDescriptors.parser19;
    }
}
