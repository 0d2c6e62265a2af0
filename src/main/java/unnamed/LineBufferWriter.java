/*
 * A Writer that gathers characters into a line buffer and empties it at each newline, flush or
 * close; newlines themselves are never stored, so the buffer holds only the current partial line.
 */
package unnamed;

import java.io.Writer;

public final class LineBufferWriter extends Writer
{
    public final StringBuilder buffer;
    
    public LineBufferWriter() {
        this.buffer = new StringBuilder(128);
    }
    
    public final void flushLine() {
        final StringBuilder buffer = this.buffer;
        if (buffer.length() > 0) {
            buffer.toString();
            buffer.delete(0, buffer.length());
        }
    }
    
    @Override
    public final void close() {
        this.flushLine();
    }
    
    @Override
    public final void flush() {
        this.flushLine();
    }
    
    @Override
    public final void write(final char[] array, final int offset, final int count) {
        for (int i = 0; i < count; ++i) {
            final char c = array[offset + i];
            if (c == '\n') {
                this.flushLine();
            }
            else {
                this.buffer.append(c);
            }
        }
    }
}
