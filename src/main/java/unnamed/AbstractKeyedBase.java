/*
 * Abstract subclass of KeyedBase that adds no members of its own.
 */
package unnamed;

public abstract class AbstractKeyedBase extends KeyedBase
{
}
