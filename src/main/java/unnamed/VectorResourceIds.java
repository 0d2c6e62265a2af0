/*
 * Holds one integer resource identifier for a vector drawable in a mutable static field.
 */
package unnamed;

public abstract class VectorResourceIds {

    public static int abc_vector_test = 2131230805;
}
