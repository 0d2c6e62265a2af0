/*
 * Walks linked nodes from cursor to end inclusive, stepping through before or after according to
 * the direction of the OrderedNodeIterator subclass. When a node is removed mid-walk, it moves
 * cursor and end so both stay valid.
 */
package unnamed;

import java.util.Iterator;

public abstract class TreeNodeIterator implements Iterator, RemovalObserver
{
    public TreeNode end;
    public TreeNode cursor;

    public TreeNodeIterator(TreeNode l, TreeNode r)
    {
        end = r;
        cursor = l;
    }

    @Override
    public final void onNodeRemoved(TreeNode t)
    {
        if (end == t && t == cursor)
            cursor = end = null;
        if (end == t) {
            // step the expected end one node back against the iteration direction
            end = ((OrderedNodeIterator)this).direction == 0? end.after: end.before;
        }
        if (cursor == t)
            cursor = computeNext();
    }

    public final TreeNode computeNext() {
        // Yields null once the cursor has reached end, so end itself is returned last.
        return cursor == end || end == null? null:
                (((OrderedNodeIterator)this).direction == 0? cursor.before: cursor.after);
    }

    @Override
    public final boolean hasNext()
    {
        return cursor != null;
    }

    @Override
    public final Object next() {
        TreeNode c = cursor;
        cursor = computeNext();
        return c;
    }
}
