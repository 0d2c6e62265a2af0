package com.braverex.standin;

import android.content.Context;
import android.content.Intent;

import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Stand-in for the push messaging service (GCM/FCM), which cannot be reached from here. It hands
 * out registration tokens and, for a token, delivers a pushed message to the app that registered
 * it the way the platform does: a broadcast of com.google.android.c2dm.intent.RECEIVE to the app's
 * package with the message in the "message" extra.
 */
public final class PushStandIn {
    public static final String ACTION_RECEIVE = "com.google.android.c2dm.intent.RECEIVE";
    public static final String EXTRA_MESSAGE = "message";
    public static final String EXTRA_FROM = "from";

    private static final Map<String, String> PACKAGES = new ConcurrentHashMap<String, String>();
    private static final Map<String, String> SENDERS = new ConcurrentHashMap<String, String>();

    private PushStandIn() {
    }

    /** Registers the app for pushes from senderId and returns its token. */
    public static String register(Context context, String senderId) {
        String token = "standin-" + UUID.randomUUID();
        PACKAGES.put(token, context.getPackageName());
        SENDERS.put(token, senderId);
        return token;
    }

    /** Delivers message to the app holding token; false for an unknown token. */
    public static boolean send(Context context, String token, String message) {
        String packageName = PACKAGES.get(token);
        if (packageName == null) {
            return false;
        }
        Intent intent = new Intent(ACTION_RECEIVE);
        intent.setPackage(packageName);
        intent.putExtra(EXTRA_FROM, SENDERS.get(token));
        intent.putExtra(EXTRA_MESSAGE, message);
        context.sendBroadcast(intent);
        return true;
    }
}
