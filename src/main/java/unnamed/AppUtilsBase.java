/*
 * Adds nothing of its own; it is an abstract subclass of AppUtils.
 */
package unnamed;

public abstract class AppUtilsBase extends AppUtils {}
