/*
 * Holds text styling options for a TextLayoutHost, with defaults set in the constructor. markDirty
 * flags the style as changed and asks the host to redraw; applyTo copies the paint-related options
 * onto a TextPaint.
 */
package unnamed;

import android.graphics.Color;
import android.graphics.Typeface;
import android.text.TextPaint;
import android.util.TypedValue;

public final class TextStyle {

    public final TextLayoutHost parent;

    public Float marginLeft;

    public Float marginTop;

    public Float marginRight;

    public Float marginBottom;

    public Float fontWeight;

    public Float padding;

    public Float letterSpacingBase;

    public final Boolean defaultFlag;

    public Float lineSpacing;

    public Float paddingExtra;

    public Boolean isBoldFlag;

    public Boolean isItalicFlag;

    public Boolean subpixelEnabled;

    public Boolean antiAliasEnabled;

    public Integer maxLines;

    public String emptyText;

    public TextAlignment alignment;

    public Boolean underlineEnabled;

    public Boolean strikeThruEnabled;

    public Boolean fakeBoldEnabled;

    public Typeface typeface;

    public Float textSize;

    public Integer textColor;

    public boolean dirty;

    /**
     * The host's displayMetrics must be set before construction, because the default text size
     * converts 14 sp to pixels with it; at a scaled density of 2 that is 28 px. All Boolean flags
     * start as the same Boolean.FALSE object.
     */
    public TextStyle(TextLayoutHost host) {
        parent = host;
        marginLeft = 0f;
        marginTop = 0f;
        marginRight = 0f;
        marginBottom = 0f;
        fontWeight = 800f;
        padding = 0f;
        letterSpacingBase = 0f;
        defaultFlag = Boolean.FALSE;
        lineSpacing = 1f;
        paddingExtra = 0f;
        isBoldFlag = defaultFlag;
        isItalicFlag = defaultFlag;
        subpixelEnabled = defaultFlag;
        antiAliasEnabled = defaultFlag;
        maxLines = Integer.MAX_VALUE;
        emptyText = "-";
        alignment = TextAlignment.LEFT;
        underlineEnabled = defaultFlag;
        strikeThruEnabled = defaultFlag;
        fakeBoldEnabled = defaultFlag;
        typeface = Typeface.DEFAULT;
        textSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 14f,
                parent.displayMetrics);
        textColor = Color.BLACK;
        Color.parseColor("#ff05c5cf");
        dirty = false;
    }

    /**
     * Writing the public fields does not trigger a redraw, so callers set fields and then call
     * this.
     */
    public final void markDirty() {
        dirty = true;
        parent.invalidate();
    }

    /**
     * Only size, fake bold, strike-through, color, typeface, underline, anti-alias and subpixel
     * reach the paint; margins, padding, spacing, alignment, maxLines and emptyText are not
     * applied here. The boxed fields must be non-null, because unboxing null throws
     * NullPointerException.
     */
    public final void applyTo(TextPaint textPaint) {
        textPaint.setTextSize(textSize);
        textPaint.setFakeBoldText(fakeBoldEnabled);
        textPaint.setStrikeThruText(strikeThruEnabled);
        textPaint.setColor(textColor);
        textPaint.setTypeface(typeface);
        textPaint.setUnderlineText(underlineEnabled);
        textPaint.setAntiAlias(antiAliasEnabled);
        textPaint.setSubpixelText(subpixelEnabled);
    }
}
