/*
 * Message type with an optional nested header message (field 1) and a repeated list of entry
 * messages (field 2), plus unknown fields held by the base class. Bit 0 of bitField0_ marks
 * whether the header is present, and writeTo, getSerializedSize and isInitialized all test that
 * bit. The size and the initialized result are each computed once and cached in fields that start
 * at -1. The message must therefore not change after either is first read.
 */
package unnamed;

import java.util.Collections;
import java.util.List;

public final class HeaderListMessage extends AbstractMessage {
    private static final long serialVersionUID = 0;
    /**
     * Shared default instance. Its header and entries are filled in by the static block at the
     * end, which runs after this initializer.
     */
    public static final HeaderListMessage DEFAULT_INSTANCE = new HeaderListMessage();
    public int bitField0_;
    public List entries;
    public SettingsMessage header;
    /**
     * -1 until isInitialized runs, then 1 for true or 0 for false.
     */
    public byte memoizedIsInitialized;
    /**
     * -1 until getSerializedSize runs. A real size is never negative, so it cannot be mistaken for
     * the unset marker.
     */
    public int memoizedSerializedSize;

    public HeaderListMessage() {
        this.memoizedIsInitialized = -1;
        this.memoizedSerializedSize = -1;
    }

    public HeaderListMessage(int unused) {
        super(0);
        this.memoizedIsInitialized = -1;
        this.memoizedSerializedSize = -1;
    }

    @Override
    public final MessageLite getDefaultInstanceForType() {
        return DEFAULT_INSTANCE;
    }

    @Override
    public final BuilderBase newBuilderForType() {
        return new MessageBuilder7();
    }

    @Override
    public final MessageOrBuilder toBuilder() {
        // Copies this message into a fresh builder through mergeFrom, so later edits go to the
        // builder rather than to this message.
        MessageBuilder7 builder = new MessageBuilder7();
        builder.mergeFrom(this);
        return builder;
    }

    @Override
    public final DescriptorType getFieldAccessorTable() {
        return MessageDescriptors.parser19;
    }

    @Override
    public Object writeReplace() {
        return super.writeReplace();
    }

    @Override
    public final void writeTo(CodedOutput output) {
        // Called only for its side effect of filling memoizedSerializedSize before any field is
        // written.
        getSerializedSize();
        if ((this.bitField0_ & 1) == 1) {
            output.writeMessage(1, this.header);
        }
        for (int i = 0; i < this.entries.size(); i++) {
            output.writeRepeatedMessage(2, (MessageLite) this.entries.get(i));
        }
        getUnknownFields().writeTo(output);
    }

    @Override
    public final boolean isInitialized() {
        byte b = this.memoizedIsInitialized;
        if (b != -1) {
            return b == 1;
        }
        boolean z = false;
        if ((this.bitField0_ & 1) == 1) {
            z = true;
        }
        // The header is checked only when its presence bit is set, so an absent header never fails
        // the check.
        if (z && !this.header.isInitialized()) {
            this.memoizedIsInitialized = 0;
            return false;
        }
        // Any uninitialized entry makes the whole message uninitialized; an empty list passes.
        for (int i = 0; i < this.entries.size(); i++) {
            if (!((MessageLite) this.entries.get(i)).isInitialized()) {
                this.memoizedIsInitialized = 0;
                return false;
            }
        }
        this.memoizedIsInitialized = 1;
        return true;
    }

    @Override
    public final int getSerializedSize() {
        int i;
        int i2 = this.memoizedSerializedSize;
        if (i2 != -1) {
            return i2;
        }
        // Example: with no header and no entries the size is 0 plus the unknown-field size, and
        // that sum is cached.
        if ((this.bitField0_ & 1) == 1) {
            i = CodedOutput.computeMessageSize(1, this.header) + 0;
        } else {
            i = 0;
        }
        for (int i3 = 0; i3 < this.entries.size(); i3++) {
            i += CodedOutput.computeRepeatedMessageSize(2, (MessageLite) this.entries.get(i3));
        }
        i += getUnknownFields().getSerializedSize();
        this.memoizedSerializedSize = i;
        return i;
    }

    static {
        // The default header is the nested type's own default instance and entries is an immutable
        // empty list, so loops over entries run zero times.
        DEFAULT_INSTANCE.header = SettingsMessage.DEFAULT_INSTANCE;
        DEFAULT_INSTANCE.entries = Collections.emptyList();
    }
}
