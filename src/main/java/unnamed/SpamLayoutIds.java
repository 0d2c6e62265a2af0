package unnamed;

/**
 * Layout resource ids. Each field reads its value from the generated R by name.
 */
public abstract class SpamLayoutIds {
	public static int spam_diary_row = R.layout.spam_diary_row;
}
