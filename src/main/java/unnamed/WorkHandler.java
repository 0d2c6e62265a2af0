package unnamed;

import android.content.Intent;
import android.os.Message;
import android.os.Handler;
import android.os.Looper;

import com.braverex.mobile.bms.batman.base.BackgroundService;

/**
 * Worker stage of a BackgroundService: runs the work for the intent, asks the callback thread to
 * set up the completion callback and waits on the worker lock until that callback fires, then wakes
 * the coordinator, which releases and stops the service for the start id.
 */
public final class WorkHandler extends Handler {
    public final BackgroundService service;

    public WorkHandler(BackgroundService service, Looper looper) {
        super(looper);
        this.service = service;
    }

    @Override
    public final void handleMessage(Message message) {
        Intent intent = (Intent) message.obj;
        service.onHandleIntent(intent);

        Object workerLock = BackgroundService.getWorkerLock(service);
        // The lock is held while the callback is posted, so its notify cannot come before the wait.
        synchronized (workerLock) {
            Message msg = BackgroundService.getCallbackHandler(service).obtainMessage();
            msg.what = message.what;
            msg.arg1 = message.arg1;
            msg.arg2 = message.arg2;
            msg.obj = intent;
            BackgroundService.getCallbackHandler(service).sendMessage(msg);
            try {
                workerLock.wait();
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
        }

        Object coordinatorLock = BackgroundService.getCoordinatorLock(service);
        synchronized (coordinatorLock) {
            service.workDone = true;
            coordinatorLock.notify();
        }
    }
}
