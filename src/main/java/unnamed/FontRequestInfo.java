package unnamed;

import android.net.Uri;

/**
 * One font file a font provider returned: where to read it, its index inside a collection file,
 * its weight and style, and the provider's result code for it (0 when it can be used).
 */
public final class FontRequestInfo {
    public final Uri uri;
    public final int ttcIndex;
    public final int weight;
    public final boolean italic;
    public final int resultCode;

    public FontRequestInfo(Uri uri, int ttcIndex, int weight, boolean italic, int resultCode) {
        this.uri = uri;
        this.ttcIndex = ttcIndex;
        this.weight = weight;
        this.italic = italic;
        this.resultCode = resultCode;
    }
}
