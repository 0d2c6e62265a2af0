package unnamed;

import android.net.Uri;

/**
 * Where the measurement flags are read from.
 */
public final class PhenotypeUris {
    public static final Uri MEASUREMENT = Uri.parse("content://com.google.android.gms.phenotype/com.google.android.gms.measurement");

    public static Uri getMeasurementUri() {
        return MEASUREMENT;
    }
}
