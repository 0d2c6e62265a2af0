package unnamed;

import android.graphics.Bitmap;

/**
 * A recent call or message of the phone, as the pickers list it: the number (also address), the
 * contact's name, the time or message text, the contact's photo, and whether it is ticked.
 */
public final class CallLogItem {
    public String address = "";
    public String number = "";
    public String contactName = "";
    public String name = "";
    public String body = "";
    public String content = "";
    public String time = "";
    public Bitmap photo;
    public Bitmap avatar;
    public boolean selected;
}
