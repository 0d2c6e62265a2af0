package unnamed;

/** A uses-feature entry of a manifest: the GL ES version, the name and whether it is required. */
public final class FeatureEntry {
    public final int glEsVersion;
    public final String name;
    public final boolean required;

    public FeatureEntry(int glEsVersion, String name, boolean required) {
        this.glEsVersion = glEsVersion;
        this.name = name;
        this.required = required;
    }
}
