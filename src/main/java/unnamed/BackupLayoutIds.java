package unnamed;

/**
 * Layout resource ids. Each field reads its value from the generated R by name.
 */
public abstract class BackupLayoutIds {
	public static int weekly_alarm_dialog = R.layout.weekly_alarm_dialog;
}
