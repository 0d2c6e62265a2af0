/*
 * Returns a new DefaultStateHolder as the delegate on every call.
 */
package unnamed;

public class DefaultProviderFactory extends BaseProvider {
    @Override
    public final SizeProvider createDelegate() {
        return new DefaultStateHolder();
    }
}
