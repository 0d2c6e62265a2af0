/*
 * Two view ID constants: a close button and an ad image.
 */
package unnamed;

public abstract class ViewIds5 {

    public static int close_button = 2131296691;
    public static int ad_image = 2131296357;
}
