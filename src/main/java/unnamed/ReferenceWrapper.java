/*
 * ActivityLauncherBase subtype whose constructor ignores the AtomicReference passed to it.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicReference;

public final class ReferenceWrapper extends ActivityLauncherBase {
    public ReferenceWrapper(AtomicReference reference) {
    }
}
