package unnamed;

/** Hands out an instance of what it provides, each time it is asked. */
public interface DependencyProvider {
    Object get();
}
