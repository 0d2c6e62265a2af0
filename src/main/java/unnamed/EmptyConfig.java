/*
 * Declares a final ConfigBase subtype that adds no members.
 */
package unnamed;

public final class EmptyConfig extends ConfigBase {
}
