/*
 * Holds one integer resource id in a mutable static field.
 */
package unnamed;

public abstract class ViewTreeIds {
    public static int view_tree_view_model_store_owner = 2131298283;
}
