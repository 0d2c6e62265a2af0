package com.facebook.crypto.util;

import java.security.GeneralSecurityException;

import javax.crypto.Cipher;

/**
 * Stands in for Facebook Conceal's SystemNativeCryptoLibrary (the served AAR's crypto is native
 * Android code a JVM can't load): instead of loading the native library, it checks that the JDK's
 * javax.crypto offers the cipher that Crypto uses.
 */
public class SystemNativeCryptoLibrary {
    public static final String TRANSFORMATION = "AES/CTR/NoPadding";

    /**
     * Throws when the cipher is not available.
     */
    public void ensureCryptoLoaded() throws GeneralSecurityException {
        Cipher.getInstance(TRANSFORMATION);
    }
}
