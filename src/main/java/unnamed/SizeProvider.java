/*
 * Abstract int-size source; static ZERO and DEFAULT are built once at class initialization,
 * DEFAULT from SettingsHolder.instance.
 */
package unnamed;

public abstract class SizeProvider {
    public static final SerializedHolder ZERO;
    public static final SizeProvider DEFAULT;

    public abstract int getSize();

    static {
        ZERO = new SerializedHolder(0);
        DEFAULT = SettingsHolder.instance.sizeProvider();
    }
}
