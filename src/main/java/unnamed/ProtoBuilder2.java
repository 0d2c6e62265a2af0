/*
 * Builds SmsRecord messages whose only field handled here is a repeated list of items. The items
 * are kept either in a plain list or, when singleBuilder is set, in that helper. bitField bit 0
 * records whether itemList is a mutable copy owned by this builder. buildPartial freezes that copy
 * and hands it to the message. The mergeFrom paths then copy the list again before the next
 * append, so a built message's list is never changed. Stream merges parse a partial message and
 * merge whatever was read, even when parsing fails.
 */
package unnamed;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class ProtoBuilder2 extends
        AbstractMessageBuilder implements
        SmsRecordOrBuilder {

    /**
     * Bit 0 set means itemList is this builder's own ArrayList and may be changed in place; clear
     * means it may be shared and must be copied before adding.
     */
    public int bitField;
    /**
     * When it is not null, the items are managed by this helper and itemList is not used to build.
     */
    public RepeatedFieldHelper singleBuilder;
    /**
     * Starts as the shared empty list, which is why the bit starts clear.
     */
    public List itemList = Collections.emptyList();

    public ProtoBuilder2() {
        super(null);
    }

    @Override
    public final DescriptorType getDescriptorForType() {
        return SmsProtos.SMS_RECORD_DESCRIPTOR;
    }

    @Override
    public final AccessorTable internalGetFieldAccessorTable() {
        AccessorTable table = SmsProtos.SMS_RECORD_ACCESSOR_TABLE;
        // The accessor table is bound to the message and builder classes before it is returned.
        table.ensureFieldAccessors(SmsRecord.class, ProtoBuilder2.class);
        return table;
    }

    @Override
    public final Object clone() {
        ProtoBuilder2 copy = new ProtoBuilder2();
        // The copy takes over this builder's current items through a partial build, so it skips
        // the initialization check that build applies.
        copy.mergeFrom(buildPartial());
        return copy;
    }

    @Override
    public final ProtoMessage build() {
        SmsRecord result = buildPartial();
        // build rejects a message that fails isInitialized, while buildPartial returns it
        // unchecked.
        if (!result.isInitialized()) {
            throw MessageBuilder3.newUninitializedMessageException(result);
        }
        return result;
    }

    @Override
    public final SmsRecord buildPartial() {
        SmsRecord result = new SmsRecord(this);
        int from_bitField = bitField;
        if (singleBuilder == null) {
            // An owned list is made unmodifiable and the bit cleared, so the message and the
            // builder share it and the next merge copies it before adding.
            if (((from_bitField & 0x00000001) == 0x00000001)) {
                itemList = Collections
                        .unmodifiableList(itemList);
                bitField = (bitField & ~0x00000001);
            }
            result.items = itemList;
        } else {
            result.items = singleBuilder.build();
        }
        onBuilt();
        return result;
    }

    @Override
    public final MessageBuilder3 mergeFrom(ProtoMessage other) {
        if (other instanceof SmsRecord) {
            mergeFrom((SmsRecord) other);
        } else {
            super.mergeFrom(other);
        }
        return this;
    }

    @Override
    public final ProtoMessageBuilder mergeFromMessage(ProtoMessage other) {
        if (other instanceof SmsRecord) {
            mergeFrom((SmsRecord) other);
        } else {
            super.mergeFrom(other);
        }
        return this;
    }

    public final void mergeFrom(SmsRecord other) {
        // Merging the default instance returns at once, without merging its unknown fields.
        if (other == SmsRecord.DEFAULT_INSTANCE)
            return;
        if (singleBuilder == null) {
            if (!other.items.isEmpty()) {
                // An empty builder list simply takes over the other message's list and clears the
                // bit, so the next addition copies it first.
                if (itemList.isEmpty()) {
                    itemList = other.items;
                    bitField = (bitField & ~0x00000001);
                } else {
                    // Copy-on-write: a list that is not owned is copied into a new ArrayList and
                    // marked as owned before the append.
                    if (!((bitField & 0x00000001) == 0x00000001)) {
                        itemList = new ArrayList(
                                itemList);
                        bitField |= 0x00000001;
                    }
                    itemList.addAll(other.items);
                }
                onChanged();
            }
        } else {
            if (!other.items.isEmpty()) {
                // An empty helper is dropped and detached from its parent, and the builder falls
                // back to the plain list taken from the other message.
                if (singleBuilder.isEmpty()) {
                    singleBuilder.parent = null;
                    singleBuilder = null;
                    itemList = other.items;
                    bitField = (bitField & ~0x00000001);
                } else {
                    singleBuilder.addAllMessages((List) other.items);
                }
            }
        }
        // Unknown fields are merged whichever storage path held the items.
        mergeUnknownFields(other.unknownFields);
    }

    public final void mergeFromStream(
            CodedInput input, ExtensionTable registry)
            throws IOException {
        SmsRecord parsedMessage = null;
        try {
            parsedMessage = (SmsRecord) SmsRecord.PARSER.parsePartialFrom(input, registry);
        } catch (ProtoParseException e) {
            // On a parse failure, the partly parsed message is kept so that the finally block
            // merges it before the exception goes on to the caller.
            parsedMessage = (SmsRecord) e.unfinishedMessage;
            throw e;
        } finally {
            if (parsedMessage != null) {
                mergeFrom(parsedMessage);
            }
        }
    }

    @Override
    public final MessageBuilder3 mergeFromInput(CodedInput input, ExtensionTable registry) throws IOException {
        // Both input-merge overrides go through mergeFromStream, so they handle partial parses the
        // same way.
        mergeFromStream(input, registry);
        return this;
    }

    @Override
    public final ProtoLiteBuilder mergeFromInputLite(CodedInput input, ExtensionTable registry) throws IOException {
        mergeFromStream(input, registry);
        return this;
    }
}
