package com.facebook.crypto;

import com.facebook.crypto.keychain.KeyChain;
import com.facebook.crypto.util.SystemNativeCryptoLibrary;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.security.GeneralSecurityException;
import java.security.MessageDigest;
import java.security.SecureRandom;

import javax.crypto.Cipher;
import javax.crypto.CipherInputStream;
import javax.crypto.CipherOutputStream;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * Stands in for Facebook Conceal's Crypto (the served AAR's crypto is native Android code a JVM
 * can't load), with the JDK's javax.crypto: data is encrypted with AES in counter mode under a
 * 256-bit key, the SHA-256 of the key chain's key and the entity name. The encrypted form is a
 * version byte, a random 16-byte IV, then the encrypted bytes, as long as the plain ones.
 */
public class Crypto {
    private static final int VERSION = 1;
    private static final int IV_LENGTH = 16;

    private final KeyChain keyChain;
    private final SystemNativeCryptoLibrary nativeLibrary;

    public Crypto(KeyChain keyChain, SystemNativeCryptoLibrary nativeLibrary) {
        this.keyChain = keyChain;
        this.nativeLibrary = nativeLibrary;
    }

    /**
     * True when the cipher can be used.
     */
    public boolean isAvailable() {
        try {
            this.nativeLibrary.ensureCryptoLoaded();
            return true;
        } catch (GeneralSecurityException e) {
            return false;
        }
    }

    /**
     * A stream that encrypts what is written to it into cipherStream; closing it closes
     * cipherStream.
     */
    public OutputStream getCipherOutputStream(OutputStream cipherStream, Entity entity) throws IOException {
        byte[] iv = new byte[IV_LENGTH];
        new SecureRandom().nextBytes(iv);
        cipherStream.write(VERSION);
        cipherStream.write(iv);
        return new CipherOutputStream(cipherStream, cipher(Cipher.ENCRYPT_MODE, entity, iv));
    }

    /**
     * A stream that reads cipherStream, written by getCipherOutputStream, and gives the plain
     * bytes; closing it closes cipherStream.
     */
    public InputStream getCipherInputStream(InputStream cipherStream, Entity entity) throws IOException {
        int version = cipherStream.read();
        if (version != VERSION) {
            throw new IOException("Unknown encrypted data version: " + version);
        }
        byte[] iv = new byte[IV_LENGTH];
        int read = 0;
        while (read < IV_LENGTH) {
            int n = cipherStream.read(iv, read, IV_LENGTH - read);
            if (n < 0) {
                throw new IOException("Encrypted data ends inside its header");
            }
            read += n;
        }
        return new CipherInputStream(cipherStream, cipher(Cipher.DECRYPT_MODE, entity, iv));
    }

    private Cipher cipher(int mode, Entity entity, byte[] iv) throws IOException {
        try {
            MessageDigest digest = MessageDigest.getInstance("SHA-256");
            digest.update(this.keyChain.getCipherKey());
            digest.update(entity.getBytes());
            Cipher cipher = Cipher.getInstance(SystemNativeCryptoLibrary.TRANSFORMATION);
            cipher.init(mode, new SecretKeySpec(digest.digest(), "AES"), new IvParameterSpec(iv));
            return cipher;
        } catch (GeneralSecurityException e) {
            throw new IOException(e);
        }
    }
}
