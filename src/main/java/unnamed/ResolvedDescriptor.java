/*
 * Wraps a LabelMessage under a parent sp, derives a qualified key from the message's label, and
 * creates one up child for each item. The label may be stored as a String or as a ByteString. Both
 * the constructor and d() convert a ByteString with f() and write the String back into the message
 * when e() returns true, so later reads skip the conversion.
 */
package unnamed;

public final class ResolvedDescriptor extends tp {
    public final String key;
    public final sp owner;
    public LabelMessage source;
    public final up[] children;

    @Override
    public final String d() {
        Object object = this.source.label;
        String stringValue;
        if (object instanceof String) {
            stringValue = (String) object;
            return stringValue;
        }
        ByteString byteString = (ByteString) object;
        stringValue = byteString.f();
        if (byteString.e()) {
            this.source.label = stringValue;
        }
        return stringValue;
    }

    @Override
    public final sp b() {
        return this.owner;
    }

    @Override
    public final String c() {
        return this.key;
    }

    @Override
    public final u e() {
        return this.source;
    }

    public ResolvedDescriptor(LabelMessage obj, sp parent) {
        this.source = obj;
        Object object = this.source.label;
        String name;
        if (object instanceof String) {
            name = (String) object;
        } else {
            ByteString byteString = (ByteString) object;
            name = byteString.f();
            if (byteString.e()) {
                this.source.label = name;
            }
        }
        this.key = LogUtil.qualifyName(parent, null, name);
        this.owner = parent;
        this.children = new up[this.source.items.size()];
        for (int i = 0; i < this.source.items.size(); i++) {
            this.children[i] = new up((OptionMessage) this.source.items.get(i), parent, this);
        }
        // Passes itself to parent.l.b only after key, owner and children are all set.
        parent.l.b(this);
    }
}
