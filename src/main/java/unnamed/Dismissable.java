package unnamed;

/** A piece of work run while a guard is held; execute returns its result. */
public interface Dismissable {
    Object execute();
}
