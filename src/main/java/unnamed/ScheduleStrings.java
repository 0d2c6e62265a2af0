package unnamed;

/**
 * String resource ids. Each field reads its value from the generated R by name.
 */
public abstract class ScheduleStrings {
	public static int _12_00_pm = R.string._12_00_pm;
}
