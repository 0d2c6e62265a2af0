/*
 * Holds five public static int ids; they are not final, so any code can reassign them at run time.
 */
package unnamed;

public abstract class PullToRefreshIds {
    public static int default_ptr_flip = 2131231018;
    public static int default_ptr_rotate = 2131231019;
    public static int indicator_arrow = 2131231134;
    public static int indicator_bg_bottom = 2131231135;
    public static int indicator_bg_top = 2131231136;
}
