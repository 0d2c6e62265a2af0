package unnamed;

import android.util.Log;

/**
 * Outcome of a certificate check: whether the package is allowed and, if not, why.
 */
public final class VerificationResult {
    public final boolean allowed;
    public final String message;
    public final Throwable cause;

    public VerificationResult(boolean allowed, String message, Throwable cause) {
        this.allowed = allowed;
        this.message = message;
        this.cause = cause;
    }

    /** Writes the reason to the log and returns it. */
    public final String describe() {
        String text = message == null ? "" : message;
        if (cause != null) {
            Log.d("GoogleCertificatesRslt", text, cause);
        } else {
            Log.d("GoogleCertificatesRslt", text);
        }
        return text;
    }
}
