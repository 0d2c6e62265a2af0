package unnamed;

import android.app.Activity;
import android.content.Context;
import android.view.inputmethod.InputMethodManager;
import android.widget.AbsListView;

import com.braverex.antispam.PrivateDiaryActivity;
import com.braverex.antispam.SpamDiaryActivity;

/**
 * Scroll listener of the list screens; kind selects the host. On the two diary screens (kinds 2
 * and 3) reaching the end of the list loads the next page while more rows remain. On every screen
 * a scroll started by touch hides the soft keyboard.
 */
public final class ListScrollListener implements AbsListView.OnScrollListener {
    public final Activity host;
    public final int kind;

    public ListScrollListener(Activity host) {
        this(host, 0);
    }

    public ListScrollListener(Activity host, int kind) {
        this.host = host;
        this.kind = kind;
    }

    @Override
    public final void onScrollStateChanged(AbsListView view, int scrollState) {
        if (scrollState == SCROLL_STATE_TOUCH_SCROLL) {
            InputMethodManager imm = (InputMethodManager) this.host.getSystemService(Context.INPUT_METHOD_SERVICE);
            if (imm != null) {
                imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
            }
        }
    }

    @Override
    public final void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        boolean atEnd = totalItemCount > 0 && firstVisibleItem + visibleItemCount >= totalItemCount;
        if (!atEnd) {
            return;
        }
        switch (this.kind) {
            case 2: {
                PrivateDiaryActivity activity = (PrivateDiaryActivity) this.host;
                // hasPendingLoad is set once a page came back empty: nothing is left to load.
                if (!activity.loading && !activity.hasPendingLoad) {
                    activity.startLoadTask();
                }
                break;
            }
            case 3: {
                SpamDiaryActivity activity = (SpamDiaryActivity) this.host;
                if (!activity.loading && !activity.hasPendingLoad) {
                    activity.startLoadTask();
                }
                break;
            }
            default:
                break;
        }
    }
}
