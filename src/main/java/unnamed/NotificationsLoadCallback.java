package unnamed;

/** A screen whose blocked-notification list a background load fills; the load redraws it when done. */
public interface NotificationsLoadCallback {
}
