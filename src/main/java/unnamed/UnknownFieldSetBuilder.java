package unnamed;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.Map;
import java.util.TreeMap;

/**
 * Collects unknown fields while a message is read or merged; build gives the immutable set.
 */
public final class UnknownFieldSetBuilder {
    /**
     * Field number to the builder of that field: a MessageBuilder8 whose target is a ListGroup.
     */
    private TreeMap builders = new TreeMap();

    private MessageBuilder8 builderFor(int number) {
        MessageBuilder8 builder = (MessageBuilder8) this.builders.get(number);
        if (builder == null) {
            builder = new MessageBuilder8();
            builder.target = new ListGroup();
            this.builders.put(number, builder);
        }
        return builder;
    }

    /**
     * Adds the values of field to those already kept under number.
     */
    public UnknownFieldSetBuilder mergeField(int number, ListGroup field) {
        builderFor(number).mergeFrom(field);
        return this;
    }

    /**
     * Keeps value as a varint under number, as for an enum number the message type does not know.
     */
    public UnknownFieldSetBuilder mergeVarintField(int number, int value) {
        builderFor(number).addValue(value);
        return this;
    }

    public UnknownFieldSetBuilder mergeFrom(UnknownFieldSets other) {
        Iterator iterator = other.fields.entrySet().iterator();
        while (iterator.hasNext()) {
            Map.Entry entry = (Map.Entry) iterator.next();
            mergeField((Integer) entry.getKey(), (ListGroup) entry.getValue());
        }
        return this;
    }

    /**
     * Reads the field whose tag was just read and keeps it; false when the tag ends a group, which
     * ends the fields of the message being read.
     */
    public boolean mergeFieldFrom(int tag, CodedInputStream input) {
        int number = tag >>> 3;
        switch (tag & 7) {
            case CodedOutput.WIRETYPE_VARINT:
                builderFor(number).addValue(input.readInt64());
                return true;
            case CodedOutput.WIRETYPE_FIXED64: {
                ListGroup field = (ListGroup) builderFor(number).target;
                if (field.thirdList == null) {
                    field.thirdList = new ArrayList();
                }
                field.thirdList.add(input.readFixed64());
                return true;
            }
            case CodedOutput.WIRETYPE_LENGTH_DELIMITED: {
                ListGroup field = (ListGroup) builderFor(number).target;
                if (field.fourthList == null) {
                    field.fourthList = new ArrayList();
                }
                field.fourthList.add(input.readBytes());
                return true;
            }
            case CodedOutput.WIRETYPE_START_GROUP: {
                UnknownFieldSetBuilder group = new UnknownFieldSetBuilder();
                while (true) {
                    int inner = input.readTag();
                    if (inner == 0 || !group.mergeFieldFrom(inner, input)) {
                        break;
                    }
                }
                input.checkLastTagWas((number << 3) | CodedOutput.WIRETYPE_END_GROUP);
                ListGroup field = (ListGroup) builderFor(number).target;
                if (field.fifthList == null) {
                    field.fifthList = new ArrayList();
                }
                field.fifthList.add(group.build());
                return true;
            }
            case CodedOutput.WIRETYPE_END_GROUP:
                return false;
            case CodedOutput.WIRETYPE_FIXED32: {
                ListGroup field = (ListGroup) builderFor(number).target;
                if (field.secondList == null) {
                    field.secondList = new ArrayList();
                }
                field.secondList.add(input.readFixed32());
                return true;
            }
            default:
                return input.skipField(tag);
        }
    }

    /**
     * The set of the fields collected; the builder is emptied.
     */
    public UnknownFieldSets build() {
        if (this.builders.isEmpty()) {
            return UnknownFieldSets.DEFAULT_INSTANCE;
        }
        TreeMap fields = new TreeMap();
        Iterator iterator = this.builders.entrySet().iterator();
        while (iterator.hasNext()) {
            Map.Entry entry = (Map.Entry) iterator.next();
            fields.put(entry.getKey(), ((MessageBuilder8) entry.getValue()).build());
        }
        this.builders = new TreeMap();
        return new UnknownFieldSets(fields);
    }
}
