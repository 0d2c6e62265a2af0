/*
 * Carries a kind code, a time value and a target, so one Runnable type can hold three deferred
 * actions. run dispatches on the kind: 0 passes the time to a TimeListener, 1 sets it on a session
 * reached through a TaskHolder, and any other value shows a formatted date error on a date-picker
 * text field.
 */
package unnamed;

import com.google.android.material.textfield.TextInputLayout;

public final class TaskRunnable implements Runnable {
    public final int kind;

    public final Object target;

    public final long timeMillis;

    public TaskRunnable(int kind, long timeMillis, Object target) {
        this.kind = kind;
        this.target = target;
        this.timeMillis = timeMillis;
    }

    @Override
    public final void run() {
        int kind = this.kind;
        long time = timeMillis;
        Object target = this.target;
        switch (kind) {
            case 0:
                ((TimeListener) target).onTime(time);
                return;
            case 1:
                TaskHolder taskHolder = (TaskHolder) target;
                ((SessionHolder) taskHolder.holder).getSession().setTime(time);
                taskHolder.task = null;
                return;
            default:
                // Any kind other than 0 or 1 lands here. The target must then be a datepicker g
                // instance, or the cast throws ClassCastException. The error text is watcher.i
                // formatted with the date as its only argument.
                com.google.android.material.datepicker.g watcher = (com.google.android.material.datepicker.g) target;
                TextInputLayout textInputLayout = watcher.f;
                Object[] formatArgs = {AttrUtils.formatDate(time)};
                textInputLayout.setError(String.format(watcher.i, formatArgs));
                watcher.a();
        }
    }
}
