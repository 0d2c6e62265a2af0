/*
 * Provides two unrelated values through stateless shared instances. get() builds a fresh
 * single-thread executor on every call, and getFlagValue() reads a long flag and narrows it to a
 * boxed Integer.
 */
package unnamed;

import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class ExecutorProvider implements InstanceProvider, ValueSupplier2 {

    public static final ExecutorProvider INSTANCE = new ExecutorProvider();
    public static final ExecutorProvider INSTANCE_ALT = new ExecutorProvider();

    @Override
    public Object get() {
        // Each call makes a new executor with its own worker thread, which the caller then owns
        // and shuts down.
        ExecutorService executorService = Executors.newSingleThreadExecutor();
        if (executorService != null) {
            return executorService;
        }
        throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public Object getFlagValue() {
        List entries = ConfigList.entries;
        ((LongFlag) (ProtoFlagValue) ProtoRegistry.INSTANCE.get()).getClass();
        // The int cast keeps only the low 32 bits, so 4294967297L becomes 1.
        return Integer.valueOf((int) ((Long) LongFlag.longFlag.value()).longValue());
    }
}
