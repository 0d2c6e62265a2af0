/*
 * Click handler for the network monitor screen, with its action chosen by the type code: 0 closes
 * the screen, 1 refreshes SmsNotifier2 and reloads the app list, and any other value requests
 * uninstalls for the selected apps.
 */
package unnamed;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.braverex.networkmoniter.Networkmoniter;

public final class NetworkMonitorClickListener implements View.OnClickListener {
   public final int type;
   public final Networkmoniter monitor;

   public NetworkMonitorClickListener(Networkmoniter monitor, int type) {
      this.type = type;
      this.monitor = monitor;
   }

   @Override
   public final void onClick(View view) {
      switch (type) {
         case 0:
            monitor.finish();
            return;
         case 1:
            (new SmsNotifier2(monitor.getApplicationContext())).refresh();
            monitor.loadAppList();
            return;
         default: {
            // One uninstall prompt is started for each selected AppItem, and the flag records
            // whether any was started, so the list is reloaded only in that case. startActivity
            // returns at once, so the reload runs while the prompts are still pending.
            int uninstalled = 0;
            for (int index = 0; index < monitor.groups.size(); ++index) {
               if (((AppItem) monitor.groups.get(index)).selected) {
                  Uri uri = Uri.parse("package:" + ((AppItem) monitor.groups.get(index)).packageName);
                  monitor.startActivity(new Intent("android.intent.action.UNINSTALL_PACKAGE", uri));
                  uninstalled = 1;
               }
            }

            if (uninstalled != 0) {
               (new SmsNotifier2(monitor.getApplicationContext())).refresh();
               monitor.loadAppList();
            }
            return;
         }
      }
   }
}
