package unnamed;

import android.content.pm.IPackageDataObserver;

/**
 * Told by the package manager when it has freed the app caches; the cleaner then records the
 * clean and reports it, as cleanAppCache does.
 */
public final class FreeSpaceObserver extends IPackageDataObserver.Stub {
    public final ReportSender sender;

    public FreeSpaceObserver(ReportSender sender) {
        this.sender = sender;
    }

    @Override
    public final void onRemoveCompleted(String packageName, boolean succeeded) {
        this.sender.cleanAppCache();
    }
}
