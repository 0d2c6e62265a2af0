/*
 * Logs any exception that reaches a thread uncaught, with its stack trace, through
 * AppUtils2.writeDebugLog, then passes it on to the default handler that existed when this handler
 * was built.
 */
package unnamed;

import com.braverex.core.BkavApplication;

import java.io.PrintWriter;
import java.io.StringWriter;

public final class CrashHandler implements Thread.UncaughtExceptionHandler {
    public final BkavApplication application;
    /**
     * Read once at construction; if no default was set this is null and the exception is only
     * logged.
     */
    public final Thread.UncaughtExceptionHandler defaultHandler = Thread.getDefaultUncaughtExceptionHandler();

    public CrashHandler(BkavApplication bkavApplication) {
        this.application = bkavApplication;
    }

    @Override
    public final void uncaughtException(Thread thread, Throwable th) {
        if (th != null) {
            StringWriter stringWriter = new StringWriter();
            PrintWriter printWriter = new PrintWriter(stringWriter);
            th.printStackTrace(printWriter);
            // Flushing puts the whole trace into the StringWriter before toString reads it.
            printWriter.flush();
            AppUtils2.writeDebugLog("UncaughtException::" + th.getLocalizedMessage() + th.getMessage() + stringWriter.toString());
        } else {
            AppUtils2.writeDebugLog("UncaughtException:: khong ro loai ");
        }
        if (defaultHandler != null) {
            defaultHandler.uncaughtException(thread, th);
        }
    }
}
