/*
 * Holds one image load: the loader, its request options, the tag as url, and a reference to the
 * target view registered on the loader's reference queue. The cache, fade and placeholder fields
 * are fixed at false, false, 0 and null.
 */
package unnamed;

import android.graphics.drawable.Drawable;
import android.widget.ImageView;

public final class ImageLoadRequest {
	public final ImageLoader config;
	public final Request loadOptions;
	public final ImageTargetReference target;
	public final boolean fromCache;
	public final boolean fadeIn;
	public final int placeholderId;
	public final Drawable placeholder;
	public final String url;
	public boolean isFailed;
	public boolean isLoaded;

	public ImageLoadRequest(final ImageLoader config, ImageView image, Request loadOptions, String tag) {
		this.config = config;
		this.loadOptions = loadOptions;

		this.target = new ImageTargetReference(this, image, config.referenceQueue);
		this.fromCache = false;
		this.fadeIn = false;
		this.placeholderId = 0;
		this.placeholder = null;
		this.url = tag;
	}

	public final Object getTargetValue() {
		return target.get();
	}
}
