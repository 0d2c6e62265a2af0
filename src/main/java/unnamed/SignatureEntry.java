package unnamed;

/** The data part of one "name:data" line of a server answer (Base64 text of a file). */
public final class SignatureEntry {
    public final String data;

    public SignatureEntry(String data) {
        this.data = data;
    }

    public final String getData() {
        return this.data;
    }
}
