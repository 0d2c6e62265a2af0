/*
 * Callback base: subclasses must implement onRun, while onStart is an optional no-op hook.
 */
package unnamed;

public abstract class Callback2 {
    public abstract void onRun ();

    public void onStart () {}
}
