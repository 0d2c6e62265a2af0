package unnamed;

import android.net.Uri;

/** Addresses of the SMS provider. */
public final class SmsProviderUris {
    public static final Uri baseUri = Uri.parse("content://sms");
    public static final Uri inboxUri = Uri.parse("content://sms/inbox");

    private SmsProviderUris() {
    }
}
