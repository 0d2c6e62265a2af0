package unnamed;

import android.os.CountDownTimer;

/**
 * Waits for the registration SMS that RegisterClickListener sends: the wait ends when the sending
 * receiver reports the SMS (enabledFlag), or when the time is up, and closes the progress dialog.
 */
public final class RegisterWaitTimer extends CountDownTimer {
    public final RegisterClickListener listener;

    /** The last argument picks the kind of wait; the registration's is 0, the only one. */
    public RegisterWaitTimer(RegisterClickListener listener, long millis, long interval, int kind) {
        super(millis, interval);
        this.listener = listener;
    }

    @Override
    public void onTick(long millisLeft) {
        if (AppUtils2.enabledFlag) {
            cancel();
            onFinish();
        }
    }

    @Override
    public void onFinish() {
        AppUtils2.registeredFlag = false;
        if (listener.progressDialog.isShowing()) {
            listener.progressDialog.dismiss();
        }
    }
}
