/*
 * Stores an index and a position of 0; the constructor reads a name from proto.i, caches the
 * converted String back when byteString.e() holds, and passes it to LogUtil.qualifyName.
 */
package unnamed;

public final class ParseCursor 
{
	public final int index;
	public int position;
	public qp[] items;

	public ParseCursor(final to proto, final sp scope, final hp descriptor, final int index) {
		final Object rawName = proto.i;
		String s;
		if (rawName instanceof String) {
			s = (String)rawName;
		}
		else {
			final yc byteString = (yc)rawName;
			s = byteString.f();
			if (byteString.e()) {
				proto.i = s;
			}
		}
		LogUtil.qualifyName(scope, descriptor, s);
		this.index = index;
		this.position = 0;
	}
}
