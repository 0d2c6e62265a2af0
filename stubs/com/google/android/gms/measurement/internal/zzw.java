package com.google.android.gms.measurement.internal;

/**
 * Stands in for the measurement library's class of the same name (com.google.android.gms
 * .measurement.internal, not served at the version the code was built against): a conditional
 * user property, the user attribute h that an app sets under an origin.
 */
public final class zzw {
    public final String appId;
    public final String origin;
    public final zzkr h;

    public zzw(String appId, String origin, zzkr property) {
        this.appId = appId;
        this.origin = origin;
        this.h = property;
    }
}
