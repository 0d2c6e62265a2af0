package unnamed;

/** Hands the lookup of a Google services setting to the one who can read it. */
public interface Delegated {
    /** The setting's value, or null when it cannot be read. */
    Object getGServicesValue(String key);
}
