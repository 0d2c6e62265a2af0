/*
 * Computes a hex MD5 digest of everything remaining in a stream. providerCache may name a security
 * provider under the key MD5; when it does not, the default provider is used. The stream is read
 * in 1024-byte chunks up to end of stream and is left open for the caller.
 */
package unnamed;

import java.io.FileInputStream;
import java.io.IOException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.NoSuchProviderException;
import java.util.concurrent.ConcurrentHashMap;

public abstract class Md5Hasher {

    /**
     * Only the MD5 key is ever looked up. When the map is empty or lacks that key,
     * MessageDigest.getInstance uses the default provider.
     */
    public static final ConcurrentHashMap<String, String> providerCache = new ConcurrentHashMap(14);

    /**
     * Returns two HEX_DIGITS characters per digest byte. IOException from read propagates, while a
     * missing algorithm or provider is rethrown as a RuntimeException that carries only the
     * original message.
     */
    public static String md5Hex(FileInputStream inputStream) throws IOException {
        MessageDigest digestMd5;
        try {
            String provider = providerCache.isEmpty() ?
                    null : providerCache.containsKey("MD5") ? providerCache.get("MD5") : null;
            if (provider == null) {
                digestMd5 = MessageDigest.getInstance("MD5");
            } else {
                digestMd5 = MessageDigest.getInstance("MD5", provider);
            }
        } catch (NoSuchAlgorithmException e) {
            throw new RuntimeException(e.getMessage());
        } catch (NoSuchProviderException e) {
            throw new RuntimeException(e.getMessage());
        }

        // Because read returns -1 only at end of stream, the loop runs until the stream is fully
        // consumed. An empty stream yields the digest of zero bytes.
        byte[] buff = new byte[1024];
        int readBytes = inputStream.read(buff, 0, buff.length);
        while (readBytes > -1) {
            digestMd5.update(buff, 0, readBytes);
            readBytes = inputStream.read(buff, 0, buff.length);
        }
        byte[] rawResult = digestMd5.digest();
        int l = rawResult.length;
        // Two characters per byte, so a 16-byte digest gives 32 characters.
        char[] chars = new char[l << 1];
        int i = 0;
        int i2 = 0;
        while (i < l) {
            int i3 = i2 + 1;
            // The high nibble is written first, then the low one; for example, byte 0xA7 gives
            // HEX_DIGITS[10] then HEX_DIGITS[7]. Masking with 240 and 15 removes the sign
            // extension of negative bytes.
            chars[i2] = Hashing.HEX_DIGITS[(rawResult[i] & 240) >>> 4];
            i2 = i3 + 1;
            chars[i3] = Hashing.HEX_DIGITS[rawResult[i] & 15];
            i++;
        }
        return new String(chars);
    }
}
