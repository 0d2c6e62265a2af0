/*
 * Raises the alert for a new private event on the service's worker thread. When notifications are
 * enabled, it optionally plays a sound through NotifySoundService, vibrates, and then builds a
 * notification with a custom layout that shows the time. If the intent carries an address, the
 * notification uses id 1118, is skipped while the conversation screen is in the foreground, and
 * opens the supplied notify_intent with the number and thread id. Without an address it uses id
 * 1993333, is skipped while CallLogPrivateActivity is visible, and marks the tap intent as the
 * call case. Each switch and the title come from PreferenceStore; switches default to on, and the
 * title defaults to a stock string.
 */
package com.braverex.safebox.message;

import android.app.IntentService;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Vibrator;
import android.text.TextUtils;
import android.widget.RemoteViews;

import com.braverex.safebox.call.CallLogPrivateActivity;
import com.braverex.safebox.main.NotifySoundService;

import java.util.Calendar;

import unnamed.AppPreferences;
import unnamed.AppUtils2;
import unnamed.DrawableIds3;
import unnamed.LayoutIds;
import unnamed.LockStringIds;
import unnamed.NotificationBuilder;
import unnamed.PreferenceStore;
import unnamed.StringUtils;
import unnamed.ViewIds4;

public class ShowNotifySafeBoxService extends IntentService {
  /**
   * IntentService needs a public no-argument constructor so the system can create it; the name
   * labels its worker thread.
   */
  public ShowNotifySafeBoxService(){
    super("ShowNotifySafeBoxService");
  }

  @Override
  public final void onHandleIntent(Intent intent) {

    final Context context = getApplicationContext();
    // Defaults to -1 when absent; it is forwarded as thread_id, which BkavMessageActivity reads on
    // open.
    int smsId = intent.getIntExtra("sms_id", -1);
    String phoneNumber = intent.getStringExtra("address");
    // Activity intent from the sender; it becomes the tap target after extras and flags are added
    // below.
    Intent intentViewCmd =
        intent.getParcelableExtra("notify_intent");
    int idIconNotify = DrawableIds3.bpb_favicon;
    // Volume handed to NotifySoundService as the "volume" extra.
    int volumeNotify = 80;
    PreferenceStore preferencesUtils = PreferenceStore.getInstance(context);

    // Master switch: when it is off, no sound, vibration or notification is produced.
    boolean isTurnOnNotify = preferencesUtils.getBoolean(
        context.getString(LockStringIds.KEY_CHECK_NOTIFY), true);


    if (isTurnOnNotify) {

      boolean isTurnOnAlarm = preferencesUtils.getBoolean(
          context.getString(LockStringIds.KEY_CHECK_SOUND), true);
      if (isTurnOnAlarm) {
        // play sound
        Context appContext = context.getApplicationContext();
        Intent soundIntent = new Intent(appContext, NotifySoundService.class);
        soundIntent.putExtra("volume", volumeNotify);
        appContext.startService(soundIntent);
      }
      boolean isTurnOnVibrate = preferencesUtils.getBoolean(
          context.getString(LockStringIds.KEY_CHECK_VIBRATE), true);
      if (isTurnOnVibrate) {
        // vibrate
        Vibrator vibrator = (Vibrator) context.getSystemService(Context.VIBRATOR_SERVICE);
        // Waits 0 ms, vibrates 100 ms, pauses 200 ms, then vibrates 300 ms; -1 plays the pattern
        // once.
        long[] pattern = {0, 100, 200, 300};
        vibrator.vibrate(pattern, -1);
      }
      String contentTitleNotify = preferencesUtils.getString(
          context.getString(LockStringIds.KEY_TITLE_NOTIFY_TEXT), "");
      // An unset or empty stored title falls back to the setting_new_event string.
      if (TextUtils.isEmpty(contentTitleNotify)) {
        contentTitleNotify = context.getString(LockStringIds.setting_new_event);
      }
      if (phoneNumber != null && phoneNumber.length() > 0) {
        // While the conversation screen is in front, only the sound and vibration above happen.
        if (!BkavMessageActivity.inForeground) {
          int idImageNotify = PreferenceStore.getInstance(context)
              .getInt("custom_icon", DrawableIds3.bpb_favicon);

          NotificationBuilder builder =
              new NotificationBuilder(context, null);
          builder.channelId = "bms_notification_channel_01";
          Notification notification;
          // If the user's icon is still the default favicon, the status bar uses bpb_favicon2; a
          // custom icon is used both there and in the layout image.
          if (idImageNotify == idIconNotify) {
            builder.notification.icon = DrawableIds3.bpb_favicon2;
            notification = builder.build();
          } else {
            builder.notification.icon = idImageNotify;
            notification = builder.build();
          }

          RemoteViews contentView = new RemoteViews(context.getPackageName(),
              LayoutIds.bkav_notification);
          // Bphone builds swap in their own layout; the same view ids are filled either way.
          if (AppPreferences.getInstance(context).getBuildBphone(false)) {
            contentView = new RemoteViews(context.getPackageName(),
                LayoutIds.notify_safe_box_bphone);
          }
          contentView.setImageViewResource(ViewIds4.notification_image, idImageNotify);
          contentView.setTextViewText(ViewIds4.notification_title, contentTitleNotify);
          // The hour is not padded but the minute is, so 9:05 shows as "9:05" and 14:30 as
          // "14:30".
          String timeToShow = Integer.toString(Calendar.getInstance().get(Calendar.HOUR_OF_DAY))
              + ":";
          String minuter = Integer.toString(Calendar.getInstance().get(Calendar.MINUTE));
          if (minuter.length() == 1) {
            minuter = "0" + minuter;
          }
          timeToShow = StringUtils.concat(timeToShow, minuter);
          contentView.setTextViewText(ViewIds4.notification_time, timeToShow);

          notification.contentView = contentView;
          // Adds the default light and a green LED: 1000 ms on, 300 ms off.
          notification.defaults = notification.defaults | Notification.DEFAULT_LIGHTS;
          notification.ledOffMS = 300;
          notification.ledOnMS = 1000;
          notification.ledARGB = Color.GREEN;
          // Assigning the field replaces any flags the builder set, leaving only auto-cancel, so
          // the alert disappears once tapped.
          notification.flags = Notification.FLAG_AUTO_CANCEL;


          // CLEAR_TOP with SINGLE_TOP reuses an existing instance of the target instead of
          // stacking another, and NEW_TASK is needed because the intent is started from a service
          // context.
          intentViewCmd.addFlags(
              Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED | Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
          intentViewCmd.putExtra("number", phoneNumber);
          intentViewCmd.putExtra("thread_id", smsId);
          intentViewCmd.putExtra("open_type", 0);
          intentViewCmd.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
          PendingIntent contentIntent =AppUtils2.getActivityPendingIntent(0, context, intentViewCmd);
          notification.contentIntent = contentIntent;

          AppUtils2.ensureNotificationChannel(context);

          NotificationManager notificationManager =
              (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
          // Cancelling before notifying on the same id replaces any earlier message alert rather
          // than adding another.
          notificationManager.cancel(1118);
          notificationManager.notify(1118, notification);
        }
      } else if (!CallLogPrivateActivity.visible) {


        // No address: this is the call case, built the same way but posted only when
        // CallLogPrivateActivity is not visible.
        int idImageNotify = PreferenceStore.getInstance(context)
            .getInt("custom_icon", DrawableIds3.bpb_favicon);

        NotificationBuilder builder =
            new NotificationBuilder(context, null);
        builder.channelId = "bms_notification_channel_01";
        Notification notification;
        if (idImageNotify == idIconNotify) {
          builder.notification.icon = DrawableIds3.bpb_favicon2;
          notification = builder.build();
        } else {
          builder.notification.icon = idImageNotify;
          notification = builder.build();
        }
        // The channel is created here if needed, before notify is called below.
        AppUtils2.ensureNotificationChannel(context);

        RemoteViews contentView = new RemoteViews(context.getPackageName(),
            LayoutIds.bkav_notification);
        if (AppPreferences.getInstance(context).getBuildBphone(false)) {
          contentView = new RemoteViews(context.getPackageName(),
              LayoutIds.notify_safe_box_bphone);
        }
        contentView.setImageViewResource(ViewIds4.notification_image, idImageNotify);
        contentView.setTextViewText(ViewIds4.notification_title, contentTitleNotify);
        String timeToShow = Integer.toString(
            Calendar.getInstance().get(Calendar.HOUR_OF_DAY)) + ":";
        String minuter = Integer.toString(Calendar.getInstance().get(Calendar.MINUTE));
        if (minuter.length() == 1) {
          minuter = "0" + minuter;
        }
        timeToShow = StringUtils.concat(timeToShow, minuter);
        contentView.setTextViewText(ViewIds4.notification_time, timeToShow);

        notification.contentView = contentView;
        notification.defaults = notification.defaults | Notification.DEFAULT_LIGHTS;
        notification.ledOffMS = 300;
        notification.ledOnMS = 1000;
        notification.ledARGB = Color.GREEN;
        notification.flags = Notification.FLAG_AUTO_CANCEL;

        // open_call and open_type 1 mark the call case, compared with open_type 0 and the number
        // extras in the message branch.
        intentViewCmd.putExtra("open_call", true);
        intentViewCmd.putExtra("open_type", 1);
        intentViewCmd.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        PendingIntent contentIntent =AppUtils2.getActivityPendingIntent(
            0, context, intentViewCmd);
        notification.contentIntent = contentIntent;
        NotificationManager notificationManager =
            (NotificationManager) context.getSystemService(
                Context.NOTIFICATION_SERVICE);
        // A separate id keeps call and message alerts from replacing each other.
        notificationManager.cancel(1993333);
        notificationManager.notify(1993333, notification);

      }
    }
  }
}
