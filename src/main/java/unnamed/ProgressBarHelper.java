/*
 * Rebuilds a ProgressBar's indeterminate and progress drawables from its style attributes, turning
 * bitmap images into tiled, rounded shapes. loadAttributes must be called with the widget's
 * attribute set. It reads both drawables and passes each through tileDrawable before installing
 * it. tileDrawable recurses through layer drawables, and only layers tagged as progress or
 * secondary progress are wrapped in a clip, so the bar level controls how much of them shows.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Shader;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ClipDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LayerDrawable;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.shapes.RoundRectShape;
import android.util.AttributeSet;
import android.widget.ProgressBar;

public class ProgressBarHelper {
    /**
     * The index order matters: index 0 is read as the indeterminate drawable and index 1 as the
     * progress drawable.
     */
    public static final int[] ATTRS = {android.R.attr.indeterminateDrawable, android.R.attr.progressDrawable};
    /**
     * Keeps the first bitmap seen during tiling; later bitmaps do not replace it.
     */
    public Bitmap tileBitmap;
    public final ProgressBar progressBar;

    public ProgressBarHelper(ProgressBar progressBar) {
        this.progressBar = progressBar;
    }

    public void loadAttributes(AttributeSet attrs, int defStyleAttr) {
        Drawable tileDrawable;
        NetworkStateNotifier typedArray = NetworkStateNotifier.obtain(this.progressBar.getContext(), attrs, ATTRS, defStyleAttr);
        Drawable indeterminateDrawable = typedArray.getDrawable(0);
        if (indeterminateDrawable != null) {
            // Animation frames are rebuilt one by one so each can be tiled; any other
            // indeterminate drawable is set unchanged.
            if (indeterminateDrawable instanceof AnimationDrawable) {
                AnimationDrawable animationDrawable = (AnimationDrawable) indeterminateDrawable;
                int numberOfFrames = animationDrawable.getNumberOfFrames();
                indeterminateDrawable = new AnimationDrawable();
                ((AnimationDrawable) indeterminateDrawable).setOneShot(animationDrawable.isOneShot());
                int i2 = 0;
                while (i2 < numberOfFrames) {
                    // Frames are clipped, and level 10000 is the top Drawable level, so each clip
                    // shows its full width.
                    tileDrawable = tileDrawable(animationDrawable.getFrame(i2), true);
                    tileDrawable.setLevel(10000);
                    ((AnimationDrawable) indeterminateDrawable).addFrame(tileDrawable, animationDrawable.getDuration(i2));
                    i2++;
                }
                ((AnimationDrawable) indeterminateDrawable).setLevel(10000);
            }
            this.progressBar.setIndeterminateDrawable(indeterminateDrawable);
        }
        tileDrawable = typedArray.getDrawable(1);
        if (tileDrawable != null) {
            // The top-level progress drawable is not clipped itself; only its progress layers are,
            // inside the layer branch.
            this.progressBar.setProgressDrawable(tileDrawable(tileDrawable, false));
        }
        // Releases the attribute array after both reads; reading from it after this point is not
        // allowed.
        typedArray.recycle();
    }

    public final Drawable tileDrawable(Drawable d, boolean clip) {
        if (d instanceof WrappingDrawable) {
            ((WrappingDrawableImpl) ((WrappingDrawable) d)).getClass();
            // Wrapping drawables are returned as they are, not tiled.
            return d;
        } else if (d instanceof LayerDrawable) {
            int i2;
            LayerDrawable layerDrawable = (LayerDrawable) d;
            int numberOfLayers = layerDrawable.getNumberOfLayers();
            Drawable[] drawableArr = new Drawable[numberOfLayers];
            for (i2 = 0; i2 < numberOfLayers; i2++) {
                boolean isProgressLayer;
                int id = layerDrawable.getId(i2);
                Drawable drawable = layerDrawable.getDrawable(i2);
                // Only the progress and secondaryProgress layers are clipped, so the background
                // layer always draws at full width.
                if (id == android.R.id.progress || id == android.R.id.secondaryProgress) {
                    isProgressLayer = true;
                } else {
                    isProgressLayer = false;
                }
                drawableArr[i2] = tileDrawable(drawable, isProgressLayer);
            }
            LayerDrawable layerDrawable2 = new LayerDrawable(drawableArr);
            // The new LayerDrawable does not inherit per-layer settings, so ids, gravity, size and
            // insets are copied from the source by index. The ProgressBar then still finds its
            // progress layers by id.
            for (i2 = 0; i2 < numberOfLayers; i2++) {
                layerDrawable2.setId(i2, layerDrawable.getId(i2));
                layerDrawable2.setLayerGravity(i2, layerDrawable.getLayerGravity(i2));
                layerDrawable2.setLayerWidth(i2, layerDrawable.getLayerWidth(i2));
                layerDrawable2.setLayerHeight(i2, layerDrawable.getLayerHeight(i2));
                layerDrawable2.setLayerInsetLeft(i2, layerDrawable.getLayerInsetLeft(i2));
                layerDrawable2.setLayerInsetRight(i2, layerDrawable.getLayerInsetRight(i2));
                layerDrawable2.setLayerInsetTop(i2, layerDrawable.getLayerInsetTop(i2));
                layerDrawable2.setLayerInsetBottom(i2, layerDrawable.getLayerInsetBottom(i2));
                layerDrawable2.setLayerInsetStart(i2, layerDrawable.getLayerInsetStart(i2));
                layerDrawable2.setLayerInsetEnd(i2, layerDrawable.getLayerInsetEnd(i2));
            }
            return layerDrawable2;
        } else if (d instanceof BitmapDrawable) {
            BitmapDrawable bitmapDrawable = (BitmapDrawable) d;
            Bitmap bitmap = bitmapDrawable.getBitmap();
            if (this.tileBitmap == null) {
                this.tileBitmap = bitmap;
            }
            // Eight radii give a 5-pixel rounding to each of the four corners, as x and y pairs,
            // with no inner cut-out.
            RoundRectShape roundRectShape = new RoundRectShape(new float[]{5.0f, 5.0f, 5.0f, 5.0f, 5.0f, 5.0f, 5.0f, 5.0f}, null, null);
            ShapeDrawable shapeDrawable = new ShapeDrawable(roundRectShape);
            Drawable shapeDrawable2 = shapeDrawable;
            // Repeats the bitmap horizontally along the bar and stretches its edge pixels
            // vertically.
            shapeDrawable.getPaint().setShader(new BitmapShader(bitmap, Shader.TileMode.REPEAT, Shader.TileMode.CLAMP));
            shapeDrawable.getPaint().setColorFilter(bitmapDrawable.getPaint().getColorFilter());
            if (clip) {
                // Gravity 3 is Gravity.LEFT and orientation 1 is ClipDrawable.HORIZONTAL, so the
                // fill grows from the left as the level rises.
                return new ClipDrawable(shapeDrawable2, 3, 1);
            }
            return shapeDrawable2;
        } else {
            return d;
        }
    }
}
