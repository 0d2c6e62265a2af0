/*
 * Protocol-buffer style message with two length-delimited fields, numbered 1 and 2, whose values
 * are held either as a String or as a ByteString. Presence is tracked in bitField0_.
 * getSerializedSize and writeTo convert any String to a UTF-8 ByteString in place the first time
 * they touch it, so later calls reuse the bytes. Size and initialization results are memoized
 * after the first computation.
 */
package unnamed;

public final class LazyBytesMessage extends AbstractMessage {
private static final long serialVersionUID = 0L;
public static final LazyBytesMessage defaultInstance = new LazyBytesMessage();
/**
 * Bit 0x1 marks name_ as set and bit 0x2 marks value_; for example 3 means both are present and 2
 * means only value_.
 */
public int bitField0_;
public Object name_;
public Object value_;
/**
 * -1 means not yet checked; otherwise 1 means initialized and 0 means not.
 */
public byte memoizedIsInitialized = -1;
/**
 * Stays -1 until the first getSerializedSize call; after that the stored total is returned without
 * recomputing.
 */
public int memoizedSerializedSize = -1;

static {
  // The shared default instance holds empty strings and has no presence bits set.
  defaultInstance.name_ = "";
  defaultInstance.value_ = "";
}

public LazyBytesMessage(int noInit) {
  super(0);
}

public LazyBytesMessage() {}

@Override
public final int getSerializedSize() {
  int size = memoizedSerializedSize;
  if (size != -1) return size;

  size = 0;
  if (((bitField0_ & 0x00000001) == 0x00000001)) {
    ByteString cachedName;
    Object ref = name_;
    if (ref instanceof java.lang.String) {
      ByteString b
              = ByteString.copyFromUtf8((java.lang.String)ref);
      name_ = b;
      cachedName = b;
    } else {
      cachedName = (ByteString) ref;
    }
    size += CodedOutput
      .computeBytesSize(1, cachedName);
  }
  if (((bitField0_ & 0x00000002) == 0x00000002)) {
    ByteString cachedName;
    Object ref = value_;
    if (ref instanceof java.lang.String) {
      ByteString b
              = ByteString.copyFromUtf8((java.lang.String)ref);
      value_ = b;
      cachedName = b;
    } else {
      cachedName = (ByteString) ref;
    }
    size += CodedOutput
      .computeBytesSize(2, cachedName);
  }
  // Unknown fields are counted too, so the total covers everything writeTo emits.
  size += getUnknownFields().getSerializedSize();
  memoizedSerializedSize = size;
  return size;
}

@Override
public final void writeTo(CodedOutput output) {
  // Computes and caches the size before writing; the return value is not used here.
  getSerializedSize();
  if (((bitField0_ & 0x00000001) == 0x00000001)) {
    ByteString cachedName;
    Object ref = name_;
    if (ref instanceof java.lang.String) {
      ByteString b
              = ByteString.copyFromUtf8((java.lang.String)ref);
      name_ = b;
      cachedName = b;
    } else {
      cachedName = (ByteString) ref;
    }
    output.writeBytes(1, cachedName);
  }
  if (((bitField0_ & 0x00000002) == 0x00000002)) {
    ByteString cachedName;
    Object ref = value_;
    if (ref instanceof java.lang.String) {
      ByteString b
              = ByteString.copyFromUtf8((java.lang.String)ref);
      value_ = b;
      cachedName = b;
    } else {
      cachedName = (ByteString) ref;
    }
    output.writeBytes(2, cachedName);
  }
  getUnknownFields().writeTo(output);
}

@Override
public final MessageOrBuilder toBuilder() {
  LazyBytesMessageBuilder builder = new LazyBytesMessageBuilder();
  builder.mergeFrom(this);
  return builder;
}

@Override
public final boolean isInitialized() {
  byte isInitialized = memoizedIsInitialized;
  if (isInitialized != -1) return isInitialized == 1;

  // Only field 1 is required; leaving field 2 unset does not make the message uninitialized.
  if ((bitField0_ & 0x00000001) != 0x00000001) {
    memoizedIsInitialized = 0;
    return false;
  }
  memoizedIsInitialized = 1;
  return true;
}

@Override
public final MessageLite getDefaultInstanceForType() {
  return defaultInstance;
}

@Override
public final MessageOrBuilder newBuilderForType() { return new LazyBytesMessageBuilder(); }

@Override
public Object writeReplace() {
  return super.writeReplace();
}

@Override
public final DescriptorType getFieldAccessorTable() {
  return MessageDescriptors.parser15;
}

}
