package unnamed;

/** The emoji font provider that was found, with the loader that fetches its font. */
public final class FontProviderHandle {
    public final DiskStore host;

    public FontProviderHandle(DiskStore host) {
        this.host = host;
    }
}
