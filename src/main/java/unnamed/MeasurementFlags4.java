/*
 * Declares one boolean flag, measurement.upload.file_lock_state_check, which defaults to false.
 */
package unnamed;

public final class MeasurementFlags4 implements FlagsSource
{
    public static final BooleanFlag fileLockStateCheck = new FlagFactory(FlagStoreConfig.getDefault()).createFlag("measurement.upload.file_lock_state_check", false);
}
