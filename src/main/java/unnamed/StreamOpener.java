/*
 * Single-method callback that opens an InputStream for a file path, given a receiver object.
 */
package unnamed;

import java.io.InputStream;

public interface StreamOpener {
	public abstract InputStream openStream(Object thisPointer, String filePath);
}
