package unnamed;

/**
 * Registry member whose loading triggers RegistryLoader.
 */
public final class ServiceInitializer implements RegistryMember {
    // Makes sure the shared registry is loaded before this class is used.
    static {
        RegistryLoader.load();
    }
}
