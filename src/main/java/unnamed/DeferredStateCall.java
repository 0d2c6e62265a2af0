/*
 * Captures the arguments of one BundleHandler.handle call so that the call can run later as a
 * Runnable; run forwards the stored values in a fixed order. The constructor's first string is
 * stored in extraString and its second in thirdString. The secondString field is always null.
 */
package unnamed;

import android.os.Bundle;

public final class DeferredStateCall implements Runnable {
    public final Bundle extras;
    public final boolean extrasFlag;
    public final String secondString;
    public final long timestamp;
    public final String thirdString;
    public final boolean timestampFlag;
    public final BundleHandler target;
    public final String extraString;
    public final boolean lastFlag;

    public DeferredStateCall(BundleHandler target, String firstString, String secondString, long timestamp, Bundle extras,
                             boolean extrasFlag, boolean timestampFlag, boolean bool) {
        this.target = target;
        this.extraString = firstString;
        this.thirdString = secondString;
        this.timestamp = timestamp;
        this.extras = extras;
        this.extrasFlag = extrasFlag;
        this.timestampFlag = timestampFlag;
        this.lastFlag = bool;
        this.secondString = null;
    }

    @Override
    public final void run() {
        BundleHandler t = this.target;
        // The null secondString always goes in as the final argument, after the three flags.
        t.handle(this.extraString, this.thirdString, this.timestamp, extras, this.extrasFlag,
                this.timestampFlag, this.lastFlag, this.secondString);
    }
}
