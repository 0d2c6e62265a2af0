package unnamed;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Builder of ProtoRecord, a category: number_ (field 2), secondField_ (3), text_ (4), thirdField_
 * (5) and the repeated subcategories entries_ (8), with presence in bitField0 as bits 1, 4, 2
 * and 8.
 */
public final class RecordBuilder extends FieldMessageBuilder<ProtoRecord> {
    public int bitField0;
    public int number_;
    public Object text_ = "";
    public Object secondField_ = "";
    public Object thirdField_ = "";
    public List entries_ = Collections.emptyList();

    public RecordBuilder() {
        super(ProtoRecord.class);
    }

    private void ensureEntriesMutable() {
        if (!(entries_ instanceof ArrayList)) {
            entries_ = new ArrayList(entries_);
        }
    }

    @Override
    public final ProtoRecord buildPartial() {
        ProtoRecord record = new ProtoRecord(0);
        record.bitField0 = bitField0;
        record.number_ = number_;
        record.text_ = text_;
        record.secondField_ = secondField_;
        record.thirdField_ = thirdField_;
        record.entries_ = Collections.unmodifiableList(new ArrayList(entries_));
        markDirty();
        return record;
    }

    @Override
    public final DescriptorType getFieldAccessorTable() {
        return MessageDescriptors.parser3;
    }

    @Override
    public final void mergeFields(ProtoRecord record) {
        if ((record.bitField0 & 1) != 0) {
            number_ = record.number_;
        }
        if ((record.bitField0 & 2) != 0) {
            text_ = record.text_;
        }
        if ((record.bitField0 & 4) != 0) {
            secondField_ = record.secondField_;
        }
        if ((record.bitField0 & 8) != 0) {
            thirdField_ = record.thirdField_;
        }
        bitField0 |= record.bitField0;
        if (record.entries_ != null && !record.entries_.isEmpty()) {
            ensureEntriesMutable();
            entries_.addAll(record.entries_);
        }
    }

    @Override
    public final boolean readField(int tag, CodedInputStream input, FrozenMap registry) {
        if (tag == 16) {
            number_ = input.readInt32();
            bitField0 |= 1;
        } else if (tag == 26) {
            secondField_ = input.readBytes();
            bitField0 |= 4;
        } else if (tag == 34) {
            text_ = input.readBytes();
            bitField0 |= 2;
        } else if (tag == 42) {
            thirdField_ = input.readBytes();
            bitField0 |= 8;
        } else if (tag == 66) {
            RecordBuilder entry = new RecordBuilder();
            input.readMessage(entry, registry);
            ensureEntriesMutable();
            entries_.add(entry.buildPartial());
        } else {
            return false;
        }
        return true;
    }
}
