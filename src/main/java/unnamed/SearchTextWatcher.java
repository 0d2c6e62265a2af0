package unnamed;

import android.text.Editable;
import android.text.TextWatcher;

import com.braverex.util.ui.ContactsActivity;

/**
 * The search box of the contact picker: each change loads the list again, filtered by the text
 * (the loader reads the box), and stops the load still running.
 */
public final class SearchTextWatcher implements TextWatcher {
    public final ContactsActivity activity;
    public final int kind;

    public SearchTextWatcher(ContactsActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final void beforeTextChanged(CharSequence text, int start, int count, int after) {
    }

    @Override
    public final void onTextChanged(CharSequence text, int start, int before, int count) {
    }

    @Override
    public final void afterTextChanged(Editable text) {
        if (activity.loadTask != null) {
            activity.loadTask.cancel(true);
        }
        // A cancelled load may be waiting for the list to scroll; let it run to its end.
        activity.loading = true;
        activity.loadTask = new DataLoadTask2(activity);
        activity.loadTask.execute(null, null, null);
    }
}
