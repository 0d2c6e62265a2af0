package unnamed;

/**
 * What a suspending block returns when it suspended instead of finishing; it resumes its
 * completion later.
 */
public final class SuspendMarker {
    private SuspendMarker() {
    }

    public static final Object COROUTINE_SUSPENDED = new Object();
}
