/*
 * Registers a connecting media browser client with the MediaBrowserServiceCompat held in
 * serviceHolder.target. run replaces any earlier record for the client's binder with a
 * ClientDeathRecipient built from the client's package, uid, pid and callbacks, then links that
 * recipient to the binder's death.
 */
package unnamed;

import android.os.Bundle;
import android.os.IBinder;
import android.os.RemoteException;

import androidx.media.MediaBrowserServiceCompat;

public final class MediaBrowserConnectionTask implements Runnable {
   public final ActionDispatcher serviceHolder;
   public final ClientCallbacks connection;
   public final String clientPackage;
   public final int clientUid;
   public final int clientPid;

   @Override
   public final void run() {
      Object transport = this.connection;
      MessengerWrapper wrapper = (MessengerWrapper) transport;
      IBinder binder = wrapper.getBinder();
      ActionDispatcher holder = this.serviceHolder;
      Object serviceObj = holder.target;
      MediaBrowserServiceCompat service = (MediaBrowserServiceCompat) serviceObj;
      // Removing first drops the record of any earlier connection through the same binder before
      // the new one is stored.
      service.mConnections.remove(binder);
      Object ownerObj = holder.target;
      MediaBrowserServiceCompat ownerService = (MediaBrowserServiceCompat) ownerObj;
      MediaBrowserServiceCompat recordService = ownerService;
      String clientPackage = this.clientPackage;
      int clientUid = this.clientUid;
      int clientPid = this.clientPid;
      ClientCallbacks connection = this.connection;
      ClientDeathRecipient recipient = new ClientDeathRecipient(recordService, clientPackage, clientUid, clientPid, connection);
      ownerService.mConnections.put(binder, recipient);
      try {
         // linkToDeath throws RemoteException when the client process is already dead; the
         // exception is ignored, so the new record stays in mConnections.
         binder.linkToDeath(recipient, 0);
      } catch (RemoteException e) {
         ;
      }
   }

   public MediaBrowserConnectionTask(ActionDispatcher serviceHolder, MessengerWrapper connection, String clientPackage, int clientUid, int clientPid, Bundle rootHints) {
      this.serviceHolder = serviceHolder;
      this.connection = connection;
      this.clientPackage = clientPackage;
      this.clientUid = clientUid;
      this.clientPid = clientPid;
   }
}
