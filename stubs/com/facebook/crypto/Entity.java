package com.facebook.crypto;

import java.nio.charset.StandardCharsets;

/**
 * Stands in for Facebook Conceal's Entity (the served AAR's crypto is native Android code a JVM
 * can't load): the name that a piece of data is encrypted under. Data encrypted under one entity
 * name only decrypts under the same name.
 */
public class Entity {
    private final String name;

    public Entity(String name) {
        this.name = name;
    }

    byte[] getBytes() {
        return this.name.getBytes(StandardCharsets.UTF_8);
    }
}
