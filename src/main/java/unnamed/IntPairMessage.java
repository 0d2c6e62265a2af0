/*
 * A message with two optional int32 fields: first is field 1 and second is field 2. A bit in
 * presenceBits marks each field as set. The stream constructor reads tags until the input ends or
 * a tag cannot be handled, and keeps unrecognised fields in unknownFields. getSerializedSize
 * caches its total in memoizedSize. writeTo emits only the fields whose presence bit is set, then
 * the unknown fields.
 */
package unnamed;

import java.io.IOException;

public final class IntPairMessage extends AbstractMessage {
    private static final long serialVersionUID = 0L;
    public static final IndexedMessageParser ONE_INSTANCE;
    public static final IntPairMessage DEFAULT_INSTANCE;
    public int first;
    public int memoizedSize = -1;
    public byte memoizedIsInitialized = -1;
    public int presenceBits;
    public final UnknownFieldSets unknownFields;
    public int second;

    static {
        ONE_INSTANCE = new IndexedMessageParser(1);
        (DEFAULT_INSTANCE = new IntPairMessage()).first = 0;
        IntPairMessage.DEFAULT_INSTANCE.second = 0;
    }

    public IntPairMessage(final CodedInputStream codedInputStream) {
        try {
            int done = 0;
            this.first = 0;
            this.second = 0;
            final UnknownFieldSetBuilder builder = UnknownFieldSets.newBuilder();
            while (done == 0) {
                try {
                    try {
                        if (false) {
                            throw (InvalidMessageException) null;
                        }
                        // A tag combines the field number and the wire type as (field << 3) |
                        // type. A tag of 0 means the input has ended.
                        final int tag = codedInputStream.readTag();
                        if (tag != 0) {
                            // Tag 8 is field 1 with varint type (1 << 3 | 0). Setting bit 0x1
                            // makes writeTo and getSerializedSize include the field even when its
                            // value is 0.
                            if (tag == 8) {
                                this.presenceBits |= 0x1;
                                this.first = codedInputStream.readInt32();
                                continue;
                            }
                            // Tag 16 is field 2 with varint type (2 << 3 | 0), and bit 0x2 marks
                            // it as set.
                            if (tag == 16) {
                                this.presenceBits |= 0x2;
                                this.second = codedInputStream.readInt32();
                                continue;
                            }
                            // Any other tag goes to the unknown-field builder. A false return ends
                            // the loop, as does tag 0.
                            if (builder.mergeFieldFrom(tag, codedInputStream)) {
                                continue;
                            }
                        }
                        done = 1;
                    }
                    catch (InvalidMessageException invalid) {
                        // Attaching the partly filled message lets a caller merge the fields that
                        // were read before the failure.
                        invalid.unfinishedMessage = this;
                        throw invalid;
                    }
                    catch (IOException ex) {
                        final InvalidMessageException wrapped = new InvalidMessageException(ex.getMessage());
                        wrapped.unfinishedMessage = this;
                        throw wrapped;
                    }
                }
                catch (Throwable error) {
                    // unknownFields is final, so it is also assigned on the failure path before
                    // rethrowing. This gives the partial message the unknown fields read so far.
                    this.unknownFields = builder.build();
                    throw error;
                }
            }
            this.unknownFields = builder.build();
        }
        catch (Throwable thrown) {
            // Passes checked exceptions up unchanged, even though the constructor declares no
            // throws clause.
            throw sneakyThrow(thrown);
        }
    }

    public IntPairMessage(final MessageBuilderBase builderBase) {
        super(0);
        this.unknownFields = builderBase.unknownFields;
    }

    public IntPairMessage() {
        this.unknownFields = UnknownFieldSets.EMPTY;
    }

    @Override
    public final int getSerializedSize() {
        final int memoizedSize = this.memoizedSize;
        if (memoizedSize != -1) {
            return memoizedSize;
        }
        int n = 0;
        if ((this.presenceBits & 0x1) == 0x1) {
            // For first = 5 this adds 1 tag byte plus 1 varint byte, giving 2. A negative int32
            // always takes 10 varint bytes.
            n = 0 + (CodedOutput.computeTagSize(1) + CodedOutput.computeInt32SizeNoTag(this.first));
        }
        int n2 = n;
        if ((this.presenceBits & 0x2) == 0x2) {
            n2 = n + (CodedOutput.computeTagSize(2) + CodedOutput.computeInt32SizeNoTag(this.second));
        }
        // The total is the bytes of the set fields plus the bytes of the unknown fields.
        final int size = n2 + this.unknownFields.getSerializedSize();
        this.memoizedSize = size;
        return size;
    }

    @Override
    public final MessageLite getDefaultInstanceForType() {
        return IntPairMessage.DEFAULT_INSTANCE;
    }

    @Override
    public final MessageOrBuilder toBuilder() {
        final IntPairMessageBuilder builder = new IntPairMessageBuilder();
        builder.mergeFromMessage(this);
        return builder;
    }

    @Override
    public final void writeTo(final CodedOutput codedOutput) {
        this.getSerializedSize();
        if ((this.presenceBits & 0x1) == 0x1) {
            codedOutput.writeInt32(1, this.first);
        }
        if ((this.presenceBits & 0x2) == 0x2) {
            codedOutput.writeInt32(2, this.second);
        }
        this.unknownFields.writeTo(codedOutput);
    }

    @Override
    public final UnknownFieldSets getUnknownFields() {
        return this.unknownFields;
    }

    @Override
    public final DescriptorType fieldAccessorTable() {
        final DescriptorType table = DescriptorRegistry.intPairAccessorTable;
        table.ensureFieldAccessorsInitialized(IntPairMessage.class, IntPairMessageBuilder.class);
        return table;
    }

    @Override
    public final BuilderBase newBuilderForType() {
        return new IntPairMessageBuilder();
    }

    @Override
    public final boolean isInitialized() {
        final byte memoizedIsInitialized = this.memoizedIsInitialized;
        if (memoizedIsInitialized == 1) {
            return true;
        }
        if (memoizedIsInitialized == 0) {
            return false;
        }
        // The message has no required fields, so the first call stores 1 and every later call
        // returns true.
        this.memoizedIsInitialized = 1;
        return true;
    }

    @Override
    public Object writeReplace() {
        return super.writeReplace();
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
