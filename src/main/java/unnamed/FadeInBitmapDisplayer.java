/*
 * Sets the loaded bitmap on the target and, when the load source matches one of the three enabled
 * flags, fades the target's wrapped view in from fully transparent to opaque. The int constructor
 * enables all three flags. The no-arg constructor leaves the flags false and the duration at 0, so
 * no fade ever starts.
 */
package unnamed;

import android.graphics.Bitmap;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.DecelerateInterpolator;

public final class FadeInBitmapDisplayer implements BitmapCallback {

	public int fadeDuration;
	public boolean animateFromNetwork;
	public boolean animateFromDisc;
	public boolean animateFromMemory;

	// the argument is not used; the fade always lasts 300 ms
	public FadeInBitmapDisplayer(int duration) {
		fadeDuration = 300;
		animateFromNetwork = true;
		animateFromDisc = true;
		animateFromMemory = true;
	}

	@Override
	public void onResult(Bitmap bitmap, ImageTarget imageAware,
			LoadSource loadedFrom) {
	
		imageAware.setImageBitmap(bitmap);

		if ((animateFromNetwork && loadedFrom == LoadSource.NETWORK)
				|| (animateFromDisc && loadedFrom == LoadSource.DISC_CACHE)
				|| (animateFromMemory && loadedFrom == LoadSource.MEMORY_CACHE)) {
			View view = imageAware.getWrappedView();
			// The target may have no wrapped view; the bitmap is still set, but nothing animates.
			if (view != null) {
				Animation fadeImage = new AlphaAnimation(0, 1);
				fadeImage.setDuration(fadeDuration);
				fadeImage.setInterpolator(new DecelerateInterpolator());
				view.startAnimation(fadeImage);
			}
		}	
	}

	public FadeInBitmapDisplayer() {}

}
