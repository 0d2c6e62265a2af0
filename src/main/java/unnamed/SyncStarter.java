package unnamed;

import com.handmark.pulltorefresh.library.PullToRefreshBase;

/** Told when the user pulls a list to refresh it (the pull-to-refresh list's listener). */
public interface SyncStarter extends PullToRefreshBase.OnRefreshListener {
    void startSync();

    @Override
    default void onRefresh(PullToRefreshBase refreshView) {
        startSync();
    }
}
