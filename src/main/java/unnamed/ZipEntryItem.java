package unnamed;

/** One entry of an archive listing: its header name and whether it is a folder. */
public final class ZipEntryItem {
    public String headerName;
    public boolean directory;

    public ZipEntryItem(String headerName, boolean directory) {
        this.headerName = headerName;
        this.directory = directory;
    }
}
