/*
 * Builds a Session over one of two stores: a disk store paired with a notifier, or a
 * shared-preferences store.
 */
package unnamed;

import android.content.Context;

public final class ContextBackedStore extends Session {
    public static final EmojiInputHelper HELPER = new EmojiInputHelper(6, 0);

    public ContextBackedStore(Context context, SmsNotifier2 smsNotifier2) {
        super(new DiskStore(context, smsNotifier2));
    }

    public ContextBackedStore(Context context) {
        super(new SharedPreferencesStore(context, 2));
        // Only the preferences-backed constructor sets mode to 1.
        mode = 1;
    }
}
