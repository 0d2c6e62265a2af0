package unnamed;

import com.google.android.material.datepicker.CalendarConstraints;
import com.google.android.material.datepicker.DateFormatTextWatcher;
import com.google.android.material.datepicker.SingleDateSelector;
import com.google.android.material.textfield.TextInputLayout;

import java.text.SimpleDateFormat;

public final class DateTextWatcher extends DateFormatTextWatcher {
    public final SingleDateSelector selector;

    public DateTextWatcher(SingleDateSelector selector, String formatString, SimpleDateFormat format, TextInputLayout textInputLayout, final CalendarConstraints constraints, DelegatingTask delegatingTask) {
        super(formatString, format, textInputLayout, constraints);
        this.selector = selector;
        this.listener = delegatingTask;
    }

    public final DateSelectionListener listener;

    @Override
    public final void onValidDate(Long selectedItem) {
        SingleDateSelector singleDateSelector = this.selector;
        if (selectedItem == null) {
            singleDateSelector.f = null;
        } else {
            singleDateSelector.w(selectedItem);
        }

        this.listener.onSelectionChanged(this.selector.f);
    }

    @Override
    public final void onInvalidDate() {
        listener.onSelectionIncomplete();
    }
}
