package unnamed;

import java.util.List;

/**
 * A flag with a default value, read through a supplier and cached per flag.
 */
public final class ValueFlag {

  /**
   * One lock shared by every flag, guarding all cachedValue writes and main-thread reads.
   */
  public static final Object LOCK = new Object();

  public final String name;
  public final Object defaultValue;
  public final ValueSupplier2 supplier;
  public final Object cacheLock = new Object();

  public volatile Object cachedValue = null;
  public final Object altValue;

  /**
   * A non-null override always wins. On the main thread only the cache or default is returned. On
   * a worker thread the whole flag list's cache is refreshed before this flag's supplier is
   * called.
   */
  public final Object getValue(Object overrideValue) {
    // acts as a memory barrier before the cache is read
    synchronized (cacheLock){}
    if (overrideValue != null) return overrideValue;

    if(ProviderFactory.instance == null) return defaultValue;

    synchronized (LOCK) {
      if (ThreadChecker.isMainThread()) {
        return cachedValue == null? defaultValue: cachedValue;
      }
    }

    try {
      // A supplier throwing IllegalStateException leaves null cached, so main-thread reads fall
      // back to the default.
      for(ValueFlag db : (List<ValueFlag>) ConfigList.flags) {
        if (ThreadChecker.isMainThread()) {
          throw new IllegalStateException(
                  "Refreshing flag cache must be done on a worker thread.");
        }

        Object value = null;
        try {
          ValueSupplier2 supplier = db.supplier;
          if (supplier != null) {
            value = supplier.getValue();
          }
        } catch (IllegalStateException ignore) {
          // no recovery except to pick up the default value below
        }
        synchronized (LOCK) {
          db.cachedValue = value;
        }
      }
    } catch (SecurityException exception) {
      // the cache refresh is skipped when access is denied
    }
    // Reads the supplier again instead of the cache just written; any SecurityException or
    // IllegalStateException yields the default.
    if (supplier == null){
      return defaultValue;
    }else {
      try {
        return supplier.getValue();
      } catch (SecurityException e) {
        return defaultValue;
      } catch (IllegalStateException e) {
        return defaultValue;
      }
    }
  }

  public ValueFlag(String name, Object defaultValue, Object altValue, ValueSupplier2 supplier) {
    this.name = name;
    this.defaultValue = defaultValue;
    this.altValue = altValue;
    this.supplier = supplier;
  }

}
