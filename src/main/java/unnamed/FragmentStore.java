/*
 * Tracks b objects in two collections. The ordered added list is guarded by its own monitor. The
 * active map is keyed by each object's k field and holds e wrappers, where a null value marks a
 * key made inactive. makeActive and makeInactive move entries in and out of the map and forward
 * attach or detach calls to transactionOps. The lookups read the map: findActiveFragment by key,
 * and findFragmentByTag recursively through each entry's y.c.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;

public final class FragmentStore
{
    public final ArrayList added = new ArrayList();
    public final HashMap active = new HashMap();
    /**
     * Must be assigned before makeActive or makeInactive meets an object with G or F set, since
     * both call it without a null check.
     */
    public TransactionOps transactionOps;

    public final void addFragment(androidx.fragment.app.b fragment)
    {
        // Adding the same object twice throws; p is set only after a successful add.
        if (added.contains(fragment)) {
            throw new IllegalStateException("Fragment already added: " + fragment);
        }
        synchronized (added) {
            added.add(fragment);
        }
        fragment.p = true;
    }

    public final androidx.fragment.app.b findActiveFragment(String tag)
    {
        androidx.fragment.app.e e = (androidx.fragment.app.e) active.get(tag);
        if (e != null) {
            return e.c;
        }
        return null;
    }

    public final androidx.fragment.app.b findFragmentByTag(String tag)
    {
        // Matches on k; when k differs, the search descends into y.c. The first non-null result
        // wins, in HashMap iteration order.
        for (androidx.fragment.app.e e : (Collection<androidx.fragment.app.e>) active.values()) {
            if (e != null) {
                androidx.fragment.app.b fragment = e.c;
                if (!tag.equals(fragment.k)) {
                    fragment = fragment.y.c.findFragmentByTag(tag);
                }
                if (fragment != null) {
                    return fragment;
                }
            }
        }
        return null;
    }

    public final ArrayList getActiveFragmentStates()
    {
        ArrayList list = new ArrayList();
        for (androidx.fragment.app.e e : (Collection<androidx.fragment.app.e>) active.values()) {
            if (e != null) {
                list.add(e);
            }
        }
        return list;
    }

    public final ArrayList getActiveFragments()
    {
        ArrayList list = new ArrayList();
        // Keeps a null for each inactive key, unlike getActiveFragmentStates, which skips them.
        for (androidx.fragment.app.e e : (Collection<androidx.fragment.app.e>) active.values()) {
            if (e != null) {
                list.add(e.c);
            } else {
                list.add(null);
            }
        }
        return list;
    }

    public final List getAddedFragments()
    {
        // Returns an immutable empty list when nothing is added. Otherwise it returns a copy taken
        // under the lock, so callers can iterate it without holding the lock.
        if (added.isEmpty()) {
            return Collections.emptyList();
        }
        synchronized (added) {
            return new ArrayList(added);
        }
    }

    public final void makeActive(androidx.fragment.app.e newState)
    {
        androidx.fragment.app.b f = newState.c;
        // An existing non-null entry makes this a no-op, so the first state wins; a key mapped to
        // null is replaced.
        if (active.get(f.k) != null) {
            return;
        }

        active.put(f.k, newState);

        // A pending G flag is applied once: F selects attach or detach, then G is cleared.
        if (f.G) {
            if (f.F) {
                transactionOps.attach(f);
            } else {
                transactionOps.detach(f);
            }
            f.G = false;
        }

        if (androidx.fragment.app.d.G(2)) {
            f.toString();
        }
    }

    public final void makeInactive(androidx.fragment.app.e newState)
    {
        androidx.fragment.app.b f = newState.c;
        if (f.F) {
            transactionOps.detach(f);
        }
        // The key stays in the map with a null value. When the previous value was already null or
        // absent, the method returns before the log check.
        if (active.put(f.k, null) == null) {
            return;
        }

        if (androidx.fragment.app.d.G(2)) {
            f.toString();
        }
    }
}
