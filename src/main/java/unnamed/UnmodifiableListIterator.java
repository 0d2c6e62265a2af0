/*
 * Read-only ListIterator over strings that wraps a list iterator of a holder's list, starting at
 * index n. Navigation calls pass straight through, and add, remove and set always throw
 * UnsupportedOperationException.
 */
package unnamed;

import java.util.ListIterator;

public final class UnmodifiableListIterator implements ListIterator<String> {
	// which holder type created this iterator
	public final int mode;
	public final ListIterator<String> iterator;

	public UnmodifiableListIterator(final ListHolder holder, final int n) {
		// 0 marks a ListHolder source, and the constructor taking ListHolderB sets 1.
		this.mode = 0;
		this.iterator = holder.list.listIterator(n);
	}

	@Override
	public void add(final String s) {
		throw new UnsupportedOperationException();
	}

	@Override
	public boolean hasNext() {
		return this.iterator.hasNext();
	}

	@Override
	public boolean hasPrevious() {
		return this.iterator.hasPrevious();
	}

	@Override
	public String next() {
		return this.iterator.next();
	}

	@Override
	public int nextIndex() {
		return this.iterator.nextIndex();
	}

	@Override
	public String previous() {
		return this.iterator.previous();
	}

	@Override
	public int previousIndex() {
		return this.iterator.previousIndex();
	}

	@Override
	public void remove() {
		throw new UnsupportedOperationException();
	}

	@Override
	public void set(final String s) {
		throw new UnsupportedOperationException();
	}

	public UnmodifiableListIterator(final ListHolderB holder, final int n) {
		this.mode = 1;
		this.iterator = holder.list.listIterator(n);
	}
}
