/*
 * Immutable value holding a notification, its id and a foreground service type, with equals,
 * hashCode and toString all built from those three fields so that equal instances hash alike.
 */
package unnamed;

import android.app.Notification;

public final class ForegroundInfo
{
    public final Notification mNotification;
    public final int mForegroundServiceType;
    public final int mNotificationId;

    /**
     * Arguments arrive as id, type, notification, which is a different order from the field
     * declarations; equals and hashCode call methods on the notification, so it must not be null.
     */
    public ForegroundInfo(int notificationId, int foregroundServiceType, Notification notification)
    {
        this.mNotificationId = notificationId;
        this.mNotification = notification;
        this.mForegroundServiceType = foregroundServiceType;
    }

    public final boolean equals(Object o)
    {
        if (this == o)
        {
            return true;
        }
        if (o == null || ForegroundInfo.class != o.getClass())
        {
            return false;
        }
        ForegroundInfo that = (ForegroundInfo) o;
        if (this.mNotificationId != that.mNotificationId)
        {
            return false;
        }
        if (this.mForegroundServiceType != that.mForegroundServiceType)
        {
            return false;
        }
        return this.mNotification.equals(that.mNotification);
    }

    public final int hashCode()
    {
        // The hash is ((id * 31) + type) * 31 plus the notification's hash; for id 2 and type 1
        // that is 63 * 31 = 1953 plus the notification's hash.
        int hash = this.mNotificationId * 31;
        int hash1 = this.mForegroundServiceType;
        return this.mNotification.hashCode() + ((hash + hash1) * 31);
    }

    public final String toString()
    {
        StringBuilder sb = new StringBuilder();
        sb.append("ForegroundInfo{mNotificationId=");
        sb.append(this.mNotificationId);
        sb.append(", mForegroundServiceType=");
        sb.append(this.mForegroundServiceType);
        sb.append(", mNotification=");
        sb.append(this.mNotification);
        sb.append('}');
        return sb.toString();
    }
}
