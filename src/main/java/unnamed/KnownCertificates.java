package unnamed;

/**
 * The signing certificates a package may be checked against, release certificates first. This
 * build ships none, so no package matches.
 */
public final class KnownCertificates {
    public static final CertificateData[] certificates = new CertificateData[0];

    private KnownCertificates() {
    }
}
