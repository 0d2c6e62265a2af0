package unnamed;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.hardware.fingerprint.FingerprintManager;
import android.os.CancellationSignal;

/**
 * Listens for a fingerprint on the password screens: a match lets the user in
 * (watcher.resetFingerprint), a finger that does not match is told to the watcher
 * (onFingerprintFail). Listening stops with stopListening or cancel.
 */
public final class FingerprintHelper extends FingerprintManager.AuthenticationCallback {
    public final Context context;
    public final FingerprintManager manager;
    public final PackageWatcher watcher;
    public CancellationSignal cancellationSignal;

    public FingerprintHelper(Context context, FingerprintManager manager, PackageWatcher watcher) {
        this.context = context;
        this.manager = manager;
        this.watcher = watcher;
    }

    /** Whether a fingerprint can be used: hardware, an enrolled finger and the permission. */
    public boolean isAvailable() {
        return manager != null
                && context.checkSelfPermission(Manifest.permission.USE_FINGERPRINT) == PackageManager.PERMISSION_GRANTED
                && manager.isHardwareDetected() && manager.hasEnrolledFingerprints();
    }

    public void startListening() {
        if (!isAvailable()) {
            return;
        }
        cancellationSignal = new CancellationSignal();
        manager.authenticate(null, cancellationSignal, 0, this, null);
    }

    public void stopListening() {
        if (cancellationSignal != null) {
            cancellationSignal.cancel();
            cancellationSignal = null;
        }
    }

    public void cancel() {
        stopListening();
    }

    @Override
    public void onAuthenticationSucceeded(FingerprintManager.AuthenticationResult result) {
        watcher.resetFingerprint();
    }

    @Override
    public void onAuthenticationFailed() {
        watcher.onFingerprintFail();
    }
}
