/*
 * Holds integer resource ids for custom view attributes in public static fields that other code
 * reads by name.
 */
package unnamed;

public abstract class AttrIds2 {
	/**
	 * The fields are not final, so readers get the current field value rather than a constant
	 * inlined at compile time.
	 */
	public static int patternViewStyle = 2130969385;
	public static int pl_aspect = 2130969392;
	public static int pl_errorColor = 2130969393;

	public static int pl_regularColor = 2130969394;
	public static int pl_successColor = 2130969395;
	public static int rb_color = 2130969442;
	public static int rb_duration = 2130969443;
	public static int rb_radius = 2130969444;
	public static int rb_rippleAmount = 2130969445;
	public static int rb_scale = 2130969446;
	public static int rb_strokeWidth = 2130969447;
	public static int rb_type = 2130969448;
	public static int text = 2130969583;
	public static int text_color = 2130969645;
	public static int text_size = 2130969646;

}
