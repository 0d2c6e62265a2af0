package unnamed;

/**
 * Font strategy for releases that have neither FontFamily by reflection nor Typeface.Builder:
 * Callback's own way, which copies each font to a temporary file and loads it from there.
 */
public class BaseTypefaceFactory extends Callback {
    public BaseTypefaceFactory() {
        super(3);
    }
}
