/*
 * Shows a notification for a failing availability status when a message with what equal to 1
 * arrives. The handler asks the stored AvailabilityChecker for the status and, for status 1, 2, 3
 * or 9, gets a resolution intent and passes it to showNotification wrapped in a PendingIntent, or
 * passes null when there is no intent.
 */
package unnamed;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.os.Message;

public final class ErrorNotifier extends LooperHandler {
    public final Context appContext;
    public final AvailabilityChecker presenter;

    public ErrorNotifier(AvailabilityChecker checker, Context context) {
        // Runs on the calling thread's looper, or on the main looper when the calling thread has
        // none.
        super(Looper.myLooper() == null ? Looper.getMainLooper() : Looper.myLooper());
        this.presenter = checker;
        // Only the application context is kept, never the context that was passed in.
        this.appContext = context.getApplicationContext();
    }

    @Override
    public final void handleMessage(Message message) {
        int i = message.what;
        // Every other message code is ignored.
        if (i == 1) {
            AvailabilityChecker checker = this.presenter;
            Context context = this.appContext;
            int status = checker.getStatus(context);
            boolean gmsAvailable = GmsAvailability.gmsAvailable;
            if (status == 1 || status == 2|| status == 3 || status == 9) {
                Intent intent = checker.getResolutionIntent(status, context, "n");
                // The PendingIntent uses request code 0; a null resolution intent gives a
                // notification with no PendingIntent.
                checker.showNotification(context, status, intent == null ? null : PendingIntent.getActivity(context, 0, intent, 134217728));
            }
        }
    }
}
