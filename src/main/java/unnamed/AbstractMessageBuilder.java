/*
 * Reflective base for message builders: field reads, writes, presence checks and nested builders
 * all go through the accessor that DescriptorType.accessorFor picks from the subclass's
 * getFieldAccessorTable. Builders nested under a parent share a dirty-flag protocol. markDirty
 * sets the flag only when a parent exists. notifyParentIfDirty flushes the parent once and clears
 * the flag, and onBuilt clears it without flushing. Unknown fields are kept as one set that a
 * merge rebuilds or a replace swaps out, and either is followed by a parent notification.
 */
package unnamed;

import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

public abstract class AbstractMessageBuilder extends MessageBuilder3 {
    /**
     * Set only while a parent exists and a change has not yet been flushed to it; cleared by
     * notifyParentIfDirty and by onBuilt.
     */
    public boolean dirty;
    public UnknownFieldSets unknownFields = UnknownFieldSets.DEFAULT_INSTANCE;
    /**
     * Null for a top-level builder; then markDirty leaves the flag false, so no flush ever
     * happens.
     */
    public Flushable parent;

    public AbstractMessageBuilder(Flushable flushable) {
        this.parent = flushable;
    }

    public abstract DescriptorType getFieldAccessorTable();

    public final void markDirty() {
        if (this.parent != null) {
            this.dirty = true;
        }
    }

    /** A field changed: the parent, if any, is told once per dirty period. */
    public final void onChanged() {
        markDirty();
        notifyParentIfDirty();
    }

    /** The message was built from this builder: nothing is pending for the parent. */
    public final void onBuilt() {
        this.dirty = false;
    }

    public final void mergeUnknownFields(UnknownFieldSets unknownFieldSets) {
        // The merge runs in a fresh builder seeded from the current set, and only the built result
        // replaces the field.
        UnknownFieldSetBuilder newBuilderFrom = UnknownFieldSets.newBuilder(this.unknownFields);
        newBuilderFrom.mergeFrom(unknownFieldSets);
        this.unknownFields = newBuilderFrom.build();
        // Does not mark dirty itself, so the parent is flushed only if an earlier change left the
        // flag set.
        notifyParentIfDirty();
    }

    public final void notifyParentIfDirty() {
        Flushable flushable;
        if (this.dirty && (flushable = this.parent) != null) {
            flushable.flush();
            // Clearing after the flush makes later calls do nothing until markDirty runs again.
            this.dirty = false;
        }
    }

    public final void setUnknownFields2(UnknownFieldSets unknownFieldSets) {
        this.unknownFields = unknownFieldSets;
        notifyParentIfDirty();
    }

    @Override
    public Object getField(DescriptorHolder descriptorHolder) {
        Object f = DescriptorType.accessorFor(getFieldAccessorTable(), descriptorHolder).get(this);
        // Repeated values are handed out through a read-only wrapper, so callers cannot change the
        // builder's list through the result.
        if (descriptorHolder.isRepeated()) {
            return Collections.unmodifiableList((List) f);
        }
        return f;
    }

    @Override
    public final BuilderBase replaceUnknownFields(UnknownFieldSets unknownFieldSets) {
        this.unknownFields = unknownFieldSets;
        notifyParentIfDirty();
        return this;
    }

    /**
     * Keeps only fields that are set: a repeated field counts when its list is non-empty, a
     * singular one when hasField reports it. Keys follow the TreeMap's natural order of
     * descriptors.
     */
    public final TreeMap getAllFields() {
        TreeMap treeMap = new TreeMap();
        for (DescriptorHolder descriptorHolder : (List<DescriptorHolder>) getFieldAccessorTable().descriptor.getFields()) {
            if (descriptorHolder.isRepeated()) {
                List list = (List) getField(descriptorHolder);
                if (!list.isEmpty()) {
                    treeMap.put(descriptorHolder, list);
                }
            } else if (hasField(descriptorHolder)) {
                treeMap.put(descriptorHolder, getField(descriptorHolder));
            }
        }
        return treeMap;
    }

    public AbstractMessageBuilder setFieldValue(DescriptorHolder descriptorHolder, Object obj) {
        DescriptorType.accessorFor(getFieldAccessorTable(), descriptorHolder).set(this, obj);
        return this;
    }

    public AbstractMessageBuilder setFieldValueUnchecked(DescriptorHolder descriptorHolder, Object obj) {
        // Appends obj to a repeated field through the accessor's addRepeated, which is why
        // addRepeatedField routes here.
        DescriptorType.accessorFor(getFieldAccessorTable(), descriptorHolder).addRepeated(this, obj);
        return this;
    }

    @Override
    public final BuilderBase newBuilderForField(DescriptorHolder descriptorHolder) {
        return DescriptorType.accessorFor(getFieldAccessorTable(), descriptorHolder).newBuilder();
    }

    @Override
    public boolean hasField(DescriptorHolder descriptorHolder) {
        return DescriptorType.accessorFor(getFieldAccessorTable(), descriptorHolder).has(this);
    }

    @Override
    public final UnknownFieldSets getUnknownFields() {
        return this.unknownFields;
    }

    @Override
    public Map getFieldMap() {
        return Collections.unmodifiableMap(getAllFields());
    }

    @Override
    public final MessageBuilder3 setUnknownFields(UnknownFieldSets unknownFieldSets) {
        // Merges into the current set rather than replacing it; replaceUnknownFields and
        // setUnknownFields2 are the replacing paths.
        mergeUnknownFields(unknownFieldSets);
        return this;
    }

    @Override
    public BuilderBase setField(DescriptorHolder descriptorHolder, Object obj) {
        return setFieldValue(descriptorHolder, obj);
    }

    @Override
    public BuilderBase addRepeatedField(DescriptorHolder descriptorHolder, Object obj) {
        return setFieldValueUnchecked(descriptorHolder, obj);
    }
}
