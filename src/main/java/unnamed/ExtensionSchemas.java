package unnamed;

/**
 * Holds the lite extension schema and, when the full runtime class can be loaded, the full one.
 */
public abstract class ExtensionSchemas {
  public static final ExtensionSchema liteSchema = new ExtensionSchema();
  public static final ExtensionSchema fullSchema;

  static {
    // Stays null when the full runtime class cannot be loaded or built, so fullSchema is null in
    // lite-only builds.
    ExtensionSchema extensionSchema = null;
    try {
      Class<?> clazz = Class.forName("com.google.protobuf.ExtensionSchemaFull");
      extensionSchema = (ExtensionSchema) clazz.getDeclaredConstructor().newInstance();
    } catch (Exception e) {
      // ignore
    }
    // Assigned once here because a final static field must be set exactly once in the initializer.
    fullSchema = extensionSchema;
  }


}
