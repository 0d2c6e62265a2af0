package unnamed;

/** One image tile of an album grid; the mask is shown (0) while selected and gone (8) otherwise. */
public class ImageItem {
    public String path;
    public boolean selected;
    public int maskVisibility = 8;

    public ImageItem(String path) {
        this.path = path;
    }
}
