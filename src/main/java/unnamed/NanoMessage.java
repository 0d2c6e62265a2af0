package unnamed;

/**
 * The base of the lightweight generated messages: their fields are public members, which
 * ApiUrls.dumpMessage prints by reflection.
 */
public abstract class NanoMessage {
}
