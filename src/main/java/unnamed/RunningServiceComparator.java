package unnamed;

import android.app.ActivityManager;

import java.util.Comparator;

/**
 * The orders the lists sort in, picked by mode: 5 hidden pictures oldest first, 6 newest first,
 * 10 by name A to Z, 11 Z to A, 9 running services by process name.
 */
public final class RunningServiceComparator implements Comparator<Object> {
    public final int mode;

    public RunningServiceComparator(int mode) {
        this.mode = mode;
    }

    @Override
    public int compare(Object a, Object b) {
        switch (mode) {
            case 5:
                return Long.compare(((ImageEntry) a).date, ((ImageEntry) b).date);
            case 6:
                return Long.compare(((ImageEntry) b).date, ((ImageEntry) a).date);
            case 10:
                return ((ImageEntry) a).name.compareToIgnoreCase(((ImageEntry) b).name);
            case 11:
                return ((ImageEntry) b).name.compareToIgnoreCase(((ImageEntry) a).name);
            default:
                return String.valueOf(((ActivityManager.RunningServiceInfo) a).process)
                        .compareTo(String.valueOf(((ActivityManager.RunningServiceInfo) b).process));
        }
    }
}
