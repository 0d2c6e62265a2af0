/*
 * Passes SettingsMessage5's default instance to the MessageBuilder2 constructor and adds no other
 * behavior.
 */
package unnamed;

public final class DefaultAdapterConfig extends MessageBuilder2 {

    public DefaultAdapterConfig(){
        super(SettingsMessage5.getDefaultInstance());
    }
}
