package unnamed;

/**
 * Array resource ids. Each field reads its value from the generated R by name.
 */
public abstract class ArrayRes {
	public static int add_contact_private_type = R.array.add_contact_private_type;
	public static int lock_context_menu = R.array.lock_context_menu;
	public static int lock_time_array = R.array.lock_time_array;
	public static int lock_time_array_values = R.array.lock_time_array_values;
	public static int lock_type_array = R.array.lock_type_array;
	public static int lock_type_array_values = R.array.lock_type_array_values;
	public static int message_detail_context_menu = R.array.message_detail_context_menu;
	public static int message_detail_context_menu2 = R.array.message_detail_context_menu2;
	public static int time_wrong_password = R.array.time_wrong_password;
}
