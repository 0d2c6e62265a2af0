/*
 * Relays a load's outcome to the Controller behind its LoadHandler. Errors go to onLoadFailed, and
 * a subscription fills the handler's metadata and processor before reporting success.
 */
package unnamed;

public final class ConsumerObserver extends AnimationBase2 {

    public final LoadHandler owner;



    @Override
    public final void onError(Throwable th) {

        ((Controller) this.owner.owner).onLoadFailed(th);

    }



    @Override
    public final void onSubscribe(ImportState importState) {

        LoadHandler handler = this.owner;

        handler.metadata = importState;

        ImportState importState2 = handler.metadata;

        EmojiInputHelper emojiReplaceCallback = new EmojiInputHelper(5, 0);

        EditCallback2 editCallback = ((Controller) handler.owner).editCallback;
        // Both metadata and processor are set before onLoadSuccess runs, so the controller finds
        // them ready when it is notified.
        handler.processor = new ScanRequest(importState2, emojiReplaceCallback, editCallback);

        ((Controller) handler.owner).onLoadSuccess();

    }



    public ConsumerObserver(LoadHandler handler) {

        this.owner = handler;

    }

}
