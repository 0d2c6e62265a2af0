/*
 * Makes threads in one of two ways, chosen by type. Type 0 builds a NamedThread from the stored
 * prefix and number; type 1 takes a thread from the default factory and gives it a numbered name.
 */
package unnamed;

import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;

public final class NamedThreadFactory implements ThreadFactory {
    public final int type;
    public final Object namePrefix;
    public int threadCount;

    @Override
    public final Thread newThread(Runnable runnable) {
        switch (this.type) {
            case 0:
                // threadCount is never incremented on this path, so every thread is given the same
                // prefix and number.
                return new NamedThread(runnable, (String) this.namePrefix, this.threadCount);
            default:
                Thread thread = Executors.defaultThreadFactory().newThread(runnable);
                // With the WorkTimer constructor the count starts at 0, so the first thread is
                // WorkManager-WorkTimer-thread-0 and the second is WorkManager-WorkTimer-thread-1.
                thread.setName("WorkManager-WorkTimer-thread-" + this.threadCount);
                this.threadCount++;
                return thread;
        }
    }

    public NamedThreadFactory(androidx.work.impl.utils.WorkTimer owner) {
        this.type = 1;
        this.namePrefix = owner;
        this.threadCount = 0;
    }

    /** Threads named after the prefix, run at the given priority. */
    public NamedThreadFactory(String namePrefix, int priority) {
        this.type = 0;
        this.namePrefix = namePrefix;
        this.threadCount = priority;
    }

    public NamedThreadFactory() {
        this.type = 0;
        this.namePrefix = "fonts-androidx";
        this.threadCount = 10;
    }
}
