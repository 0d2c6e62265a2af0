/*
 * Holds a ComponentName for WorkManager's SystemJobService built from the application context; the
 * static block sets DEFAULT_FLAGS to 0 and creates the SystemJobInfoConverter log tag once.
 */
package unnamed;

import android.content.ComponentName;
import android.content.Context;

import androidx.work.impl.background.systemjob.SystemJobService;

public final class JobServiceComponent {
    public static final int DEFAULT_FLAGS;
    public final ComponentName componentName;

    static {
        DEFAULT_FLAGS = 0;
        Logger3.createTag("SystemJobInfoConverter");
    }

    public JobServiceComponent(Context context) {
        this.componentName = new ComponentName(context.getApplicationContext(), SystemJobService.class);
    }
}
