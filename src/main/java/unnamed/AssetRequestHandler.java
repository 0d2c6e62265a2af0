/*
 * Decodes a bitmap from the app's assets for an image request. It cuts a fixed 22-character prefix
 * off the request URI to get the asset path. When the bitmap options ask for bounds only, it reads
 * the stream once for the dimensions, computes a sample size for the target size, and opens the
 * asset again for the real decode.
 */
package unnamed;

import android.content.Context;
import android.content.res.AssetManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.IOException;
import java.io.InputStream;

/**
 * Decodes images that are in this APK's assets directory.
 */
public final class AssetRequestHandler extends ImageRequestHandler {
    public final AssetManager assets;

    public AssetRequestHandler(Context context, ImageLoader imageLoader, ServiceHandlerHolder lifetimeListener,
                        BitmapLruCache bitmapLruCache, CacheStats repository, ImageLoadRequest restriction) {
        super(imageLoader, lifetimeListener, bitmapLruCache, repository, restriction);
        assets = context.getAssets();
    }

    @Override public final Bitmap decode(Request data) throws IOException {
        // Drop the asset URI prefix to get the path inside the assets folder.
        String filePath = data.uri.toString().substring(22);
        InputStream is = null;
        try {
            // Options and target size come from the handler's own request field; only the URI is
            // read from the argument.
            Request request = this.request;
            BitmapFactory.Options options = ImageRequestHandler.createBitmapOptions(request);
            boolean justBounds = options != null && options.inJustDecodeBounds;
            AssetManager manager = this.assets;
            if (justBounds) {
                is = manager.open(filePath);
                BitmapFactory.decodeStream(is, null, options);
                SharedStringBuilder.closeQuietly(is);
                ImageRequestHandler.calculateInSampleSize(request.targetWidth, request.targetHeight, options);
            }
            is = manager.open(filePath);
            return BitmapFactory.decodeStream(is, null, options);
        } finally {
            SharedStringBuilder.closeQuietly(is);
        }
    }

    @Override public final int getRequestType() {
        return 2;
    }
}
