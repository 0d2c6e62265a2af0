/*
 * Adds seek-bar thumb and tick-mark handling to the progress bar helper. loadAttributes reads the
 * drawables and tint from the AppCompatSeekBar attributes, applyTint applies any tint list or mode
 * that was found, and drawTickMarks spaces the tick mark evenly along the track. Tint state is
 * kept in fields, so applyTint can run again whenever the drawable or tint changes.
 */
package unnamed;

import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.SeekBar;

public final class SeekBarTintHelper extends ProgressBarHelper {
    public final SeekBar seekBar;

    public Drawable tickMark;
    public ColorStateList tickMarkTintList = null;
    public PorterDuff.Mode tickMarkTintMode = null;
    public boolean hasTintList = false;
    public boolean hasTintMode = false;

    public SeekBarTintHelper(SeekBar view) {
        super(view);
        seekBar = view;
    }

    @Override
    public final void loadAttributes(AttributeSet attrs, int defStyleAttr) {
        super.loadAttributes(attrs, defStyleAttr);

        NetworkStateNotifier styled=NetworkStateNotifier.obtain(seekBar.getContext()
                , attrs,
                AttrIds.AppCompatSeekBar
                , defStyleAttr
        );

        ViewCompatCache.saveAttributes(seekBar
                , seekBar.getContext(),
                AttrIds.AppCompatSeekBar
                , attrs,
                (TypedArray)styled.typedArray,
                defStyleAttr);

        // The thumb is replaced only when the attribute provides a drawable.
        Drawable drawableThumb= styled.getDrawableIfKnown(
                AttrIds.AppCompatSeekBar_android_thumb);

        if (drawableThumb!= null) {
            seekBar.setThumb(drawableThumb);
        }

        Drawable newTickMark = styled.getDrawable(
                AttrIds.AppCompatSeekBar_tickMark
        );
        // The old tick mark's callback is cleared before the swap, so it no longer invalidates the
        // seek bar.
        if (this.tickMark != null) {
            this.tickMark.setCallback(null);
        }
        this.tickMark = newTickMark;
        if (newTickMark != null) {
            // Before tinting, the new drawable gets the seek bar as its callback, along with the
            // seek bar's layout direction and current drawable state.
            newTickMark.setCallback(seekBar);
            newTickMark.setLayoutDirection(ViewDirectionCompat.getLayoutDirection(seekBar));
            if (newTickMark.isStateful()) {
                newTickMark.setState(seekBar.getDrawableState());
            }
            // This call uses the tint fields as they stood before the attributes below are read;
            // the final applyTint covers the new values.
            applyTint();
        }
        seekBar.invalidate();

        // Each tint value is read only if it is set, and the has flags tell applyTint which ones
        // to apply.
        if (styled.hasValue(AttrIds.AppCompatSeekBar_tickMarkTintMode)) {
            tickMarkTintMode = DrawableTintUtils.parseTintMode(
                    styled.getInt(
                            AttrIds.AppCompatSeekBar_tickMarkTintMode, -1
                    ),
                    tickMarkTintMode
            );
            hasTintMode = true;
        }
        if (styled.hasValue(AttrIds.AppCompatSeekBar_tickMarkTint)) {
            tickMarkTintList = styled.getColorStateList(
                    AttrIds.AppCompatSeekBar_tickMarkTint
            );
            hasTintList = true;
        }

        // Recycled after the last read; styled must not be used afterwards.
        styled.recycle();

        applyTint();
    }

    public final void applyTint() {
        if (tickMark!= null && (hasTintList || hasTintMode)) {
            // mutate keeps the tint from changing other drawables that share the same constant
            // state.
            tickMark = tickMark.mutate();

            if (hasTintList) {
                tickMark.setTintList(tickMarkTintList);
            }

            if (hasTintMode) {
                tickMark.setTintMode(tickMarkTintMode);
            }

            if (tickMark.isStateful()) {
                tickMark.setState(seekBar.getDrawableState());
            }
        }
    }

    public final void drawTickMarks(Canvas canvas) {
        if (tickMark != null) {
            final int count = seekBar.getMax();
            // Nothing is drawn for a max of 0 or 1.
            if (count > 1) {
                final int w = tickMark.getIntrinsicWidth();
                final int h = tickMark.getIntrinsicHeight();
                // An intrinsic size that is negative (unknown) falls back to a half size of 1.
                final int halfW = w >= 0 ? w / 2 : 1;
                final int halfH = h >= 0 ? h / 2 : 1;
                tickMark.setBounds(-halfW, -halfH, halfW, halfH);

                // For a width of 200, padding of 10 on each side and a max of 4, the spacing is
                // 45, so marks sit at x 10, 55, 100, 145 and 190 on the vertical center.
                final float spacing = (seekBar.getWidth() - seekBar.getPaddingLeft()
                        - seekBar.getPaddingRight()) / (float) count;
                final int saveCount = canvas.save();
                canvas.translate(seekBar.getPaddingLeft(), seekBar.getHeight() / 2);
                // Draws max + 1 marks, the first at the track start and the last at its end.
                for (int i = 0; i <= count; i++) {
                    tickMark.draw(canvas);
                    canvas.translate(spacing, 0);
                }
                canvas.restoreToCount(saveCount);
            }
        }
    }
}
