package unnamed;

import android.os.IBinder;

/**
 * Anything that can hand out the binder it talks through.
 */
public interface BinderProvider {
    IBinder getBinder();
}
