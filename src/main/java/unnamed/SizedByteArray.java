/*
 * Wraps a byte array together with a separate length, stored as given.
 */
package unnamed;

public final class SizedByteArray extends ByteArraySequence
{
	public final int size;


	public SizedByteArray(final int length, final byte[] data)
    {
		super(data);
		size = length;
	}
}
