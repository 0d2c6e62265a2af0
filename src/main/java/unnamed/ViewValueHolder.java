/*
 * Pairs a view with a map of recorded values. Two holders are equal only for the same view
 * instance and equal maps; the targets list plays no part in equality or hashing. toString prints
 * a "TransitionValues@" header, the view and every value.
 */
package unnamed;

import android.view.View;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Set;

public final class ViewValueHolder {
    public final ArrayList targets = new ArrayList();

    public final HashMap values = new HashMap();

    public final View view;

    public ViewValueHolder(View view) {
        this.view = view;
    }

    @Override
    public final boolean equals(Object other) {
        if (other instanceof ViewValueHolder) {
            ViewValueHolder holder = (ViewValueHolder) other;
            if (this.view == holder.view) {
                HashMap hashMap = this.values;
                if (hashMap.equals(holder.values))
                    return true;
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // The hash changes whenever values changes, so the map must not be altered while the
        // holder sits in a hash-based collection.
        return this.view.hashCode() * 31 + this.values.hashCode();
    }

    @Override
    public final String toString() {
        StringBuilder stringBuilder = StringUtils.newBuilder("TransitionValues@" + Integer.toHexString(hashCode()) + ":\n", "    view = ").append(this.view);
        stringBuilder.append("\n");
        String str = StringUtils.concat(stringBuilder.toString(), "    values:");
        for (String key : (Set<String>) this.values.keySet())
            str = str + "    " + key + ": " + this.values.get(key) + "\n";
        return str;
    }
}
