package unnamed;

import java.lang.reflect.Method;

/**
 * Looks up the generated accessors of messages by name.
 */
public final class ReflectionUtils {

    /** The public method, or an error that names it when there is none. */
    public static Method getMethodOrDie(Class type, String name, Class[] params) {
        try {
            return type.getMethod(name, params);
        } catch (NoSuchMethodException e) {
            String typeName = type.getName();
            throw new RuntimeException("Generated message class \"" + typeName + "\" missing method \"" + name + "\".", e);
        }
    }
}
