/*
 * Wraps an input connection and offers rich content committed by the keyboard to a listener first,
 * handing it to the wrapped connection only when the listener declines.
 */
package unnamed;

import android.os.Build;
import android.os.Bundle;
import android.view.inputmethod.InputConnection;
import android.view.inputmethod.InputConnectionWrapper;
import android.view.inputmethod.InputContentInfo;

public final class ContentInputConnection extends InputConnectionWrapper {
    public final Callback listener;

    public ContentInputConnection(InputConnection inputConnection, Callback callback) {
        // false makes the wrapper non-mutable, so the target connection stays fixed.
        super(inputConnection, false);
        this.listener = callback;
    }

    @Override
    public final boolean commitContent(InputContentInfo inputContentInfo, int i, Bundle bundle) {
        ActionDispatcher contentInfo;
        // Below API 25, or with no content, the listener receives null rather than a wrapper.
        if (inputContentInfo == null || Build.VERSION.SDK_INT < 25) {
            contentInfo = null;
        } else {
            contentInfo = new ActionDispatcher(new InputContentInfoWrapper(inputContentInfo), 8);
        }
        // Returning true here tells the keyboard the content was consumed, and the wrapped
        // connection never sees it.
        if (this.listener.commitContent(contentInfo, i, bundle)) {
            return true;
        }
        return super.commitContent(inputContentInfo, i, bundle);
    }
}
