/*
 * Pairs a base key with a parent key. When the base key is itself a KeyWrapper, its inner base key
 * is stored instead, so nested wrappers collapse to the innermost key.
 */
package unnamed;

public abstract class KeyWrapper implements BaseKey {
    public final BaseKey baseKey;
    public final ParentKeyHolder parent;

    public KeyWrapper(BaseKey baseKey, ParentKey parentKey) {
        AppState.checkNotNullParameter(baseKey, "baseKey");
        this.parent = parentKey;
        this.baseKey = baseKey instanceof KeyWrapper
                ? ((KeyWrapper) baseKey).baseKey
                : baseKey;
    }
}
