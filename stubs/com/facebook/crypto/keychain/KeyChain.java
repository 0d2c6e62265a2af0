package com.facebook.crypto.keychain;

/**
 * Stands in for Facebook Conceal's KeyChain (the served AAR's crypto is native Android code a JVM
 * can't load): the source of the key that Crypto encrypts with.
 */
public interface KeyChain {
    /**
     * The secret key bytes; Crypto derives its AES key from them.
     */
    byte[] getCipherKey();
}
