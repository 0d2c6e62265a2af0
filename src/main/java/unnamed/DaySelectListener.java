package unnamed;

import android.view.View;
import android.widget.AdapterView;

import java.util.Calendar;

/**
 * The day spinner of a weekly schedule, listed Monday first: keeps the chosen day, as a Calendar
 * day, for the weekly virus scan (kind 2) or the weekly backup (kind 3).
 */
public final class DaySelectListener implements AdapterView.OnItemSelectedListener {
    public final Object host;
    public final int kind;

    public DaySelectListener(Object host, int kind) {
        this.host = host;
        this.kind = kind;
    }

    @Override
    public final void onItemSelected(AdapterView parent, View view, int position, long id) {
        int day = position == 6 ? Calendar.SUNDAY : position + Calendar.MONDAY;
        if (kind == 2) {
            ScanFragment.defaultMode = day;
        } else {
            BackupFragment.defaultWeeklyDay = day;
        }
    }

    @Override
    public final void onNothingSelected(AdapterView parent) {
    }
}
