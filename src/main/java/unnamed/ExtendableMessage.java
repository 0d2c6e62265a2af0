/*
 * Builder base for messages that have extension fields. Each field accessor checks whether the
 * descriptor is an extension: if so it works on the extensions set, otherwise it falls back to the
 * superclass's handling of ordinary fields. The extensions set starts as the shared
 * defaultInstance and is cloned before the first write whenever it is marked immutable, so writes
 * made here never change an immutable shared set. Every write then calls notifyParentIfDirty, so
 * an enclosing builder hears of the change.
 */
package unnamed;

import java.util.Collections;
import java.util.Map;
import java.util.TreeMap;

public abstract class ExtendableMessage extends AbstractMessageBuilder implements SmsRecordOrBuilder {
    public ExtensionFields extensions;

    public ExtendableMessage() {
        super(null);
        this.extensions = ExtensionFields.defaultInstance;
    }

    /**
     * Rejects an extension that belongs to a different message type. The check compares
     * descriptors by identity, so a distinct descriptor object fails even if it is otherwise
     * equal.
     */
    private void verifyFieldDescriptor(final DescriptorHolder descriptorHolder) {
        if (descriptorHolder.containingType == this.getDescriptor()) {
            return;
        }
        throw new IllegalArgumentException("FieldDescriptor does not match message type.");
    }

    /**
     * Merges another message's fieldSet into this builder's extensions, cloning the set first if
     * it is immutable.
     */
    public final void mergeExtensionsFrom(final ExtendableMessage2 extendableMessage2) {
        final ExtensionFields extensions = this.extensions;
        if (extensions.immutable) {
            this.extensions = extensions.clone();
        }
        this.extensions.mergeFrom(extendableMessage2.fieldSet);
        this.notifyParentIfDirty();
    }

    @Override
    public final BuilderBase setExtensionField(final DescriptorHolder descriptorHolder, final Object o) {
        // Extension values go through addValue here, while the Unchecked variants use putValue.
        // Non-extension fields go to the superclass's setFieldValue, not to the override below.
        if (descriptorHolder.isExtension()) {
            this.verifyFieldDescriptor(descriptorHolder);
            final ExtensionFields extensions = this.extensions;
            if (extensions.immutable) {
                this.extensions = extensions.clone();
            }
            this.extensions.addValue(descriptorHolder, o);
            this.notifyParentIfDirty();
        }
        else {
            super.setFieldValue(descriptorHolder, o);
        }
        return this;
    }

    @Override
    public final BuilderBase setExtensionFieldUnchecked(final DescriptorHolder descriptorHolder, final Object o) {
        if (descriptorHolder.isExtension()) {
            this.verifyFieldDescriptor(descriptorHolder);
            final ExtensionFields extensions = this.extensions;
            if (extensions.immutable) {
                this.extensions = extensions.clone();
            }
            this.extensions.putValue(descriptorHolder, o);
            this.notifyParentIfDirty();
        }
        else {
            super.setFieldValueUnchecked(descriptorHolder, o);
        }
        return this;
    }

    @Override
    public final Map getAllFieldsMap() {
        // The regular fields map is extended with all extension fields and returned wrapped
        // read-only. An extension entry with the same key as a regular one replaces it.
        final TreeMap allFields = this.getAllFields();
        allFields.putAll(this.extensions.getAllFields());
        return Collections.unmodifiableMap((Map<?, ?>)allFields);
    }

    @Override
    public final Object getField(final DescriptorHolder descriptorHolder) {
        if (!descriptorHolder.isExtension()) {
            return super.getField(descriptorHolder);
        }
        this.verifyFieldDescriptor(descriptorHolder);
        final Object value = this.extensions.getField(descriptorHolder);
        // An unset extension gives a default rather than null: the type's default instance for
        // message-typed extensions, and the descriptor's default value for every other kind.
        if (value == null) {
            if (descriptorHolder.type.kind == ValueKind.MESSAGE) {
                return ProtoUtil.defaultInstanceFor(descriptorHolder.getMessageType());
            }
            return descriptorHolder.getDefaultValue();
        }
        else {
            return value;
        }
    }

    @Override
    public final boolean hasField(final DescriptorHolder descriptorHolder) {
        if (!descriptorHolder.isExtension()) {
            return super.hasField(descriptorHolder);
        }
        this.verifyFieldDescriptor(descriptorHolder);
        // Presence is answered only by the extensions set; an extension with a default value but
        // no stored entry reports false.
        return this.extensions.hasField(descriptorHolder);
    }

    @Override
    public final AbstractMessageBuilder setFieldValue(final DescriptorHolder descriptorHolder, final Object o) {
        if (descriptorHolder.isExtension()) {
            this.verifyFieldDescriptor(descriptorHolder);
            final ExtensionFields extensions = this.extensions;
            if (extensions.immutable) {
                this.extensions = extensions.clone();
            }
            this.extensions.addValue(descriptorHolder, o);
            this.notifyParentIfDirty();
        }
        else {
            super.setFieldValue(descriptorHolder, o);
        }
        return this;
    }

    @Override
    public final AbstractMessageBuilder setFieldValueUnchecked(final DescriptorHolder descriptorHolder, final Object o) {
        if (descriptorHolder.isExtension()) {
            this.verifyFieldDescriptor(descriptorHolder);
            final ExtensionFields extensions = this.extensions;
            if (extensions.immutable) {
                this.extensions = extensions.clone();
            }
            this.extensions.putValue(descriptorHolder, o);
            this.notifyParentIfDirty();
        }
        else {
            super.setFieldValueUnchecked(descriptorHolder, o);
        }
        return this;
    }
}
