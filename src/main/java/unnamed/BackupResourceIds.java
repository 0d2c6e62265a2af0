/*
 * Collects int ids in public static fields. The static block gives every field declared above it a
 * fixed literal value when the class initializes, and the last five fields copy their values from
 * R.id. The fields are non-final and nothing here reads them, so callers see whatever value was
 * stored last, since any code may reassign them.
 */
package unnamed;

/**
 * Declared abstract and holding only static members, so it is used through the class name and
 * never instantiated.
 */
public abstract class BackupResourceIds {
    /**
     * These fields are non-final and are not compile-time constants, so each reader fetches the
     * current value at run time instead of having it inlined.
     */
    public static int BackupSaveIntroServer;
    public static int backup_call_log;
    public static int backup_complete;
    public static int backup_contact;
    public static int backup_data_to;
    public static int backup_failed;
    public static int backup_folder;
    public static int backup_help_content;
    public static int backup_sdcard_complete;
    public static int backup_server_complete;
    public static int backup_server_not_complete;
    public static int backup_sms;
    public static int backup_what;
    public static int call_log;
    public static int change_default_sms_app;
    public static int check_backup_version;
    public static int confirm_merge_data_checkbox_uncheck;
    public static int contact;
    public static int danh_ba;
    public static int downloadding_data_from_Bkav_server;
    public static int is_compress_data;
    public static int login_before;
    public static int merge_with_old_data;
    public static int monthly_backup;
    public static int nhat_ky;
    public static int non_file_to_restore;
    public static int recommedation_buy_to_unistall_virus;
    public static int recommedation_buy_to_unistall_virus_online;
    public static int reset_default_sms_app;
    public static int restore;
    public static int restore_from;
    public static int restore_prepare;
    public static int restore_success;
    public static int restore_title;
    public static int restore_what;
    public static int saveinSD;
    public static int saveinServer;
    public static int sdcard_not_mounting;
    public static int sdcard_not_ready;
    public static int sdcard_read_only;
    public static int sdcard_removed;
    public static int select_content_restore;
    public static int select_content_to_save;
    public static int select_place_to_save;
    public static int sms;
    public static int smswipedata;
    public static int sort_file_from_backuped_data;
    public static int tin_nhan;
    public static int upload_backup_file_fail;

    static {
        // The assignments in this block follow a different order from the declarations, and that
        // order has no effect, because no assignment reads another field.
        select_content_to_save = 2131821735;
        restore_what = 2131821685;
        restore_title = 2131821684;

        backup_help_content = 2131820701;
        select_content_restore = 2131821734;

        select_place_to_save = 2131821736;

        backup_call_log = 2131820691;

        danh_ba = 2131820968;

        restore_prepare = 2131821682;

        backup_folder = 2131820700;

        monthly_backup = 2131821366;
        login_before = 2131821257;
        saveinServer = 2131821693;
        sdcard_removed = 2131821715;
        BackupSaveIntroServer = 2131820547;
        check_backup_version = 2131820835;
        reset_default_sms_app = 2131821673;

        nhat_ky = 2131821433;

        upload_backup_file_fail = 2131822005;

        backup_what = 2131820722;
        sms = 2131821855;
        smswipedata = 2131821869;
        backup_data_to = 2131820696;

        call_log = 2131820794;

        restore = 2131821678;

        backup_complete = 2131820693;
        is_compress_data = 2131821174;
        sdcard_not_ready = 2131821713;
        non_file_to_restore = 2131821446;

        restore_success = 2131821683;
        downloadding_data_from_Bkav_server = 2131821002;

        backup_contact = 2131820694;

        contact = 2131820892;

        backup_sms = 2131820719;
        sdcard_not_mounting = 2131821712;

        tin_nhan = 2131821944;
        confirm_merge_data_checkbox_uncheck = 2131820887;
        sort_file_from_backuped_data = 2131821876;
        recommedation_buy_to_unistall_virus_online = 2131821604;

        saveinSD = 2131821692;

        backup_server_not_complete = 2131820717;
        backup_sdcard_complete = 2131820713;
        merge_with_old_data = 2131821328;

        sdcard_read_only = 2131821714;

        backup_failed = 2131820698;

        backup_server_complete = 2131820716;
        change_default_sms_app = 2131820827;
        restore_from = 2131821680;
        recommedation_buy_to_unistall_virus = 2131821603;
    }
    // Ids the code names that the list above lacks, read from the generated R by name.
    public static int cancel_weekly = R.id.cancel_weekly;
    /**
     * Static blocks and static field initializers run in textual order, so these R.id reads happen
     * after the block above. Each field holds a copy of the int, so reassigning it leaves R.id
     * unchanged.
     */
    public static int choice_day_scan_weekly = R.id.choice_day_scan_weekly;
    public static int choose_time_weekly = R.id.choose_time_weekly;
    public static int root_weekly_alarm_dialog = R.id.root_weekly_alarm_dialog;
    public static int set_time_weekly = R.id.set_time_weekly;
}
