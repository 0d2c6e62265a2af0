package unnamed;

/**
 * View ids. Each field reads its value from the generated R by name.
 */
public abstract class SpamViewIds {
	public static int bottomtext = R.id.bottomtext;
	public static int buy_button = R.id.buy_button;
	public static int expired_text = R.id.expired_text;
	public static int icon = R.id.icon;
	public static int toptext = R.id.toptext;
}
