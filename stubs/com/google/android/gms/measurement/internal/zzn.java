package com.google.android.gms.measurement.internal;

import java.util.List;

/**
 * Stands in for the measurement library's class of the same name (com.google.android.gms
 * .measurement.internal, not served at the version the code was built against): the app info that
 * travels with each measurement call. Holds what its one constructor is given.
 */
public final class zzn {
    public final String f;
    public final String gmpAppId;
    public final String appVersion;
    public final long appVersionCode;
    public final String appStore;
    public final long gmpVersion;
    public final long devCertHash;
    public final String healthMonitor;
    public final boolean measurementEnabled;
    public final boolean firstOpen;
    public final String firebaseInstanceId;
    public final long dynamiteVersion;
    public final long installTime;
    public final int appType;
    public final boolean adIdCollection;
    public final boolean ssaidCollection;
    public final boolean instantApp;
    public final String adMobAppId;
    public final Boolean allowAdPersonalization;
    public final long lastSessionId;
    public final List<String> safelistedEvents;
    public final String sessionTag;

    public zzn(String appId, String gmpAppId, String appVersion, long appVersionCode, String appStore,
               long gmpVersion, long devCertHash, String healthMonitor, boolean measurementEnabled,
               boolean firstOpen, String firebaseInstanceId, long dynamiteVersion, long installTime,
               int appType, boolean adIdCollection, boolean ssaidCollection, boolean instantApp,
               String adMobAppId, Boolean allowAdPersonalization, long lastSessionId,
               List<String> safelistedEvents, String sessionTag) {
        this.f = appId;
        this.gmpAppId = gmpAppId;
        this.appVersion = appVersion;
        this.appVersionCode = appVersionCode;
        this.appStore = appStore;
        this.gmpVersion = gmpVersion;
        this.devCertHash = devCertHash;
        this.healthMonitor = healthMonitor;
        this.measurementEnabled = measurementEnabled;
        this.firstOpen = firstOpen;
        this.firebaseInstanceId = firebaseInstanceId;
        this.dynamiteVersion = dynamiteVersion;
        this.installTime = installTime;
        this.appType = appType;
        this.adIdCollection = adIdCollection;
        this.ssaidCollection = ssaidCollection;
        this.instantApp = instantApp;
        this.adMobAppId = adMobAppId;
        this.allowAdPersonalization = allowAdPersonalization;
        this.lastSessionId = lastSessionId;
        this.safelistedEvents = safelistedEvents;
        this.sessionTag = sessionTag;
    }
}
