/*
 * A BoxUtils subclass that prints as "SUCCESS" and adds nothing else.
 */
package unnamed;

public final class StartEvent extends BoxUtils {
    @Override
    public final String toString() {
        return "SUCCESS";
    }
}
