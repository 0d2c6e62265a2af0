package unnamed;

/**
 * String-array resource ids of the context menus. Each field reads its value from the generated R
 * by name.
 */
public abstract class StringArrays {
	public static int call_log_context_menu = R.array.call_log_context_menu;
	public static int call_log_context_menu_not_in_contact = R.array.call_log_context_menu_not_in_contact;
	public static int contact_menu_array = R.array.contact_menu_array;
	public static int file_menu_array = R.array.file_menu_array;
	public static int lock_context_menu = R.array.lock_context_menu;
	public static int message_context_menu = R.array.message_context_menu;
	public static int message_context_menu_not_in_contact = R.array.message_context_menu_not_in_contact;
	public static int message_detail_context_menu = R.array.message_detail_context_menu;
	public static int message_detail_context_menu_call = R.array.message_detail_context_menu_call;
}
