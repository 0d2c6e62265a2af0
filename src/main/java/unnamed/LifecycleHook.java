package unnamed;

/**
 * Told what happens to a lock screen: it is started, resumed or stopped, its lock times out, or a
 * fingerprint does not match.
 */
public interface LifecycleHook {
    void onStart();

    void onResume();

    void onStop();

    void onLockTimeout();

    void showFingerprintFailure();
}
