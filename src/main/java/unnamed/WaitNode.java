package unnamed;

public final class WaitNode {

    public volatile Thread thread;
    public volatile WaitNode next;
    public static final WaitNode SENTINEL = new WaitNode(0);

    // creates a node without recording a thread
    public WaitNode(int i) {
    }

    /**
     * This records the constructing thread through AtomicHelper.helper.putThread.
     */
    public WaitNode() {
        AtomicHelper.helper.putThread(this, Thread.currentThread());
    }
}
