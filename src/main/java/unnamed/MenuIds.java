package unnamed;

/**
 * Menu resource ids. Each field reads its value from the generated R by name.
 */
public abstract class MenuIds {
	public static int action_menu = R.menu.action_menu;
}
