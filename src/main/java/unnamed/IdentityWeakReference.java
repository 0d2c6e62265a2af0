/*
 * A weak reference to a Throwable whose hash is taken from System.identityHashCode when it is
 * built. The hash therefore stays the same after the referent is cleared. Two references are equal
 * only when both are exactly this class, their stored hashes match, and get() returns the same
 * object for each.
 */
package unnamed;

import java.lang.ref.ReferenceQueue;
import java.lang.ref.WeakReference;

public final class IdentityWeakReference extends WeakReference {
	public final int identityHash;

	public IdentityWeakReference(Throwable throwable, ReferenceQueue referenceQueue) {
		super(throwable, referenceQueue);
		identityHash = System.identityHashCode(throwable);
	}

	@Override
	public final boolean equals(Object object) {
		if (object == null || object.getClass() != IdentityWeakReference.class) {
			return false;
		}
		if (this == object) {
			return true;
		}
		IdentityWeakReference identityWeakReference = (IdentityWeakReference) object;
		return identityHash == identityWeakReference.identityHash && get() == identityWeakReference.get();
	}

	@Override
	public final int hashCode() {
		return identityHash;
	}
}
