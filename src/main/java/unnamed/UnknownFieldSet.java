/*
 * Holds fields as parallel tags and values arrays, where each tag packs a field number and a
 * protobuf wire type. It can write the fields out, measure their encoded size, and compare or hash
 * them. Only the first count entries count, and the arrays may have spare capacity. Only instances
 * built as mutable accept addField, and getSerializedSize caches its result in memoizedSize.
 */
package unnamed;

import java.util.Arrays;

public final class UnknownFieldSet {
    /**
     * Shared empty instance; it is not mutable, so addField on it throws.
     */
    public static final UnknownFieldSet EMPTY = new UnknownFieldSet(0, new int[0], new Object[0], false);
    public int count;
    public int[] tags;
    public Object[] values;
    public boolean mutable;
    /**
     * -1 means the size has not been computed yet.
     */
    public int memoizedSize = -1;

    /**
     * Starts with room for 8 fields before the arrays must grow.
     */
    public static UnknownFieldSet newMutableInstance() { return new UnknownFieldSet(0, new int[8], new Object[8], true); }

    public final void addField(int tag, Object value) {
        if (!mutable) {
            throw new UnsupportedOperationException();
        }
        if (count == tags.length) {
            final int n = 4;
            // Grows by 8 while fewer than 4 fields are held, and by half otherwise: a full set of
            // 8 grows to 12, then 12 grows to 18.
            int capacity = count + ((count < n)? 8: count >> 1);
            tags = Arrays.copyOf(tags, capacity);
            values = Arrays.copyOf(values, capacity);
        }

        tags[count] = tag;
        values[count] = value;
        ++count;

    }

    public final void writeTo(final CodedWriter out) {
        if (count == 0)
            return;

        for (int i = 0; i < count; i++) {
            int tag = tags[i];
            final Object value = values[i];
            // A tag of 26 gives field number 3 (26 >>> 3) and wire type 2 (26 & 7).
            int fieldNumber = tag >>> 3;
            // low three bits hold the wire type
            switch (tag & 0x7) {
                case 0:
                    // Each value must have the type its wire type expects: Long for types 0 and 1,
                    // ByteSequence for 2, a nested UnknownFieldSet for 3 and Integer for 5; any
                    // other type fails the cast.
                    out.writeInt64(fieldNumber, (long) value);
                    break;
                case 1:
                    out.writeFixed64(fieldNumber, (long) value);
                    break;
                case 2:
                    out.writeBytes(fieldNumber, (ByteSequence) value);
                    break;
                case 3:
                    // A group is written as a start tag, then the nested set's own fields, then an
                    // end tag with the same field number.
                    out.writeStartGroup(fieldNumber);
                    ((UnknownFieldSet)value).writeTo(out);
                    out.writeEndGroup(fieldNumber);
                    break;
                case 5:
                    out.writeFixed32(fieldNumber, (int) value);
                    break;
                default:
                    // Wire types 4, 6 and 7 end the write with an exception, which can come after
                    // earlier fields were already written.
                    throw new RuntimeException(InvalidProtocolException.invalidWireType());
            }
        }
    }

    public final int getSerializedSize()
    {
        int size = this.memoizedSize;
        if (size != -1)
            return size;

        size = 0;
        for (int i = 0; i < this.count; ++i) {
            int tag = tags[i];
            int fieldNumber = tag >>> 3;
            switch (tag & 0x7) {
                case 0:
                    size += CodedOutput2.computeInt64Size(fieldNumber, ((long)values[i]));
                    break;
                case 1:
                    ((Long)values[i]).longValue();
                    size += CodedOutput2.computeFixed64Size(fieldNumber);
                    break;
                case 2:
                    size += CodedOutput2.computeBytesSize(fieldNumber, ((ByteSequence)values[i]));
                    break;
                case 3:
                {
                    int chunksize = CodedOutput2.computeTagSize(fieldNumber);
                    // The group tag is counted twice, once for the start tag and once for the end
                    // tag, plus the nested set's own size.
                    size += ((UnknownFieldSet)this.values[i]).getSerializedSize() + (chunksize << 1);
                    break;
                }
                case 5:
                    ((Integer)values[i]).intValue();
                    size += CodedOutput2.computeFixed32Size(fieldNumber);
                    break;
                default:
                    int errCode = InvalidProtocolException.errorCode;
                    InvalidWireTypeException err = new InvalidWireTypeException();
                    throw new IllegalStateException(err);
            }
        }
        this.memoizedSize = size;
        return size;
    }

    @Override
    public final boolean equals(Object object) {
        boolean valChk = true;
        if (this == object)
            return valChk;
        if (object == null)
            return false;
        if (!(object instanceof UnknownFieldSet)) {
            return false;
        }

        UnknownFieldSet ufs = (UnknownFieldSet)object;
        // Only the first count entries are compared, so spare capacity and the mutable flag do not
        // affect equality.
        if (this.count != ufs.count) {
            return false;
        }
        final int[] thisTags = this.tags;
        final int[] otherTags = ufs.tags;
        int index = 0;
        valChk = true;
        while (true) {
            if (index >= this.count) break;
            if (thisTags[index] != otherTags[index]) {
                valChk = false;
                break;
            }
            ++index;
        }
        if (!valChk) {
            return false;
        }
        final Object[] thisValues = this.values;
        final Object[] otherValues = ufs.values;
        final int valueCount = this.count;
        int valueIndex = 0;
        boolean valuesEqual = true;
        while (valueIndex < valueCount) {
            if (!thisValues[valueIndex].equals(otherValues[valueIndex])) {
                valuesEqual = false;
                break;
            }
            ++valueIndex;
        }
        return valuesEqual;
    }

    @Override
    public final int hashCode() {
        int hash = 17;
        // Mixes the count, the tags and the values in the order equals checks them. For an empty
        // set this gives (527 × 31 + 17) × 31 + 17 = 506991.
        int countHash = (this.count + 527) * 31;
        int[] tagArray = this.tags;
        final int tagCount = this.count;

        int tagHash = 17;
        for (int i = 0; i < tagCount; i++) {
            tagHash = tagHash * 31 + tagArray[i];
        }

        int combined = (countHash + tagHash) * 31;
        Object[] valueArray = this.values;
        int valueCount = this.count;

        for (int i = 0; i < valueCount; i++) {
            hash = hash * 31 + valueArray[i].hashCode();
        }

        return combined + hash;
    }



    /**
     * The arrays are kept as given, not copied, and count must not exceed their length.
     */
    public UnknownFieldSet(final int count, final int[] tags, final Object[] values, final boolean mutable)
    {
        this.count = count;
        this.tags = tags;
        this.values = values;
        this.mutable = mutable;
    }

}
