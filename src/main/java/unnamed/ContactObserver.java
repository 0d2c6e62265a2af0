package unnamed;

import android.content.Context;
import android.database.ContentObserver;

/** Reloads the contact names and numbers that the spam filter checks whenever the phone's contacts change. */
public final class ContactObserver extends ContentObserver {
    public final Context context;

    public ContactObserver(Context context) {
        super(null);
        this.context = context;
    }

    @Override
    public final void onChange(boolean selfChange) {
        SpamFilter.loadContactList2(this.context);
        SpamFilter.loadContactNameList2(this.context);
    }
}
