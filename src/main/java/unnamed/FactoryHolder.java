/*
 * Interface constants: one StartEvent and one FinishEvent, each created once when the interface
 * initializes and shared by every user.
 */
package unnamed;

public interface FactoryHolder
{

    public static final StartEvent primaryFactory = new StartEvent();
    public static final FinishEvent secondaryFactory = new FinishEvent();

}
