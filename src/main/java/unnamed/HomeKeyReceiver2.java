/*
 * Listens for the broadcast that closes system dialogs and reads its reason extra. When the holder
 * has a callback, it calls clearState for the home key or reloadData for recent apps.
 */
package unnamed;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public final class HomeKeyReceiver2 extends BroadcastReceiver {
    public final ContactTaskHolder owner;

    @Override
    public final void onReceive(Context context, Intent intent) {
        String str = intent.getAction();
        try {
            if (str.equals("android.intent.action.CLOSE_SYSTEM_DIALOGS")) {
                str = intent.getStringExtra("reason");
                // A missing reason or a null callback does nothing. A null action, or a callback
                // that is not Refreshable, throws inside the try and is printed below.
                if ((str != null) && (owner.callback != null))
                    if (str.equals("homekey")) {
                        ((Refreshable) owner.callback).clearState();
                    } else if (str.equals("recentapps")) {
                        ((Refreshable) owner.callback).reloadData();
                    }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    public HomeKeyReceiver2(ContactTaskHolder holder) {
        owner = holder;
    }

}
