package unnamed;

import android.content.Context;
import android.database.ContentObserver;

/**
 * Watches the private-box app's contacts; when they change, its contacts are added to the spam
 * whitelist again.
 */
public final class ContactProvider extends ContentObserver {
    public static ContactProvider instance;
    public final Context context;

    public ContactProvider(Context context) {
        super(null);
        this.context = context;
    }

    @Override
    public final void onChange(boolean selfChange) {
        new SpamFilter().loadPrivateBoxWhiteList2(this.context);
    }
}
