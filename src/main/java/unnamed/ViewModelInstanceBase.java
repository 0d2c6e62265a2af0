/*
 * Adds nothing of its own; it is an abstract subclass of ViewModelInstance.
 */
package unnamed;

public abstract class ViewModelInstanceBase extends ViewModelInstance {}
