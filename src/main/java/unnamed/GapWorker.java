/*
 * Builds RecyclerView item views ahead of need, within a deadline. recordPrefetchDelta stores a
 * view's scroll delta and posts this runnable when no run is pending. run takes the latest drawing
 * time of the visible views and passes a nanosecond deadline to prefetchNextViews.
 * prefetchNextViews gathers each visible view's prefetch positions into pooled PrefetchTask
 * objects, sorts them, and builds each one through prefetchPositionWithDeadline, also filling
 * nested RecyclerViews. postedNanos is zero whenever no run is pending.
 */
package unnamed;

import android.os.Trace;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.concurrent.TimeUnit;

/**
 * Prefetches views of the registered RecyclerViews in the time left before the next frame.
 */
public final class GapWorker implements Runnable {

    public static final ThreadLocal<GapWorker> threadLocalGapWorker = new ThreadLocal<>();
    /**
     * Sets the order in which prefetchNextViews handles the pooled tasks.
     */
    public static final ViewHolderComparator taskComparator = new ViewHolderComparator();
    /**
     * Holds the getNanoTime value from when run was posted. Zero means nothing is pending; run
     * resets it in its finally block.
     */
    public long postedNanos;
    // Added to the latest drawing time to get the prefetch deadline
    public long internalFrameInterval;
    /**
     * Only the views whose window visibility is VISIBLE take part in each run.
     */
    public final ArrayList<RecyclerView> views = new ArrayList<>();
    /**
     * A pool that only grows. It is reused across runs, and each entry is cleared after it is
     * handled.
     */
    public final ArrayList<PrefetchTask> prefetchTasks = new ArrayList<>();

    // Returns null when a valid holder for the position is already attached.
    public static ViewHolder prefetchPositionWithDeadline(RecyclerView view, int position, long deadlineNs) {
        // The scan stops at the first match. A holder that is at the position but invalid does not
        // count, so that position is still fetched.
        boolean attached = false;
        int childCount = view.j.getRawChildCount();
        for (int i = 0; i < childCount; i++) {
            ViewHolder holder = RecyclerView.I(view.j.getRawChildAt(i));
            if (holder.mPosition == position && !holder.isInvalid()) {
                attached = true;
                break;
            }
        }
        if (attached) {
            return null;
        }

        ViewRecycler recycler = view.g;
        ViewHolder holder;
        try {
            // O and P(false) bracket the fetch. The finally block makes P(false) run even when
            // getViewHolderForPosition throws.
            view.O();
            holder = recycler.getViewHolderForPosition(deadlineNs, position);
            if (holder != null) {
                // A bound, valid holder goes back through recycleView on its item view; any other
                // holder is added to the pool. Either way, the holder is still returned so that
                // nested prefetching can inspect it.
                if (holder.isBound() && !holder.isInvalid()) {
                    recycler.recycleView(holder.itemView);
                } else {
                    recycler.addViewHolderToPool(holder, false);
                }
            }
        } finally {
            view.P(false);
        }
        return holder;
    }

    public final void recordPrefetchDelta(RecyclerView view, int dx, int dy) {
        // A post is made only for an attached view and only when no run is pending, so repeated
        // deltas within one frame post a single run.
        if (view.isAttachedToWindow() && postedNanos == 0L) {
            postedNanos = view.getNanoTime();
            view.post(this);
        }
        // The delta is stored even when nothing is posted, and the next run reads it.
        IpRecord registry = view.g0;
        registry.dx = dx;
        registry.dy = dy;
    }

    public final void prefetchNextViews(long deadlineNs) {
        ArrayList<RecyclerView> views = this.views;
        int viewCount = views.size();
        // The first pass only sums the position counts, so the pool's capacity is set once before
        // the tasks are filled.
        int totalPrefetchCount = 0;
        for (int i = 0; i < viewCount; i++) {
            RecyclerView view = views.get(i);
            if (view.getWindowVisibility() == View.VISIBLE) {
                IpRecord registry = view.g0;
                registry.collectPositions(view, false);
                totalPrefetchCount += registry.count;
            }
        }
        ArrayList<PrefetchTask> prefetchTasks = this.prefetchTasks;
        prefetchTasks.ensureCapacity(totalPrefetchCount);
        int totalTaskIndex = 0;
        for (int i = 0; i < viewCount; i++) {
            RecyclerView view = views.get(i);
            if (view.getWindowVisibility() == View.VISIBLE) {
                IpRecord registry = view.g0;
                // Example: dx -30 and dy 10 give a totalDelta of 40.
                int totalDelta = Math.abs(registry.dx) + Math.abs(registry.dy);
                // Positions are stored as pairs of (position, distance)
                for (int j = 0; j < registry.count * 2; j += 2) {
                    PrefetchTask task;
                    // Pooled tasks are reused by running index. A new task is made only when this
                    // run needs more tasks than any earlier run did.
                    if (totalTaskIndex >= prefetchTasks.size()) {
                        task = new PrefetchTask();
                        prefetchTasks.add(task);
                    } else {
                        task = prefetchTasks.get(totalTaskIndex);
                    }
                    int[] positions = (int[]) registry.prefetchArray;
                    int layoutDistance = positions[j + 1];
                    // With a totalDelta of 40, a position at distance 25 is immediate and a
                    // position at distance 60 is not.
                    task.immediate = layoutDistance <= totalDelta;
                    task.distance = totalDelta;
                    task.viewDistance = layoutDistance;
                    task.view = view;
                    task.position = positions[j];
                    totalTaskIndex++;
                }
            }
        }
        Collections.sort(prefetchTasks, taskComparator);

        for (int i = 0; i < prefetchTasks.size(); i++) {
            PrefetchTask task = prefetchTasks.get(i);
            RecyclerView taskView = task.view;
            // The loop stops at the first task with no view. Each handled task is cleared below,
            // so pool entries left over from a larger earlier run carry a null view.
            if (taskView == null) {
                break;
            }
            // Immediate tasks use Long.MAX_VALUE as their deadline, so they are fetched however
            // late it is; other tasks use the frame deadline.
            long taskDeadlineNs = task.immediate ? Long.MAX_VALUE : deadlineNs;
            ViewHolder holder = prefetchPositionWithDeadline(taskView, task.position, taskDeadlineNs);
            // Nested prefetching happens only when the outer holder came back bound and valid and
            // references a nested RecyclerView that has not been collected.
            if (holder != null && holder.nestedRecyclerView != null
                    && holder.isBound() && !holder.isInvalid()) {
                RecyclerView innerView = (RecyclerView) holder.nestedRecyclerView.get();
                if (innerView != null) {
                    // When D is true and the inner view has attached children, its animations are
                    // ended, and its views, scrap and cached views are all recycled before
                    // positions are collected.
                    if (innerView.D && innerView.j.getRawChildCount() != 0) {
                        // Drop the nested views before prefetching into them
                        ItemAnimatorBase animator = innerView.M;
                        if (animator != null) {
                            animator.endAnimations();
                        }
                        LayoutManagerBase layout = innerView.q;
                        ViewRecycler recycler = innerView.g;
                        if (layout != null) {
                            layout.recycleAllViews(recycler);
                            innerView.q.recycleScrap(recycler);
                        }
                        recycler.scrap.clear();
                        recycler.recycleCachedViews();
                    }
                    IpRecord innerRegistry = innerView.g0;
                    // Positions for the nested view are collected with true as the second
                    // argument, unlike the outer pass, which uses false.
                    innerRegistry.collectPositions(innerView, true);
                    if (innerRegistry.count != 0) {
                        try {
                            int level = TraceSupport.level;
                            Trace.beginSection("RV Nested Prefetch");
                            LayoutState state = innerView.h0;
                            AdapterBase adapter = innerView.p;
                            // The inner view's LayoutState is set to step 1 with the adapter's
                            // current item count and every animation flag off before its positions
                            // are fetched.
                            state.layoutStep = 1;
                            state.itemCount = adapter.getItemCount();
                            state.inPreLayout = false;
                            state.runSimpleAnimations = false;
                            state.runPredictiveAnimations = false;
                            for (int k = 0; k < innerRegistry.count * 2; k += 2) {
                                // Nested positions always use the frame deadline, even when the
                                // outer task was immediate.
                                prefetchPositionWithDeadline(innerView,
                                        ((int[]) innerRegistry.prefetchArray)[k], deadlineNs);
                            }
                        } finally {
                            Trace.endSection();
                        }
                    }
                }
            }

            // Clearing the task drops its view reference and marks the pool slot as empty for
            // later runs.
            task.immediate = false;
            task.distance = 0;
            task.viewDistance = 0;
            task.view = null;
            task.position = 0;
        }
    }

    @Override
    public final void run() {
        try {
            int level = TraceSupport.level;
            Trace.beginSection("RV Prefetch");
            ArrayList<RecyclerView> views = this.views;
            // Returning early still reaches the finally block, so postedNanos is reset.
            if (views.isEmpty()) {
                return;
            }
            int viewCount = views.size();
            long latestTime = 0L;
            for (int i = 0; i < viewCount; i++) {
                View view = views.get(i);
                if (view.getWindowVisibility() == View.VISIBLE) {
                    latestTime = Math.max(view.getDrawingTime(), latestTime);
                }
            }
            // When no visible view has a drawing time, there is no frame to measure a deadline
            // from.
            if (latestTime == 0L) {
                // Nothing visible has been drawn yet
                return;
            }
            // getDrawingTime is in milliseconds. Example: a drawing time of 1000 ms gives
            // 1,000,000,000 ns plus internalFrameInterval.
            prefetchNextViews(TimeUnit.MILLISECONDS.toNanos(latestTime) + internalFrameInterval);
        } finally {
            postedNanos = 0L;
            Trace.endSection();
        }
    }
}
