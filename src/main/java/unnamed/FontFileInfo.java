package unnamed;

/**
 * One <font> entry of a font-family resource: its weight and style, the index inside a
 * collection file, and the font resource with its file name and variation settings.
 */
public final class FontFileInfo {
    public final int weight;
    public final int ttcIndex;
    public final int resourceId;
    public final String path;
    public final String variationSettings;
    public final boolean italic;

    public FontFileInfo(int weight, int ttcIndex, int resourceId, String path, String variationSettings, boolean italic) {
        this.weight = weight;
        this.ttcIndex = ttcIndex;
        this.resourceId = resourceId;
        this.path = path;
        this.variationSettings = variationSettings;
        this.italic = italic;
    }
}
