/*
 * Writes text to a file stream through a BufferedWriter in the charset a VcardComposer names. open
 * must run first to create the writer and, if the composer asks for a header, to write the encoded
 * header. write then appends strings and reports an IOException as false instead of throwing.
 * close flushes, syncs to the device and closes the writer, and finalize calls close if nobody
 * did.
 */
package unnamed;

import java.io.BufferedWriter;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.io.UnsupportedEncodingException;

public final class BufferedFileWriter {
    /**
     * Null until open builds it; write and close depend on it.
     */
    public BufferedWriter writer;
    public final VcardComposer settings;
    /**
     * Set at the start of close, so finalize does not close a second time even if the first close
     * failed.
     */
    public boolean closed;
    public final OutputStream output;

    public BufferedFileWriter(VcardComposer settings, FileOutputStream output) {
        this.settings = settings;
        this.closed = false;
        this.output = output;
    }

    public final boolean write(String str) {
        try {
            this.writer.write(str);
            return true;
        } catch (IOException e) {
            e.getMessage();
            e.getMessage();
            this.settings.getClass();
            return false;
        }
    }

    public final boolean open() {
        VcardComposer settings = this.settings;
        try {
            // An unknown charset name makes the OutputStreamWriter constructor throw
            // UnsupportedEncodingException, which open turns into false.
            this.writer = new BufferedWriter(new OutputStreamWriter(this.output, settings.charset));
            if (settings.hasHeader) {
                try {
                    // keeps the checked catch below reachable
                    if (false) {
                        throw (ValidationBaseException) null;
                    }
                    // The header is the composer's encoding of "-1"; if writing it fails, open
                    // returns false even though the writer is already set.
                    this.writer.write(settings.encode("-1"));
                    return true;
                } catch (ValidationBaseException e) {
                    e.getMessage();
                    return false;
                } catch (IOException e2) {
                    e2.getMessage();
                    e2.getMessage();
                    return false;
                }
            } else {
                return true;
            }
        } catch (UnsupportedEncodingException e3) {
            String str = settings.charset;
            return false;
        }
    }

    public final void close() {
        this.closed = true;
        if (this.writer != null) {
            try {
                this.writer.flush();
                // After flushing, the FileOutputStream's descriptor is synced so the bytes reach
                // storage before the writer is closed.
                if (this.output != null && (this.output instanceof FileOutputStream)) {
                    ((FileOutputStream) this.output).getFD().sync();
                }
            } catch (IOException e) {
                // An IOException from flush or sync is swallowed, and the writer is still closed
                // below.
                e.getMessage();
            } catch (Throwable th) {
                // Any other throwable still closes the writer before it is rethrown.
                try {
                    this.writer.close();
                } catch (IOException e2) {
                }
                throw th;
            }
            try {
                this.writer.close();
            } catch (IOException e3) {
            }
        }
    }

    @Override
    public final void finalize() {
        if (!this.closed) {
            close();
        }
    }
}
