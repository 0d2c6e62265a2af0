/*
 * Base for schema-driven protocol messages: equality, hashing, size and writing are all handed to
 * the MessageSchema that SchemaRegistry.INSTANCE returns for the concrete class. Subclasses supply
 * dynamicMethod, which this class calls with 5 to get a builder and with 6 to get a default
 * instance. Default instances are cached per class in a shared concurrent map, filled either by
 * registerDefaultInstance or lazily by getDefaultInstance. Serialized size and hash code are
 * memoized on the instance, so both assume the message's content does not change after they are
 * first read.
 */
package unnamed;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.Arrays;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public abstract class GeneratedMessage extends AbstractMessageBase
{
    /**
     * Keyed by the message Class; a ConcurrentHashMap, so gets and puts from different threads may
     * run at the same time.
     */
    private static Map<Object, GeneratedMessage> DEFAULT_INSTANCES = new ConcurrentHashMap();
    /**
     * -1 means not yet computed; getSerializedSize fills it and setMemoizedSerializedSize can
     * overwrite it.
     */
    private int memoizedSize;
    protected UnknownFieldSet unknownFields;

    public abstract Object dynamicMethod(int i);

    protected GeneratedMessage()
    {
        this.unknownFields = UnknownFieldSet.EMPTY;
        this.memoizedSize = -1;
    }

    /**
     * Reflective call that rethrows an unchecked cause of the target method unchanged, and wraps a
     * checked cause or an access failure in RuntimeException, so callers only ever see unchecked
     * exceptions.
     */
    public static Object invokeAccessor(Object target, Method method, Object... args)
    {
        try
        {
            return method.invoke(target, args);
        } catch (IllegalAccessException e)
        {
            throw new RuntimeException("Couldn't use Java reflection to implement protocol message reflection.", e);
        } catch (InvocationTargetException e2)
        {
            Throwable cause = e2.getCause();
            if (cause instanceof RuntimeException)
            {
                throw (RuntimeException) cause;
            } else if (cause instanceof Error)
            {
                throw (Error) cause;
            } else
            {
                throw new RuntimeException("Unexpected exception thrown by generated accessor method.", cause);
            }
        }
    }

    public static GeneratedMessage getDefaultInstance(Class protoClass)
    {
        GeneratedMessage instance = DEFAULT_INSTANCES.get(protoClass);
        if (instance == null)
        {
            try
            {
                // Initializing the class runs its static initialization, which gets the chance to
                // call registerDefaultInstance before the map is read again.
                Class.forName(protoClass.getName(), true, protoClass.getClassLoader());
            } catch (ClassNotFoundException e)
            {
                throw new IllegalStateException("Class initialization cannot fail.", e);
            }
            instance = DEFAULT_INSTANCES.get(protoClass);
        }
        if (instance == null)
        {
            // Last resort: allocate a bare instance through MessageFactory and ask it, via
            // dynamicMethod(6), for the default instance; two threads missing at once may each do
            // this, and the later put wins.
            instance = (GeneratedMessage) ((GeneratedMessage) MessageFactory.allocateInstance(protoClass)).dynamicMethod(6);
            if (instance == null)
            {
                throw new IllegalStateException();
            }
            DEFAULT_INSTANCES.put(protoClass, instance);
        }
        return instance;
    }

    public static ObjectList growList(ObjectList list)
    {
        int size = list.size();
        // Capacity becomes 10 for an empty list and double the size otherwise, e.g. 16 becomes 32.
        return list.mutableCopyWithCapacity(size == 0 ? 10 : size << 1);
    }

    public static IntArrayList growIntList(IntList list)
    {
        int size = list.size();
        int newSize = size == 0 ? 10 : size << 1;
        IntArrayList intList = (IntArrayList) list;
        // The new array must hold every existing element; otherwise IllegalArgumentException is
        // thrown instead of truncating.
        if (newSize >= intList.size)
        {
            return new IntArrayList(Arrays.copyOf(intList.array, newSize), intList.size);
        }
        throw new IllegalArgumentException();
    }

    @Override
    public final boolean equals(Object o)
    {
        if (this == o)
        {
            return true;
        }
        if (o == null || getClass() != o.getClass())
        {
            return false;
        }
        SchemaRegistry registry = SchemaRegistry.INSTANCE;
        // Calling getClass on the registry throws NullPointerException right here if INSTANCE is
        // null, before any schema lookup.
        registry.getClass();
        return registry.schemaFor(getClass()).equals(this, (GeneratedMessage) o);
    }

    @Override
    public final int hashCode()
    {
        // 0 doubles as the not-yet-computed marker, so a message whose schema hash is 0 recomputes
        // it on every call.
        int hash = this.memoizedHashCode;
        if (hash != 0)
        {
            return hash;
        }
        SchemaRegistry registry = SchemaRegistry.INSTANCE;
        registry.getClass();
        hash = registry.schemaFor(getClass()).hashCode(this);
        this.memoizedHashCode = hash;
        return hash;
    }

    public final void writeTo(CodedOutput2 output)
    {
        SchemaRegistry registry = SchemaRegistry.INSTANCE;
        registry.getClass();
        MessageSchema schema = registry.schemaFor(getClass());
        // Reuses the writer already attached to the output when there is one; otherwise it wraps
        // the output in a fresh one for this call.
        PhoneRemindListener writer = output.wrapper;
        if (writer == null)
        {
            writer = new PhoneRemindListener(output);
        }
        schema.writeTo(this, writer);
    }

    @Override
    public final int getMemoizedSerializedSize()
    {
        return this.memoizedSize;
    }

    @Override
    public final void setMemoizedSerializedSize(int size)
    {
        this.memoizedSize = size;
    }

    public final int getSerializedSize()
    {
        if (this.memoizedSize == -1)
        {
            SchemaRegistry registry = SchemaRegistry.INSTANCE;
            registry.getClass();
            this.memoizedSize = registry.schemaFor(getClass()).getSerializedSize(this);
        }
        return this.memoizedSize;
    }

    public final MessageBuilder2 newBuilder()
    {
        return (MessageBuilder2) dynamicMethod(5);
    }

    /**
     * Unlike newBuilder, the fresh builder is then merged with this message's fields, giving a
     * copy that can be modified.
     */
    public final MessageBuilder2 toBuilder()
    {
        MessageBuilder2 builder = (MessageBuilder2) dynamicMethod(5);
        builder.mergeFrom(this);
        return builder;
    }

    @Override
    public final String toString()
    {
        String localizedStr = super.toString();
        StringBuilder builder = new StringBuilder();
        builder.append("# ");
        builder.append(localizedStr);
        // The output is "# " plus the inherited toString, followed by whatever
        // Hashing.appendFields appends for this message.
        Hashing.appendFields(this, builder, 0);
        return builder.toString();
    }

    public static void registerDefaultInstance(Class clazz, GeneratedMessage instance)
    {
        DEFAULT_INSTANCES.put(clazz, instance);
    }
}
