package unnamed;

import android.app.DatePickerDialog;
import android.widget.DatePicker;

import com.braverex.safebox.usagemonitoring.DailyStatisticActivity;

import java.text.SimpleDateFormat;
import java.util.Calendar;

/**
 * Date chosen in the picker of the usage-statistics screen: the list is reloaded with the app
 * sessions of that whole day (up to now for today).
 */
public final class StatisticPresenter implements DatePickerDialog.OnDateSetListener {
    public final DailyStatisticActivity activity;

    public StatisticPresenter(DailyStatisticActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
        DailyStatisticActivity activity = this.activity;
        activity.calendar.set(year, month, dayOfMonth);
        Calendar day = Calendar.getInstance();
        day.clear();
        day.set(year, month, dayOfMonth);
        long start = day.getTimeInMillis();
        day.add(Calendar.DAY_OF_MONTH, 1);
        long end = Math.min(day.getTimeInMillis(), System.currentTimeMillis());
        activity.statistics = new EmojiInputHelper(22, 0).getUsageSessions(start, end, activity.getApplicationContext());
        activity.adapter = new MultiTypeRowAdapter(activity, activity, activity.statistics);
        activity.listView.setAdapter(activity.adapter);
        activity.optionText.setText(new SimpleDateFormat("dd/MM/yyyy").format(activity.calendar.getTime()));
    }
}
