package unnamed;

import android.os.Build;
import android.view.ContentInfo;
import android.view.View;

import java.util.WeakHashMap;

/**
 * View helpers that work across platform levels: per-view tags, window insets passed to a view
 * and its children, and content handed to a view to receive.
 */
public final class ViewCompatCache {
    /** Transition names and other tags kept per view, weakly. */
    public static final WeakHashMap tags = new WeakHashMap();

    private ViewCompatCache() {
    }

    /** Lets the view apply the insets itself and returns what it leaves. */
    public static WindowInsets onApplyWindowInsets(View view, WindowInsets insets) {
        android.view.WindowInsets platform = insets.toWindowInsets();
        if (platform != null) {
            android.view.WindowInsets result = view.onApplyWindowInsets(platform);
            if (!result.equals(platform)) {
                return WindowInsets.wrap(result, view);
            }
        }
        return insets;
    }

    /** Passes the insets to the view and its children and returns what they leave. */
    public static WindowInsets dispatchApplyWindowInsets(View view, WindowInsets insets) {
        android.view.WindowInsets platform = insets.toWindowInsets();
        if (platform != null) {
            android.view.WindowInsets result = view.dispatchApplyWindowInsets(platform);
            if (!result.equals(platform)) {
                return WindowInsets.wrap(result, view);
            }
        }
        return insets;
    }

    /**
     * Hands the content to the view and returns what it did not take, or null when it took all.
     * Before API 31 views have no way to receive content, so all of it comes back.
     */
    public static ContentPayload performReceiveContent(View view, ContentPayload payload) {
        if (Build.VERSION.SDK_INT >= 31) {
            ContentInfo remaining = view.performReceiveContent(payload.toContentInfo());
            if (remaining == null) {
                return null;
            }
            return remaining == payload.toContentInfo() ? payload : new ContentPayload(new Callback(remaining));
        }
        return payload;
    }
}
