/*
 * Packs one of two deferred jobs into a Runnable, and the constructor used picks which. Mode 0
 * waits, cancels a notification and may post it again. Mode 1 finishes a load for a
 * CopyProgressListener: it shows the placeholder, completes the target and posts a failure report.
 * The three Object fields hold different things in each mode, so run casts them back according to
 * mode.
 */
package unnamed;

import android.app.NotificationManager;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;

public final class AsyncRunnable implements Runnable {
    public final int mode;
    public final Object owner;
    public final Object extra;
    public final Object payload;

    /**
     * Mode 0: owner is the manager, extra is the context and payload is the package name that is
     * passed on to AppState.renotify.
     */
    public AsyncRunnable(NotificationManager notificationManager, Context context, String finalPkg) {
        this.mode = 0;
        this.owner = notificationManager;
        this.extra = context;
        this.payload = finalPkg;
    }

    /**
     * Mode 1: payload is the listener, owner is the error code and extra is the throwable, so the
     * fields do not play the same roles as in mode 0.
     */
    public AsyncRunnable(CopyProgressListener bmsListener, ErrorType errorCode, Throwable throwable) {
        this.mode = 1;
        this.payload = bmsListener;
        this.owner = errorCode;
        this.extra = throwable;
    }

    @Override
    public final void run() {
        int mode = this.mode;
        Object payload = this.payload;
        Object extra = this.extra;
        Object owner = this.owner;
        switch (mode) {
            case 0:
                try {
                    // Cancel the notification after five minutes, then show it again if anything is still pending
                    Thread.sleep(300000L);
                    // A null manager skips the cancel, but the pending check below still runs.
                    if (((NotificationManager) owner) != null) {
                        ((NotificationManager) owner).cancel(1991);
                    }
                    if (AppState.pendingCount > 0 || AppState.unresolvedCount > 0) {
                        AppState.renotify((Context) extra, (String) payload);
                        return;
                    }
                    return;
                } catch (InterruptedException e) {
                    e.printStackTrace();
                    return;
                }
            default:
                CopyProgressListener bmsListener = (CopyProgressListener) payload;
                // The placeholder counts as present if either a drawable or a non-zero resource id
                // is set.
                boolean hasDrawable = bmsListener.placeholder.drawable != null || bmsListener.placeholder.resId != 0;
                if (hasDrawable) {
                    Drawable drawable;
                    Resources resources = bmsListener.host.resources;
                    // A resource id wins over a drawable object when both are set, because the
                    // drawable field is then never read.
                    if (bmsListener.placeholder.resId != 0) {
                        drawable = resources.getDrawable(bmsListener.placeholder.resId);
                    } else {
                        drawable = bmsListener.placeholder.drawable;
                    }
                    bmsListener.target.setDrawable(drawable);
                }
                // complete runs whether or not a placeholder was shown, and only then is the error
                // handed to callbacks.
                bmsListener.target.complete();
                bmsListener.callbacks.post(new GServicesReader(13, (ErrorType) owner, (Throwable) extra));
                return;
        }
    }
}
