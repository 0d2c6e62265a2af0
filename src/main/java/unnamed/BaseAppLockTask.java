/*
 * Abstract base class that adds nothing to BaseComponent.
 */
package unnamed;

public abstract class BaseAppLockTask extends BaseComponent {}
