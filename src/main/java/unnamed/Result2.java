package unnamed;

/** The outcome of a piece of background work: success with its output, failure, or retry. */
public abstract class Result2 {
}
