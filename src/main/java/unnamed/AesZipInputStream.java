/*
 * Streams one entry's bytes out of a RandomAccessFile, stopping after length bytes and handing
 * each chunk it reads to the header's decrypter. When the zip config marks a split archive, a
 * short read closes the current file and continues in the one returned by
 * fileHeader.openNextSplitFile. For entries flagged encrypted with method 99, bulk reads are
 * trimmed to 16-byte multiples except the last one, and single-byte reads are served from a
 * 16-byte buffer. Once position reaches length, the 10 bytes that follow are stored as the
 * NodeRegistry's authBytes.
 */
package unnamed;

import java.io.IOException;
import java.io.InputStream;
import java.io.RandomAccessFile;

public class AesZipInputStream extends InputStream
{

    /**
     * Reassigned whenever a read crosses into the next split file; close() closes whichever file
     * is current at that point.
     */
    public RandomAccessFile raf;
    public final long length;
    /**
     * Count of entry bytes consumed so far; only read(byte[], int, int) advances it, and only by
     * the bytes actually read.
     */
    public long position;
    public final SmsNotifier2 fileHeader;
    public final ByteSource2 decrypter;
    public final byte[] singleByte;
    public final byte aesBlockByte[];
    /**
     * Index of the next unread byte in aesBlockByte; both 0 and 16 mean the buffer has nothing
     * left to return.
     */
    public int aesBlockPos;
    public boolean isAESEncryptedFile;
    public int bytesRead;

    public AesZipInputStream(RandomAccessFile raf, long length, SmsNotifier2 fileHeader)
    {
        singleByte = new byte[1];
        aesBlockByte = new byte[16];
        aesBlockPos = 0;
        isAESEncryptedFile = false;
        bytesRead = -1;
        this.raf = raf;
        this.fileHeader = fileHeader;
        decrypter = (ByteSource2) fileHeader.decrypter;
        position = 0L;
        this.length = length;
        FileItem fileItem = (FileItem) fileHeader.fileItem;
        isAESEncryptedFile = fileItem.encrypted && fileItem.encryptionMethod == 99;
    }

    /**
     * Runs only while the NodeRegistry's authBytes is still null, so repeated end-of-stream calls
     * read the 10 bytes once. In a split archive a short read takes the rest from the next file:
     * for example, 6 bytes read here leaves the other 4 to fill authBytes[6..9].
     */
    public final void readAuthBytes() throws IOException {
        if(isAESEncryptedFile && decrypter != null && (decrypter instanceof NodeRegistry) && (((NodeRegistry) decrypter).authBytes == null)) {
            byte[] authBytes = new byte[10];
            int bytesRead = this.raf.read(authBytes);
            if(bytesRead != 10) {
                if(!((ZipConfig) this.fileHeader.zipConfig).splitArchive) {
                    throw new IOException("Error occured while reading stored AES authentication bytes");
                }

                this.raf.close();
                this.raf = this.fileHeader.openNextSplitFile();
                if(bytesRead < 0)
                    bytesRead = 0;
                this.raf.read(authBytes, bytesRead, 10 - bytesRead);
            }

            ((NodeRegistry) fileHeader.decrypter).authBytes = authBytes;
        }

    }

    @Override
    public int read()
        throws IOException
    {
        // Bytes still waiting in the AES buffer are returned even after position has reached
        // length.
        if(position >= length && (!isAESEncryptedFile || aesBlockPos == 0 || aesBlockPos == 16))
            return -1;
        if(isAESEncryptedFile)
        {
            // Single-byte AES reads go through a 16-byte block. Position 0 or 16 means the block
            // must be refilled. A short final block is moved to the end of the buffer.
            if(aesBlockPos == 0 || aesBlockPos == 16)
            {
                int blockRead = read(aesBlockByte);
                if(blockRead <= 0)
                    return -1;
                // For example, a final 5-byte read sets aesBlockPos to 11 and copies those bytes
                // to indices 11 to 15, so reading stops at 16 just as it does for a full block.
                aesBlockPos = 16 - blockRead;
                System.arraycopy(aesBlockByte, 0, aesBlockByte, aesBlockPos, blockRead);
            }
            return aesBlockByte[aesBlockPos++] & 0xff;
        }
        // The byte is masked to 0..255 so that 0xFF is not confused with the -1 end marker.
        return read(singleByte, 0, 1) != -1 ? singleByte[0] & 0xff : -1;
    }

    @Override
    public long skip(long n)
        throws IOException
    {
        if(n < 0L)
            throw new IllegalArgumentException();
        // n is clamped to the bytes left, then consumed through read() one byte at a time, so
        // every skipped byte still passes through the decrypter.
        if(n > length - position)
            n = length - position;
        long skipped = 0L;
        while(skipped < n && read() != -1)
            skipped++;
        return skipped;
    }

    @Override
    public int read(byte b[])
        throws IOException
    {
        return read(b, 0, b.length);
    }

    @Override
    public int read(byte b[], int off, int len)
        throws IOException
    {
        if(len > length - position)
        {
            len = (int)(length - position);
            if(len == 0)
            {
                readAuthBytes();
                return -1;
            }
        }
        // A NodeRegistry decrypter gets whole 16-byte multiples except on the chunk that reaches
        // length. With length 100 and position 0, len 40 becomes 32; at position 96, len has
        // already been clamped to 4 and is kept.
        if(fileHeader.decrypter instanceof NodeRegistry && position + (long)len < length)
        {
            int check16 = len % 16;
            len -= check16;
        }
        synchronized(raf)
        {
            // Only one continuation is tried; if the next split file also comes up short, the
            // smaller count is returned.
            if((bytesRead = raf.read(b, off, len)) < len && ((ZipConfig) fileHeader.zipConfig).splitArchive)
            {
                raf.close();
                raf = fileHeader.openNextSplitFile();
                if(bytesRead < 0)
                    bytesRead = 0;
                int bytesReadTemp = raf.read(b, off + bytesRead, len - bytesRead);
                if(bytesReadTemp > 0)
                    bytesRead += bytesReadTemp;
            }
        }
        if(bytesRead > 0)
        {
            if(decrypter != null)
                try
                {
                    // Only the bytes actually read, possibly from two files, go to the decrypter,
                    // and its ZipDataException resurfaces as an IOException with the same message.
                    decrypter.read(b, off, bytesRead);
                }
                catch(ZipDataException e)
                {
                    throw new IOException(e.getMessage());
                }
            position += bytesRead;
        }
        // The authentication bytes are read here, straight after the last data bytes, before any
        // other read can move the file pointer.
        if(position >= length)
            readAuthBytes();
        return bytesRead;
    }

    @Override
    public int available()
    {
        long amount = length - position;
        if(amount > 0x7fffffffL)
            return 0x7fffffff;
        else
            return (int)amount;
    }

    public SmsNotifier2 getFileHeader()
    {
        return fileHeader;
    }

    @Override
    public void close()
        throws IOException
    {
        raf.close();
    }
}
