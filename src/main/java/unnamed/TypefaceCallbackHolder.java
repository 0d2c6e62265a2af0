package unnamed;

import android.graphics.Typeface;

/**
 * Passes the outcome of a font request on to the caller's font callback; a request made without a
 * callback is answered into nothing.
 */
public final class TypefaceCallbackHolder {
    public final BoxUtils callback;

    public TypefaceCallbackHolder(BoxUtils callback) {
        this.callback = callback;
    }

    public final void onTypefaceRetrieved(Typeface typeface) {
        if (callback != null) {
            callback.onTypefaceLoaded(typeface);
        }
    }

    public final void onTypefaceRequestFailed(int reason) {
        if (callback != null) {
            callback.onTypefaceFailed(reason);
        }
    }
}
