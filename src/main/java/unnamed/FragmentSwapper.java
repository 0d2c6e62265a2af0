package unnamed;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

/**
 * One fragment transaction on a FragmentManager: ops are queued with addOp and remove, the
 * transition is set through the field, and commitInternal hands the transaction to the manager.
 */
public final class FragmentSwapper {
    /** Op code of addOp that adds the fragment to its container. */
    public static final int OP_ADD = 1;
    /** Op code of addOp that replaces what the container holds with the fragment. */
    public static final int OP_REPLACE = 2;

    public final FragmentTransaction transaction;
    public int transition;

    public FragmentSwapper(FragmentManager fragmentManager) {
        this.transaction = fragmentManager.beginTransaction();
    }

    public final void addOp(int containerViewId, Fragment fragment, String tag, int opcmd) {
        if (opcmd == OP_REPLACE) {
            transaction.replace(containerViewId, fragment, tag);
        } else {
            transaction.add(containerViewId, fragment, tag);
        }
    }

    public final void remove(Fragment fragment) {
        transaction.remove(fragment);
    }

    /** Commits with the set transition; allowStateLoss lets the commit run after state is saved. */
    public final int commitInternal(boolean allowStateLoss) {
        transaction.setTransition(transition);
        return allowStateLoss ? transaction.commitAllowingStateLoss() : transaction.commit();
    }
}
