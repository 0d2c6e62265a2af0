package unnamed;

/**
 * The virus-scan panel of the main screen. Its views, settings and scan controls are those of
 * SchedulerSettingsFragment; the scan-panel listeners (ClickListener2, ScheduleTimeSetListener)
 * take it under this name.
 */
public class ScanFragment extends SchedulerSettingsFragment {
}
