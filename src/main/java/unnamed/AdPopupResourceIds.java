/*
 * Holds one mutable int id, assigned by its static initializer.
 */
package unnamed;

public abstract class AdPopupResourceIds {
    public static int ad_popup_layout;

    static {
        ad_popup_layout = 2131492932;
    }
}
