package unnamed;

import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.Typeface;

import androidx.collection.LruCache;
import androidx.collection.SimpleArrayMap;
import androidx.core.graphics.TypefaceCompat;
import androidx.core.provider.FontRequest;
import androidx.core.provider.FontsContractCompat;

import java.util.concurrent.LinkedBlockingDeque;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

/**
 * Fetches fonts from a font provider: the typefaces already fetched (by request and style), the
 * single background thread that fetches, and the callers waiting for a fetch that is running.
 */
public final class FontFetcher {
    public static final LruCache<String, Typeface> typefaceCache = new LruCache<>(16);
    /** One thread, which ends after 10 s without work. */
    public static final ThreadPoolExecutor executor =
            new ThreadPoolExecutor(0, 1, 10000L, TimeUnit.MILLISECONDS, new LinkedBlockingDeque<Runnable>());
    public static final Object lock = new Object();
    /** Consumers waiting for each running fetch, by cache key. */
    public static final SimpleArrayMap<String, java.util.ArrayList> pendingRequests = new SimpleArrayMap<>();

    private FontFetcher() {
    }

    /**
     * Fetches the font on the calling thread and caches it under key. A provider that is missing
     * gives -1, one whose certificates don't match -2, and a font that can't be built -3.
     */
    public static FontResult loadFont(String key, Context context, FontRequest request, int style) {
        Typeface cached = typefaceCache.get(key);
        if (cached != null) {
            return new FontResult(cached);
        }
        FontsContractCompat.FontFamilyResult family;
        try {
            family = FontsContractCompat.fetchFonts(context, null, request);
        } catch (PackageManager.NameNotFoundException e) {
            return new FontResult(-1);
        }
        int status = family.getStatusCode();
        if (status != FontsContractCompat.FontFamilyResult.STATUS_OK) {
            return new FontResult(status == FontsContractCompat.FontFamilyResult.STATUS_WRONG_CERTIFICATES ? -2 : -3);
        }
        FontsContractCompat.FontInfo[] fonts = family.getFonts();
        if (fonts == null || fonts.length == 0) {
            return new FontResult(1);
        }
        for (FontsContractCompat.FontInfo font : fonts) {
            int code = font.getResultCode();
            if (code != 0) {
                return new FontResult(code < 0 ? -3 : code);
            }
        }
        Typeface typeface = TypefaceCompat.createFromFontInfo(context, null, fonts, style);
        if (typeface == null) {
            return new FontResult(-3);
        }
        typefaceCache.put(key, typeface);
        return new FontResult(typeface);
    }
}
