package unnamed;

/** A node of a circular doubly linked list; a node alone links to itself. */
public class LinkedListNode {
    public LinkedListNode next = this;
    public LinkedListNode prev = this;

    /** Takes this node out of its list; returns false when it was in none. */
    public final synchronized boolean unlink() {
        if (this.next == this) {
            return false;
        }
        this.prev.next = this.next;
        this.next.prev = this.prev;
        this.next = this;
        this.prev = this;
        return true;
    }
}
