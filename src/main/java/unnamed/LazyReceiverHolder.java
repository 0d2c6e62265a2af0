/*
 * A task that loads an AnimationHolder once and then reuses it, based on the target of its pending
 * notification and whether that notification is visible.
 */
package unnamed;

import android.content.Context;

public final class LazyReceiverHolder extends TaskRunner {
   public final boolean visibleOnly;
   public boolean initialized = false;
   public AnimationHolder receiver;

   public LazyReceiverHolder(PendingNotification pendingNotification, CancelHandle cancelHandle, boolean visibleOnly) {
      super(pendingNotification, cancelHandle);
      this.visibleOnly = visibleOnly;
   }

   /**
    * The first call computes and stores the holder and sets initialized; later calls return the
    * stored holder, even a null one, and ignore the context they are given.
    */
   public final AnimationHolder getReceiver(Context context) {
      if (this.initialized) {
         return this.receiver;
      } else {
         Object notification = this.notification;
         AnimationHolder result = ApiUrls.loadFragmentAnimation(context, ((PendingNotification)notification).target, ((PendingNotification)notification).visibility == VisibilityState.VISIBLE, this.visibleOnly);
         this.receiver = result;
         this.initialized = true;
         return result;
      }
   }
}
