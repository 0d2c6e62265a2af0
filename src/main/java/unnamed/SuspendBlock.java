package unnamed;

/**
 * A suspending block with a receiver: it returns its result, or SuspendMarker.COROUTINE_SUSPENDED
 * and later resumes the completion itself.
 */
public interface SuspendBlock {
    Object invoke(Object receiver, BaseCoroutine completion);
}
