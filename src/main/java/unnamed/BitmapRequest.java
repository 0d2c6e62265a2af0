/*
 * Holds the fixed inputs of one bitmap load: a key, a URL, a default-size spec, a height and a
 * listener, plus the width, target object, fade flag and decode options taken from a BorderSpec.
 * The constructor copies each decode setting from the BorderSpec's options into this request's own
 * BitmapFactory.Options, one field at a time.
 */
package unnamed;

import android.graphics.BitmapFactory;

public final class BitmapRequest {
    public final int mHeight;
    public final String mKey;
    public final LoadListener mListener;
    public final SizeSpec mPDefaultBitmap;
    public final Object mPImageView;
    public final int mWidth;
    public final String mUrl;
    public final BitmapFactory.Options options = new BitmapFactory.Options();
    public final boolean shouldFadeIn;

    public BitmapRequest(String key, String url, SizeSpec defaultBitmap, int height, LoadListener listener, BorderSpec errorData) {
        this.mKey = key;
        this.mUrl = url;
        this.mPDefaultBitmap = defaultBitmap;
        // The width comes from errorData, not from a parameter, while the height is passed in
        // directly.
        this.mWidth = errorData.width;
        this.mHeight = height;
        this.mListener = listener;
        this.mPImageView = errorData.mPImageView;
        this.shouldFadeIn = errorData.shouldFadeIn;
        this.options.inDensity = errorData.options.inDensity;
        this.options.inDither = errorData.options.inDither;
        this.options.inInputShareable = errorData.options.inInputShareable;
        this.options.inJustDecodeBounds = errorData.options.inJustDecodeBounds;
        this.options.inPreferredConfig = errorData.options.inPreferredConfig;
        this.options.inPurgeable = errorData.options.inPurgeable;
        this.options.inSampleSize = errorData.options.inSampleSize;
        this.options.inScaled = errorData.options.inScaled;
        this.options.inScreenDensity = errorData.options.inScreenDensity;
        this.options.inTargetDensity = errorData.options.inTargetDensity;
        this.options.inTempStorage = errorData.options.inTempStorage;
        this.options.inPreferQualityOverSpeed = errorData.options.inPreferQualityOverSpeed;
        // inBitmap and inTempStorage are object references, so this request and errorData end up
        // sharing the same bitmap and buffer.
        this.options.inBitmap = errorData.options.inBitmap;
        this.options.inMutable = errorData.options.inMutable;
    }
}
