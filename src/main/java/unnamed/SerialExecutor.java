/*
 * Runs submitted commands one at a time on a delegate executor, in submission order, using a queue
 * guarded by lock together with the active field.
 */
package unnamed;

import java.util.ArrayDeque;
import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;

public final class SerialExecutor implements Executor
{
	public final ArrayDeque queue;
	public final Executor delegate;
	public volatile Runnable active; // always access by synchronized
	public final Object lock;

	public SerialExecutor(ExecutorService service)
	{
		delegate = service;
		queue = new ArrayDeque();
		lock = new Object();
	}


	public final boolean hasQueued()
	{
		synchronized (lock)
		{
			return !this.queue.isEmpty();
		}
	}

	public final void scheduleNext()
	{
		synchronized (lock)
		{
			// Polling an empty queue sets active to null, so the next execute call starts its
			// command at once.
			if ( (this.active = ((Runnable) this.queue.poll()) ) != null)
			{
				delegate.execute(this.active);
			}
		}
	}

	@Override // java.util.concurrent.Executor
	public final void execute(Runnable command)
	{
		synchronized (lock)
		{
			// A new command starts here only while none is active; otherwise it waits in the queue
			// for a later scheduleNext call.
			this.queue.add(new TaskRunnable3(this, command, 9));
			if (this.active == null)
			{
				scheduleNext();
			}
		}
	}
}
