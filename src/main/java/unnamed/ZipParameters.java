package unnamed;

/**
 * How files are added to a ZipArchive: compression method (8 deflates, 0 stores) and level, whether
 * a folder's own name starts the entry names, and whether the entries are encrypted with the
 * password (encryption method 99 is AES; key strength 3 is 256 bits).
 */
public final class ZipParameters {
    public int compressionMethod = 8;
    public int compressionLevel = 5;
    public boolean includeRootFolder = true;
    public boolean encryptFiles;
    public int encryptionMethod = -1;
    public int aesKeyStrength = -1;
    public char[] password;
}
