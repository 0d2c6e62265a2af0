package unnamed;

/**
 * View ids. Each field reads its value from the generated R by name.
 */
public abstract class Ids {
	public static int progress_horizen_percent = R.id.progress_horizen_percent;
	public static int progress_horizen_percent_number = R.id.progress_horizen_percent_number;
	public static int progress_horizen_percent_total = R.id.progress_horizen_percent_total;
	public static int progress_horizen_progressbar = R.id.progress_horizen_progressbar;
}
