package unnamed;

/** The AES extra data record of an encrypted zip entry (tag 0x9901). */
public final class ExtraField {
    public long tag = 0x9901L;
    public int size = 7;
    /** The AE version. */
    public int flags = 2;
    /** The vendor id, "AE". */
    public String value = "AE";
    /** The key strength: 1 for 128, 2 for 192, 3 for 256 bits. */
    public int marker;
    /** The compression method of the entry's data. */
    public int checksum;
}
