/*
 * Declares an abstract subtype of AppUtils that adds no members of its own.
 */
package unnamed;

public abstract class BaseRecord extends AppUtils {
}
