/*
 * Holds the two schema factories. FULL_SCHEMA is built by reflection and is null whenever that
 * class cannot be loaded or instantiated, so users must allow for null. LITE_SCHEMA is always a
 * plain InstanceFactory.
 */
package unnamed;

public abstract class ProtoSchemas {
    public static final InstanceFactory FULL_SCHEMA = ProtoSchemas.loadSchemaForFullRuntime();
    public static final InstanceFactory LITE_SCHEMA = new InstanceFactory();

    private static InstanceFactory loadSchemaForFullRuntime() {
        try {
            return (InstanceFactory)Class.forName("com.google.protobuf.NewInstanceSchemaFull").getDeclaredConstructor(new Class[0]).newInstance(new Object[0]);
        }
        catch (final Exception ex) {
            return null;
        }
    }
}
