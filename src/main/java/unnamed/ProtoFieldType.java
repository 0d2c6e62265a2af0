package unnamed;

/**
 * The declared types of message fields, each with the Java type that holds its value.
 */
public enum ProtoFieldType {
    DOUBLE(JavaType.DOUBLE), FLOAT(JavaType.FLOAT), INT64(JavaType.LONG), UINT64(JavaType.LONG),
    INT32(JavaType.INT), FIXED64(JavaType.LONG), FIXED32(JavaType.INT), BOOL(JavaType.BOOLEAN),
    STRING(JavaType.STRING), GROUP(JavaType.MESSAGE), MESSAGE(JavaType.MESSAGE),
    BYTES(JavaType.BYTE_STRING), UINT32(JavaType.INT), ENUM(JavaType.ENUM), SFIXED32(JavaType.INT),
    SFIXED64(JavaType.LONG), SINT32(JavaType.INT), SINT64(JavaType.LONG);

    public final JavaType javaType;

    ProtoFieldType(JavaType javaType) {
        this.javaType = javaType;
    }
}
