package unnamed;

/**
 * A contact as the contact pickers list it: its name and number (number, phoneNumber and value
 * hold the same number) and whether it is ticked.
 */
public final class ContactEntry {
    public String name;
    public String number;
    public String phoneNumber;
    public String value;
    public boolean checked;

    public ContactEntry(String name, String number) {
        this.name = name;
        this.number = number;
        this.phoneNumber = number;
        this.value = number;
    }
}
