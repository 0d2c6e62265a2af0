/*
 * Cancels the work chain stored under one UUID inside a single database transaction, then passes
 * the workspace's E, F and H to Notifier.onWorkCancelled.
 */
package unnamed;

import java.util.UUID;

public final class CancelWorkByIdRunnable extends BaseTask2 {
	public final zh1 workspace;
	public final UUID id;

	@Override
	public final void run() {
		zh1 workManager = this.workspace;
		DatabaseHolder workDatabase = workManager.F;
		workDatabase.beginTransaction();

		try {
			String uuid = this.id.toString();
			BaseTask2.cancelWorkChain(workManager, uuid);
			workDatabase.setTransactionSuccessful();
		} finally {
			workDatabase.endTransaction();
		}

		// If cancelWorkChain throws, the exception propagates after endTransaction and this call
		// is skipped.
		Notifier.onWorkCancelled(workManager.E, workManager.F, workManager.H);
	}

	public CancelWorkByIdRunnable(zh1 workspace, UUID id) {
		super();
		this.workspace = workspace;
		this.id = id;
	}
}
