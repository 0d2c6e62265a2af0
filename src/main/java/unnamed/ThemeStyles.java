package unnamed;

/**
 * Style resource ids. Each field reads its value from the generated R by name.
 */
public abstract class ThemeStyles {
	public static int CustomDialog = R.style.CustomDialog;
}
