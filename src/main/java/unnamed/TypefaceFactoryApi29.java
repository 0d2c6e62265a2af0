package unnamed;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Typeface;
import android.graphics.fonts.Font;
import android.graphics.fonts.FontFamily;
import android.graphics.fonts.FontStyle;
import android.os.ParcelFileDescriptor;

import java.io.IOException;

/**
 * Font strategy from API 29: every font of a family (or every file the provider returned) goes
 * into one android.graphics.fonts.FontFamily, and the platform picks the closest style.
 */
public class TypefaceFactoryApi29 extends Callback {
    public TypefaceFactoryApi29() {
        super(3);
    }

    @Override
    public Typeface createTypefaceFromFamily(Context context, FontFamilyRequest familyRequest, Resources resources, int style) {
        FontFamily.Builder familyBuilder = null;
        for (FontFileInfo entry : familyRequest.entries) {
            try {
                Font font = new Font.Builder(resources, entry.resourceId)
                        .setWeight(entry.weight)
                        .setSlant(entry.italic ? FontStyle.FONT_SLANT_ITALIC : FontStyle.FONT_SLANT_UPRIGHT)
                        .setTtcIndex(entry.ttcIndex)
                        .setFontVariationSettings(entry.variationSettings)
                        .build();
                familyBuilder = add(familyBuilder, font);
            } catch (IOException e) {
                // A font that cannot be read is left out of the family.
            }
        }
        return build(familyBuilder, style);
    }

    @Override
    public Typeface createTypefaceFromStreams(Context context, FontRequestInfo[] infos, int style) {
        FontFamily.Builder familyBuilder = null;
        for (FontRequestInfo info : infos) {
            try (ParcelFileDescriptor pfd = context.getContentResolver().openFileDescriptor(info.uri, "r", null)) {
                if (pfd == null) {
                    continue;
                }
                Font font = new Font.Builder(pfd)
                        .setWeight(info.weight)
                        .setSlant(info.italic ? FontStyle.FONT_SLANT_ITALIC : FontStyle.FONT_SLANT_UPRIGHT)
                        .setTtcIndex(info.ttcIndex)
                        .build();
                familyBuilder = add(familyBuilder, font);
            } catch (IOException e) {
                // A file that cannot be read is left out of the family.
            }
        }
        return build(familyBuilder, style);
    }

    /** The family builder with font added; a new one for the first font. */
    private static FontFamily.Builder add(FontFamily.Builder familyBuilder, Font font) {
        if (familyBuilder == null) {
            return new FontFamily.Builder(font);
        }
        familyBuilder.addFont(font);
        return familyBuilder;
    }

    /** Bit 0 of style asks for bold (700), bit 1 for italic; null when no font could be read. */
    private static Typeface build(FontFamily.Builder familyBuilder, int style) {
        if (familyBuilder == null) {
            return null;
        }
        FontStyle fontStyle = new FontStyle((style & 1) != 0 ? FontStyle.FONT_WEIGHT_BOLD : FontStyle.FONT_WEIGHT_NORMAL,
                (style & 2) != 0 ? FontStyle.FONT_SLANT_ITALIC : FontStyle.FONT_SLANT_UPRIGHT);
        return new Typeface.CustomFallbackBuilder(familyBuilder.build()).setStyle(fontStyle).build();
    }
}
