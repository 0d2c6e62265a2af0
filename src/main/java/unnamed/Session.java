/*
 * Abstract base pairing a host AppContext with its own EventQueue and an int counter that starts
 * at zero.
 */
package unnamed;

public abstract class Session {
    public final EventQueue buffer;
    public final AppContext host;
    public int counter;

    {
        this.counter = 0;
        this.buffer = new EventQueue();
    }

    public Session(AppContext host) {
        this.host = host;
    }
}
