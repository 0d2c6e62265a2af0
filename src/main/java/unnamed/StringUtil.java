/*
 * Finds a character in a string, with a flag bit that resets the start index.
 */
package unnamed;

public abstract class StringUtil extends BaseTask {
    public static int indexOfChar(String str, char c, int i, int i2) {
        // For example, indexOfChar("abcb", 'b', 3, 2) searches from 0 and returns 1.
        if ((i2 & 2) != 0) {
            i = 0;
        }
        return str.indexOf(c, i);
    }
}
