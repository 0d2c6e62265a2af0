package unnamed;

/** Something whose state can change under a lock, such as a job. */
public interface Lockable {
}
