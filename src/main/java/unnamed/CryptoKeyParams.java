package unnamed;

import android.content.Context;

import com.facebook.crypto.keychain.KeyChain;

import java.nio.charset.StandardCharsets;

/**
 * The key chain of the safe box: the private items are encrypted with the key the app keeps for
 * the box, given here as text.
 */
public final class CryptoKeyParams implements KeyChain {
    private final byte[] key;

    public CryptoKeyParams(Context context, String key) {
        this.key = key.getBytes(StandardCharsets.UTF_8);
    }

    @Override
    public byte[] getCipherKey() {
        return this.key.clone();
    }
}
