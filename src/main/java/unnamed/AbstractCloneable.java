/*
 * Marks subclasses as Cloneable without adding any members or behaviour.
 */
package unnamed;

public abstract class AbstractCloneable implements Cloneable {
}
