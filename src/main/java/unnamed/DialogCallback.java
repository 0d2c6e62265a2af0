/*
 * Declares two no-argument hooks, start2 and stop, for implementers to supply.
 */
package unnamed;

public interface DialogCallback {
    void start2();

    void stop();
}
