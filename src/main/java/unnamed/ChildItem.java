/*
 * Plain holder for one mutable text value, with no behaviour.
 */
package unnamed;

public final class ChildItem {
    public String text;
}
