package unnamed;

import android.content.Context;

/**
 * Checks a package's signing certificate against the known certificates. Release checks (and
 * checks that do not allow test keys) count only the first known certificate.
 */
public final class CertificateChecker {
    /** The remote service that could confirm a certificate; none is bound, so checks run here. */
    public static volatile CertificateApi api;
    public static Context context;

    private CertificateChecker() {
    }

    /** Keeps the application context for later checks; only the first call counts. */
    public static synchronized void initialize(Context context) {
        if (CertificateChecker.context == null && context != null) {
            CertificateChecker.context = context.getApplicationContext();
        }
    }

    public static VerificationResult verify(String packageName, CertificateData certificate, boolean allowTestKeys, boolean releaseOnly) {
        CertificateData[] known = KnownCertificates.certificates;
        int count = (allowTestKeys && !releaseOnly) ? known.length : Math.min(1, known.length);
        for (int i = 0; i < count; i++) {
            if (known[i].equals(certificate)) {
                return new VerificationResult(true, null, null);
            }
        }
        return new VerificationResult(false, "not allowed: " + packageName, null);
    }
}
