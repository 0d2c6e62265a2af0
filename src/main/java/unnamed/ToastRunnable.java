/*
 * Runnable that shows a short toast using an AppLockedProvider's context: hash 0 shows the
 * lock_lock_not_user string, and any other value shows the lock_locked_app_provider string.
 */
package unnamed;

import android.widget.Toast;

import com.braverex.safebox.applock.AppLockedProvider;

public final class ToastRunnable implements Runnable {

    public final int hash;

    public final AppLockedProvider subject;

    public ToastRunnable(AppLockedProvider objIn, int hashIn) {
        hash=hashIn;
        subject=objIn;
    }

    @Override
    public final void run() {
        switch (hash)
        {
            case 0:
                {
                    // Both the toast and its text come from the provider's context, so the
                    // provider must have a context when this runs.
                    Toast.makeText(subject.getContext()
                            , subject.getContext().getString(
                                    LockStringIds.lock_lock_not_user),
                            Toast.LENGTH_SHORT).show();
                }
                break;
            default:
                {
                    Toast.makeText(subject.getContext(),
                            subject.getContext().getString(LockStringIds.lock_locked_app_provider),
                            Toast.LENGTH_SHORT).show();
                }
        }
    }

}
