package unnamed;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.OutputStream;
import java.io.RandomAccessFile;

/**
 * Writes a zip file through a RandomAccessFile, so headers can be written where there is room. A
 * split length of -1 means one file without splits.
 */
public final class RandomAccessOutputStream extends OutputStream {
    public final RandomAccessFile randomAccessFile;
    public final long splitLength;
    public int currentSplitIndex;
    public long bytesWrittenForThisPart;

    public RandomAccessOutputStream(File file, long splitLength) throws FileNotFoundException {
        this.randomAccessFile = new RandomAccessFile(file, "rw");
        this.splitLength = splitLength;
    }

    /** True when size more bytes fit in the current split part. */
    public final boolean hasSpace(int size) {
        return this.splitLength < 65536L || this.bytesWrittenForThisPart + size <= this.splitLength;
    }

    @Override
    public void write(int b) throws IOException {
        this.randomAccessFile.write(b);
        this.bytesWrittenForThisPart++;
    }

    @Override
    public void write(byte[] b, int off, int len) throws IOException {
        this.randomAccessFile.write(b, off, len);
        this.bytesWrittenForThisPart += len;
    }

    @Override
    public void close() throws IOException {
        this.randomAccessFile.close();
    }
}
