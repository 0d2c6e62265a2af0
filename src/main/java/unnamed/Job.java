package unnamed;

/** A piece of background work with a life cycle (new, active, completing, done). */
public interface Job {
}
