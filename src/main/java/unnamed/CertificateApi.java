package unnamed;

/** A service that can confirm a package's signing certificate; none is bound in this app. */
public interface CertificateApi {
}
