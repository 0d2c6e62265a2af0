/*
 * Provides five shared two-argument combine steps, chosen by a kind code, for folding over
 * Lockable elements. Kind 0 joins the elements into a comma-separated string. Kind 1 removes the
 * element's key from a coroutine context and adds the element back. Kind 2 and the default branch
 * (kind 4) return the accumulator unchanged, and kind 3 returns null. Every kind casts the element
 * to Lockable, so a different element type throws ClassCastException.
 */
package unnamed;

public final class FoldOperation extends FoldBase implements Combiner {

    public static final FoldOperation STRING_JOIN = new FoldOperation(0);
    public static final FoldOperation CONTEXT_MINUS = new FoldOperation(1);
    public static final FoldOperation COUNT_ADD = new FoldOperation(2);
    public static final FoldOperation CLEAR_CONTEXT = new FoldOperation(3);
    public static final FoldOperation IDENTITY = new FoldOperation(4);

    public final int kind;

    public FoldOperation(int kind) {
        super(2);
        this.kind = kind;
    }

    @Override
    public final Object combine(Object acc, Object element) {
        switch (kind) {
            case 0: {
                String accString = (String) acc; 
                Lockable lockable = (Lockable) element; 

                AppState.checkNotNull(accString, "acc");
                AppState.checkNotNull(lockable, "element");

                // An empty accumulator means no element has been added yet, so no separator is
                // written: folding A then B from "" gives "A", then "A, B".
                return accString.length() == 0 ? lockable.toString() : accString + ", " + lockable;
            }
            case 1: {
                CoroutineContext accContext = (CoroutineContext) acc;
                Lockable lockable = (Lockable) element;

                AppState.checkNotNull(accContext, "acc");
                AppState.checkNotNull(lockable, "element");

                // Drops any existing entry with the same key; if nothing else remains, the element
                // alone is the result.
                CoroutineContext resultContext = accContext.minusKey(lockable.getKey());
                EmptyContext emptyContext = EmptyContext.INSTANCE;
                if (resultContext == emptyContext) {
                    return lockable;
                }

                // Any entry stored under ElementKey.KEY stays outermost: when other entries
                // remain, the result wraps that entry around the new element and the rest.
                ElementKey generalKey = ElementKey.KEY;
                ContextElement element1 = (ContextElement) resultContext.get(generalKey);
                if (element1 == null) {
                    return new CombinedContext(lockable, resultContext);
                }

                CoroutineContext newResultContext = resultContext.minusKey(generalKey);
                if (newResultContext == emptyContext) {
                    return new CombinedContext(element1, lockable);
                }

                return new CombinedContext(element1, new CombinedContext(lockable, newResultContext));
            }
            case 2: {
                Lockable lockable = (Lockable) element;
                return acc;
            }
            case 3: {
                StringUtils.checkCast(acc);
                Lockable lockable = (Lockable) element;
                return null;
            }
            default: {
                ContextValue ctxVal = (ContextValue) acc;
                Lockable lockable = (Lockable) element;
                return ctxVal;
            }
        }
    }
}
