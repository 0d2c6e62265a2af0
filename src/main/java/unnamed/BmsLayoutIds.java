package unnamed;

/**
 * Layout resource ids. Each field reads its value from the generated R by name.
 */
public abstract class BmsLayoutIds {
	public static int row_main_bms_check_box = R.layout.row_main_bms_check_box;
}
