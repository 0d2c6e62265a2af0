package unnamed;

import android.graphics.BitmapFactory;

/**
 * How an image is displayed: the images shown while it loads and when its address is empty, the
 * caching wanted, the decoding options and the displayer that puts the bitmap on the view.
 */
public final class BorderSpec {
    public int stubImageRes;
    public int emptyUriImageRes;
    public boolean cacheInMemory;
    public boolean cacheOnDisk;
    public boolean considerExifParams;
    /**
     * How the image is scaled to the view; 4 fits it inside the view at its proportions.
     */
    public int scaleType;
    public BitmapFactory.Options decodingOptions = new BitmapFactory.Options();
    public BitmapCallback displayer;

    public BorderSpec() {
    }

    /**
     * A copy of other, with its own decoding options.
     */
    public BorderSpec(BorderSpec other) {
        this.stubImageRes = other.stubImageRes;
        this.emptyUriImageRes = other.emptyUriImageRes;
        this.cacheInMemory = other.cacheInMemory;
        this.cacheOnDisk = other.cacheOnDisk;
        this.considerExifParams = other.considerExifParams;
        this.scaleType = other.scaleType;
        this.decodingOptions.inPreferredConfig = other.decodingOptions.inPreferredConfig;
        this.displayer = other.displayer;
    }
}
