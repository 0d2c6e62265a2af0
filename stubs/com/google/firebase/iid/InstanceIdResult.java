package com.google.firebase.iid;

/**
 * Stand-in for Firebase's instance-ID result (com.google.firebase.iid), which no registry serves
 * in a usable form here: the instance ID and its push token.
 */
public class InstanceIdResult {
    private final String id;
    private final String token;

    public InstanceIdResult(String id, String token) {
        this.id = id;
        this.token = token;
    }

    public String getId() {
        return id;
    }

    public String getToken() {
        return token;
    }
}
