/*
 * A three-thread pool with an unbounded queue and zero keep-alive, whose size can later change
 * while core and maximum stay equal.
 */
package unnamed;

import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public final class FixedThreadPool extends ThreadPoolExecutor
{
    /**
     * The order keeps core from ever exceeding maximum: growing from 3 to 5 raises the maximum
     * first, and shrinking from 5 to 2 lowers the core first.
     */
    public final void resize(final int i) {
        if (i > this.getMaximumPoolSize()) {
            this.setMaximumPoolSize(i);
            this.setCorePoolSize(i);
        } else {
            this.setCorePoolSize(i);
            this.setMaximumPoolSize(i);
        }
    }
    
    public FixedThreadPool() {
        super(3, 3, 0L, TimeUnit.MILLISECONDS, new LinkedBlockingQueue<Runnable>(), new BackgroundThreadFactory());
    }
}
