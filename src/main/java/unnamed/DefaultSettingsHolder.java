/*
 * A builder subclass whose state starts from the default settings-data instance.
 */
package unnamed;

public final class DefaultSettingsHolder extends MessageBuilder2 {

    public DefaultSettingsHolder() {
        super(SettingsData.defaultInstance());
    }
}
