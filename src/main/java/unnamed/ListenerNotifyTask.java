/*
 * A Runnable that defers one action on a ListenerRegistry for a single PendingNotification. Mode 0
 * passes the source's current state to the entry's listener. Every other mode removes the entry
 * from both the registered and the pending collections.
 */
package unnamed;

public final class ListenerNotifyTask implements Runnable
{
	public final ListenerRegistry holder;
	public final PendingNotification entry;
	public final int mode;

	public ListenerNotifyTask(ListenerRegistry ListenerRegistry, PendingNotification pendingNotification, int n)
	{
		mode = n;
		holder = ListenerRegistry;
		entry = pendingNotification;
	}

	@Override
	public final void run()
	{
		int mode = this.mode;
		PendingNotification pendingNotification = entry;
		ListenerRegistry holder = this.holder;
		switch (mode) {
			case 0:
				// If the entry was removed before this task ran, the callback is skipped.
				if (holder.registeredEntries.contains(pendingNotification)) {
					pendingNotification.listener.onStateChanged(pendingNotification.source.state);
				}
				return;
			default:
				holder.registeredEntries.remove(pendingNotification);
				holder.pendingEntries.remove(pendingNotification);
				break;
		}
	}
}
