/*
 * Interface that adds an isActive query to the Lockable contract.
 */
package unnamed;

public interface Activatable extends Lockable
{
    boolean isActive();
}
