/*
 * A RequestBase that can start from given window insets or from none.
 */
package unnamed;

public final class DefaultRequest extends RequestBase {
    public DefaultRequest(WindowInsets windowInsets) {
        super(windowInsets);
    }

    public DefaultRequest() {}
}
