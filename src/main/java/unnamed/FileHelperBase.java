/*
 * An empty abstract subclass of AppUtils that adds no members.
 */
package unnamed;

public abstract class FileHelperBase extends AppUtils {
}
