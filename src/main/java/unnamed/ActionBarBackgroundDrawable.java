/*
 * Paints an action bar container's background by handing off to the container's own drawables.
 * When the container is split, only its split background is used. Otherwise the main background is
 * drawn, with the stacked background on top when the container is stacked. The outline follows the
 * same choice but never uses the stacked layer. Alpha and color filter calls are ignored.
 */
package unnamed;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Outline;
import android.graphics.drawable.Drawable;

import androidx.appcompat.widget.ActionBarContainer;

public final class ActionBarBackgroundDrawable extends Drawable {


	/**
	 * Read again on every call, so changes to the container's flags or drawables show at the next
	 * draw.
	 */
	public final ActionBarContainer container;

	public ActionBarBackgroundDrawable(ActionBarContainer actionBarContainer) {
		this.container = actionBarContainer;
	}

	@Override
	public final void getOutline(Outline outline) {
		var actionBarContainer = this.container;
		if (actionBarContainer.mIsSplit) {
			var splitBackground = actionBarContainer.mSplitBackground;
			if (splitBackground != null) {
				splitBackground.getOutline(outline);
			}
		} else {
			var background = actionBarContainer.mBackground;
			if (background != null) {
				background.getOutline(outline);
			}
		}
	}


	@Override
	public final void setAlpha(int alpha) {
	}

	@Override
	public final void setColorFilter(ColorFilter colorFilter) {
	}

	@Override
	public final int getOpacity() {
		// 0 is PixelFormat.UNKNOWN.
		return 0;
	}

	@Override
	public final void draw(Canvas canvas) {
		var actionBarContainer = this.container;
		if (actionBarContainer.mIsSplit) {
			var splitBackground = actionBarContainer.mSplitBackground;
			if (splitBackground != null) {
				splitBackground.draw(canvas);
			}
		} else {
			var background = actionBarContainer.mBackground;
			if (background != null) {
				background.draw(canvas);
			}
			// Drawn after the main background so it lands on top, and only while mIsStacked is
			// set.
			var stackedBackground = actionBarContainer.mStackedBackground;
			if (stackedBackground != null && actionBarContainer.mIsStacked) {
				stackedBackground.draw(canvas);
			}
		}
	}

}
