/*
 * Bridges the ContentPayload and ContentReceiver types to the platform receive-content API on
 * View, converting payloads to ContentInfo and back.
 */
package unnamed;

import android.view.ContentInfo;
import android.view.OnReceiveContentListener;
import android.view.View;

public abstract class ReceiveContentCompat {
    public static ContentPayload performReceiveContent(View targetView, ContentPayload content) {
        ContentInfo contentInfo = content.impl.toContentInfo();
        ContentInfo result = targetView.performReceiveContent(contentInfo);
        // Null means the view consumed all content; the same ContentInfo back means nothing was
        // consumed, so the original payload is returned unwrapped.
        if (result == null) return null;
        if (result == contentInfo) return content;
        // Any other result is the remaining content, wrapped anew.
        PlatformContentInfo wrapped = new PlatformContentInfo(result);
        return new ContentPayload(wrapped);
    }

    public static void setOnReceiveContentListener(View targetView, String[] mimeTypes, ContentReceiver callback) {
        // A null callback clears the listener for these MIME types through EdgeEffectFactory.
        if (callback == null) {
            EdgeEffectFactory.clearReceiveContentListener(targetView, mimeTypes);
            return;
        }
        OnReceiveContentListener listener = new ReceiveContentListenerAdapter(callback);
        targetView.setOnReceiveContentListener(mimeTypes, listener);
    }

    public static String[] getReceiveContentMimeTypes(View view) {
        return view.getReceiveContentMimeTypes();
    }
}
