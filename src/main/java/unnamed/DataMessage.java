/*
 * Holds a protocol-buffer-style message: a repeated list of ItemEntry sub-messages plus six
 * optional string, number and byte fields. The stream constructor decodes it and writeTo encodes
 * it. While parsing, the constructor sets one bit in bitField for each optional field it finds.
 * getSerializedSize and writeTo test the same bits and visit fields in the same order. writeTo
 * calls getSerializedSize first, so the size is cached and any String field is turned into a
 * ByteString before it is written. Both memo fields use -1 to mean not yet computed.
 */
package unnamed;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class DataMessage extends AbstractMessage {
	
	// Parses the message fields from the wire format.
	public DataMessage(CodedInputStream codedInputStream, FrozenMap frozenMap) {
		try {
		// -1 marks both caches as empty; getSerializedSize and isInitialized fill them on first
		// call.
		this.memoizedIsInitialized = -1;
		this.memoizedSize = -1;
		// The defaults are set before reading, so fields absent from the input keep the same empty
		// values as defaultInstance.
		this.items = Collections.emptyList();
        this.name = "";
        this.sequence = 0L;
        this.offset = 0L;
        this.ratio = 0.0;
        this.extraBytes = ByteString.EMPTY;
        this.tagBytes = "";
        UnknownFieldSetBuilder newBuilder = UnknownFieldSets.newBuilder();
        // This local tag is only a flag: bit 1 records that items now holds a fresh mutable
        // ArrayList instead of the shared empty list.
        int tag = 0;
        boolean done = false;
        while (!done) {
            try {
                try {
                    int readTag = codedInputStream.readTag();
                    switch (readTag) {
                        case 0:
                            done = true;
                            break;
                        default:
                            // Unrecognised tags are kept in the unknown-field set; when
                            // mergeFieldFrom returns false, parsing ends just as it does on tag 0.
                            if (newBuilder.mergeFieldFrom(readTag, codedInputStream)) {
                                break;
                            }
                            done = true;
                            break;
                        // Each tag is the field number shifted left three bits plus the wire type,
                        // so 18 is field 2 length-delimited. Each occurrence appends one
                        // ItemEntry, and the list is created on the first item.
                        case 18:
                            if ((tag & 1) != 1) {
                                this.items = new ArrayList();
                                tag |= 1;
                            }
                            this.items.add(codedInputStream.readMessage(ItemEntry.PARSER, frozenMap));
                            break;
                        // 26 is field 3, length-delimited; name keeps the raw ByteString here,
                        // while the defaults use a String.
                        case 26:
                            ByteString readBytes = codedInputStream.readBytes();
                            this.bitField |= 1;
                            this.name = readBytes;
                            break;
                        // 32 and 40 are fields 4 and 5 with wire type 0, read as unsigned varints.
                        case 32:
                            this.bitField |= 2;
                            this.sequence = codedInputStream.readUInt64();
                            break;
                        case 40:
                            this.bitField |= 4;
                            this.offset = codedInputStream.readUInt64();
                            break;
                        // 49 is field 6 with wire type 1: eight fixed bytes whose bit pattern is
                        // reinterpreted as a double.
                        case 49:
                            this.bitField |= 8;
                            this.ratio = Double.longBitsToDouble(codedInputStream.readFixed64());
                            break;
                        // 58 and 66 are fields 7 and 8, both length-delimited.
                        case 58:
                            this.bitField |= 16;
                            this.extraBytes = codedInputStream.readBytes();
                            break;
                        case 66:
                            ByteString readTagBytes = codedInputStream.readBytes();
                            this.bitField |= 32;
                            this.tagBytes = readTagBytes;
                            break;
                    }
                } catch (InvalidProtocolException e) {
                    // Attaching the partly filled message lets a caller see what was read before
                    // the failure.
                    e.unfinishedMessage = this;
                    throw e;
                } catch (IOException ioException) {
                    // Other I/O errors are wrapped, so callers see one exception type carrying the
                    // same partial message.
                    InvalidProtocolException invalidProtocolException = new InvalidProtocolException(ioException.getMessage());
                    invalidProtocolException.unfinishedMessage = this;
                    throw invalidProtocolException;
                }
            } catch (Throwable throwable) {
                // Even on failure the list is frozen and the unknown fields are built, so the
                // partial message attached to the exception has a consistent state.
                if ((tag & 1) == 1) {
                    this.items = Collections.unmodifiableList(this.items);
                }
                this.unknownFields = newBuilder.build();
                throw throwable;
            }
        }
        // The list is made read-only only when this parser created it, because the default empty
        // list is already immutable.
        if ((tag & 1) == 1) {
            this.items = Collections.unmodifiableList(this.items);
        }
        this.unknownFields = newBuilder.build();
	} catch (Throwable thrown) {
		// Passing every throwable through rethrow lets checked exceptions leave this constructor
		// without a throws clause.
		throw rethrow(thrown);
	}
	}
	
	// Rethrows any throwable without declaring it.
	private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
	
	    // The cast to T is unchecked and erased, so the original throwable is thrown unwrapped;
	    // the RuntimeException return type only lets callers write throw rethrow(...).
	    throw (T) thrown;
	}
	
    @Override
    public final int getSerializedSize() {
        // The first call computes and stores the size; later calls return the cached value.
        int i = this.memoizedSize;
        if (i != -1) {
            return i;
        }
        int size = 0;
        for (int index = 0; index < this.items.size(); index++) {
            size += CodedOutput.computeMessageSize(2, (SubMessage) this.items.get(index));
        }
        if ((this.bitField & 1) == 1) {
            Object nameValue = this.name;
            // A String is encoded to UTF-8 once and the ByteString is stored back, so later calls
            // skip the conversion.
            ByteString nameBytes = nameValue instanceof String ? ByteString.copyFromUtf8((String) nameValue) : (ByteString) nameValue;
            this.name = nameBytes;
            size += CodedOutput.computeBytesSize(3, nameBytes);
        }
        if ((this.bitField & 2) == 2) {
            long sequenceValue = this.sequence;
            size += CodedOutput.computeUInt64SizeNoTag(sequenceValue) + CodedOutput.computeTagSize(4);
        }
        if ((this.bitField & 4) == 4) {
            long offsetValue = this.offset;
            size += CodedOutput.computeUInt64SizeNoTag(offsetValue) + CodedOutput.computeTagSize(5);
        }
        if ((this.bitField & 8) == 8) {
            // A double always takes 8 bytes on the wire, so only the tag size is added; field 6's
            // tag takes 1 byte, giving 9.
            size += CodedOutput.computeTagSize(6) + 8;
        }
        if ((this.bitField & 16) == 16) {
            size += CodedOutput.computeBytesSize(7, this.extraBytes);
        }
        if ((this.bitField & 32) == 32) {
            Object tagValue = this.tagBytes;
            ByteString tagByteString = tagValue instanceof String ? ByteString.copyFromUtf8((String) tagValue) : (ByteString) tagValue;
            this.tagBytes = tagByteString;
            size += CodedOutput.computeBytesSize(8, tagByteString);
        }
        // The unknown fields kept during parsing are counted and later rewritten, so a message
        // read and written again keeps them.
        int serializedSize = size + this.unknownFields.getSerializedSize();
        this.memoizedSize = serializedSize;
        return serializedSize;
    }
    
    @Override
    public final BuilderBase newBuilder() {
        return new DataMessageBuilder();
    }
    
    @Override
    public final MessageOrBuilder toBuilder() {
        DataMessageBuilder dataMessageBuilder = new DataMessageBuilder();
        dataMessageBuilder.mergeFrom(this);
        return dataMessageBuilder;
    }
    
    @Override
    public Object writeReplace() {
        return super.writeReplace();
    }
    
    @Override
    public final void writeTo(CodedOutput codedOutput) {
        // The returned value is not used here; the call fills the size cache and converts String
        // fields before any bytes are written.
        getSerializedSize();
        // Fields are written in ascending field number, the same order in which getSerializedSize
        // counts them.
        for (int i = 0; i < this.items.size(); i++) {
            codedOutput.writeMessage(2, (SubMessage) this.items.get(i));
        }
        if ((this.bitField & 1) == 1) {
            Object nameValue = this.name;
            ByteString nameBytes = nameValue instanceof String ? ByteString.copyFromUtf8((String) nameValue) : (ByteString) nameValue;
            this.name = nameBytes;
            codedOutput.writeBytes(3, nameBytes);
        }
        if ((this.bitField & 2) == 2) {
            codedOutput.writeUInt64(4, this.sequence);
        }
        // writeTag's second argument is the wire type: 0 for a varint here, 1 for the 64-bit fixed
        // double below.
        if ((this.bitField & 4) == 4) {
            long offsetValue = this.offset;
            codedOutput.writeTag(5, 0);
            codedOutput.writeInt64NoTag(offsetValue);
        }
        if ((this.bitField & 8) == 8) {
            double d = this.ratio;
            codedOutput.writeTag(6, 1);
            codedOutput.writeFixed64NoTag(Double.doubleToRawLongBits(d));
        }
        if ((this.bitField & 16) == 16) {
            codedOutput.writeBytes(7, this.extraBytes);
        }
        if ((this.bitField & 32) == 32) {
            Object tagValue = this.tagBytes;
            ByteString tagByteString = tagValue instanceof String ? ByteString.copyFromUtf8((String) tagValue) : (ByteString) tagValue;
            this.tagBytes = tagByteString;
            codedOutput.writeBytes(8, tagByteString);
        }
        this.unknownFields.writeTo(codedOutput);
    }

    @Override
    public final boolean isInitialized() {
        // A three-state cache: 1 is true, 0 is false, -1 is not yet checked.
        byte b = this.memoizedIsInitialized;
        if (b == 1) {
            return true;
        }
        if (b == 0) {
            return false;
        }
        // Only the items are checked, so a message with an empty list is always initialized.
        for (int i = 0; i < this.items.size(); i++) {
            if (!((ItemEntry) this.items.get(i)).isInitialized()) {
                this.memoizedIsInitialized = 0;
                return false;
            }
        }
        this.memoizedIsInitialized = 1;
        return true;
    }
    
    /**
     * This constructor copies only the unknown fields from the builder; it assigns no other field.
     */
    public DataMessage(AbstractMessageBuilder abstractMessageBuilder) {
        super(0);
        this.memoizedIsInitialized = -1;
        this.memoizedSize = -1;
        this.unknownFields = abstractMessageBuilder.unknownFields;
    }
    
    public static final TypeInfo defaultTypeInfo = new TypeInfo(18);
    
    @Override
    public final DescriptorType getFieldAccessorTable() {
        DescriptorType descriptorType = DataMessageHolder.DESCRIPTOR;
        descriptorType.assignClasses(DataMessage.class, DataMessageBuilder.class);
        return descriptorType;
    }
    
    public DataMessage() {
        this.memoizedIsInitialized = -1;
        this.memoizedSize = -1;
        this.unknownFields = UnknownFieldSets.EMPTY;
    }
    
    public static final DataMessage defaultInstance;
    
    static {
        // Built through the no-argument constructor and then given the same defaults the parser
        // starts from; getDefaultInstanceForType returns this single object.
        DataMessage dataMessage = new DataMessage();
        defaultInstance = dataMessage;
        dataMessage.items = Collections.emptyList();
        dataMessage.name = "";
        dataMessage.sequence = 0;
        dataMessage.offset = 0;
        dataMessage.ratio = 0;
        dataMessage.extraBytes = ByteString.EMPTY;
        dataMessage.tagBytes = "";
    }
    
    private static final long serialVersionUID = 0;
    /**
     * Bits 1, 2, 4, 8, 16 and 32 mark name, sequence, offset, ratio, extraBytes and tagBytes as
     * present.
     */
    public int bitField;
    public ByteString extraBytes;
    public byte memoizedIsInitialized;
    public int memoizedSize;
    public long offset;
    public long sequence;
    public final UnknownFieldSets unknownFields;
    
   public List items;
   
   /**
    * name and tagBytes hold either a String or a ByteString; serialization turns a String into a
    * ByteString and stores that back.
    */
   public  Object name;
    
    public double ratio;
    public Object tagBytes;
    
    @Override
    public final MessageLite getDefaultInstanceForType() {
        return defaultInstance;
    }
    
    @Override
    public final UnknownFieldSets getUnknownFields() {
        return this.unknownFields;
    }
}
