/*
 * Builds LabelMessage instances that hold a label, a list of items and a nested config message,
 * recording in bitField which fields are set. Merges come from another LabelMessage, from a parsed
 * stream or through clone, and all of them go through mergeFromLabel. The items list is shared
 * with merged messages until an append needs a private copy. buildPartial freezes that copy before
 * handing it to the built message. When singleBuilder is non-null, items are read from it and
 * merged into it instead of the plain list.
 */
package unnamed;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class PageListBuilder extends AbstractMessageBuilder implements SmsRecordOrBuilder {
    // bit 1: label set, bit 2: items is a private mutable copy, bit 4: config set
    public int bitField;

    /**
     * Copies fields into a new LabelMessage and translates the set bits: builder bit 1 becomes
     * message bit 1 and builder bit 4 becomes message bit 2, while bit 2 has no message
     * counterpart. Example: bitField 7 yields bitField0 3. Label and config are copied even when
     * their bits are clear, so defaults carry over.
     */
    @Override
    public LabelMessage buildPartial() {
        LabelMessage result = new LabelMessage(this);
        int from_bitField = bitField;
        int to_bitField = 0;
        if ((from_bitField & 0x00000001) == 0x00000001) {
            to_bitField |= 0x00000001;
        }
        result.label_ = label;
        if (singleBuilder == null) {
            // Freezes the private copy and clears bit 2, so the built message gets an unmodifiable
            // list and a later merge in this builder copies it again before adding.
            if (((bitField) & 2) == 2) {
                items = Collections.unmodifiableList(items);
                bitField = (bitField & -3);
            }
            result.items_ = items;
        } else {
            // When a nested builder is present, the items come from its e() instead of the plain
            // list.
            result.items_ = singleBuilder.e();
        }
        if ((from_bitField & 0x00000004) == 0x00000004) {
            to_bitField |= 0x00000002;
        }
        result.config_ = config;
        result.bitField0 = to_bitField;
        markDirty();
        return result;
    }

    /**
     * Merges the set fields of message into this builder; merging the default instance does
     * nothing.
     */
    public void mergeFromLabel(LabelMessage message) {
        if (message == LabelMessage.DEFAULT_INSTANCE) return;
        // A set label overwrites the current one rather than combining with it.
        if ((message.bitField0 & 0x00000001) == 0x00000001) {
            bitField |= 0x00000001;
            label = message.label_;
            notifyParentIfDirty();
        }
        if (this.singleBuilder == null) {
            if (!message.items_.isEmpty()) {
                // An empty builder list simply adopts the message's list without copying; clearing
                // bit 2 makes a later append copy it first.
                if (this.items.isEmpty()) {
                    this.items = message.items_;
                    bitField = (bitField & -3);
                } else {
                    // copy the shared list before adding to it
                    if ((bitField & 2) != 2) {
                        items = new ArrayList(items);
                        bitField |= 2;
                    }
                    // Example: builder items [a] and message items [b, c] leave [a, b, c] in the
                    // private copy.
                    this.items.addAll(message.items_);
                }
                notifyParentIfDirty();
            }
        } else {
            if (!message.items_.isEmpty()) {
                // When g() holds, the nested builder is detached, its c reference is cleared and
                // the message's list is adopted as the plain list; otherwise the items are handed
                // to its b().
                if (this.singleBuilder.g()) {
                    this.singleBuilder.c = null;
                    this.singleBuilder = null;
                    this.items = message.items_;
                    bitField = (bitField & -3);
                } else {
                    this.singleBuilder.b((List) message.items_);
                }
            }
        }
        if ((message.bitField0 & 0x00000002) == 0x00000002) {
            final BooleanListMessage value = message.config_;
            // An existing non-default config is merged field by field with the incoming one
            // through a fresh BooleanListBuilder; otherwise the incoming config replaces it
            // outright.
            if (((bitField) & 4) == 4
                    && config != BooleanListMessage.DEFAULT_INSTANCE) {
                BooleanListBuilder configBuilder = new BooleanListBuilder();
                configBuilder.mergeFromList(config);
                configBuilder.mergeFromList(value);
                config = configBuilder.buildPartial();
            } else {
                config = value;
            }
            notifyParentIfDirty();
            bitField |= 0x00000004;
        }
        mergeUnknownFields(message.unknownFields);
    }

    /**
     * Parses a LabelMessage and merges it. On InvalidProtocolException, the partly parsed message
     * is still merged in the finally block before the exception propagates. If parsing fails any
     * other way, nothing is merged.
     */
    public void mergeFromStream5(kg input, FrozenMap extensionRegistry) throws IOException {
        LabelMessage parsedMessage = null;
        try {
            parsedMessage = (LabelMessage) LabelMessage.PARSER.parse(input, extensionRegistry);
        } catch (InvalidProtocolException expr_20) {
            parsedMessage = (LabelMessage) expr_20.unfinishedMessage;
            throw expr_20;
        } finally {
            if (parsedMessage != null) {
                mergeFromLabel(parsedMessage);
            }
        }
    }

    @Override
    public DescriptorType getFieldAccessorTable() {
        DescriptorType table = FieldProtoDescriptors.accessorTable;
        // Initialization is requested on every call, with LabelMessage and this builder class.
        table.ensureInitialized(LabelMessage.class, PageListBuilder.class);
        return table;
    }

    @Override
    public u build() {
        LabelMessage result = this.buildPartial();
        // Differs from buildPartial only by refusing a message that reports itself uninitialized.
        if (!result.isInitialized()) {
            throw BuilderBase.newUninitializedMessageException(result);
        }
        return result;
    }

    @Override
    public BuilderBase mergeFrom(u message) {
        if (message instanceof LabelMessage) {
            mergeFromLabel((LabelMessage) message);
        } else {
            super.mergeFrom(message);
        }
        return this;
    }

    @Override
    public Object clone() {
        // The copy is made by building this builder and merging the result into a fresh one, so
        // calling clone also freezes this builder's private items copy.
        PageListBuilder builder = new PageListBuilder();
        builder.mergeFromLabel(this.buildPartial());
        return builder;
    }

    @Override
    public LiteMessageBuilder mergeFromExtension(kg input, FrozenMap extensionRegistry) throws IOException {
        mergeFromStream5(input, extensionRegistry);
        return this;
    }

    /**
     * Same dispatch as mergeFrom, returned under the MessageBuilder3 type.
     */
    @Override
    public MessageBuilder3 mergeFromMessage(u message) {
        if (message instanceof LabelMessage) {
            mergeFromLabel((LabelMessage) message);
        } else {
            super.mergeFrom(message);
        }
        return this;
    }

    @Override
    public hp getDescriptorForType() {
        return FieldProtoDescriptors.descriptor;
    }

    @Override
    public BuilderBase mergeFromStream(kg input, FrozenMap extensionRegistry) throws IOException {
        mergeFromStream5(input, extensionRegistry);
        return this;
    }

    /**
     * Held as Object and starts as an empty String.
     */
    public Object label;
    /**
     * Starts as the immutable empty list; it is a private ArrayList only while bit 2 is set.
     */
    public List items;
    public BooleanListMessage config;
    /**
     * While null, items are kept in the plain list; when set, buildPartial and mergeFromLabel go
     * through it instead.
     */
    public cv0 singleBuilder;

    /**
     * Defaults match an unset builder: empty label, empty immutable list, default config, and a
     * bitField of zero.
     */
    public PageListBuilder() {
        super(null);
        label = "";
        items = Collections.emptyList();
        config = BooleanListMessage.DEFAULT_INSTANCE;
    }

}
