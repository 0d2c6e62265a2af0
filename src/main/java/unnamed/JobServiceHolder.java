package unnamed;

import android.app.job.JobParameters;
import android.app.job.JobService;

/**
 * The job service that runs measurement uploads; tells it when a job is done.
 */
public final class JobServiceHolder {
    public final JobService service;

    public JobServiceHolder(JobService service) {
        this.service = service;
    }

    public final void finishJob(JobParameters params) {
        service.jobFinished(params, false);
    }
}
