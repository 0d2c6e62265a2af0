package unnamed;

/**
 * String resource ids. Each field reads its value from the generated R by name.
 */
public abstract class SetupStrings {
	public static int verify = R.string.verify;
}
