/*
 * Static wrappers around JobInfo and ICU calls: a UTC time zone lookup, a TriggerContentUri
 * factory, a setter for the trigger-content maximum delay, and an empty no-op method.
 */
package unnamed;

import android.app.job.JobInfo;
import android.icu.util.TimeZone;
import android.net.Uri;

public abstract class JobInfoUtils
{
    public static TimeZone getUtcTimeZone() {
        return TimeZone.getTimeZone("UTC");
    }
    
    public static JobInfo.TriggerContentUri createTriggerContentUri(final Uri uri, final int flags) {
        return new JobInfo.TriggerContentUri(uri, flags);
    }
    
    public static void noop() {
    }
    
    public static void setTriggerContentMaxDelay(final JobInfo.Builder builder, final long triggerContentMaxDelay) {
        builder.setTriggerContentMaxDelay(triggerContentMaxDelay);
    }
}
