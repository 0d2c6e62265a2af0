package unnamed;

import java.util.ArrayList;

/**
 * What the measurement store keeps about an app: its ids, version, store, install and first-open
 * times, and its collection settings.
 */
public final class AppRecord {
    public final SessionHolder owner;
    public String appId;
    public String gmpAppId;
    public String appVersion;
    public long firstOpenTime;
    public String appStore;
    public long installTime;
    public long lastSeen;
    public boolean measurementEnabled;
    public String firebaseInstanceId;
    public long devCertHash;
    public boolean adIdCollection;
    public boolean ssaidCollection;
    public String appInstanceId;
    public Boolean consent;
    public long dynamiteVersion;
    public ArrayList safelistedEvents;
    public String admobAppId;
    public String sessionId;

    public AppRecord(SessionHolder owner, String appId) {
        this.owner = owner;
        this.appId = appId;
    }

    public final String getGmpAppId() { return gmpAppId; }

    public final String getAppVersion() { return appVersion; }

    public final long getFirstOpenTime() { return firstOpenTime; }

    public final String getAppStore() { return appStore; }

    public final long getInstallTime() { return installTime; }

    public final long getLastSeen() { return lastSeen; }

    public final boolean isFlag() { return measurementEnabled; }

    public final String getOtherName() { return firebaseInstanceId; }

    public final long getFlagA() { return devCertHash; }

    public final boolean isFlagB() { return adIdCollection; }

    public final boolean isFlagC() { return ssaidCollection; }

    public final String getString() { return appInstanceId; }

    public final long getLong2() { return dynamiteVersion; }

    public final ArrayList getList() { return safelistedEvents; }

    public final String getFlagName() { return admobAppId; }

    public final String getString2() { return sessionId; }
}
