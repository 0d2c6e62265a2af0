/*
 * A plain mutable holder for a spam entry's text fields and an integer type.
 */
package unnamed;

public final class SpamRecord {

     public String title;
     public String number;
     public String body;
     public String detail;
     public int type;

    public SpamRecord() {
    }
}
