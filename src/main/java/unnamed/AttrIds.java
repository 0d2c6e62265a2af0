package unnamed;

/**
 * Styleable attribute arrays and their indexes. Each field reads its value from the generated R by name.
 */
public abstract class AttrIds {
	public static int[] AlertDialog = R.styleable.AlertDialog;
	public static int AlertDialog_android_layout = R.styleable.AlertDialog_android_layout;
	public static int AlertDialog_buttonIconDimen = R.styleable.AlertDialog_buttonIconDimen;
	public static int AlertDialog_buttonPanelSideLayout = R.styleable.AlertDialog_buttonPanelSideLayout;
	public static int AlertDialog_listItemLayout = R.styleable.AlertDialog_listItemLayout;
	public static int AlertDialog_listLayout = R.styleable.AlertDialog_listLayout;
	public static int AlertDialog_multiChoiceItemLayout = R.styleable.AlertDialog_multiChoiceItemLayout;
	public static int AlertDialog_showTitle = R.styleable.AlertDialog_showTitle;
	public static int AlertDialog_singleChoiceItemLayout = R.styleable.AlertDialog_singleChoiceItemLayout;
	public static int[] AppCompatTextView = R.styleable.AppCompatTextViewEmoji;
	public static int AppCompatTextView_emojiCompatEnabled = R.styleable.AppCompatTextViewEmoji_emojiCompatEnabled;
}
