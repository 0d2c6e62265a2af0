/*
 * Singleton supplier whose value is the boolean held in FlagConfig.enabledFlag, read after
 * touching FlagDefinitions.ALL and FlagRegistry.INSTANCE.
 */
package unnamed;

import java.util.List;

public final class FeatureFlagProvider implements ValueSupplier2 {

    public static final FeatureFlagProvider INSTANCE = new FeatureFlagProvider();

    @Override
    public final Object getValue() {
        // getValue delegates to isEnabled, so both return the same boxed Boolean.
        return isEnabled();
    }

    public final Object isEnabled() {
        List flags = FlagDefinitions.ALL;
        FlagRegistry.INSTANCE.isEnabled();
        return ((Boolean) FlagConfig.enabledFlag.getValue()).booleanValue();
    }
}
