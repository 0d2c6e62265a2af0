package unnamed;

/** A signing certificate given by its encoded bytes, as a package's signature gives it. */
public final class ByteCertificateData extends CertificateData {
    public final byte[] bytes;

    public ByteCertificateData(byte[] bytes) {
        this.bytes = bytes;
    }

    @Override
    public final byte[] getBytes() {
        return this.bytes;
    }
}
