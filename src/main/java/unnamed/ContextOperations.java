package unnamed;

import java.util.function.BiFunction;

/**
 * The fold steps used on coroutine contexts.
 */
public final class ContextOperations {
    private ContextOperations() {
    }

    /**
     * Adds one element to the context folded so far, dropping an element of the same key first.
     */
    public static final BiFunction<Object, Object, Object> CONTEXT_MINUS = new BiFunction<Object, Object, Object>() {
        @Override
        public Object apply(Object accumulated, Object item) {
            CoroutineContext.Element element = (CoroutineContext.Element) item;
            CoroutineContext left = ((CoroutineContext) accumulated).minusKey(element.getKey());
            return left == EmptyContext.INSTANCE ? element : new CoroutineContext.Combined(left, element);
        }
    };
}
