package unnamed;

import androidx.core.provider.FontRequest;

/**
 * A font family fetched from a font provider: the request, how to fetch it (0 blocking, 1 async),
 * the timeout in ms, and a system family to use instead when it exists.
 */
public final class ProviderFontFamily implements FontFamilyEntry {
    public final FontRequest request;
    public final int fetchStrategy;
    public final int timeoutMs;
    public final String systemFontFamilyName;

    public ProviderFontFamily(FontRequest request, int fetchStrategy, int timeoutMs, String systemFontFamilyName) {
        this.request = request;
        this.fetchStrategy = fetchStrategy;
        this.timeoutMs = timeoutMs;
        this.systemFontFamilyName = systemFontFamilyName;
    }
}
