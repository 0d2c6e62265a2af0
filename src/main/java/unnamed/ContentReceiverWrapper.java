/*
 * Adapts the platform content listener to a ContentReceiverFunction. The ContentInfo is wrapped in
 * a ContentPayload, passed on, and the answer is converted back.
 */
package unnamed;

import android.view.ContentInfo;
import android.view.OnReceiveContentListener;
import android.view.View;

public final class ContentReceiverWrapper implements OnReceiveContentListener {
  public final ReceiverHolder listener;

  public ContentReceiverWrapper(ReceiverHolder receiverHolder) {
    this.listener = receiverHolder;
  }

  @Override // android.view.OnReceiveContentListener
  public ContentInfo onReceiveContent(View view, ContentInfo contentInfo) {
    ContentPayload payload = new ContentPayload(new Callback(contentInfo));
    // The holder must be a ContentReceiverFunction, or this cast throws ClassCastException.
    ContentPayload result = ((ContentReceiverFunction) this.listener).onReceiveContent(view, payload);
    if (result == null) {
      return null;
    }
    // When the same payload comes back unchanged, the original ContentInfo is returned without
    // conversion.
    if (result == payload) {
      return contentInfo;
    }
    return result.compat.toContentInfo();
  }
}
