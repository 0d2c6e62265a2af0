/*
 * Static helpers for FieldMap objects passed in as Object. When the target map's mutable flag is
 * false, a merge works on a new map instead of changing the target.
 */
package unnamed;

import java.util.AbstractMap;
import java.util.Iterator;
import java.util.Map;

public final class MapFieldUtil {

    /**
     * If other is empty, mutable is returned as is. Otherwise, when the target's mutable flag is
     * false, putAll writes into a fresh empty or copied FieldMap. Callers must therefore keep the
     * returned map, not the argument.
     */
    public static FieldMap mergeMutable(Object mutable, Object other) {
        FieldMap resultMap = (FieldMap) mutable;
        AbstractMap otherMap = (FieldMap) other;
        if (!otherMap.isEmpty()) {
            if (!resultMap.mutable) {
                if (resultMap.isEmpty()) {
                    resultMap = new FieldMap();
                } else {
                    resultMap = new FieldMap(resultMap);
                }
            }
            // This check runs on the map about to receive putAll, after any replacement above.
            resultMap.checkMutable();
            if (!otherMap.isEmpty()) {
                resultMap.putAll(otherMap);
            }
        }
        return resultMap;
    }

    /**
     * The key goes through StringUtils.verify before the map is looked at. An empty map returns
     * quietly, and any entry ends in NoSuchMethodError.
     */
    public static void checkNotEmpty(Object mutable, Object key) {
        FieldMap map = (FieldMap) mutable;
        StringUtils.verify(key);
        if (map.isEmpty()) {
            return;
        }
        // Non-empty maps are not supported here.
        Iterator it = map.entrySet().iterator();
        if (it.hasNext()) {
            Map.Entry entry = (Map.Entry) it.next();
            entry.getKey();
            entry.getValue();
            throw new NoSuchMethodError();
        }
    }

    public static void unsupportedCall(Object mutable) {
        StringUtils.verify(mutable);
        throw new NoSuchMethodError();
    }

    public static boolean isMutable(Object mutable) {
        FieldMap map = (FieldMap) mutable;
        // Returns the negation of the map's mutable flag.
        return !map.mutable;
    }

    public static FieldMap emptyMutableMap() {
        AbstractMap m = FieldMap.EMPTY;
        // Builds a new FieldMap from EMPTY: a plain new map when EMPTY has no entries, and a copy
        // otherwise.
        FieldMap resultMap = m.isEmpty() ? new FieldMap() : new FieldMap(m);
        return resultMap;
    }

    public static FieldMap toMap(Object mutable) {
        return (FieldMap) mutable;
    }

}
