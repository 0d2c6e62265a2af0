/*
 * Forwards animation lifecycle events to a BackupCallback: start calls onReset, end calls
 * onCancel, and cancel calls onViewClick with the stored view.
 */
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

public final class ViewAnimatorListener extends AnimatorListenerAdapter {
   public final Object owner;
   public final Object callback;
   public final Object view;

   @Override
   public final void onAnimationCancel(Animator animator) {
      BackupCallback listener = (BackupCallback) this.callback;
      listener.onViewClick((View) this.view);
   }

   @Override
   public final void onAnimationEnd(Animator animator) {
      BackupCallback listener = (BackupCallback) this.callback;
      listener.onCancel();
   }

   @Override
   public final void onAnimationStart(Animator animator) {
      BackupCallback listener = (BackupCallback) this.callback;
      listener.onReset();
   }

   public ViewAnimatorListener(Object owner, Object callback, Object view) {
      this.owner = owner;
      this.callback = callback;
      this.view = view;
   }
}
