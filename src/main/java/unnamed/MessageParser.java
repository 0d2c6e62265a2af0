/*
 * Reads one message from a coded input stream using the given registry.
 */
package unnamed;

public interface MessageParser
{
    Object parse(final CodedInputStream input, final FrozenMap registry);
}
