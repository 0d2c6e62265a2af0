package unnamed;

import java.io.IOException;
import java.nio.charset.StandardCharsets;

/** Encryption of short texts (the private notes) with the key the caller passes, stored as Base64 text. */
public final class CryptoUtils {
    private CryptoUtils() {
    }

    public static String encrypt(String text, byte[] key) {
        try {
            return Base64Codec.encode(AppState.encrypt(text.getBytes(StandardCharsets.UTF_8), key));
        } catch (IOException e) {
            throw new RuntimeException(e);
        }
    }

    public static String decrypt(String encrypted, byte[] key) throws IOException {
        return new String(AppState.decrypt(Base64Codec.decode(encrypted), key), StandardCharsets.UTF_8);
    }
}
