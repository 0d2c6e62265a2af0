package unnamed;

/**
 * Holder of a pending action; its task (TaskRunnable3 kind 5) has no action to run.
 */
public final class ActionHolder {
    public Object action;
}
