package unnamed;

import android.os.Handler;

import com.braverex.antispam.PrivateDiaryActivity;
import com.braverex.antispam.TimeBlockRules;

/**
 * Work that follows a dialog off the main thread, or the reply side of a font request.
 * Kind 19 runs after a private-diary entry was removed and keeps a copy of the diary database;
 * kinds 21 and 23 run after a time rule was removed and keep a copy of the rule database, then
 * ask for a system backup. Kind 4 holds a font request's callback and the handler its outcome is
 * posted on (onResult).
 */
public final class DispatchTask implements Runnable {
    public final Object target;
    public final Object handler;
    public final int kind;

    public DispatchTask(ActionDispatcher dispatcher, int kind) {
        this.target = dispatcher;
        this.handler = null;
        this.kind = kind;
    }

    public DispatchTask(Object target, Object handler, int kind) {
        this.target = target;
        this.handler = handler;
        this.kind = kind;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 19: {
                PrivateDiaryActivity activity = (PrivateDiaryActivity) ((ItemClickDispatcher) ((ActionDispatcher) target).target).host;
                AppUtils.backupDatabase(activity.getApplicationContext(), "PrivateDiaryDatabase.db");
                return;
            }
            case 21:
            case 23: {
                TimeBlockRules rules = ((DeleteRuleClickListener) ((ActionDispatcher) target).target).rules;
                AppUtils.backupDatabase(rules.getApplicationContext(), "BAIS");
                if (rules.backupManager != null) {
                    rules.backupManager.dataChanged();
                }
                return;
            }
            default:
                // Kind 4 is never run; it only carries the request's callback and handler.
                return;
        }
    }

    /** Posts a font request's outcome to its callback on the handler. */
    public final void onResult(FontResult result) {
        TypefaceCallbackHolder holder = (TypefaceCallbackHolder) target;
        if (result.resultCode == 0) {
            ((Handler) handler).post(new DeliveryRunnable(this, holder, result.typeface, 0));
        } else {
            ((Handler) handler).post(new FailureNotifier(this, holder, result.resultCode, 0, 0));
        }
    }
}
