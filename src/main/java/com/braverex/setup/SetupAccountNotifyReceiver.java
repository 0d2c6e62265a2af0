/*
 * Posts the registration reminder notification whenever this receiver gets a broadcast, whatever
 * the intent holds. It builds a notification whose tap opens BMSActivity as single-top, replaces
 * its content with a custom RemoteViews layout, and posts it under the fixed id 1412. It then
 * clears AppUtils2.statusText and refreshes the home-screen widget.
 */
package com.braverex.setup;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.widget.RemoteViews;

import com.braverex.ui.activity.BMSActivity;

import unnamed.AppUtils2;
import unnamed.DrawableRes;
import unnamed.LayoutRes;
import unnamed.NotificationBuilder;
import unnamed.StringIds2;
import unnamed.ViewIds2;

public class SetupAccountNotifyReceiver extends BroadcastReceiver {

    @Override
    public final void onReceive(Context paramContext, Intent paramIntent) {
        // The application context builds the intent, pending intent, notification and views; only
        // the text lookup uses the receiver's context.
        Context appContext = paramContext.getApplicationContext();

        String notifyText = paramContext.getString(StringIds2.register_notification);
        Intent intent = new Intent(appContext, BMSActivity.class);
        // FLAG_ACTIVITY_SINGLE_TOP reuses BMSActivity when it is already on top instead of
        // stacking a new copy.
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        PendingIntent pendingIntent = AppUtils2.getActivityPendingIntent(0, appContext, intent);

        NotificationBuilder notifyBuilder = new NotificationBuilder(appContext, null);
        // The title is left empty because the custom view sets its own title text.
        notifyBuilder.setContentTitle("");
        notifyBuilder.setContentText(notifyText);
        notifyBuilder.notification.icon = DrawableRes.ic_notify_small;
        notifyBuilder.channelId = "bms_notification_channel_01";
        notifyBuilder.contentIntent = pendingIntent;
        Notification notification = notifyBuilder.build();
        // The channel is ensured before notify, because recent Android versions do not show a
        // notification posted to a channel that does not exist.
        AppUtils2.ensureNotificationChannel(appContext);
        RemoteViews view = new RemoteViews(appContext.getPackageName(), LayoutRes.notify);
        view.setImageViewResource(ViewIds2.imagenotify, DrawableRes.icon_bms_notify);
        view.setTextViewText(ViewIds2.texttitnotify, appContext.getString(StringIds2.title));
        view.setTextViewText(ViewIds2.textnotify, notifyText);
        // The custom view and the content intent are set on the built notification, and
        // FLAG_AUTO_CANCEL removes it once it is tapped.
        notification.contentView = view;
        notification.flags |= Notification.FLAG_AUTO_CANCEL;
        notification.contentIntent = pendingIntent;
        ((NotificationManager) appContext.getSystemService(Context.NOTIFICATION_SERVICE)).notify(1412, notification);
        // Posting under the same id 1412 replaces any earlier reminder instead of adding another;
        // the status text is cleared and the widget redrawn afterwards.
        AppUtils2.statusText = "";
        AppUtils2.updateWidget(appContext, BMSActivity.class);

    }

}
