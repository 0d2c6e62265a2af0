/*
 * A builder seeded with MessageList's default instance through the MessageBuilder2 constructor.
 */
package unnamed;

public final class SettingsHolder2 extends MessageBuilder2 {

	public SettingsHolder2() {
		super(MessageList.getDefaultInstance());
	}
}
