package unnamed;

/**
 * String resource ids. Each field reads its value from the generated R by name.
 */
public abstract class AntivirusStringIds {
	public static int ask_remove_ignore_list = R.string.ask_remove_ignore_list;
	public static int from_ignore_list = R.string.from_ignore_list;
	public static int recommendation = R.string.recommendation;
}
