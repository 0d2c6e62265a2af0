/*
 * Holds the integer resource identifiers of four slide-in and slide-out animations, top and
 * bottom.
 */
package unnamed;

public abstract class AnimationResources {
	public static int slide_in_from_bottom = 2130772009;
	public static int slide_in_from_top = 2130772010;
	public static int slide_out_to_bottom = 2130772011;
	public static int slide_out_to_top = 2130772012;
}
