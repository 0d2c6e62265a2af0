package unnamed;

/**
 * The privacy panel of the main screen and of the firewall screen; see ScanActivity, whose scan
 * button listener and worker take it under that name.
 */
public class PrivacyFragment extends ScanActivity {
}
