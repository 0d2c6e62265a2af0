package unnamed;

/**
 * Drawable resource ids. Each field reads its value from the generated R by name.
 */
public abstract class CallLogDrawableIds {
	public static int person1 = R.drawable.person1;
	public static int person2 = R.drawable.person2;
	public static int person3 = R.drawable.person3;
	public static int person4 = R.drawable.person4;
	public static int person5 = R.drawable.person5;
	public static int person6 = R.drawable.person6;
	public static int person7 = R.drawable.person7;
	public static int safebox_ic_call_log_list_incoming_call = R.drawable.safebox_ic_call_log_list_incoming_call;
	public static int safebox_ic_call_log_list_missed_call = R.drawable.safebox_ic_call_log_list_missed_call;
	public static int safebox_ic_call_log_list_outgoing_call = R.drawable.safebox_ic_call_log_list_outgoing_call;
}
