package unnamed;

/**
 * Theme attribute ids. Each field reads its value from the generated R by name.
 */
public abstract class ThemeAttrIds {
	public static int alertDialogStyle = R.attr.alertDialogStyle;
}
