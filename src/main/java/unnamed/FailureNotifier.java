package unnamed;

/**
 * Tells a font request's callback holder, on the handler's thread, that the font could not be
 * had. stage says where it failed (3: no result came in time).
 */
public final class FailureNotifier implements Runnable {
    public final DispatchTask dispatcher;
    public final TypefaceCallbackHolder target;
    public final int reason;
    public final int stage;
    public final int kind;

    public FailureNotifier(DispatchTask dispatcher, TypefaceCallbackHolder target, int reason, int stage, int kind) {
        this.dispatcher = dispatcher;
        this.target = target;
        this.reason = reason;
        this.stage = stage;
        this.kind = kind;
    }

    @Override
    public final void run() {
        target.onTypefaceRequestFailed(reason);
    }
}
