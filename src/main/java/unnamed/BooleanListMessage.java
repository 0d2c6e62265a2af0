/*
 * Protocol buffer message carrying an optional boolean at field 33 and a repeated sub-message list
 * at field 999, plus extensions and unknown fields. The stream constructor reads tags into these
 * fields and freezes the list when done. getSerializedSize memoizes the encoded size, which
 * writeTo computes first before emitting the boolean, the items, the extensions and the unknown
 * fields in that order. isInitialized caches a tri-state answer after checking every item and then
 * the extensions.
 */
package unnamed;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class BooleanListMessage extends ExtendableMessage {
    private static final long serialVersionUID = 0L;
    public boolean enabled;
    public List items;
    public final UnknownFieldSets unknownFields;
    /**
     * Bit 0x1 set means the enabled field was present and must be sized and written.
     */
    public int bitField0_;

    public static final MessageParser PARSER = new MessageParser(15);
    public static final BooleanListMessage DEFAULT_INSTANCE = new BooleanListMessage();

    public byte memoizedIsInitialized;
    /**
     * Both memo fields start at -1 for not yet computed; isInitialized then stores 0 or 1, and any
     * other size value is returned as cached, so the message must not change after the first call.
     */
    public int memoizedSerializedSize;


    public BooleanListMessage() {
        this.memoizedIsInitialized = -1;
        this.memoizedSerializedSize = -1;
        this.unknownFields = UnknownFieldSets.EMPTY;
    }


    public BooleanListMessage(ExtendableBuilder builder) {
        super(builder);
        this.memoizedIsInitialized = -1;
        this.memoizedSerializedSize = -1;
        this.unknownFields = builder.unknownFields;
    }

    @Override
    public final MessageLite getDefaultInstanceForType() {
        return DEFAULT_INSTANCE;
    }

    @Override
    public final UnknownFieldSets getUnknownFields() {
        return this.unknownFields;
    }

    @Override
    public final int getSerializedSize() {
        int byRes;

        int ini = this.memoizedSerializedSize;

        if (ini != -1) {
            return ini;
        }

        // enabledBool is true when bit 0x1 is clear, so the boolean adds bytes only when it was
        // present.
        boolean enabledBool = (this.bitField0_ & 0x1) != 1;
        byRes = 0 + (enabledBool ? 0 : CodedOutput.computeBoolSize(33));

        for (int index = 0; index < this.items.size(); ++index) {
            byRes += CodedOutput.computeMessageSize(999,
                    ((SubMessage) (this.items.get(index))));
        }

        byRes += this.computeExtensionsSize();
        byRes = byRes + this.unknownFields.getSerializedSize();
        this.memoizedSerializedSize = byRes;
        return byRes;
    }

    @Override
    public final boolean isInitialized() {
        byte bt = this.memoizedIsInitialized;

        if (bt == 1) {
            return true;
        }

        if (bt == 0) {
            return false;
        }

        // The first uninitialized item caches 0 and stops the scan; an empty list goes straight to
        // the extension check.
        for (int index = 0; index < this.items.size(); ++index) {
            Object obj = this.items.get(index);
            boolean hasInitialized = ((DataMessage) obj).isInitialized();

            if (!hasInitialized) {
                this.memoizedIsInitialized = 0;
                return false;
            }

        }

        boolean hasInitilizedExt = this.isInitializedExtra();
        if (!hasInitilizedExt) {
            this.memoizedIsInitialized = 0;
            return false;
        }

        this.memoizedIsInitialized = 1;
        return true;

    }

    @Override
    public final void writeTo(CodedOutput codedOutput) {
        // Called for its caching side effect so the sizes of this message and its items are ready
        // while writing.
        this.getSerializedSize();
        // The extension writer is created before the regular fields, and its output goes after
        // fields 33 and 999 but before the unknown fields.
        ExtensionWriter extensionWriter = new ExtensionWriter(this);
        boolean enabledObj = (this.bitField0_ & 0x1) == 1;

        if (enabledObj) {
            codedOutput.writeBool(33, this.enabled);
        }

        for (int index = 0; index < this.items.size(); ++index) {
            Object sm = this.items.get(index);
            codedOutput.writeMessage(999, ((SubMessage) sm));
        }

        extensionWriter.writeTo(codedOutput);
        this.unknownFields.writeTo(codedOutput);
    }

    @Override
    public final BuilderBase toBuilder() {
        MessageBuilder5 builder5;

        builder5 = new MessageBuilder5();
        builder5.mergeFrom(this);
        return builder5;
    }


    @Override
    public final MessageBuilder newBuilder() {
        return new MessageBuilder5();
    }

    @Override
    public final DescriptorType getFieldAccessorTable() {
        DescriptorType descriptorType = GeneratedProtos.BOOLEAN_LIST_MESSAGE_ACCESSORS;
        descriptorType.ensureFieldAccessorsInitialized(BooleanListMessage.class,
                MessageBuilder5.class);
        return descriptorType;
    }

    @Override
    public Object writeReplace() {
        return super.writeReplace();
    }


    public BooleanListMessage(CodedInputStream stream,
                              FrozenMap frozenMap) throws InvalidProtocolBufferException {
        this.memoizedIsInitialized = -1;
        this.memoizedSerializedSize = -1;

        boolean meetQuit = false;
        // Local bit 0x2 records that items was replaced by a mutable ArrayList during this parse.
        int byRes = 0;
        this.enabled = false;
        this.items = Collections.emptyList();


        UnknownFieldSetBuilder builders = UnknownFieldSets.newBuilder();


        try {
            while (!meetQuit) {
                // A tag is the field number times eight plus the wire type: 264 is field 33 as a
                // varint (33*8+0), 7994 is field 999 length-delimited (999*8+2), and 0 marks the
                // end of input.
                int tag = stream.readTag();
                if (0 != tag) {
                    if (264 == tag) {
                        this.bitField0_ |= 1;
                        this.enabled = stream.readBool();

                    } else {
                        if (7994 == tag) {
                            // The first item swaps the shared empty list for a new ArrayList;
                            // later items reuse it.
                            if ((byRes & 0x2) != 2) {
                                this.items = new ArrayList();
                                byRes |= 2;
                            }

                            this.items.add(stream.readMessage(DataMessage.PARSER, frozenMap));
                            continue;
                        }
                        // Any other tag goes to parseUnknownField; a false return ends parsing
                        // just as tag 0 does.
                        if (this.parseUnknownField(stream, builders, frozenMap, tag)) {
                            continue; }
                        meetQuit = true;
                        continue;
                    }
                } else {
                    meetQuit = true;
                }
            }
        } catch (InvalidProtocolBufferException ex) {
            // The partly built message is attached to the exception so callers can see what was
            // read; plain I/O errors are wrapped into the same exception type.
            ex.unfinishedMessage = this;
            throw ex;
        } catch (IOException exx) {
            InvalidProtocolBufferException ex = new InvalidProtocolBufferException(exx.getMessage());
            ex.unfinishedMessage = this;
            throw ex;
        } finally {
            // Runs even after a failure: only a list this parse created is wrapped unmodifiable,
            // and unknown fields and extensions are frozen in every case.
            if ((byRes & 0x2) == 2) {
                this.items = Collections.unmodifiableList(this.items);
            }

            this.unknownFields = builders.build();
            makeExtensionsImmutable();
        }


    }

    static {
        // The default constructor leaves items null, so these assignments keep size,
        // initialization and write calls on the default instance from dereferencing null.
        BooleanListMessage.DEFAULT_INSTANCE.enabled = false;
        BooleanListMessage.DEFAULT_INSTANCE.items = Collections.emptyList();
    }
}
