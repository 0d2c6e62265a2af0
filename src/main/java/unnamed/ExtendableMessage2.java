package unnamed;

import java.util.Collections;
import java.util.Map;
import java.util.TreeMap;

public abstract class ExtendableMessage2 extends AbstractMessage {
    public final FieldSet fieldSet;

    public ExtendableMessage2() {
        this.fieldSet = new FieldSet();
    }

    public ExtendableMessage2(ExtendableMessage source) {
        super(0);
        source.extensions.makeImmutable();
        this.fieldSet = source.extensions;
    }

    @Override
    public final boolean hasField(DescriptorHolder descriptor) {
        if (descriptor.isExtension()) {
            if (descriptor.containingType != getDescriptorForType()) {
                throw new IllegalArgumentException("FieldDescriptor does not match message type.");
            } else {
                return this.fieldSet.hasField(descriptor);
            }
        } else {
            return super.hasField(descriptor);
        }
    }

    @Override
    public final Object getField(DescriptorHolder descriptor) {
        if (!descriptor.isExtension()) {
            return super.getField(descriptor);
        } else if (descriptor.containingType != getDescriptorForType()) {
            throw new IllegalArgumentException("FieldDescriptor does not match message type.");
        } else {
            Object result = this.fieldSet.getField(descriptor);
            if (result == null) {
                if (descriptor.fieldType.defaultValue == JavaType.MESSAGE) {
                    result = ProtoUtil.getDefaultInstance(descriptor.getMessageType());
                } else {
                    result = descriptor.getDefaultValue();
                }
            }

            return result;
        }
    }

    @Override
    public final Map getAllFields() {
        TreeMap map = collectFields(this);
        map.putAll(this.fieldSet.getAllFields());
        return Collections.unmodifiableMap(map);
    }

    public final boolean isInitialized() {
        return this.fieldSet.isInitialized();
    }

    public final int getCachedSize() {
        return this.fieldSet.getSerializedSize();
    }

    public final boolean mergeFrom(CodedInputStream input,
                                   UnknownFieldSetBuilder unknownFields,
                                   FrozenMap hammerSuperAnnotations,
                                   int tag) {
        return ApiUrls.parseField(input, unknownFields, hammerSuperAnnotations, getDescriptorForType(),
                new MessageBuilder8(this.fieldSet, 1), tag);
    }

    public final void clear() {
        this.fieldSet.makeImmutable();
    }

}
