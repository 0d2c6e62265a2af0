/*
 * Four constants with no data; their ordinals run 0 to 3 in the listed order.
 */
package unnamed;

public enum StartMode {
    DEFAULT,
    LAZY,
    ATOMIC,
    UNDISPATCHED
}
