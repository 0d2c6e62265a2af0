package com.google.android.gms.measurement.internal;

import android.os.Bundle;

/**
 * Stands in for the measurement library's class of the same name (com.google.android.gms
 * .measurement.internal, not served at the version the code was built against): an event's
 * parameters, held in a Bundle.
 */
public final class zzan {
    public final Bundle f;

    public zzan(Bundle params) {
        this.f = params;
    }

    @Override
    public String toString() {
        return f.toString();
    }
}
