package unnamed;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.Typeface;
import android.text.TextPaint;
import android.util.TypedValue;

/**
 * Resolves a TextAppearance style resource into typed properties, optionally
 * loads and falls back between typefaces, and updates a {@link TextPaint}.
 */
public final class TextAppearance {
    public float textSize;
    public ColorStateList textColor;
    public final int textStyle;
    public final int typefaceStyle;
    // Font resource id of the font-family attribute, if any.
    public final int fontFamilyId;
    public final String fontFamily;
    public final boolean hasLetterSpacing;
    public final float letterSpacing;
    public final ColorStateList shadowColor;
    public final float shadowDx;
    public final float shadowDy;
    public final float shadowRadius;
    // Lazy-load state shared by loadTypeface() and fetchFontAsync().
    public boolean resolved = false;
    /**
     * Null until a load or createFallbackTypeface sets it; once set, createFallbackTypeface leaves
     * it untouched.
     */
    public Typeface typeface;

    /**
     * Reads two styleable sets from one style. Each TypedArray is recycled right after its last
     * read, so nothing may be read from it later.
     */
    public TextAppearance(Context context, int styleResourceId) {
        // Framework attributes.
        TypedArray values = context.obtainStyledAttributes(styleResourceId, TextAppearanceStyleable.TextAppearance);
        textSize = values.getDimension(TextAppearanceStyleable.TextAppearance_android_textSize, 0f);
        textColor = AppUtils.getColorStateList(context, values, TextAppearanceStyleable.TextAppearance_android_textColor);
        AppUtils.getColorStateList(context, values, TextAppearanceStyleable.TextAppearance_android_textColorHint);
        AppUtils.getColorStateList(context, values, TextAppearanceStyleable.TextAppearance_android_textColorLink);
        textStyle = values.getInt(TextAppearanceStyleable.TextAppearance_android_textStyle, Typeface.NORMAL);
        // Defaults to 1, which the switch in createFallbackTypeface maps to sans serif.
        typefaceStyle = values.getInt(TextAppearanceStyleable.TextAppearance_android_typeface, 1);

        // app:fontFamily wins if set, otherwise fall back to android:fontFamily.
        int fontFamilyAttribute =
                values.hasValue(TextAppearanceStyleable.TextAppearance_fontFamily)
                        ? TextAppearanceStyleable.TextAppearance_fontFamily
                        : TextAppearanceStyleable.TextAppearance_android_fontFamily;
        // For a plain family name rather than a font resource this id stays 0, and only the string
        // below is usable.
        fontFamilyId = values.getResourceId(fontFamilyAttribute, 0);
        fontFamily = values.getString(fontFamilyAttribute);

        values.getBoolean(TextAppearanceStyleable.TextAppearance_textAllCaps, false);
        shadowColor = AppUtils.getColorStateList(context, values, TextAppearanceStyleable.TextAppearance_android_shadowColor);
        shadowDx = values.getFloat(TextAppearanceStyleable.TextAppearance_android_shadowDx, 0);
        shadowDy = values.getFloat(TextAppearanceStyleable.TextAppearance_android_shadowDy, 0);
        shadowRadius = values.getFloat(TextAppearanceStyleable.TextAppearance_android_shadowRadius, 0);
        values.recycle();

        // Material attrs
        TypedArray materialValues = context.obtainStyledAttributes(styleResourceId, TextAppearanceStyleable.MaterialTextAppearance);
        hasLetterSpacing = materialValues.hasValue(TextAppearanceStyleable.MaterialTextAppearance_android_letterSpacing);
        letterSpacing = materialValues.getFloat(TextAppearanceStyleable.MaterialTextAppearance_android_letterSpacing, 0);

        materialValues.recycle();
    }

    /**
     * Tries the family name first, then the android:typeface value; textStyle is applied in both
     * branches.
     */
    public final void createFallbackTypeface() {
        if (typeface == null && fontFamily != null) {
            typeface = Typeface.create(fontFamily, textStyle);
        }
        if (typeface == null) {
            // android:typeface values: 1 = sans, 2 = serif, 3 = monospace.
            int typefaceIndex = typefaceStyle;
            switch (typefaceIndex) {
                case 1:
                    typeface = Typeface.SANS_SERIF;
                    break;
                case 2:
                    typeface = Typeface.SERIF;
                    break;
                case 3:
                    typeface = Typeface.MONOSPACE;
                    break;
                default:
                    typeface = Typeface.DEFAULT;
                    break;
            }
            // Applying textStyle here picks the bold or italic variant of the base face where one
            // exists.
            typeface = Typeface.create(typeface, textStyle);
        }
    }

    /**
     * Loads the font resource synchronously, falling back to a platform typeface if
     * loading fails.
     *
     * @param context A context.
     * @return The resolved Typeface object.
     */
    public final Typeface loadTypeface(Context context) {
        // Either load path sets this, so a settled typeface is returned without touching resources
        // again.
        if (resolved) {
            return typeface;
        }

        // A restricted context skips the resource load and goes straight to the fallback.
        if (!context.isRestricted()) {
            try {
                // A null result and an exception both end in the fallback below.
                typeface = FontResourceLoader.loadFont(context, fontFamilyId);
                if (typeface != null) {
                    typeface = Typeface.create(typeface, textStyle);
                }
            } catch (Exception e) {
                // Failed to load the typeface - fall back will be handled below.
            }
        }

        // Resource method has failed or is unavailable so do a fallback
        createFallbackTypeface();
        // Set even after a fallback, so a failed resource load is not retried by later calls.
        resolved = true;
        return typeface;
    }

    /**
     * Applies the typeface, text color and shadow of this appearance to the given paint.
     *
     * @param context    A context.
     * @param textPaint  The paint to update.
     * @param callback   The callback for when an asynchronously fetched typeface has been retrieved.
     */
    public final void updateDrawState(Context context, TextPaint textPaint, FontCallback callback) {
        // Color and shadow below are applied whether or not the font is still being fetched.
        applyFontAndFetch(context, textPaint, callback);
        final ColorStateList textColor = this.textColor;
        // Uses the color for the paint's current drawable state, the default color when no state
        // matches, and black when no color was set.
        textPaint.setColor(textColor != null ? textColor.getColorForState(textPaint.drawableState, textColor.getDefaultColor()) : Color.BLACK);

        final ColorStateList shadowColor = this.shadowColor;
        final int shadowColorInt =
                shadowColor != null ? shadowColor.getColorForState(textPaint.drawableState, shadowColor.getDefaultColor()) : Color.TRANSPARENT;
        textPaint.setShadowLayer(shadowRadius, shadowDx, shadowDy, shadowColorInt);
    }

    public final void applyFontAndFetch(Context context, TextPaint textPaint, FontCallback callback) {
        // When the font is not available right now, the paint gets the fallback immediately and
        // the real face arrives later through FontPaintCallback.
        if (!hasFontResource(context)) {
            // The font may take a while to load, so fall back to a platform default in the meantime.
            createFallbackTypeface();
            applyTypefaceToPaint(context, textPaint, typeface);

            fetchFontAsync(context, new FontPaintCallback(this, context, textPaint, callback));
        } else {
            applyTypefaceToPaint(context, textPaint, loadTypeface(context));
        }
    }

    public final void applyTypefaceToPaint(Context context, TextPaint textPaint, Typeface typeface) {
        Typeface adjustedTypeface =
                AppState.adjustTypefaceForConfig(context.getResources().getConfiguration(), typeface);
        if (adjustedTypeface != null) {
            typeface = adjustedTypeface;
        }

        textPaint.setTypeface(typeface);
        // Now modify the paint's algorithmic styles to match what the style requests.
        int fake = textStyle & ~typeface.getStyle();
        textPaint.setFakeBoldText((fake & Typeface.BOLD) != 0);
        // A negative skew slants glyphs to the right to imitate italics.
        textPaint.setTextSkewX((fake & Typeface.ITALIC) != 0 ? -0.25f : 0);
        textPaint.setTextSize(textSize);
        // Without the attribute the paint keeps whatever letter spacing it already had.
        if (hasLetterSpacing) {
            textPaint.setLetterSpacing(letterSpacing);
        }
    }

    /**
     * Probes with no callback and is true only when the font can be obtained at once. A 0 id or a
     * restricted context always gives false.
     */
    public final boolean hasFontResource(Context context) {
        Typeface typeface = null;
        if (fontFamilyId != 0 && !context.isRestricted()) {
            typeface = FontResourceLoader.fetchFont(context, fontFamilyId, new TypedValue(),
                    Typeface.NORMAL, null, false, true);
        }
        return typeface != null;
    }

    /**
     * Resolves the typeface and reports it to the callback, fetching the font
     * asynchronously when it is not available yet.
     *
     * @param context A context.
     * @param callback Receives the typeface, or the reason why it could not be retrieved.
     */
    public final void fetchFontAsync(Context context, FontCallback callback) {
        // Sets typeface synchronously so the callback below and later callers never see an unset
        // face.
        if (hasFontResource(context)) {
            loadTypeface(context);
        } else {
            // Should do this step synchronously to make sure attributes are applied before
            // returning.
            createFallbackTypeface();
        }

        // We can't retrieve a typeface if the font family ID is invalid. Exit early.
        final int id = fontFamilyId;
        // Without a resource id there is nothing to fetch, so the current face is reported as
        // final.
        if (id == 0) {
            resolved = true;
        }
        if (resolved) {
            callback.onFontLoaded(typeface, true /* fromMemoryCache */);
            return;
        }

        // Try to retrieve the font asynchronously.
        try {
            // Built before the restriction check so that failure goes through the same wrapper as
            // a normal fetch result.
            FontCallback wrapper = new FontStyleCallback(this, callback);
            if (context.isRestricted()) {
                // Security violation.
                wrapper.onFontFailed(-4);
                return;
            }
            FontResourceLoader.fetchFont(context, id, new TypedValue(), Typeface.NORMAL, wrapper, false, false);
        } catch (Resources.NotFoundException e) {
            // The font ID could not be found, so we can't retrieve it.
            resolved = true;
            // Both failure branches set resolved, so a later loadTypeface returns the current face
            // without retrying.
            callback.onTextSizeChanged(1);
        } catch (Exception e) {
            // Loading failed for another reason. We won't be able to retrieve it.
            resolved = true;
            callback.onTextSizeChanged(-3);
        }
    }
}
