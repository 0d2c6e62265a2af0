/*
 * Makes threads in one of two ways, fixed by the constructor used. The no-argument form numbers
 * threads from a shared counter as gcm-task#1, gcm-task#2 and so on, at priority 4. The int form
 * does not read its argument and names every thread from the default factory ScionFrontendApi.
 */
package unnamed;

import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicInteger;

public final class NamedThreadFactory2 implements ThreadFactory {
  public final int mode;
  public final Object counterOrFactory;

  public NamedThreadFactory2() {
    mode = 0;
    counterOrFactory = new AtomicInteger(1);
  }

  public NamedThreadFactory2(int unused) {
    mode = 1;
    counterOrFactory = Executors.defaultThreadFactory();
  }

  @Override public Thread newThread(Runnable currentRunnable) {
    switch (mode) {
      case 0: {
        Thread thread = new Thread(currentRunnable, "gcm-task#" + ((AtomicInteger) counterOrFactory).getAndIncrement());
        thread.setPriority(Thread.NORM_PRIORITY - 1);
        return thread;
      }
      default:
        Thread thread = ((ThreadFactory) counterOrFactory).newThread(currentRunnable);
        thread.setName("ScionFrontendApi");
        return thread;
    }
  }
}
