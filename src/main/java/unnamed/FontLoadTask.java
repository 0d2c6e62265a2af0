/*
 * One class serves two unrelated jobs, chosen by constructor: run reads only request, callback and
 * executor, while call reads only key, context, fontRequest and style. run finds the emoji font
 * provider, gives its DiskStore host the executor under the host's lock, then starts the load with
 * a FontLoadCallback wrapping the callback and executor. Any failure during setup or the start of
 * the load is sent to callback.onError, and the executor is shut down.
 */
package unnamed;

import android.content.Context;

import androidx.core.provider.FontRequest;

import java.util.concurrent.Callable;
import java.util.concurrent.ThreadPoolExecutor;

/**
 * Runnable that resolves the emoji font provider and hands the executor to it before loading.
 * Built with a font request instead, it is the Callable that fetches that font (FontFetcher) for
 * TypefaceCompatLoader.
 */
public final class FontLoadTask implements Runnable, Callable<FontResult> {
    public final ThreadPoolExecutor executor;
    public final AdSchedulerHelper request;
    public final AnimationBase callback;
    public final String key;
    public final Context context;
    public final FontRequest fontRequest;
    public final int style;
    public final int kind;

    public FontLoadTask(AdSchedulerHelper request, AnimationBase callback, ThreadPoolExecutor executor) {
        this.request = request;
        this.callback = callback;
        this.executor = executor;
        this.key = null;
        this.context = null;
        this.fontRequest = null;
        this.style = 0;
        // -1 marks the provider form; the font form sets kind from its argument.
        this.kind = -1;
    }

    /** Kind 0 is waited for by its caller, kind 1 answers its waiting consumers. */
    public FontLoadTask(String key, Context context, FontRequest fontRequest, int style, int kind) {
        this.request = null;
        this.callback = null;
        this.executor = null;
        this.key = key;
        this.context = context;
        this.fontRequest = fontRequest;
        this.style = style;
        this.kind = kind;
    }

    @Override
    public final FontResult call() {
        // Passes this task's key, context, request and style straight to FontFetcher.loadFont.
        return FontFetcher.loadFont(key, context, fontRequest, style);
    }

    @Override
    public final void run() {
        AdSchedulerHelper request = this.request;
        AnimationBase callback = this.callback;
        ThreadPoolExecutor executor = this.executor;
        // Throws before the try for a null request, so that case never reaches callback.onError.
        request.getClass();

        try {
            FontProviderHandle provider = FontProviders.create(request.context);
            if (provider == null) {
                // Thrown inside the try, so a missing provider is reported through
                // callback.onError like any other failure.
                throw new RuntimeException("EmojiCompat font provider not available on this device.");
            }

            // The cast requires the provider's host to be a DiskStore; the executor is written
            // under its lock so other code synchronized on that lock sees it.
            synchronized (((DiskStore)provider.host).lock) {
                ((DiskStore)provider.host).executor = executor;
            }

            // The callback and executor are handed on so the result and the executor's lifetime
            // are managed after loading.
            provider.host.load(new FontLoadCallback(callback, executor));
        } catch (Throwable throwable) {
            callback.onError(throwable);
            // shutdown lets already submitted tasks finish but rejects new ones.
            executor.shutdown();
        }
    }
}
