package unnamed;

import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

/**
 * The fields a message read but does not know, kept by field number so that writing the message
 * again gives them back. Each field is a ListGroup: varints, fixed32s, fixed64s, length-delimited
 * values and groups, in that order of its lists.
 */
public final class UnknownFieldSets {
    public static final UnknownFieldSets DEFAULT_INSTANCE = new UnknownFieldSets(Collections.emptyMap());
    public final Map fields;

    public UnknownFieldSets(Map fields) {
        this.fields = fields;
    }

    public static UnknownFieldSetBuilder newBuilder() {
        return new UnknownFieldSetBuilder();
    }

    /**
     * A builder that starts with the fields of copyFrom.
     */
    public static UnknownFieldSetBuilder newBuilder(UnknownFieldSets copyFrom) {
        UnknownFieldSetBuilder builder = new UnknownFieldSetBuilder();
        builder.mergeFrom(copyFrom);
        return builder;
    }

    public int getSerializedSize() {
        int size = 0;
        Iterator iterator = this.fields.entrySet().iterator();
        while (iterator.hasNext()) {
            Map.Entry entry = (Map.Entry) iterator.next();
            int number = (Integer) entry.getKey();
            ListGroup field = (ListGroup) entry.getValue();
            int tagSize = CodedOutput.computeTagSize(number);
            for (Object value : field.firstList) {
                size += tagSize + CodedOutput.computeRawVarint64Size((Long) value);
            }
            size += field.secondList.size() * (tagSize + 4);
            size += field.thirdList.size() * (tagSize + 8);
            for (Object value : field.fourthList) {
                size += CodedOutput.computeBytesSize(number, (ByteString) value);
            }
            for (Object value : field.fifthList) {
                size += tagSize * 2 + ((UnknownFieldSets) value).getSerializedSize();
            }
        }
        return size;
    }

    public void writeTo(CodedOutput output) {
        Iterator iterator = this.fields.entrySet().iterator();
        while (iterator.hasNext()) {
            Map.Entry entry = (Map.Entry) iterator.next();
            int number = (Integer) entry.getKey();
            ListGroup field = (ListGroup) entry.getValue();
            for (Object value : field.firstList) {
                output.writeTag(number, CodedOutput.WIRETYPE_VARINT);
                output.writeRawVarint64((Long) value);
            }
            for (Object value : field.secondList) {
                output.writeFixed32(number, (Integer) value);
            }
            for (Object value : field.thirdList) {
                output.writeFixed64(number, (Long) value);
            }
            for (Object value : field.fourthList) {
                output.writeBytes(number, (ByteString) value);
            }
            for (Object value : (List) field.fifthList) {
                output.writeTag(number, CodedOutput.WIRETYPE_START_GROUP);
                ((UnknownFieldSets) value).writeTo(output);
                output.writeTag(number, CodedOutput.WIRETYPE_END_GROUP);
            }
        }
    }

    /**
     * Fields sorted by number, for a builder to continue from.
     */
    TreeMap copyFields() {
        return new TreeMap(this.fields);
    }
}
