package unnamed;

import android.graphics.Bitmap;

/**
 * A contact or a message thread offered for import into the private content: its number
 * (address and number hold the same number), its name, and for a thread its id (c), folder
 * and last message (snippet). selected, isSelected, checked and flagged are the ticks the
 * lists keep.
 */
public final class ContactItem {
    public String address;
    public String number;
    public String name;
    public String snippet;
    public int c;
    public int folder;
    public Bitmap photo;
    public boolean selected;
    public boolean isSelected;
    public boolean checked;
    public boolean flagged;

    /** A message thread of the phone. */
    public ContactItem(String snippet, int threadId, int folder, String address, String name) {
        this.snippet = snippet;
        this.c = threadId;
        this.folder = folder;
        this.address = address;
        this.number = address;
        this.name = name;
    }

    /** A contact with its number. */
    public ContactItem(String number, String name) {
        this.address = number;
        this.number = number;
        this.name = name;
    }
}
