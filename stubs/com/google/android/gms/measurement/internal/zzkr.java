package com.google.android.gms.measurement.internal;

/**
 * Stands in for the measurement library's class of the same name (com.google.android.gms
 * .measurement.internal, not served at the version the code was built against): one user
 * attribute, a name and its value (null clears it).
 */
public final class zzkr {
    public final String name;
    private final Object value;

    public zzkr(String name, Object value) {
        this.name = name;
        this.value = value;
    }

    /** The attribute's value, or null when the attribute is to be cleared. */
    public Object c() {
        return value;
    }
}
