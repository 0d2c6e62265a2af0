package unnamed;

import android.content.Context;
import android.graphics.Typeface;
import android.os.ParcelFileDescriptor;

import java.io.IOException;

/**
 * Font strategy from API 26: provider fonts are read straight from their file descriptor with
 * Typeface.Builder, which takes the weight, style and collection index; no temporary copy.
 */
public class TypefaceFactory extends Callback {
    public TypefaceFactory() {
        super(3);
    }

    @Override
    public Typeface createTypefaceFromStreams(Context context, FontRequestInfo[] infos, int style) {
        if (infos.length < 1) {
            return null;
        }
        FontRequestInfo best = findBestFontRule(style, infos);
        try (ParcelFileDescriptor pfd = context.getContentResolver().openFileDescriptor(best.uri, "r", null)) {
            if (pfd == null) {
                return null;
            }
            Typeface typeface = new Typeface.Builder(pfd.getFileDescriptor())
                    .setWeight(best.weight)
                    .setItalic(best.italic)
                    .setTtcIndex(best.ttcIndex)
                    .build();
            return typeface == null ? null : Typeface.create(typeface, style);
        } catch (IOException e) {
            return null;
        }
    }
}
