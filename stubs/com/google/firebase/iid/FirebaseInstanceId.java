package com.google.firebase.iid;

import android.content.Context;

import com.braverex.standin.PushStandIn;

import java.util.UUID;

import unnamed.TaskImpl;

/**
 * Stand-in for Firebase instance IDs (com.google.firebase.iid): the real one needs a configured
 * Firebase project and Google's servers. getInstanceId gives a finished task whose result holds
 * a push token issued by the push stand-in (PushStandIn) for this app.
 */
public class FirebaseInstanceId {
    private static FirebaseInstanceId instance;
    private final String id = UUID.randomUUID().toString();

    public static synchronized FirebaseInstanceId getInstance() {
        if (instance == null) {
            instance = new FirebaseInstanceId();
        }
        return instance;
    }

    public TaskImpl getInstanceId() {
        Context context = currentApplication();
        if (context == null) {
            return TaskImpl.forException(new IllegalStateException("No application to register"));
        }
        return TaskImpl.forResult(new InstanceIdResult(id, PushStandIn.register(context, id)));
    }

    // Like Firebase, which finds the application without being handed a context.
    private static Context currentApplication() {
        try {
            return (Context) Class.forName("android.app.ActivityThread")
                    .getMethod("currentApplication").invoke(null);
        } catch (ReflectiveOperationException e) {
            return null;
        }
    }
}
