/*
 * An immutable value holding data with its type, label and primary flag. It has value equality
 * over all four fields and a readable string form.
 */
package unnamed;

import java.util.Locale;

public final class LabeledData {
    public final int type;
    public final String data;
    public final String label;
    public final boolean primary;

    public LabeledData(String data, int type, String label, boolean primary) {
        this.type = type;
        this.data = data;
        this.label = label;
        this.primary = primary;
    }

    @Override
    public final boolean equals(Object obj) {
        if (!(obj instanceof LabeledData)) {
            return false;
        }
        LabeledData item = (LabeledData) obj;
        // data and label of this object must be non-null, because equals is called on them.
        return this.type == item.type
                && this.data.equals(item.data)
                && this.label.equals(item.label)
                && this.primary == item.primary;
    }

    @Override
    public final int hashCode() {
        // Every instance hashes to 43, so equal objects always have equal hashes, as equals
        // requires.
        return 43;
    }

    @Override
    public final String toString() {
        return String.format(
                Locale.getDefault(),
                "type: %d, data: %s, label: %s, isPrimary: %s",
                this.type, this.data, this.label, this.primary
        );
    }
}
