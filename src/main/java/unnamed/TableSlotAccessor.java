/*
 * Reads one entry, picked by slot, from an offset-linked table in root.primary's buffer. Each
 * getter calls initAccessor to locate that entry again in a per-thread TableCache. It then reads
 * field 4 as the id or field 16 as a counted int vector, returning 0 when fieldOffset gives 0.
 */
package unnamed;

/**
 * Reads an entry's id and codepoints from a flat table, using a per-thread table cache.
 */
public final class TableSlotAccessor {
	public static final ThreadLocal<TableCache> LOCAL_CACHE = new ThreadLocal<>();

	public final ImportState root;

	public final int slot;

	public volatile int lastOffset = 0;

	public TableSlotAccessor(ImportState root, int offset) {
		this.root = root;
		this.slot = offset;
	}

	public final TableCache initAccessor() {
		TableCache cache = LOCAL_CACHE.get();
		if (cache == null) {
			cache = new TableCache();
			LOCAL_CACHE.set(cache);
		}
		BufferTableReader init = (BufferTableReader) root.primary;
		int offset = init.fieldOffset(6);
		if (offset != 0) {
			// Field 6 holds a relative offset to a vector whose elements start after a 4-byte
			// count; e.g. a vector at 100 and slot 2 give element byte 112.
			int d = offset + init.position + init.buffer.getInt(offset + init.position) + 4 + slot * 4;
			// That element stores an offset from itself: a value of 40 at byte 112 puts the table
			// at 152.
			int i = init.buffer.getInt(d) + d;
			cache.reset(i, init.buffer);
		}
		return cache;
	}

	public final int getId() {
		TableCache cache = initAccessor();
		int offset = cache.fieldOffset(4);
		return offset != 0 ? cache.buffer.getInt(offset + cache.position) : 0;
	}

	public final int getCodepointCount() {
		TableCache cache = initAccessor();
		int vectorOffset = cache.fieldOffset(16);
		if (vectorOffset != 0) {
			int d = vectorOffset + cache.position + cache.buffer.getInt(vectorOffset + cache.position);
			return cache.buffer.getInt(d);
		} else {
			return 0;
		}
	}

	public final int getCodepoint(int pos) {
		TableCache cache = initAccessor();
		int offset = cache.fieldOffset(16);
		int result = 0;
		if (offset != 0) {
			int i = offset + cache.position + cache.buffer.getInt(offset + cache.position);
			// Elements sit after the 4-byte count, so pos 0 is read 4 bytes past the vector start.
			int d = pos * 4 + i + 4;
			result = cache.buffer.getInt(d);
		}
		return result;
	}

	@Override
	public final String toString() {
		StringBuilder result = new StringBuilder();
		result.append(super.toString());
		result.append(", id:").append(Integer.toHexString(getId()));
		result.append(", codepoints:");
		for (int i = 0, count = getCodepointCount(); i < count; ++i) {
			result.append(Integer.toHexString(getCodepoint(i))).append(" ");
		}
		return result.toString();
	}
}
