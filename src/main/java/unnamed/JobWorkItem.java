package unnamed;

import android.content.Intent;

import androidx.core.app.JobIntentService;

/**
 * Lớp đại diện cho 1 công việc của {@link JobIntentService}.
 *
 * <p>Công việc được kết thúc khi gọi {@link #close()}
 */
public final class JobWorkItem implements IntentHost {
    public final JobIntentService service;
    public final Intent intent;
    public final int startId;

    public JobWorkItem(JobIntentService jobIntentService, Intent intent, int startId) {
        this.service = jobIntentService;
        this.intent = intent;
        this.startId = startId;
    }

    @Override
    public final void close() {
        // Stops the service only for this startId, so it keeps running while work from later
        // starts is pending.
        service.stopSelf(startId);
    }

    @Override
    public final Intent getIntent() {
        return intent;
    }
}
