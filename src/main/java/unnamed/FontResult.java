package unnamed;

import android.graphics.Typeface;

/**
 * The outcome of a font provider request: the typeface, or a result code other than 0 saying why
 * there is none (-1 provider not found, -2 wrong certificates, -3 load failed, or the provider's
 * own status).
 */
public final class FontResult {
    public final Typeface typeface;
    public final int resultCode;

    public FontResult(Typeface typeface) {
        this.typeface = typeface;
        this.resultCode = 0;
    }

    public FontResult(int resultCode) {
        this.typeface = null;
        this.resultCode = resultCode;
    }
}
