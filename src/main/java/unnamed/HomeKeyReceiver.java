/*
 * Listens for the system-dialogs-closed broadcast and passes its reason on to the holder's
 * callback. A home key press calls clearState, and the recent-apps key calls reloadData.
 */
package unnamed;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public final class HomeKeyReceiver extends BroadcastReceiver {
  public final ContactTaskHolder host;

  public HomeKeyReceiver(ContactTaskHolder host2) {
    host = host2;
  }

  @Override public void onReceive(Context context, Intent intent) {
    ContactTaskHolder holder = host;
    String action = intent.getAction();
    try {
      // Any exception here, including one from a broadcast that has no action, is caught and
      // printed and never reaches the system.
      if (action.equals("android.intent.action.CLOSE_SYSTEM_DIALOGS")) {
        String reason = intent.getStringExtra("reason");
        if (reason != null && (DialogOkListener) holder.callback != null) {
          if (reason.equals("homekey")) {
            ((DialogOkListener) holder.callback).clearState();
          } else if (reason.equals("recentapps")) {
            ((DialogOkListener) holder.callback).reloadData();
          }
        }
      }
    } catch (Exception e) {
      e.printStackTrace();
    }
  }
}
