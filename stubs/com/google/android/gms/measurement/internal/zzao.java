package com.google.android.gms.measurement.internal;

/**
 * Stands in for the measurement library's class of the same name (com.google.android.gms
 * .measurement.internal, not served at the version the code was built against): one event, with
 * its name, parameters, origin and time.
 */
public final class zzao {
    public final String f;
    public final zzan g;
    public final String h;
    public final long i;

    public zzao(String name, zzan params, String origin, long time) {
        this.f = name;
        this.g = params;
        this.h = origin;
        this.i = time;
    }

    @Override
    public String toString() {
        return "origin=" + h + ",name=" + f + ",params=" + g;
    }
}
