/*
 * Static wrappers that each make one platform call: build a Typeface from a file descriptor, turn
 * on default text auto-sizing for a TextView, or set a job's storage-not-low requirement.
 */
package unnamed;

import android.app.job.JobInfo;
import android.graphics.Typeface;
import android.widget.TextView;

import java.io.FileDescriptor;

public abstract class CompatHelper {
    public static void noOp() {
    }

    public static Typeface.Builder createTypefaceBuilder(FileDescriptor fileDescriptor) {
        return new Typeface.Builder(fileDescriptor);
    }

    public static void setAutoSizeDefaults(TextView textView) {
        // 1 is TextView.AUTO_SIZE_TEXT_TYPE_UNIFORM.
        textView.setAutoSizeTextTypeWithDefaults(1);
    }

    public static void setStorageNotLow(JobInfo.Builder builder, boolean requiresStorageNotLow) {
        builder.setRequiresStorageNotLow(requiresStorageNotLow);
    }
}
