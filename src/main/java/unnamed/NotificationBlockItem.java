package unnamed;

/**
 * A notification the disturb block held back, as kept in notification_block: its row id and the
 * id it was posted with, besides what a notification the app lock kept has (the app's package and
 * icon, the title and text, and when it came), so that both show in the same rows.
 */
public final class NotificationBlockItem extends BlockedNotificationItem {
    public long id;
    public long notifyId;
}
