package unnamed;

import java.util.concurrent.ThreadPoolExecutor;

/**
 * Runnable that resolves the emoji font provider and hands the executor to it before loading.
 */
public final class FontLoadTask implements Runnable {
    public final ThreadPoolExecutor executor;
    public final AdSchedulerHelper request;
    public final AnimationBase callback;

    public FontLoadTask(AdSchedulerHelper request, AnimationBase callback, ThreadPoolExecutor executor) {
        this.request = request;
        this.callback = callback;
        this.executor = executor;
    }

    @Override
    public final void run() {
        AdSchedulerHelper request = this.request;
        AnimationBase callback = this.callback;
        ThreadPoolExecutor executor = this.executor;
        // Fails fast with NullPointerException when request is null.
        request.getClass();

        try {
            FontProviderHandle provider = FontProviders.create(request.context);
            if (provider == null) {
                // A missing provider is routed to the catch block, so the callback sees the
                // failure.
                throw new RuntimeException("EmojiCompat font provider not available on this device.");
            }

            // The executor is set under the host lock so a concurrent reader sees a consistent
            // value.
            synchronized (((DiskStore)provider.host).lock) {
                ((DiskStore)provider.host).executor = executor;
            }

            provider.host.load(new FontLoadCallback(callback, executor));
        } catch (Throwable throwable) {
            // On any failure the executor is shut down, since no load will use it.
            callback.onLoadFailed(throwable);
            executor.shutdown();
        }
    }
}
