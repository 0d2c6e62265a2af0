/*
 * Holds nine text fields, a boolean and an int, with bitField0 recording which are set, and
 * encodes them in a fixed field order. getSerializedSize and writeTo walk the same presence bits
 * with the same field numbers 1 to 11. Each turns a String text field into its UTF-8 ByteString on
 * first use, so later calls reuse the bytes. The size and the isInitialized result are cached
 * after their first computation. isInitialized requires text1, flag, count and text2 to be set,
 * and the shared default instance holds empty strings, false and 0 with no bits set.
 */
package unnamed;

public final class SettingsMessage extends AbstractMessage
{
  private static final long serialVersionUID = 0L;
  /**
   * Presence bits are 0x1 text1, 0x2 flag, 0x4 count and 0x8 text2, then 0x10 to 0x400 for text3
   * to text9 in order. A field is sized and written only when its bit is set.
   */
  public int bitField0;
  /**
   * Each text field holds a String or a ByteString. Sizing or writing a set field replaces a
   * String with its ByteString, and any other type fails the cast.
   */
  public Object text1;
  public Object text2;
  public Object text3;
  public Object text4;
  public Object text5;
  public Object text6;
  public Object text7;
  public Object text8;
  public Object text9;
  public boolean flag;
  public int count;
  /**
   * Cached isInitialized result: -1 not yet checked, 0 false, 1 true.
   */
  public byte memoizedIsInitialized = -1;
  /**
   * Cached encoded size, which stays -1 until the first getSerializedSize call stores the total.
   */
  public int memoizedSerializedSize = -1;

  /**
   * The int argument is unused, and this form passes 0 to the superclass constructor.
   */
  public SettingsMessage(int ignored)
  {
    super(0);
  }

  @Override
  public final MessageLite getDefaultInstanceForType()
  {
    return DEFAULT_INSTANCE;
  }

  @Override
  public final int getSerializedSize()
  {
	  int i = this.memoizedSerializedSize;
	  // A cached size is returned as is, without rechecking fields or bits.
	  if(i != -1) {
		  return i;
	  }

      // Each set field adds its tag plus its payload. Field numbers follow bit order rather than
      // field names, so flag is 2, count is 3 and text2 is 4. Example: with only bits 0x1 and 0x2
      // set, the total is the bytes size of text1 as field 1 plus field 2's tag and one byte.
      int size = 0;
      ByteString localByteString1;
      if((1 & this.bitField0) == 1) {
    	  if((this.text1 instanceof String)) {
    		  Object localByteString2 = this.text1;
    		  // Storing the ByteString back means writeTo and later size calls skip the UTF-8
    		  // conversion.
    		  localByteString1 = ByteString.copyFromUtf8((String) localByteString2);
    		  this.text1 = localByteString1;
    	  } else {
    		  localByteString1 = (ByteString)this.text1;
    	  }
    	  size += CodedOutput.computeBytesSize(1, localByteString1);
      }
      if((0x2 & this.bitField0) == 2) {
    	  // The bool is counted as its tag plus one value byte, whatever flag holds.
    	  size += CodedOutput.computeTagSize(2) + 1;
      }
      if((0x4 & this.bitField0) == 4) {
    	  // count adds its tag plus an int32 size that depends on its value.
    	  size += CodedOutput.computeTagSize(3) + CodedOutput.computeInt32Size(this.count);
      }
      
      ByteString localByteString2;
      if((0x8 & this.bitField0) == 8) {
    	  if((this.text2 instanceof String)) {
    		  Object localByteString3 = this.text2;
    		  localByteString2 = ByteString.copyFromUtf8((String) localByteString3);
    		  this.text2 = localByteString2;
    	  } else {
    		  localByteString2 = (ByteString)this.text2;
    	  }
    	  size += CodedOutput.computeBytesSize(4, localByteString2);
      }
      
      ByteString localByteString3;
      if((0x10 & this.bitField0) == 16) {
    	  if((this.text3 instanceof String)) {
    		  Object localByteString4 = this.text3;
    		  localByteString3 = ByteString.copyFromUtf8((String)localByteString4);
    		  this.text3 = localByteString3;
    	  } else {
    		  localByteString3 = (ByteString)this.text3;
    	  }
    	  size += CodedOutput.computeBytesSize(5, localByteString3);
      }
      
      ByteString localByteString4;
      if((0x20 & this.bitField0) == 32) {
    	  if((this.text4 instanceof String)) {
    		  Object localByteString5 = this.text4;
    		  localByteString4 = ByteString.copyFromUtf8((String)localByteString5);
    		  this.text4 = localByteString4;
    	  } else {
    		  localByteString4 = (ByteString)this.text4;
    	  }
    	  size += CodedOutput.computeBytesSize(6, localByteString4);
      }
      
      ByteString localByteString5;
      if((0x40 & this.bitField0) == 64) {
    	  if((this.text5 instanceof String)) {
    		  Object localByteString6 = this.text5;
    		  localByteString5 = ByteString.copyFromUtf8((String)localByteString6);
    		  this.text5 = localByteString5;
    	  } else {
    		  localByteString5 = (ByteString)this.text5;
    	  }
    	  size += CodedOutput.computeBytesSize(7, localByteString5);
      }
      
      ByteString localByteString6;
      if((0x80 & this.bitField0) == 128) {
    	  if((this.text6 instanceof String)) {
    		  Object localByteString7 = this.text6;
    		  localByteString6 = ByteString.copyFromUtf8((String)localByteString7);
    		  this.text6 = localByteString6;
    	  } else {
    		  localByteString6 = (ByteString)this.text6;
    	  }
    	  size += CodedOutput.computeBytesSize(8, localByteString6);
      }
      
      ByteString localByteString7;
      if((0x100 & this.bitField0) == 256) {
    	  if((this.text7 instanceof String)) {
    		  Object localByteString8 = this.text7;
    		  localByteString7 = ByteString.copyFromUtf8((String)localByteString8);
    		  this.text7 = localByteString7;
    	  } else {
    		  localByteString7 = (ByteString)this.text7;
    	  }
    	  size += CodedOutput.computeBytesSize(9, localByteString7);
      }
      
      ByteString localByteString8;
      if((0x200 & this.bitField0) == 512) {
    	  if((this.text8 instanceof String)) {
    		  Object localByteString9 = this.text8;
    		  localByteString8 = ByteString.copyFromUtf8((String)localByteString9);
    		  this.text8 = localByteString8;
    	  } else {
    		  localByteString8 = (ByteString)this.text8;
    	  }
    	  size += CodedOutput.computeBytesSize(10, localByteString8);
      }
      
      ByteString localByteString9;
      // text9 closes the walk as field 11 under bit 0x400.
      if((0x400 & this.bitField0) == 1024) {
    	  if((this.text9 instanceof String)) {
    		  Object localByteString10 = this.text9;
    		  localByteString9 = ByteString.copyFromUtf8((String)localByteString10);
    		  this.text9 = localByteString9;
    	  } else {
    		  localByteString9 = (ByteString)this.text9;
    	  }
    	  size += CodedOutput.computeBytesSize(11, localByteString9);
      }
    
      // No unknown fields are kept by this message.
      this.memoizedSerializedSize = size;
      return size;
  }

    @Override
    public final BuilderBase newBuilderForType() {
    	return new SettingsMessageBuilder2();
    }

  public SettingsMessage()
  {
  }
  
  @Override
  public final boolean isInitialized() {
	  boolean bool = true;
	  byte b1 = this.memoizedIsInitialized;
	  // A cached 1 returns true and a cached 0 returns false without looking at the bits.
	  if(b1 != -1) {
		  if(b1 == 1) {
			  return bool;
		  }
		  return false;
	  }
	  
	  // The four required bits are checked in order, and the first missing one caches 0. Example:
	  // bitField0 0x7 lacks 0x8 (text2), so the result is false, while 0xF or any superset passes.
	  int i = this.bitField0;
	  if((i & 0x1) != 1) {
	      this.memoizedIsInitialized = 0;
 	      return false;
	  } 
	  if((i & 0x2) != 2) {
	      this.memoizedIsInitialized = 0;
	      return false;
	  }
	  if((i & 0x4) != 4) {
		  this.memoizedIsInitialized = 0;
		  return false;
	  }
	  if((0x8 & this.bitField0) != 8) {
		  this.memoizedIsInitialized = 0;
		  return false;
	  }
	    
	  this.memoizedIsInitialized = 1;
	  return bool;
  }

  @Override
  public final MessageOrBuilder toBuilder() {
	    // The new builder gets this message's values through mergeFromMessage.
	    SettingsMessageBuilder2 localBuilder = new SettingsMessageBuilder2();
	    localBuilder.mergeFromMessage(this);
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
    return MessageDescriptors.parser13;
  }

  /**
   * Static initializers run in source order, so this instance exists before the static block below
   * fills it. Its bitField0 stays 0, so it sizes to 0 bytes and fails isInitialized.
   */
  public static final SettingsMessage DEFAULT_INSTANCE = new SettingsMessage();

  /**
   * The defaults are plain Strings, and with no presence bits set they are never sized or written,
   * so they stay Strings.
   */
  static
  {
    DEFAULT_INSTANCE.text1 = "";
    DEFAULT_INSTANCE.flag = false;
    DEFAULT_INSTANCE.count = 0;
    DEFAULT_INSTANCE.text2 = "";
    DEFAULT_INSTANCE.text3 = "";
    DEFAULT_INSTANCE.text4 = "";
    DEFAULT_INSTANCE.text5 = "";
    DEFAULT_INSTANCE.text6 = "";
    DEFAULT_INSTANCE.text7 = "";
    DEFAULT_INSTANCE.text8 = "";
    DEFAULT_INSTANCE.text9 = "";
  }

  @Override
  public final void writeTo(CodedOutput paramCodedOutput) {
    // Sizing first fills the size cache and converts the set String fields. The writes below
    // repeat the same bit checks and field numbers in the same order, so a change to one method
    // must be matched in the other.
    getSerializedSize();
    if ((0x1 & this.bitField0) == 1)
    {
      Object localObject2 = this.text1;
      ByteString localByteString1;
      if ((localObject2 instanceof String))
      {
        Object localObject7 = this.text1;
        localByteString1 = ByteString.copyFromUtf8((String)localObject7);
        this.text1 = localByteString1;
      }
      else
      {
        localByteString1 = (ByteString)this.text1;
      }
      paramCodedOutput.writeBytes(1, localByteString1);
    }

    if ((0x2 & this.bitField0) == 2)
    {
      boolean bool = this.flag;
      // flag and count need no conversion and go out as fields 2 and 3, before text2.
      paramCodedOutput.writeBool(2, bool);
    }

    if ((0x4 & this.bitField0) == 4)
    {
      int i = this.count;
      paramCodedOutput.writeInt32(3, i);
    }

    if ((0x8 & this.bitField0) == 8)
    {
      Object localObject3 = this.text2;
      ByteString localByteString2;
      if ((localObject3 instanceof String))
      {
        Object localObject6 = this.text2;
        localByteString2 = ByteString.copyFromUtf8((String)localObject6);
        this.text2 = localByteString2;
      }
      else
      {
        localByteString2 = (ByteString)this.text2;
      }
      // text2 is field 4 and the fourth required field, written after the two scalars just as in
      // sizing.
      paramCodedOutput.writeBytes(4, localByteString2);
    }

    if ((0x10 & this.bitField0) == 16)
    {
      Object localObject4 = this.text3;
      ByteString localByteString3;
      if ((localObject4 instanceof String))
      {
        Object localObject5 = this.text3;
        localByteString3 = ByteString.copyFromUtf8((String)localObject5);
        this.text3 = localByteString3;
      }
      else
      {
        localByteString3 = (ByteString)this.text3;
      }
      paramCodedOutput.writeBytes(5, localByteString3);
    }

    if ((0x20 & this.bitField0) == 32)
    {
      Object localObject5 = this.text4;
      ByteString localByteString4;
      if ((localObject5 instanceof String))
      {
        Object localObject4 = this.text4;
        localByteString4 = ByteString.copyFromUtf8((String)localObject4);
        this.text4 = localByteString4;
      }
      else
      {
        localByteString4 = (ByteString)this.text4;
      }
      paramCodedOutput.writeBytes(6, localByteString4);
    }

    if ((0x40 & this.bitField0) == 64)
    {
      Object localObject6 = this.text5;
      ByteString localByteString5;
      if ((localObject6 instanceof String))
      {
        Object localObject3 = this.text5;
        localByteString5 = ByteString.copyFromUtf8((String)localObject3);
        this.text5 = localByteString5;
      }
      else
      {
        localByteString5 = (ByteString)this.text5;
      }
      paramCodedOutput.writeBytes(7, localByteString5);
    }

    if ((0x80 & this.bitField0) == 128)
    {
      Object localObject7 = this.text6;
      ByteString localByteString6;
      if ((localObject7 instanceof String))
      {
        Object localObject2 = this.text6;
        localByteString6 = ByteString.copyFromUtf8((String)localObject2);
        this.text6 = localByteString6;
      }
      else
      {
        localByteString6 = (ByteString)this.text6;
      }
      paramCodedOutput.writeBytes(8, localByteString6);
    }

    if ((0x100 & this.bitField0) == 256)
    {
      Object localObject8 = this.text7;
      ByteString localByteString7;
      if ((localObject8 instanceof String))
      {
        Object localObject1 = this.text7;
        localByteString7 = ByteString.copyFromUtf8((String)localObject1);
        this.text7 = localByteString7;
      }
      else
      {
        localByteString7 = (ByteString)this.text7;
      }
      paramCodedOutput.writeBytes(9, localByteString7);
    }

    if ((0x200 & this.bitField0) == 512)
    {
      Object localObject9 = this.text8;
      ByteString localByteString8;
      if ((localObject9 instanceof String))
      {
        Object localObject10 = this.text8;
        localByteString8 = ByteString.copyFromUtf8((String)localObject10);
        this.text8 = localByteString8;
      }
      else
      {
        localByteString8 = (ByteString)this.text8;
      }
      paramCodedOutput.writeBytes(10, localByteString8);
    }

    if ((0x400 & this.bitField0) == 1024)
    {
      Object localObject10 = this.text9;
      ByteString localByteString9;
      if ((localObject10 instanceof String))
      {
        Object localByteString11 = this.text9;
        localByteString9 = ByteString.copyFromUtf8((String)localByteString11);
        this.text9 = localByteString9;
      }
      else
      {
        localByteString9 = (ByteString)this.text9;
      }
      // text9 is the last thing written, as field 11 under bit 0x400.
      paramCodedOutput.writeBytes(11, localByteString9);
    }
  }

}
