package unnamed;

/** A handler installed on a job, which can take itself off that job again. */
public interface ChildNotifier {
    void detachFromParent();
}
