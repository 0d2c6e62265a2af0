package unnamed;

import java.util.Locale;

/**
 * The Java types that hold field values.
 */
public enum JavaType {
    INT, LONG, FLOAT, DOUBLE, BOOLEAN, STRING, BYTE_STRING, ENUM, MESSAGE;

    /** The type named by a suffix (case ignored); MESSAGE when none matches. */
    public static JavaType fromSuffix(String suffix) {
        for (JavaType type : values()) {
            if (type.name().toLowerCase(Locale.ROOT).equals(String.valueOf(suffix).toLowerCase(Locale.ROOT))) {
                return type;
            }
        }
        return MESSAGE;
    }
}
