package unnamed;

/**
 * String resource ids. Each field reads its value from the generated R by name.
 */
public abstract class ScanStrings {
	public static int AM = R.string.AM;
	public static int PM = R.string.PM;
	public static int alert_complete_scan_app = R.string.alert_complete_scan_app;
	public static int alert_complete_scan_external_storage = R.string.alert_complete_scan_external_storage;
	public static int app = R.string.app;
	public static int auto_scan = R.string.auto_scan;
	public static int choose_an_item_to_scan = R.string.choose_an_item_to_scan;
	public static int continue_to_uninstall = R.string.continue_to_uninstall;
	public static int detected = R.string.detected;
	public static int file = R.string.file;
	public static int found_virus = R.string.found_virus;
	public static int general_scan = R.string.general_scan;
	public static int infected_normal = R.string.infected_normal;
	public static int is_not_malware = R.string.is_not_malware;
	public static int issues = R.string.issues;
	public static int malware = R.string.malware;
	public static int need_license_for_remove = R.string.need_license_for_remove;
	public static int no_virus_in_your_phone = R.string.no_virus_in_your_phone;
	public static int recommend_turm_on_internet = R.string.recommend_turm_on_internet;
	public static int recommendation = R.string.recommendation;
	public static int removed = R.string.removed;
	public static int report = R.string.report;
	public static int scan_complete = R.string.scan_complete;
	public static int scan_diary = R.string.scan_diary;
	public static int scan_diary_cmt = R.string.scan_diary_cmt;
	public static int scan_installed_apps = R.string.scan_installed_apps;
	public static int scan_sdcard = R.string.scan_sdcard;
	public static int scan_virus_for = R.string.scan_virus_for;
	public static int scanned = R.string.scanned;
	public static int scheduler = R.string.scheduler;
	public static int schescan = R.string.schescan;
	public static int set_time = R.string.set_time;
	public static int skip_by_user = R.string.skip_by_user;
	public static int stop_virus_scan_progress = R.string.stop_virus_scan_progress;
	public static int total_file_scan = R.string.total_file_scan;
	public static int type_scan_all_text = R.string.type_scan_all_text;
	public static int type_scan_app_installed_virus_text = R.string.type_scan_app_installed_virus_text;
	public static int type_scan_external_storage_text = R.string.type_scan_external_storage_text;
	public static int un_removed = R.string.un_removed;
	public static int upgrade_to_pro_caution_1 = R.string.upgrade_to_pro_caution_1;
	public static int upgrade_to_pro_caution_2 = R.string.upgrade_to_pro_caution_2;
	public static int upgrade_to_pro_caution_3 = R.string.upgrade_to_pro_caution_3;
	public static int upgrade_to_pro_caution_4 = R.string.upgrade_to_pro_caution_4;
	public static int upgrade_to_pro_caution_5 = R.string.upgrade_to_pro_caution_5;
	public static int upgrade_to_pro_caution_6 = R.string.upgrade_to_pro_caution_6;
}
