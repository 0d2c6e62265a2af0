/*
 * Holds a fixed set of named integer identifiers as public static fields, read by value wherever
 * the program needs one of these attribute ids.
 */
package unnamed;

public abstract class AttrIds3 {
    /**
     * The fields are static but not final, so any code can reassign them at runtime, and every
     * reader sees the value stored last.
     */
    public static int alpha = 2130968620;
    public static int font = 2130969046;
    public static int fontProviderAuthority = 2130969048;
    public static int fontProviderCerts = 2130969049;
    public static int fontProviderFetchStrategy = 2130969050;
    public static int fontProviderFetchTimeout = 2130969051;
    public static int fontProviderPackage = 2130969052;
    public static int fontProviderQuery = 2130969053;
    public static int fontProviderSystemFontFamily = 2130969054;
    public static int fontStyle = 2130969055;
    public static int fontVariationSettings = 2130969056;
    public static int fontWeight = 2130969057;
    public static int lStar = 2130969148;
    public static int nestedScrollViewStyle = 2130969354;
    public static int queryPatterns = 2130969436;
    public static int shortcutMatchRequired = 2130969483;
    public static int ttcIndex = 2130969715;
}
