/*
 * Three non-final static int ids; because they can be reassigned, they cannot serve as switch case
 * labels.
 */
package unnamed;

public abstract class LayoutIds5 {
    public static int activity_backup_restore_complete_notify = 2131492899;
    public static int fragment_backup               = 2131493039;
    public static int weekly_alarm_dialog           = 2131493306;
}
