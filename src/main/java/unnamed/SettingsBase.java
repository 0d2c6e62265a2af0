/*
 * Kind 1 selects the alternate key provider and defaults, and every other kind selects the default
 * pair.
 */
package unnamed;

public final class SettingsBase extends KeyWrapper
{
    public SettingsBase(final int kind) {
        super((kind != 1) ? DefaultKeyProvider.INSTANCE : AlternateKeyProvider.INSTANCE, (kind != 1) ? KeyDefaults.DEFAULT : KeyDefaults.ALTERNATE);
    }
}
