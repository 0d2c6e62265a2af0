/*
 * Holds one fixed integer id in a public static field that any code may reassign.
 */
package unnamed;

public abstract class AndroidxStartupIds {

    public static int androidx_startup = 2131820661;
}
