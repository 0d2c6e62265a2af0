/*
 * Abstract TaskBase subtype adding no members; all behavior comes from TaskBase.
 */
package unnamed;

public abstract class StorageTask extends TaskBase {}
