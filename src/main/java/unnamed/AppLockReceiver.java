/*
 * Reacts to system broadcasts on behalf of an AppLockService, reading and writing its preferences
 * and the shared static fields currentPackageName and sessionUnlocked. Closing system dialogs from
 * the home key or recents hides the lock view and clears the tracked package. Screen-on shows the
 * lock view again for a tracked package that has a lock entry. Screen-off hides the view and,
 * under the screen-off lock setting, flags every locked package for relock. A custom lock-app
 * action is passed to the service's handler as message 1.
 */
package unnamed;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Message;

import androidx.core.view.ViewCompat;

import com.braverex.safebox.applock.AppLockService;
import com.braverex.safebox.setting.SafeBoxSettingActivity;

import java.util.ArrayList;

public final class AppLockReceiver extends BroadcastReceiver {

  public final AppLockService service;

  public AppLockReceiver(AppLockService service) {
    this.service = service;
  }

  @Override
  public void onReceive(Context context, Intent intent) {
    String action = intent.getAction();
    // A null or empty action is dropped before it is counted, so receiveCount only counts
    // broadcasts that carry an action.
    if (action == null || action.length() <= 0) {
      return;
    }
    service.receiveCount++;
    if (service.receiveCount == 2
            && service.screenOffCheckEnabled) {
      service.preferences.getBoolean(service.getString(LockStringIds.KEY_LOCK_WHEN_SCREEN_OFF), false);
    }
    // The "reason" extra tells a home-key press apart from opening recents; any other reason, or
    // none, leaves the lock view as it is.
    if (action.equals(Intent.ACTION_CLOSE_SYSTEM_DIALOGS)) {
      String reason = intent.getStringExtra("reason");
      if (AppLockService.currentPackageName != null && AppLockService.currentPackageName.equals(
              "com.facebook.orca")) {
        AppLockService.currentPackageName = "";
        service.removeLockView();
        return;
      }
      // On recents the lock view is only removed when the named accessibility service is not
      // running; when it is running, the view stays up.
      if (reason != null && reason.equals("recentapps")) {
        if (AppUtils2.isServiceRunning(
                service.getApplicationContext(), "com.braverex.core.BMSAccessibilityService")) {
          // do nothing
        } else {
          AppLockService.currentPackageName = "";
          service.removeLockView();
        }
      } else if (reason != null && reason.equals("homekey")) {
        AppLockService.currentPackageName = "";
        service.removeLockView();
      }
    } else if (action.equals(Intent.ACTION_SCREEN_ON)) {
      service.onScreenOn();
      // With no tracked package there is nothing to relock, so the database lookup is skipped.
      if (AppLockService.currentPackageName == null || AppLockService.currentPackageName.length() <= 0) {
        return;
      }
      try {
        if (AppLockService.currentPackageName.length() > 0) {
          AppLockItem item = AppLockDatabase.getInstance(AppLockService.instance)
                  .getEntry(AppLockService.instance, AppLockService.currentPackageName);
          // A null item means the package has no lock entry; an attached lock view means it is
          // already showing, which avoids adding a second one.
          if (item != null
                  && (service.lockView == null || !ViewCompat.isAttachedToWindow(service.lockView))) {
            // Any one condition is enough: the lock-on-screen-off switch, the time setting equal
            // to KEY_LOCK_APP_SCREEN_OFF, the per-package "_lock_screen" flag (true when never
            // written), or no unlocked session.
            if (service.preferences.getBoolean(service.getString(LockStringIds.KEY_LOCK_WHEN_SCREEN_OFF), false) || (
                    service.preferences.getInt(service.getString(LockStringIds.key_setting_lock_app_time_int), 0)
                            == SafeBoxSettingActivity.KEY_LOCK_APP_SCREEN_OFF
                            || service.preferences
                            .getBoolean(AppLockService.currentPackageName + "_lock_screen", true))
                    || (!AppLockService.sessionUnlocked)) {
              service.showLockView(item);
            }
          }
        }
      } catch (Exception e) {
        e.printStackTrace();
      }
    } else if (action.equals(Intent.ACTION_SCREEN_OFF)) {
      // Restarts the broadcast count so it counts from this screen-off.
      service.receiveCount = 0;
      service.removeLockView();
      boolean timedLock =
              service.preferences.getInt(service.getString(LockStringIds.key_setting_lock_app_time_int), 0)
                      != SafeBoxSettingActivity.KEY_LOCK_APP_SCREEN_OFF;
      // Only the 999 setting (lock when the screen turns off) marks every locked package as
      // needing relock on the next screen-on.
      if (!timedLock) {
        ArrayList<String> all = AppLockDatabase.getInstance(context).getAllPackageNames();
        for (int i = 0; i < all.size(); i++) {
          String pkgName = all.get(i);
          // These per-package flags are the ones read on the next screen-on when deciding whether
          // to show the lock view.
          PreferenceStore.getInstance(context).putBoolean2(pkgName + "_lock_screen", true);
        }
      }
      AppLockService.onScreenOff();
    } else if (action.equals("bms.intent.action.LOCK_APP")) {
      String string = intent.getStringExtra("package_name");
      Bundle bundle = new Bundle();
      // All intent extras are forwarded only when the package_name extra equals this content URI
      // string; otherwise the bundle holds just the name.
      if (string != null
              && string.equals("content://com.braverex.bms.applocked/locked_app")) {
        bundle = intent.getExtras();
      }
      // The name is stored even when it is null.
      bundle.putCharSequence("data_package_name", string);
      Message msg = new Message();
      // The handler picks out this message by what == 1.
      msg.what = 1;
      msg.setData(bundle);
      service.handler.sendMessage(msg);
    }
  }
}
