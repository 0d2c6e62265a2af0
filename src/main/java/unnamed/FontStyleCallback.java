/*
 * BoxUtils decorator that writes font results into a shared TextAppearance and marks it resolved
 * before forwarding to a wrapped callback.
 */
package unnamed;

import android.graphics.Typeface;

public final class FontStyleCallback extends BoxUtils
{
    public final BoxUtils callback;
    public final TextAppearance styleState;

    public FontStyleCallback(TextAppearance styleState, BoxUtils callback)
    {
        this.styleState = styleState;
        this.callback = callback;
    }

    @Override
    public final void onTextSizeChanged(final int i)
    {
        // Marks the appearance resolved even though only a size arrived.
        styleState.resolved = true;
        callback.onTextSizeChanged(i);
    }

    @Override
    public final void onTypefaceChanged(final Typeface newTypeface)
    {
        final TextAppearance styleState = this.styleState;
        // Reapplies the stored textStyle to the incoming typeface, so the forwarded typeface
        // carries that style. False is always passed as the second argument.
        Typeface typeface = Typeface.create(newTypeface, styleState.textStyle);
        styleState.typeface = typeface;
        styleState.resolved = true;
        final Typeface typeface2 = styleState.typeface;
        final BoxUtils callback = this.callback;
        callback.onTypefaceResolved(typeface2, false);
    }
}
