/*
 * Its only content is the unknown-field set, which both getSerializedSize and writeTo delegate to,
 * and the size is computed once and cached. It reports itself initialized, and toBuilder returns a
 * fresh MessageBuilder that merges in the unknown fields for any instance except the shared
 * default.
 */
package unnamed;

/**
 * A message type with no fields.
 */
public final class EmptyMessage extends AbstractMessage {

	private static final long serialVersionUID = 0L;
	public static final EmptyMessage DEFAULT_INSTANCE = new EmptyMessage();
	public byte memoizedIsInitialized = -1;
	public int memoizedSerializedSize = -1;

	public EmptyMessage(int ignored) {
		super(0);
	}

	@Override
	public final MessageLite getDefaultInstanceForType() {
		return DEFAULT_INSTANCE;
	}

	@Override
	public final int getSerializedSize() {
		// -1 marks the size as not yet computed, and the first call stores the unknown-field size
		// for all later calls.
		int size = memoizedSerializedSize;
		if (size == -1) {
			size = getUnknownFields().getSerializedSize();
			memoizedSerializedSize = size;
		}
		return size;
	}

	@Override
	public final void writeTo(CodedOutput paramCodedOutput) {
		// Sizing first fills the cache before the fields are written.
		getSerializedSize();
		getUnknownFields().writeTo(paramCodedOutput);
	}

    @Override
    public final BuilderBase newBuilderForType() {
    	return new MessageBuilder();
    }

	public EmptyMessage() {

	}
	
	@Override
	public final boolean isInitialized() {
	  byte b = this.memoizedIsInitialized;
	  // With no required fields, an unset cache becomes 1 and true is returned.
	  if (b != -1)
	    return b == 1;
	  this.memoizedIsInitialized = 1;
	  return true;
	}

    @Override
    public final MessageOrBuilder toBuilder() {
      MessageBuilder localBuilder = new MessageBuilder();
      // The shared default instance returns an empty builder; any other instance merges its
      // unknown fields into it.
      if(this == DEFAULT_INSTANCE) {
    	  return localBuilder;
      }
      
      localBuilder.mergeUnknownFields(getUnknownFields());
      return localBuilder;
    }
    
    @Override
    public Object writeReplace()
	  {
	    return super.writeReplace();
	  }
	
    @Override
    public final DescriptorType getFieldAccessorTable()
	  {
	    return MessageDescriptors.parser9;
	  }
}
