/*
 * Thread that applies its stored Android priority inside run, so the setting acts on the new
 * thread itself.
 */
package unnamed;

public final class NamedThread extends Thread {

    public final int priority;

    public NamedThread(Runnable target, String name, int priority) {
        super(target, name);
        this.priority = priority;
    }

    @Override
    public final void run() {
        android.os.Process.setThreadPriority(this.priority);
        super.run();
    }
}
