package unnamed;

/**
 * String resource ids. Each field reads its value from the generated R by name.
 */
public abstract class AppStrings {
	public static int app_name = R.string.app_name;
}
