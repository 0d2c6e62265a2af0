package unnamed;

/** Told how a fingerprint check went: a finger that did not match, or a match that lets the user in. */
public interface PackageWatcher {
    void onFingerprintFail();

    void resetFingerprint();
}
