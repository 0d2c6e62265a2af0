/*
 * Mirrors Android styleable declarations: each int[] holds the attribute ids of one styleable, and
 * the int fields after it give each attribute's position in that array. The app's own arrays are
 * literals numbered by hand, while GradientColor and GradientColorItem take both array and
 * positions from the generated R.
 */
package unnamed;

// Styleable attribute ids and their indexes.
public abstract class StyleableIds
{

	/**
	 * The index fields below are positions in this array, so adding or reordering an entry means
	 * renumbering them to match.
	 */
	public static int[] JustifiedTextView = {
		 0x7f0403ef, /*text*/
		 0x7f04042d, /*text_color*/
		 0x7f04042e, /*text_size*/
		};
		/**
		 * Left without an initializer, it takes the int default 0, which is the first entry's
		 * position.
		 */
		public  static int JustifiedTextView_text;
		public  static int JustifiedTextView_text_color        = 1;
		public  static int JustifiedTextView_text_size         = 2;
	public static int[] PatternLockTheme = {
		 0x7f040329, /*patternViewStyle*/
	};
		/**
		 * The array has one entry, so its position is the default 0.
		 */
		public static int PatternLockTheme_patternViewStyle;
	/**
	 * Four entries, at positions 0 through 3 in the order the fields below list them.
	 */
	public static int[] PatternView = {
		 0x7f040330, /*pl_aspect*/
		 0x7f040331, /*pl_errorColor*/
		 0x7f040332, /*pl_regularColor*/
		 0x7f040333, /*pl_successColor*/
		};
		public static int PatternView_pl_aspect;
		public static int PatternView_pl_errorColor            = 1;
		public static int PatternView_pl_regularColor          = 2;
		public static int PatternView_pl_successColor          = 3;
	/**
	 * Seven entries: rb_color is 0 by default and rb_type is 6, following array order.
	 */
	public static int[] RippleBackground = {
		 0x7f040362, /*rb_color*/
		 0x7f040363, /*rb_duration*/
		 0x7f040364, /*rb_radius*/
		 0x7f040365, /*rb_rippleAmount*/
		 0x7f040366, /*rb_scale*/
		 0x7f040367, /*rb_strokeWidth*/
		 0x7f040368, /*rb_type*/
		};
		public static int RippleBackground_rb_color;
		public static int RippleBackground_rb_duration         = 1;
		public static int RippleBackground_rb_radius           = 2;
		public static int RippleBackground_rb_rippleAmount     = 3;
		public static int RippleBackground_rb_scale            = 4;
		public static int RippleBackground_rb_strokeWidth      = 5;
		public static int RippleBackground_rb_type             = 6;
	/**
	 * Gradient color resources (the core library's styleables, framework attributes only).
	 */
	public static int[] GradientColor = R.styleable.GradientColor;
		/**
		 * Taken from R, so these positions match R's GradientColor array rather than a hand-kept
		 * order.
		 */
		public static int GradientColor_android_startColor     = R.styleable.GradientColor_android_startColor;
		public static int GradientColor_android_endColor       = R.styleable.GradientColor_android_endColor;
		public static int GradientColor_android_type           = R.styleable.GradientColor_android_type;
		public static int GradientColor_android_centerX        = R.styleable.GradientColor_android_centerX;
		public static int GradientColor_android_centerY        = R.styleable.GradientColor_android_centerY;
		public static int GradientColor_android_gradientRadius = R.styleable.GradientColor_android_gradientRadius;
		public static int GradientColor_android_tileMode       = R.styleable.GradientColor_android_tileMode;
		public static int GradientColor_android_centerColor    = R.styleable.GradientColor_android_centerColor;
		public static int GradientColor_android_startX         = R.styleable.GradientColor_android_startX;
		public static int GradientColor_android_startY         = R.styleable.GradientColor_android_startY;
		public static int GradientColor_android_endX           = R.styleable.GradientColor_android_endX;
		public static int GradientColor_android_endY           = R.styleable.GradientColor_android_endY;
	/**
	 * GradientColorItem follows the same pattern: the array and both positions come from R.
	 */
	public static int[] GradientColorItem = R.styleable.GradientColorItem;
		public static int GradientColorItem_android_color      = R.styleable.GradientColorItem_android_color;
		public static int GradientColorItem_android_offset     = R.styleable.GradientColorItem_android_offset;
	};
