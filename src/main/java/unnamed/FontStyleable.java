package unnamed;

/**
 * Styleable attribute arrays and their indexes. Each field reads its value from the generated R by name.
 */
public abstract class FontStyleable {
	public static int[] FontFamily = R.styleable.FontFamily;
	public static int[] FontFamilyFont = R.styleable.FontFamilyFont;
	public static int FontFamilyFont_android_font = R.styleable.FontFamilyFont_android_font;
	public static int FontFamilyFont_android_fontStyle = R.styleable.FontFamilyFont_android_fontStyle;
	public static int FontFamilyFont_android_fontVariationSettings = R.styleable.FontFamilyFont_android_fontVariationSettings;
	public static int FontFamilyFont_android_fontWeight = R.styleable.FontFamilyFont_android_fontWeight;
	public static int FontFamilyFont_android_ttcIndex = R.styleable.FontFamilyFont_android_ttcIndex;
	public static int FontFamilyFont_font = R.styleable.FontFamilyFont_font;
	public static int FontFamilyFont_fontStyle = R.styleable.FontFamilyFont_fontStyle;
	public static int FontFamilyFont_fontVariationSettings = R.styleable.FontFamilyFont_fontVariationSettings;
	public static int FontFamilyFont_fontWeight = R.styleable.FontFamilyFont_fontWeight;
	public static int FontFamilyFont_ttcIndex = R.styleable.FontFamilyFont_ttcIndex;
	public static int FontFamily_fontProviderAuthority = R.styleable.FontFamily_fontProviderAuthority;
	public static int FontFamily_fontProviderCerts = R.styleable.FontFamily_fontProviderCerts;
	public static int FontFamily_fontProviderFetchStrategy = R.styleable.FontFamily_fontProviderFetchStrategy;
	public static int FontFamily_fontProviderFetchTimeout = R.styleable.FontFamily_fontProviderFetchTimeout;
	public static int FontFamily_fontProviderPackage = R.styleable.FontFamily_fontProviderPackage;
	public static int FontFamily_fontProviderQuery = R.styleable.FontFamily_fontProviderQuery;
	public static int FontFamily_fontProviderSystemFontFamily = R.styleable.FontFamily_fontProviderSystemFontFamily;
}
