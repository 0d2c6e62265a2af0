package unnamed;

import android.graphics.Typeface;
import android.os.Handler;

/**
 * Kind 0 hands a loaded typeface to a request's callback holder. Kind 2 runs a font load on the
 * executor and posts its result to the consumer on the reply handler.
 */
public final class DeliveryRunnable implements Runnable {
    public final Object source;
    public final Object target;
    public final Object value;
    public final int kind;

    public DeliveryRunnable(Object source, Object target, Object value, int kind) {
        this.source = source;
        this.target = target;
        this.value = value;
        this.kind = kind;
    }

    @Override
    public final void run() {
        if (kind == 0) {
            ((TypefaceCallbackHolder) target).onTypefaceRetrieved((Typeface) value);
            return;
        }
        FontResult result;
        try {
            result = ((FontLoadTask) target).call();
        } catch (Exception e) {
            result = null;
        }
        final FontResult loaded = result;
        final ResultConsumer consumer = (ResultConsumer) value;
        ((Handler) source).post(new Runnable() {
            @Override
            public void run() {
                consumer.accept(loaded);
            }
        });
    }
}
