package unnamed;

/** Names the disk-cache file of an image after its address (kind 20: the address's hash code). */
public final class FileNameGenerator {
    public final int kind;

    public FileNameGenerator(int kind) {
        this.kind = kind;
    }

    public final String generate(String imageUri) {
        return String.valueOf(imageUri.hashCode());
    }
}
