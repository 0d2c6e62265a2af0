package unnamed;

import java.util.ArrayList;

/** Scan results sorted for display: removed apps, ignored ones, those that need the paid version, others. */
public final class ScanResultBucket {
    public int scanType;
    public final ArrayList removedItems = new ArrayList();
    public final ArrayList ignoredItems = new ArrayList();
    public final ArrayList needProItems = new ArrayList();
    public ArrayList otherItems = new ArrayList();

    public final void addRemoved(ScanItem item) {
        this.removedItems.add(item);
    }

    public final void addNeedPro(ScanItem item) {
        this.needProItems.add(item);
    }
}
