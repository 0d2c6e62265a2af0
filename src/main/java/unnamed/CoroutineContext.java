package unnamed;

import java.util.function.BiFunction;

/**
 * The context a coroutine runs in: a set of elements, each found by its key (the dispatcher
 * under InterceptorKeys.KEY, the job). Contexts are combined with plus, the right side winning.
 */
public interface CoroutineContext {
    /** The element stored under key, or null. */
    Object get(Object key);

    /** Applies operation to initial and each element in turn, left to right. */
    Object fold(Object initial, BiFunction<Object, Object, Object> operation);

    /** This context without the element stored under key. */
    CoroutineContext minusKey(Object key);

    /** This context with the elements of other added; other's elements replace same-key ones. */
    CoroutineContext plus(CoroutineContext other);

    /** A context of one element, found under its own key. */
    interface Element extends CoroutineContext {
        Object getKey();
    }

    /** A context of several elements: the ones on the left plus one more. */
    final class Combined implements CoroutineContext {
        public final CoroutineContext left;
        public final Element element;

        public Combined(CoroutineContext left, Element element) {
            this.left = left;
            this.element = element;
        }

        @Override
        public Object get(Object key) {
            Object found = element.get(key);
            return found != null ? found : left.get(key);
        }

        @Override
        public Object fold(Object initial, BiFunction<Object, Object, Object> operation) {
            return operation.apply(left.fold(initial, operation), element);
        }

        @Override
        public CoroutineContext minusKey(Object key) {
            if (element.get(key) != null) {
                return left;
            }
            CoroutineContext newLeft = left.minusKey(key);
            if (newLeft == left) {
                return this;
            }
            return newLeft == EmptyContext.INSTANCE ? element : new Combined(newLeft, element);
        }

        @Override
        public CoroutineContext plus(CoroutineContext other) {
            return ApiUrls.plusContext(this, other);
        }
    }
}
