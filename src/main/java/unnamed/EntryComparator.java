/*
 * Orders objects by a scheme chosen through kind at construction, so one comparator type serves
 * many kinds of list. Each kind casts both arguments to a single element type, and passing any
 * other type throws ClassCastException. Kinds 0 to 8 compare ids, labels, names or dates, and
 * every other kind orders the buttons of the toggle group held in target.
 */
package unnamed;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.button.MaterialButtonToggleGroup;

import java.util.Comparator;

public final class EntryComparator implements Comparator
{
    public final int kind;
    /**
     * Read only by the default case, where it must be the MaterialButtonToggleGroup containing
     * both buttons.
     */
    public final Object target;


    @Override
    public final int compare(Object s1, Object s2) {
        switch (kind) {
            case 0: {
                SolverVariable first = (SolverVariable) s1;
                SolverVariable second = (SolverVariable) s2;
                // Ascending by id: ids 3 and 7 give -4, so 3 comes first.
                return first.id - second.id;
            }
            case 1: {
                ListEntry entry1 = (ListEntry) s1;
                ListEntry entry2 = (ListEntry) s2;
                AppLockItem item1 = (AppLockItem) entry1.data;
                AppLockItem item2 = (AppLockItem) entry2.data;
                // Case-sensitive ascending order of the AppLockItem labels carried in each entry's
                // data.
                return item1.label.compareTo(item2.label);
            }
            case 2: {
                TimestampedEntry first = (TimestampedEntry) s1;
                TimestampedEntry second = (TimestampedEntry) s2;
                // Arguments are swapped to put the newest first: timestamps 200 and 100 give
                // compare(100, 200) = -1, so 200 sorts ahead.
                return Long.compare(second.timestamp, first.timestamp);
            }
            case 3: {
                RecordEntry first = (RecordEntry) s1;
                RecordEntry second = (RecordEntry) s2;
                return first.name.compareTo(second.name);
            }
            case 4:
                // Kinds 4 and 5 both reach compareName, whose two branches each compare names
                // ignoring case.
                return compareName((FileItem) s1, (FileItem) s2);
            case 5:
                return compareName((FileItem) s1, (FileItem) s2);
            case 6: {
                SmsEntry first = (SmsEntry) s1;
                SmsEntry second = (SmsEntry) s2;
                // Newest date first, by the same argument swap as kind 2.
                return Long.valueOf(second.date).compareTo(Long.valueOf(first.date));
            }
            case 7: {
                UsageRecord first = (UsageRecord) s1;
                UsageRecord second = (UsageRecord) s2;
                // Oldest first: the merge of getUsageSessions walks the sessions in time order.
                long r1 = first.startTime;
                long r2 = second.startTime;
                return Long.compare(r1, r2);
            }
            case 8: {
                VideoItem first = (VideoItem) s1;
                VideoItem second = (VideoItem) s2;
                // Unlike kind 6, this puts the oldest date first.
                return Long.valueOf(first.date).compareTo(Long.valueOf(second.date));
            }
            default: {
                MaterialButton button1 = (MaterialButton) s1;
                MaterialButton button2 = (MaterialButton) s2;
                // false sorts before true, so unchecked buttons come first, then unpressed ones;
                // any remaining tie falls back to child order in the group.
                int res = Boolean.valueOf(button1.isChecked()).compareTo(button2.isChecked());
                if (res == 0) {
                    res = Boolean.valueOf(button1.isPressed()).compareTo(button2.isPressed());
                    if (res == 0) {
                        MaterialButtonToggleGroup group = (MaterialButtonToggleGroup) this.target;
                        res = Integer.valueOf(group.indexOfChild(button1)).compareTo(group.indexOfChild(button2));
                    }
                }
                return res;
            }
        }
    }

    public EntryComparator(Object target,int kind) {
        this.kind = kind;
        this.target = target;
    }

    public final int compareName(FileItem first, FileItem second) {
        switch (this.kind) {
            case 4:
                return first.name.compareToIgnoreCase(second.name);
            default:
                return first.name.compareToIgnoreCase(second.name);
        }
    }
}
