/*
 * Pairs a broadcast receiver with its intent filter and two state flags; toString prints both and
 * adds DEAD once dead is set.
 */
package unnamed;

import android.content.BroadcastReceiver;
import android.content.IntentFilter;

public final class ReceiverRecord {

    public final IntentFilter filter;
    public final BroadcastReceiver receiver;
    /**
     * Both flags start false, and only dead is read in this class.
     */
    public boolean registered;
    public boolean dead;

    public ReceiverRecord(BroadcastReceiver receiver, IntentFilter filter) {
        this.filter = filter;
        this.receiver = receiver;
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder(128);
        sb.append("Receiver{");
        sb.append(this.receiver);
        sb.append(" filter=");
        sb.append(this.filter);
        if (this.dead) {
            sb.append(" DEAD");
        }
        sb.append("}");
        return sb.toString();
    }
}
