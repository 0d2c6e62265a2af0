package unnamed;

import java.util.Map;

/**
 * Builder of a message whose fields can also be reached through their descriptors.
 */
public interface BuilderBase extends MessageOrBuilder, SmsRecordOrBuilder {
    /**
     * Copies the set fields of other, a message of the same type, into this builder.
     */
    BuilderBase mergeFrom(MessageLite other);

    /**
     * The same merge, typed as this interface.
     */
    default BuilderBase mergeFromMessage(MessageLite other) {
        return mergeFrom(other);
    }

    Object getField(DescriptorHolder field);

    BuilderBase setField(DescriptorHolder field, Object value);

    BuilderBase addRepeatedField(DescriptorHolder field, Object value);

    /**
     * A builder for the message type of field.
     */
    BuilderBase newBuilderForField(DescriptorHolder field);

    /**
     * The set fields, by descriptor.
     */
    Map getFieldMap();

    UnknownFieldSets getUnknownFields();

    BuilderBase replaceUnknownFields(UnknownFieldSets unknownFields);
}
