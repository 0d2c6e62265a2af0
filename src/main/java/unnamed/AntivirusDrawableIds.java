package unnamed;

/**
 * Drawable resource ids. Each field reads its value from the generated R by name.
 */
public abstract class AntivirusDrawableIds {
	public static int icon_virus64 = R.drawable.icon_virus64;
}
