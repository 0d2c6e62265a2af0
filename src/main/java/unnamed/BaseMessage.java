/*
 * Abstract base for remote interface stubs. It passes null to the superclass constructor, and its
 * defaultTag is always 0.
 */
package unnamed;

public abstract class BaseMessage extends RemoteInterfaceStub implements RemoteInterface {
    public static final int defaultTag;

    static {
        defaultTag = 0;
    }

    protected BaseMessage() {
        super(null);
    }
}
