/*
 * Holds a single non-final static integer ID, view_tree_lifecycle_owner.
 */
package unnamed;

public abstract class LifecycleIds {
  public static int view_tree_lifecycle_owner = 2131298281;
}
