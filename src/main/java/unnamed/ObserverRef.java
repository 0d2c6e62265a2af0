/*
 * Weak reference to an object that also strongly holds an ImageLoadRequest, registered with the
 * given reference queue.
 */
package unnamed;

import java.lang.ref.ReferenceQueue;
import java.lang.ref.WeakReference;

public final class ObserverRef extends WeakReference {

    public final ImageLoadRequest mOwner;

    public ObserverRef(ImageLoadRequest owner, Object referent, ReferenceQueue q) {
        super(referent, q);
        this.mOwner = owner;
    }
}
