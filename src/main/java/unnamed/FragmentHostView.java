/*
 * Adapts a b instance to BackupHelper2, resolving view lookups against its K field; hasView
 * reports whether K is set.
 */
package unnamed;

import android.view.View;

public final class FragmentHostView extends BackupHelper2
{
    public final androidx.fragment.app.b fragment;

    public FragmentHostView(androidx.fragment.app.b fragment)
    {
        this.fragment = fragment;
    }

    @Override
    public final View findViewById(int id)
    {
        // Check hasView first: a null K throws IllegalStateException rather than returning null.
        View v = fragment.K;
        if (v == null) {
            throw new IllegalStateException("Fragment " + fragment + " does not have a view");
        }
        return v.findViewById(id);
    }

    @Override
    public final boolean hasView()
    {
        return fragment.K != null;
    }
}
