package unnamed;

import android.database.ContentObserver;

/**
 * Watches the Google services settings while the shared reader exists. The reader asks for each
 * value afresh, so a change needs nothing more than the registration.
 */
public final class ContentObserverImpl extends ContentObserver {
    public ContentObserverImpl() {
        super(null);
    }
}
