/*
 * Runnable that keeps a GServicesReader and a start and end time. When run, it casts the reader's
 * host to GmsBridgeService and hands that service's scheduler a SpamSyncTask that wraps this task
 * with 3.
 */
package unnamed;

public final class DeferredTask implements Runnable {
	public final GServicesReader target;
	public final long startTime;
	public final long endTime;

	public DeferredTask(GServicesReader worker, long start, long end) {
		this.target = worker;
		this.startTime = start;
		this.endTime = end;
	}

	@Override
	public final void run() {
		((GmsBridgeService) this.target.host).getScheduler().schedule(new SpamSyncTask(this, 3));
	}
}
