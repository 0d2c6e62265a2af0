/*
 * Abstract ModeProvider base whose only constructor passes null to RemoteLogService.
 */
package unnamed;

public abstract class AbstractDefaultMode extends RemoteLogService implements ModeProvider {
	public static final int MODE_NONE = 0;

	protected AbstractDefaultMode() {
		super(null);
	}
}
