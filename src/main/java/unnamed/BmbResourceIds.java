/*
 * Holds one integer resource id in a mutable static field.
 */
package unnamed;

public abstract class BmbResourceIds {
    public static int bmbsvrdb = 2131755009;
}
