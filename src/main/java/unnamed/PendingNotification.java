package unnamed;

import androidx.fragment.app.Fragment;

/**
 * A pending change to a fragment's view: the fragment and the visibility its view is to end in.
 */
public class PendingNotification {
    public final Fragment target;
    public VisibilityState visibility;

    public PendingNotification(Fragment target, VisibilityState visibility) {
        this.target = target;
        this.visibility = visibility;
    }
}
