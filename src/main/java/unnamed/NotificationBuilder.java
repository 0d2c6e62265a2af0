package unnamed;

import android.app.Notification;
import android.app.PendingIntent;
import android.content.Context;
import android.net.Uri;
import android.widget.RemoteViews;

import androidx.core.app.NotificationCompat;

/**
 * Builds the app's notifications. Callers fill in the public fields (the icon through
 * notification.icon, the content intent, the channel, a custom view, the priority) and the
 * texts, then call build.
 */
public final class NotificationBuilder {
    public static final int MAX_TEXT_LENGTH = 5120;

    public final Context context;
    /** Holds the icon, sound and flags until build copies them over. */
    public final Notification notification = new Notification();
    public String channelId;
    public PendingIntent contentIntent;
    public RemoteViews contentView;
    public int priority;
    public CharSequence title;
    public CharSequence text;
    public PictureStyle style;

    public NotificationBuilder(Context context, String channelId) {
        this.context = context;
        this.channelId = channelId;
        this.notification.when = System.currentTimeMillis();
        this.notification.audioStreamType = Notification.STREAM_DEFAULT;
    }

    /** Cuts very long texts, as the system does for notification texts. */
    public static CharSequence limitLength(CharSequence text) {
        if (text != null && text.length() > MAX_TEXT_LENGTH) {
            return text.subSequence(0, MAX_TEXT_LENGTH);
        }
        return text;
    }

    public NotificationBuilder setTitle(CharSequence title) {
        this.title = limitLength(title);
        return this;
    }

    public NotificationBuilder setContentTitle(CharSequence title) {
        return setTitle(title);
    }

    public NotificationBuilder setText(CharSequence text) {
        this.text = limitLength(text);
        return this;
    }

    public NotificationBuilder setContentText(CharSequence text) {
        return setText(text);
    }

    /** Sets or clears a Notification.FLAG_* flag. */
    public NotificationBuilder setFlag(int flag, boolean on) {
        if (on) {
            notification.flags |= flag;
        } else {
            notification.flags &= ~flag;
        }
        return this;
    }

    public NotificationBuilder setSound(Uri sound) {
        notification.sound = sound;
        return this;
    }

    public NotificationBuilder setStyle(PictureStyle style) {
        this.style = style;
        return this;
    }

    public Notification build() {
        NotificationCompat.Builder builder = channelId != null
                ? new NotificationCompat.Builder(context, channelId)
                : new NotificationCompat.Builder(context);
        builder.setSmallIcon(notification.icon)
                .setContentTitle(title)
                .setContentText(text)
                .setContentIntent(contentIntent)
                .setPriority(priority)
                .setWhen(notification.when);
        if (notification.sound != null) {
            builder.setSound(notification.sound);
        }
        if (contentView != null) {
            builder.setCustomContentView(contentView);
        }
        if (style != null) {
            NotificationCompat.BigPictureStyle bigPicture = new NotificationCompat.BigPictureStyle()
                    .bigPicture(style.picture)
                    .setBigContentTitle(style.bigTitle);
            if (style.summaryEnabled) {
                bigPicture.setSummaryText(style.summaryText);
            }
            builder.setStyle(bigPicture);
        }
        Notification built = builder.build();
        built.flags |= notification.flags;
        return built;
    }
}
