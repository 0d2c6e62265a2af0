package unnamed;

/**
 * A private contact as entered by the user: the display name and the phone number.
 */
public final class SenderInfo {
    public String name;
    public String number;

    public SenderInfo(String name, String number) {
        this.name = name;
        this.number = number;
    }
}
