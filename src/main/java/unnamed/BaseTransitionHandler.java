/*
 * Abstract MessageTargetProvider whose subclasses build the AbstractMessage target.
 */
package unnamed;

public abstract class BaseTransitionHandler implements MessageTargetProvider {

    public abstract AbstractMessage createTarget();
}
