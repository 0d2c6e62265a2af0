package unnamed;

/**
 * Drawable resource ids. Each field reads its value from the generated R by name.
 */
public abstract class FileDrawableIds {
	public static int file = R.drawable.file;
	public static int folder = R.drawable.folder;
	public static int unknown = R.drawable.unknown;
}
