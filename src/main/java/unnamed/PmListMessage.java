/*
 * Message holding a repeated EntryMessage field (field 1, tag 10) in an array. The constructor
 * sets up the shared empty array on first use, under NanoInternal.initLock. mergeItems grows items
 * for each run of tag-10 entries and skips other fields. It stops at the end of input or when
 * skipField returns false.
 */
package unnamed;

public final class PmListMessage extends NanoMessage {
    public EntryMessage[] items;
    public PmListMessage() {
        if (EntryMessage.EMPTY_ARRAY == null) {
            synchronized (NanoInternal.initLock) {
                if (EntryMessage.EMPTY_ARRAY == null) {
                    EntryMessage.EMPTY_ARRAY = new EntryMessage[0];
                }
            }
        }
        this.items = EntryMessage.EMPTY_ARRAY;
    }

    public final PmListMessage mergeItems(final CodedInputNano input) throws InvalidNanoMessageException {
        while (true) {
            final int tag = input.readTag();
            if (tag == 0) {
                return this;
            }
            if (tag != 10) {
                if (!input.skipField(tag)) {
                    return this;
                }
                continue;
            }
            else {
                final int count = AppUtils.repeatedFieldLength(input, 10);
                final EntryMessage[] items = this.items;
                int length;
                if (items == null) {
                    length = 0;
                }
                else {
                    length = items.length;
                }
                // Existing entries are kept and the new ones are appended. For example, with 2
                // existing items and count 3, the array has 5 slots and slots 2 to 4 are read.
                final EntryMessage[] array = new EntryMessage[count + length];
                if (length != 0) {
                    System.arraycopy(items, 0, array, 0, length);
                }
                int i = length;
                // Every element but the last is followed by the next tag.
                while (i < array.length - 1) {
                    array[i] = new EntryMessage();
                    input.readMessage(array[i]);
                    input.readTag();
                    ++i;
                }
                // The last entry is read without consuming a following tag, so the outer loop's
                // readTag picks up the next field.
                array[i] = new EntryMessage();
                input.readMessage(array[i]);
                this.items = array;
            }
        }
    }

    @Override
    public final NanoMessage mergeFrom(final CodedInputNano input) throws InvalidNanoMessageException {
        this.mergeItems(input);
        return this;
    }
}
