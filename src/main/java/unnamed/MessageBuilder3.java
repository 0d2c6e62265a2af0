/*
 * Shared builder logic for reflective messages: field-by-field merging, parsing from bytes or a
 * coded stream, missing-field errors and text output. Parsing reads tags and hands each one to
 * ApiUrls.parseField with a fresh MessageBuilder8 target. Unrecognised data collects in an
 * unknown-field builder that is installed when the loop ends. Subclasses supply setUnknownFields
 * and the field accessors.
 */
package unnamed;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public abstract class MessageBuilder3 extends BuilderSupport implements BuilderBase {
    /**
     * Collects the paths of unset required fields from an empty prefix and joins them in the
     * message, e.g. "Message missing required fields: a, b".
     */
    public static MissingFieldsException toList(MessageLite instance) {
        ArrayList arrayList = new ArrayList();
        ApiUrls.collectMissingFields((AbstractMessage) instance, "", arrayList);
        return new MissingFieldsException("Message missing required fields: " + String.join(", ", arrayList));
    }

    /** The exception for a built message whose required fields are not all set. */
    public static MissingFieldsException newUninitializedMessageException(MessageLite message) {
        return toList(message);
    }

    public MessageBuilder3 mergeFrom(MessageLite message) {
        AbstractMessage other = (AbstractMessage) message;
        // Descriptors are compared by identity, so a message of another type is rejected before
        // any field changes.
        if (other.getDescriptorForType() != this.getDescriptorForType()) {
            throw new IllegalArgumentException("mergeFrom(Message) can only merge messages of the same type.");
        } else {
            Iterator iterator = other.getAllFields().entrySet().iterator();

            while(iterator.hasNext()) {
                Map.Entry entry = (Map.Entry)iterator.next();
                DescriptorHolder fieldDescriptor = (DescriptorHolder)entry.getKey();
                // Each element of a repeated field is appended through addRepeatedField, one at a
                // time.
                if (fieldDescriptor.isRepeated()) {
                    Iterator iterator1 = ((List)entry.getValue()).iterator();

                    while(iterator1.hasNext()) {
                        Object element = iterator1.next();
                        this.addRepeatedField(fieldDescriptor, element);
                    }
                } else if (fieldDescriptor.type.javaType == JavaType.MESSAGE) {
                    AbstractMessage existingValue = (AbstractMessage)this.getField(fieldDescriptor);
                    // A field still holding its default instance takes the incoming message as is;
                    // otherwise the two are merged in a fresh builder and the built result is
                    // stored.
                    if (existingValue == existingValue.getDefaultInstanceForType()) {
                        this.setField(fieldDescriptor, entry.getValue());
                    } else {
                        this.setField(fieldDescriptor, ((BuilderBase)existingValue.newBuilderForType()).mergeFrom(existingValue).mergeFrom((MessageLite)entry.getValue()).build());
                    }
                } else {
                    // Any other singular field is overwritten by the incoming value.
                    this.setField(fieldDescriptor, entry.getValue());
                }
            }

            // Unknown fields from other are merged into the current ones: setUnknownFields
            // (AbstractMessageBuilder) goes through mergeUnknownFields.
            this.setUnknownFields(other.getUnknownFields());
            return this;
        }
    }

    @Override
    public MessageOrBuilder parsePartialFrom(CodedInputStream input, FrozenMap extensionRegistry) throws IOException {
        return this.mergeFromStream(input, extensionRegistry);
    }

    @Override
    public final MessageBuilder3 parseFrom(byte[] data) throws InvalidProtocolException {
        // The limit is pushed to the array's full length, so the whole array is read.
        int length = data.length;

        try {
            CodedInputStream codedInput = new CodedInputStream(data, length);

            try {
                codedInput.pushLimit(length);
            } catch (RuntimeException invalidProtocolBufferException) {
                throw new IllegalArgumentException(invalidProtocolBufferException);
            }

            this.mergeFromStream(codedInput, EmptyImmutableMap.INSTANCE);
            // Throws unless the last tag read was 0, meaning the input ended at a clean boundary.
            codedInput.checkLastTagWas(0);
            return this;
        } catch (InvalidProtocolException invalidProtocolBufferException) {
            throw invalidProtocolBufferException;
        } catch (IOException ioException) {
            // A byte array source raises no real I/O error, so any other IOException is rethrown
            // unchecked.
            throw new RuntimeException("Reading from a byte array threw an IOException (should never happen).", ioException);
        }
    }

    public MessageBuilder3 mergeFromStream(CodedInputStream input, FrozenMap extensionRegistry) throws IOException {
        // Starts from this builder's current unknown fields, so earlier unknown data is kept.
        UnknownFieldSetBuilder unknownFields = UnknownFieldSets.newBuilder(this.getUnknownFields());

        while(true) {
            int tag = input.readTag();
            // A tag of 0 ends input, and parseField returning false also stops the loop; either
            // way the collected unknown fields are stored.
            if (tag != 0) {
                MessageBuilder8 fieldTarget = new MessageBuilder8(this, 0);
                if (ApiUrls.parseField(input, unknownFields, extensionRegistry, this.getDescriptorForType(), fieldTarget, tag)) {
                    continue;
                }
            }

            this.setUnknownFields(unknownFields.build());
            return this;
        }
    }

    public abstract MessageBuilder3 setUnknownFields(UnknownFieldSets unknownFields);

    @Override
    public final String toString() {
        FieldPrinter printer = TextFormatter.PRINTER;

        try {
            StringBuilder appendable = new StringBuilder();
            // An IOException from the appender surfaces as IllegalStateException.
            TextFormatter.PRINTER.print(this, new TextAppender(appendable));
            return appendable.toString();
        } catch (IOException ioException) {
            throw new IllegalStateException(ioException);
        }
    }
}
