package unnamed;

/** The subscription an observer is handed when it subscribes (AnimationBase.onSubscribe). */
public interface SubscriptionHandle {
}
