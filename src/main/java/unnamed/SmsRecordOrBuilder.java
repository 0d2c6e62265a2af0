package unnamed;

import java.util.Map;

/**
 * What a message and its builder both tell about their fields.
 */
public interface SmsRecordOrBuilder {
    MessageDescriptor getDescriptorForType();

    boolean hasField(DescriptorHolder field);

    /**
     * The set fields, by descriptor.
     */
    Map getAllFields();
}
