/*
 * Reads one config flag for the current app id and publishes it through a shared AtomicReference,
 * waking a thread that waits on that reference. The mode picks the flag: 0 the value flag, 1 the
 * string flag, 2 the boolean flag, 3 the long flag, any other the int flag. Each branch locks the
 * reference, gets the process info cache and app metadata from the host, checks that the metadata
 * is initialized, reads the flag, stores it, and notifies in a finally block. The waiter is woken
 * whether the read succeeds or throws, so it must check the reference rather than assume a value
 * arrived.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicReference;

public final class ConfigFlagReader
  implements Runnable
{
  @Override
  public final void run()
  {
    // Mode is fixed at construction, so each instance always reads the same flag.
    switch (mode)
    {
    case 0: 
      // notify is only legal while holding the reference's monitor, so the read and the notify
      // share this lock.
      synchronized (reference)
      {
        try
        {
          AtomicReference result = reference;
          ProcessInfoCache cache = host.getProcessInfoCache();
          AppMetadata metadata = host.getAppMetadata();
          // Called before appId is read, so the id is not taken from uninitialized metadata.
          metadata.checkInitialized();
          String appId = metadata.appId;
          cache.getClass();
          result.set(cache.getFlagValue(appId, ConfigList.VALUE_FLAG));
        }
        finally
        {
          // In finally, a thrown read still wakes the waiter, which then finds the reference
          // unchanged.
          reference.notify();
        }
      }
      return;
    case 1: 
      synchronized (reference)
      {
        try
        {
          AtomicReference result = reference;
          ProcessInfoCache cache = host.getProcessInfoCache();
          AppMetadata metadata = host.getAppMetadata();
          metadata.checkInitialized();
          String appId = metadata.appId;
          cache.getClass();
          ConfigFlag flag = ConfigList.STRING_FLAG;
          // With no app id the source lookup is skipped and getValue receives null.
          if (appId == null) {
            result.set((String)flag.getValue(null));
          } else {
            result.set((String)flag.getValue(cache.configSource.lookup(appId, flag.name)));
          }
        }
        finally
        {
          reference.notify();
        }
      }
      return;
    case 2: 
      synchronized (reference)
      {
        try
        {
          AtomicReference result = reference;
          ProcessInfoCache cache = host.getProcessInfoCache();
          AppMetadata metadata = host.getAppMetadata();
          metadata.checkInitialized();
          result.set(cache.getBooleanFlag(metadata.appId, ConfigList.BOOLEAN_FLAG));
        }
        finally
        {
          reference.notify();
        }
      }
      return;
    case 3: 
      synchronized (reference)
      {
        try
        {
          AtomicReference result = reference;
          ProcessInfoCache cache = host.getProcessInfoCache();
          AppMetadata metadata = host.getAppMetadata();
          metadata.checkInitialized();
          result.set(cache.getLongFlag(metadata.appId, ConfigList.LONG_FLAG));
        }
        finally
        {
          reference.notify();
        }
      }
      return;
    // Covers every mode other than 0 to 3, including negative values.
    default: 
      synchronized (reference)
      {
        try
        {
          AtomicReference result = reference;
          ProcessInfoCache cache = host.getProcessInfoCache();
          AppMetadata metadata = host.getAppMetadata();
          metadata.checkInitialized();
          result.set(cache.getIntFlag(metadata.appId, ConfigList.INT_FLAG));
        }
        finally
        {
          reference.notify();
        }
      }
      return;
    }
  }
  
  /**
   * Serves both as the result slot and as the monitor the waiting thread is notified on.
   */
  public final AtomicReference reference;
  public final MeasurementHost host;
  public final int mode;
  
  /**
   * The caller keeps the same reference to wait on it and read the result after run.
   */
  public ConfigFlagReader(MeasurementHost host, AtomicReference reference, int mode)
  {
    this.mode = mode;
    this.host = host;
    this.reference = reference;
  }
}
