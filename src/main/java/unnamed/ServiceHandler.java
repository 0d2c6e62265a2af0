package unnamed;

import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.braverex.mobile.bms.batman.base.SampleIntentService;

/**
 * Worker of a SampleIntentService: handles each queued intent on the service's looper thread, then
 * stops the service for that start id (it keeps running while newer starts are queued).
 */
public final class ServiceHandler extends Handler {
    public final SampleIntentService service;

    public ServiceHandler(SampleIntentService service, Looper looper) {
        super(looper);
        this.service = service;
    }

    @Override
    public final void handleMessage(Message msg) {
        service.onHandleIntent((Intent) msg.obj);
        service.stopSelf(msg.arg1);
    }
}
