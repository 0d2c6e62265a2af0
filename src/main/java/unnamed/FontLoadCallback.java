package unnamed;

import java.util.concurrent.ThreadPoolExecutor;

/**
 * Passes the outcome of the emoji font load on to its callback, and then shuts the loading
 * executor down, since nothing else runs on it.
 */
public final class FontLoadCallback {
    public final AnimationBase callback;
    public final ThreadPoolExecutor executor;

    public FontLoadCallback(AnimationBase callback, ThreadPoolExecutor executor) {
        this.callback = callback;
        this.executor = executor;
    }

    public final void onLoaded() {
        try {
            callback.onComplete();
        } finally {
            executor.shutdown();
        }
    }

    public final void onFailed(Throwable throwable) {
        try {
            callback.onError(throwable);
        } finally {
            executor.shutdown();
        }
    }
}
