/*
 * Runnable that moves a WorkManager SystemForegroundService into the foreground with the stored
 * notification id and notification when it runs.
 */
package unnamed;

import android.app.Notification;
import android.os.Build;

import androidx.work.impl.foreground.SystemForegroundService;

public final class ForegroundStarter implements Runnable {

  public final SystemForegroundService service;
  public final int notificationId;
  public final Notification notification;
  public final int foregroundServiceType;

  public ForegroundStarter(
      SystemForegroundService service,
      int notificationId,
      Notification notification,
      int foregroundServiceType) {
    this.service = service;
    this.notificationId = notificationId;
    this.notification = notification;
    this.foregroundServiceType = foregroundServiceType;
  }

  @Override
  public void run() {
    // The overload that takes a foreground service type exists only from API 29 (Q); on earlier
    // versions the type is ignored.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
      service.startForeground(notificationId, notification, foregroundServiceType);
    } else {
      service.startForeground(notificationId, notification);
    }
  }
}
