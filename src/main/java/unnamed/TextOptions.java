/*
 * Holds a full protocol-buffer message with an enum type, four booleans, a text field and a
 * repeated message list, plus extensions and unknown fields. The stream constructor reads tags
 * until end of input, recording each present field as a bit in bitField; getSerializedSize and
 * writeTo use those bits to decide which fields to emit. Size and the initialized check are
 * memoized, with -1 meaning not yet computed. The text value is held as either a String or a
 * ByteSequence and switched to bytes the first time it is sized or written.
 */
package unnamed;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class TextOptions extends MessageBase
{


    private static final long serialVersionUID;

    /**
     * Takes unknown fields from the builder; both memo fields start at -1 so size and
     * initialization are worked out on first use.
     */
    public TextOptions(GeneratedBuilder generatedBuilder) {
        super(generatedBuilder);
        memoizedIsInitialized = -1;
        memoizedSize = -1;
        unknownFields = generatedBuilder.unknownFields;
    }

    /**
     * Leaves type, text and items null and the booleans false until set; the static block fills in
     * real defaults for DEFAULT_INSTANCE.
     */
    public TextOptions() {
        memoizedIsInitialized = -1;
        memoizedSize = -1;
        unknownFields = UnknownFieldSets.EMPTY;
    }

    /**
     * Every field is set to its default first, so fields absent from the stream read as defaults
     * once parsing ends.
     */
    public TextOptions(CodedInput input, FrozenMap extensionRegistry) throws ParseFailure
    {
        memoizedIsInitialized = -1;
        memoizedSize = -1;
        type = TextType.STRING;
        enabledA = false;
        enabledB = false;
        enabledC = false;
        text = "";
        enabledD = false;
        items = Collections.emptyList();
        int mutableBits = 0;
        UnknownFieldSetsBuilder builder = UnknownFieldSets.newBuilder();
        boolean done = false;
        try
        {
            while (!done)
            {
                try
                {
                    int tag;
                    tag = input.readTag();
                    // Each tag is the field number shifted left three bits plus the wire type: 8
                    // is field 1 as a varint, 74 is field 9 length-delimited (9*8+2) and 7994 is
                    // field 999 length-delimited (999*8+2). Tag 0 means the input has ended.
                    switch (tag)
                    {
                    case 0:
                        done = true;
                        break;

                    case 8:
                        int enumValue = input.readEnum();
                        TextType textType1;
                        switch (enumValue)
                        {
                        case 0:
                            textType1 = TextType.STRING;
                            break;

                        case 1:
                            textType1 = TextType.CORD;
                            break;

                        case 2:
                            textType1 = TextType.STRING_PIECE;
                            break;

                        default:
                            textType1 = null;
                            break;
                        }

                        // An enum number outside 0 to 2 is kept as an unknown varint under field 1
                        // instead of being lost, and the type presence bit stays clear.
                        if (textType1 == null)
                            builder.mergeVarintField(1, enumValue);
                        else
                        {
                            bitField |= 1;
                            type = textType1;
                        }
                        break;

                    case 16:
                        bitField |= 2;
                        enabledA = input.readBool();
                        break;

                    // Field 3 sets bit 8 and field 5 sets bit 4, so bit order differs from field
                    // order; getSerializedSize and writeTo read the same mapping.
                    case 24:
                        bitField |= 8;
                        enabledC = input.readBool();
                        break;

                    case 40:
                        bitField |= 4;
                        enabledB = input.readBool();
                        break;

                    case 74:
                        LiteralByteSequence byteString = input.readBytes();
                        bitField |= 0x10;
                        text = byteString;
                        break;

                    case 80:
                        bitField |= 0x20;
                        enabledD = input.readBool();
                        break;

                    case 7994:
                        // items starts as the shared immutable empty list, so the first occurrence
                        // swaps in a fresh ArrayList and sets bit 0x40 of mutableBits; later
                        // occurrences just append.
                        if ((mutableBits & 0x40) != 0x40)
                        {
                            items = new ArrayList();
                            mutableBits |= 0x40;
                        }
                        items.add(input.readMessage(DataMessage.defaultTypeInfo, extensionRegistry));
                        break;

                    default:
                        // Unrecognized tags are saved into builder; a false return stops the loop.
                        if (!parseUnknownField(input, builder, extensionRegistry, tag))
                            done = true;
                        break;
                    }
                }
                catch (ParseFailure e)
                {
                    // Attaches the partly built message to the failure; IO errors are converted to
                    // ParseFailure the same way.
                    e.unfinishedMessage = this;
                    throw e;
                }
                catch (IOException e)
                {
                    ParseFailure invalidProtocolBufferException = new ParseFailure(e.getMessage());
                    invalidProtocolBufferException.unfinishedMessage = this;
                    throw invalidProtocolBufferException;
                }
            }
        }
        finally
        {
            // Runs even when parsing fails: a freshly filled items list is wrapped read-only,
            // unknown fields are built and the message is made immutable.
            if ((mutableBits & 0x40) == 0x40)
                items = Collections.unmodifiableList(items);
            unknownFields = builder.build();
            makeImmutable();
        }
    }

    @Override
    public final int getSerializedSize()
    {
        // -1 means not yet computed; after the first call the cached value is returned, which
        // holds only while the message stays unchanged.
        int size = memoizedSize;
        if (size != -1)
            return size;
        size = 0;
        if ((bitField & 0x1) == 1)
            size = CodedOutput.computeEnumSizeNoTag(type.number) + CodedOutput.computeTagSize(1);
        if ((bitField & 0x2) == 2)
            size += CodedOutput.computeBoolSize(2);
        if ((bitField & 0x8) == 8)
            size += CodedOutput.computeBoolSize(3);
        if ((bitField & 0x4) == 4)
            size += CodedOutput.computeBoolSize(5);
        if ((bitField & 0x10) == 16)
        {
            // A String text is encoded to UTF-8 once and the bytes are stored back in text, so
            // later calls and writeTo reuse them.
            Object obj = text;
            ByteSequence bytestring;
            if(obj instanceof String)
            {
                bytestring = ByteSequence.copyFromUtf8((String)obj);
                text = bytestring;
            } else
            {
                bytestring = (ByteSequence)obj;
            }
            size += CodedOutput.computeBytesSize(9, bytestring);
        }
        if ((bitField & 0x20) == 32)
            size += CodedOutput.computeBoolSize(10);
        // Each item adds its tag, length prefix and body for field 999.
        for(int i = 0; i < items.size(); i++)
            size += CodedOutput.computeMessageSize(999, (MessageItem)items.get(i));

        // Extensions and unknown fields are counted last, matching the order writeTo emits them.
        size += extensionsSerializedSize();
        size += unknownFields.getSerializedSize();
        memoizedSize = size;
        return size;
    }

    @Override
    public final DescriptorType internalGetFieldAccessorTable()
    {
        DescriptorType fieldaccessortable = TextProto.fieldAccessorTable;
        // Makes sure the shared accessor table is set up for this class and its builder before
        // handing it out.
        fieldaccessortable.ensureFieldAccessorsInitialized(TextOptions.class, TextOptionsBuilder.class);
        return fieldaccessortable;
    }

    @Override
    public Object writeReplace()
    {
        return super.writeReplace();
    }

    @Override
    public final BuilderBase toBuilder()
    {
        TextOptionsBuilder builder = new TextOptionsBuilder();
        // A fresh builder seeded with this message's values through mergeFrom.
        builder.mergeFrom(this);
        return builder;
    }

    @Override
    public final void writeTo(CodedOutput codedoutputstream)
    {
        // Computes and memoizes sizes before writing; the returned value itself is not needed
        // here.
        getSerializedSize();
        FieldWriter extensionWriter = new FieldWriter(this);
        // Fields go out in number order 1, 2, 3, 5, 9, 10, 999, each only when its presence bit is
        // set, followed by extensions and then unknown fields.
        if ((bitField & 0x1) == 1)
            codedoutputstream.writeEnum(1, type.number);
        if ((bitField & 0x2) == 2)
            codedoutputstream.writeBool(2, enabledA);
        if ((bitField & 0x8) == 8)
            codedoutputstream.writeBool(3, enabledC);
        if ((bitField & 0x4) == 4)
            codedoutputstream.writeBool(5, enabledB);
        if ((bitField & 0x10) == 16)
        {
            Object obj = text;
            ByteSequence bytestring;
            if(obj instanceof String)
            {
                bytestring = ByteSequence.copyFromUtf8((String)obj);
                text = bytestring;
            } else
            {
                bytestring = (ByteSequence)obj;
            }
            codedoutputstream.writeBytes(9, bytestring);
        }
        if ((bitField & 0x20) == 32)
            codedoutputstream.writeBool(10, enabledD);
        for(int i = 0; i < items.size(); i++)
            codedoutputstream.writeMessage(999, (MessageItem)items.get(i));

        extensionWriter.write(codedoutputstream);
        unknownFields.writeTo(codedoutputstream);
    }

    @Override
    public final MessageLike getDefaultInstanceForType()
    {
        return DEFAULT_INSTANCE;
    }

    @Override
    public final UnknownFieldSets getUnknownFields()
    {
        return unknownFields;
    }

    @Override
    public final MessageBuilderBase newBuilderForType()
    {
        return new TextOptionsBuilder();
    }

    @Override
    public final boolean isInitialized()
    {
        // Tri-state memo: 1 initialized, 0 not, -1 unknown and computed below.
        byte byte0 = memoizedIsInitialized;
        if (byte0 == 1)
            return true;
        if (byte0 == 0)
            return false;
        // Only the nested items and the extensions are checked; a failure in either is cached as
        // 0, success as 1.
        for(int i = 0; i < items.size(); i++)
            if (!((DataMessage)items.get(i)).isInitialized())
            {
                memoizedIsInitialized = 0;
                return false;
            }

        if (!extensionsInitialized())
        {
            memoizedIsInitialized = 0;
            return false;
        } else
        {
            memoizedIsInitialized = 1;
            return true;
        }
    }

    static 
    {
        serialVersionUID = 0L;
        PARSER = new ParserImpl(7);
        // DEFAULT_INSTANCE receives the same defaults the stream constructor starts from.
        DEFAULT_INSTANCE = new TextOptions();
        TextOptions.DEFAULT_INSTANCE.type = TextType.STRING;
        TextOptions.DEFAULT_INSTANCE.enabledA = false;
        TextOptions.DEFAULT_INSTANCE.enabledB = false;
        TextOptions.DEFAULT_INSTANCE.enabledC = false;
        TextOptions.DEFAULT_INSTANCE.text = "";
        TextOptions.DEFAULT_INSTANCE.enabledD = false;
        TextOptions.DEFAULT_INSTANCE.items = Collections.emptyList();
    }

    public final UnknownFieldSets unknownFields;
    public byte memoizedIsInitialized;
    public int memoizedSize;
    /**
     * Presence bits: 1 type, 2 enabledA, 4 enabledB, 8 enabledC, 0x10 text, 0x20 enabledD; items
     * has no bit, an empty list meaning absent.
     */
    public int bitField;
    public static final ParserImpl PARSER;
    public static final TextOptions DEFAULT_INSTANCE;
    public TextType type;
    public boolean enabledA;
    public boolean enabledB;
    public boolean enabledC;
    /**
     * Either a String or a ByteSequence; getSerializedSize and writeTo convert a String to bytes
     * and keep the result here.
     */
    public Object text;
    public boolean enabledD;
    /**
     * After stream parsing this is either the shared empty list or an unmodifiable wrapper.
     */
    public List items;

}
