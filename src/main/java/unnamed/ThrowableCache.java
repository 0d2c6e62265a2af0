package unnamed;

import java.lang.ref.Reference;
import java.lang.ref.ReferenceQueue;
import java.util.List;
import java.util.Vector;
import java.util.concurrent.ConcurrentHashMap;

public final class ThrowableCache {

    public final ConcurrentHashMap cache;
    public final ReferenceQueue refQueue;
    public final int mode;

    public ThrowableCache(int mode) {
        this.mode = mode;
        switch (mode) {
            case 1:
                cache = new ConcurrentHashMap<>(
                        /* initialCapacity= */ 16, /* loadFactor= */ 0.75f, /* concurrencyLevel= */ 10);

                refQueue = new ReferenceQueue<>();
                break;
            default:
                cache = new ConcurrentHashMap<>(
                        /* initialCapacity= */ 16, /* loadFactor= */ 0.75f, /* concurrencyLevel= */ 10);

                refQueue = new ReferenceQueue<>();
                break;
        }
    }

    public final List getListeners(Throwable e) {
        Reference referenceToRemove;
        List listeners;
        switch (mode) {
            case 0:
                referenceToRemove = refQueue.poll();
                while (referenceToRemove != null) {
                    cache.remove(referenceToRemove);
                    referenceToRemove = refQueue.poll();
                }

                // We need to check the cache for a hit using an IdentityWeakReference that does not
                // register itself with ReferenceQueue; otherwise, each time we query the cache for a
                // look-up, a new reference gets registered that we must remove for proper GC.
                listeners = (List) cache.get(new IdentityWeakReference(e, null));
                if (listeners == null) {
                    listeners = new Vector<>(2 /* initial size */);
                    List newListeners =
                            (List) cache.putIfAbsent(new IdentityWeakReference(e, refQueue), listeners);
                    if (newListeners != null) {
                        listeners = newListeners;
                    }
                }
                return listeners;
            default:
                referenceToRemove = refQueue.poll();
                while (referenceToRemove != null) {
                    cache.remove(referenceToRemove);
                    referenceToRemove = refQueue.poll();
                }

                // We need to check the cache for a hit using a ThrowableLookupKey that does not
                // register itself with ReferenceQueue; otherwise, each time we query the cache for a
                // look-up, a new reference gets registered that we must remove for proper GC.
                listeners = (List) cache.get(new ThrowableLookupKey(e, null));
                if (listeners == null) {
                    listeners = new Vector<>(2 /* initial size */);
                    List newListeners =
                            (List) cache.putIfAbsent(new ThrowableLookupKey(e, refQueue), listeners);
                    if (newListeners != null) {
                        listeners = newListeners;
                    }
                }
                return listeners;
        }
    }
}
