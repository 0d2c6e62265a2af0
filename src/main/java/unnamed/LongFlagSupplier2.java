package unnamed;

import java.util.List;

public final class LongFlagSupplier2 implements ValueSupplier2 {
    public static final LongFlagSupplier2 INSTANCE;
    @Override
    public final Object get() {
        // Reading the list makes sure its holder class is initialized first.
        final List entries = ConfigList.entries;
        ((FlagsImpl) (FlagsApi) ProtoRegistry.flagsSupplier.get()).getClass();
        return ((Long) FlagsImpl.longFlag.getValue()).longValue();
    }
    static {
        INSTANCE = new LongFlagSupplier2();
    }
}
