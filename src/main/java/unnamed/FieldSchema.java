package unnamed;

/** Writes one kind of message field by field and knows its encoded size. */
public interface FieldSchema {
    void writeTo(Object message, PhoneRemindListener writer);

    int getSerializedSize(Object message);
}
