/*
 * A single shared context element that is also its own key. fold calls the combiner once with
 * itself, and get, plus and minusKey pass this element and the other argument to helper methods.
 */
package unnamed;

public final class EmptyCoroutineContext implements Element, Key {

    public static final EmptyCoroutineContext INSTANCE = new EmptyCoroutineContext();

    @Override
    public final CoroutineContext plus(CoroutineContext coroutineContext) {
        AppState.checkNotNull(coroutineContext, "context");
        return ApiUrls.plusContext(this, coroutineContext);
    }

    @Override
    public final Object fold(Object obj, Combiner combiner) {
        return combiner.combine(obj, this);
    }

    @Override
    public final Element get(Key key) {
        return AppState.getElement(this, key);
    }

    @Override
    public final Key getKey() {
        return this;
    }

    @Override
    public final CoroutineContext minusKey(Key key) {
        return AppState.minusElement(this, key);
    }
}
