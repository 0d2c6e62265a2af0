package unnamed;

/** A registration (a handler on a job, a child-to-parent link) that its owner can drop. */
public interface DisposableHandle {
}
