/*
 * Adds or removes a measurement event listener on the host's service as a queued job. It keeps the
 * host's list of (listener, proxy) pairs in step, so the same proxy can be found again when the
 * listener is removed.
 */
package unnamed;

import android.os.RemoteException;
import android.util.Pair;

public final class MeasurementListenerTask extends BaseJob
{
    public final int action;
    public final JobHost owner;
    public final MeasurementEventListener key;
    
    public MeasurementListenerTask(final JobHost host, final MeasurementEventListener listener, final int action) {
        super(host, true);
        this.action = action;
        this.owner = host;
        this.key = listener;
    }
    
    @Override
    public final void apply() throws RemoteException {
        switch (this.action) {
            case 0: {
                Pair pair = null;
                // The linear search matches on equals against the stored listener. If nothing
                // matches, nothing is unregistered.
                for (int i = 0; i < this.owner.listeners.size(); ++i) {
                    if (this.key.equals(((Pair)this.owner.listeners.get(i)).first)) {
                        pair = (Pair)this.owner.listeners.get(i);
                        break;
                    }
                }
                if (pair != null) {
                    // The service knows the stored proxy, not the listener itself, so the proxy is
                    // what gets unregistered.
                    this.owner.service.unregisterOnMeasurementEventListener((IMessageService)pair.second);
                    this.owner.listeners.remove(pair);
                    return;
                }
                break;
            }
            default: {
                // A listener that is already registered returns early, so a duplicate never gets a
                // second proxy.
                for (int j = 0; j < this.owner.listeners.size(); ++j) {
                    if (this.key.equals(((Pair)this.owner.listeners.get(j)).first)) {
                        return;
                    }
                }
                final ListenerProxy proxy = new ListenerProxy(this.key, 1);
                this.owner.listeners.add(new Pair(this.key, proxy));
                this.owner.service.registerOnMeasurementEventListener(proxy);
            }
        }
    }
}
