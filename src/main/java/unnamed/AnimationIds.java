/*
 * Holds one integer resource ID, for a fade-out animation.
 */
package unnamed;

public abstract class AnimationIds {

    public static int fade_out = 2130771997;
}
