package unnamed;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.List;

/**
 * Reads and writes one field of a message or its builder by calling the generated methods named
 * after the field: getX, setX, hasX, and for a repeated field getXList, addX and clearX.
 */
public class FieldAccessor {
    public final String name;
    public final boolean repeated;
    public final Class messageClass;
    public final Class builderClass;

    public FieldAccessor(String name, boolean repeated, Class messageClass, Class builderClass) {
        this.name = name;
        this.repeated = repeated;
        this.messageClass = messageClass;
        this.builderClass = builderClass;
    }

    /**
     * The value of the field, a List for a repeated field.
     */
    public Object get(Object target) {
        return invoke(target, this.repeated ? "get" + this.name + "List" : "get" + this.name);
    }

    public boolean has(Object target) {
        if (this.repeated) {
            return !((List) get(target)).isEmpty();
        }
        return (Boolean) invoke(target, "has" + this.name);
    }

    /**
     * Sets the field on builder; a repeated field is cleared and takes every element of the list.
     */
    public void set(Object builder, Object value) {
        if (this.repeated) {
            invoke(builder, "clear" + this.name);
            for (Object element : (List) value) {
                addRepeated(builder, element);
            }
        } else {
            invoke(builder, "set" + this.name, value);
        }
    }

    public void addRepeated(Object builder, Object value) {
        invoke(builder, "add" + this.name, value);
    }

    /**
     * A builder for the message type of this field, from that type's static newBuilder.
     */
    public BuilderBase newBuilder() {
        Method getter = find(this.messageClass, "get" + this.name, 0);
        Class type = getter.getReturnType();
        return (BuilderBase) call(null, find(type, "newBuilder", 0));
    }

    private static Object invoke(Object target, String methodName, Object... args) {
        return call(target, find(target.getClass(), methodName, args.length), args);
    }

    private static Method find(Class type, String methodName, int parameterCount) {
        for (Method method : type.getMethods()) {
            if (method.getName().equals(methodName) && method.getParameterTypes().length == parameterCount) {
                return method;
            }
        }
        throw new RuntimeException("Generated message class \"" + type.getName() + "\" missing method \"" + methodName + "\".");
    }

    private static Object call(Object target, Method method, Object... args) {
        try {
            return method.invoke(target, args);
        } catch (IllegalAccessException e) {
            throw new RuntimeException("Couldn't use Java reflection to implement protocol message reflection.", e);
        } catch (InvocationTargetException e) {
            Throwable cause = e.getCause();
            if (cause instanceof RuntimeException) {
                throw (RuntimeException) cause;
            }
            if (cause instanceof Error) {
                throw (Error) cause;
            }
            throw new RuntimeException("Unexpected exception thrown by generated accessor method.", cause);
        }
    }
}
