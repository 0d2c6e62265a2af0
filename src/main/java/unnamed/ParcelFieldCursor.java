/*
 * Cursor over tagged fields in a Parcel, each laid out as an int size, then an int tag, then the
 * payload. startTag writes fields and back-patches the size of the field opened before.
 * skipToField reads by hopping from header to header between startPosition and endPosition.
 * newNested opens a sub-cursor, indented two more spaces, that shares the three maps.
 */
package unnamed;

import android.os.Parcel;
import android.util.SparseIntArray;

public final class ParcelFieldCursor
    extends ParcelCursorBase
{
  public final Parcel parcel;
  public final int startPosition;
  public final int endPosition;
  public final SparseIntArray positionMap = new SparseIntArray();
  public int position;
  /**
   * -1 means no field has been opened yet, so the first startTag has nothing to back-patch.
   */
  public int currentTag = -1;
  public int currentValue = -1;
  public final String indent;

  public ParcelFieldCursor(Parcel parcel) {
    this(parcel,
            parcel.dataPosition(),
            parcel.dataSize(),
            "",
            new ArrayMap(),
            new ArrayMap(),
            new ArrayMap());
  }

  public ParcelFieldCursor(Parcel parcel, int startPosition, int endPosition, String indent,
          ArrayMap parentMap, ArrayMap childMap, ArrayMap groupMap) {
    super(parentMap, childMap, groupMap);
    this.parcel = parcel;
    this.startPosition = startPosition;
    this.endPosition = endPosition;
    this.position = startPosition;
    this.indent = indent;
  }

  @Override
  public final ParcelFieldCursor newNested() {
    // A cursor that has not moved yet bounds the nested cursor by its own end; otherwise the
    // current position is the bound.
    int pos = position == startPosition ? endPosition : position;
    return new ParcelFieldCursor(parcel,
            parcel.dataPosition(),
            pos,
            StringUtils.appendIndent(new StringBuilder(), indent, "  "),
            parentMap,
            childMap,
            groupMap);
  }

  @Override
  public final boolean skipToField(int targetValue) {
    while (position < endPosition) {
      if (currentValue == targetValue) {
        return true;
      }

      // Tags are compared as decimal strings, so "10" sorts before "9": seeking 9 while at 10
      // keeps scanning, but seeking 10 while at 9 stops with false.
      if (String.valueOf(currentValue).compareTo(String.valueOf(targetValue)) > 0) {
        return false;
      }

      parcel.setDataPosition(position);
      int size = parcel.readInt();
      currentValue = parcel.readInt();
      position += size;
    }
    return currentValue == targetValue;
  }

  @Override
  public final void startTag(int tag) {
    if (currentTag >= 0) {
      int existing = positionMap.get(currentTag);
      int startPos = parcel.dataPosition();
      parcel.setDataPosition(existing);
      // The size includes the 8-byte header: a field opened at 100 and closed at 140 gets 40,
      // which skipToField adds to reach the next header.
      parcel.writeInt(startPos - existing);
      parcel.setDataPosition(startPos);
    }
    currentTag = tag;
    positionMap.put(currentTag, parcel.dataPosition());
    parcel.writeInt(0);
    parcel.writeInt(currentTag);
  }
}
