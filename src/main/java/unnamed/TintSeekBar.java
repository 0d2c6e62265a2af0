/*
 * SeekBar that hands its theming to SeekBarTintHelper: the constructor checks the theme and then
 * loads attributes under seekBarStyle. It forwards state changes and jumps to the tick-mark
 * drawable, and onDraw paints tick marks.
 */
package unnamed;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.SeekBar;

public final class TintSeekBar extends SeekBar
{
	public final SeekBarTintHelper tintHelper;

	public TintSeekBar(Context context, AttributeSet args)
	{
		super(context, args, AttrIds.seekBarStyle);

		ThemeChecker.checkTheme(getContext(), this);

		tintHelper = new SeekBarTintHelper(this);
		tintHelper.loadFromAttributes(args, AttrIds.seekBarStyle);
	}

	@Override
	public void drawableStateChanged()
	{
		super.drawableStateChanged();
		SeekBarTintHelper tintHelper = this.tintHelper;
		Drawable drawable = tintHelper.tickMark;
		// setState returns true only when the drawable's appearance changed, so the redraw happens
		// only then.
		if (drawable != null && drawable.isStateful() && drawable.setState(tintHelper.view.getDrawableState()))
		{
			tintHelper.view.invalidateDrawable(drawable);
		}
	}

	@Override
	public void jumpDrawablesToCurrentState()
	{
		super.jumpDrawablesToCurrentState();
		Drawable drawable = tintHelper.tickMark;
		if (drawable != null)
		{
			drawable.jumpToCurrentState();
		}
	}

	@Override
	public synchronized void onDraw(Canvas canvas)
	{
		super.onDraw(canvas);
		// Drawn after super.onDraw so the tick marks sit on top of the standard track and thumb.
		tintHelper.drawTickMarks(canvas);
	}
}
