/*
 * Base for transition back ends: subclasses implement the abstract operations on an opaque
 * transition object, and the static helpers here gather and prepare views. They collect named
 * views without repeats, collect visible leaf views or transition groups, compute a view's screen
 * bounds through every ancestor's scroll and matrix, and save or move transition names.
 * setNameOverridesForViews moves names from outgoing to incoming views, then passes the lists and
 * saved names to a BackgroundTask scheduled on the container through PreDrawRunner.
 */
package unnamed;

import android.graphics.Rect;
import android.graphics.RectF;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;

import java.util.ArrayList;
import java.util.List;
import java.util.WeakHashMap;

public abstract class TransitionHelper {
    public abstract void addTargetView(View view, Object obj);

    public abstract void addTargetViews(Object obj, ArrayList<View> arrayList);

    public abstract void beginTransition(ViewGroup viewGroup, Object obj);

    public abstract boolean canHandle(Object obj);

    public abstract Object cloneTransition(Object obj);

    public abstract void configureTransitionSet(Object obj, Object obj2, ArrayList<View> arrayList, Object obj3, ArrayList<View> arrayList2, Object obj4, ArrayList<View> arrayList3);

    public abstract void excludeViewTarget(View view, Object obj);

    public abstract Object mergeTransitionsSequentially(Object obj, Object obj2, Object obj3);

    public abstract Object mergeTransitionsTogether(Object obj, Object obj2, Object obj3);

    public abstract void replaceTargets(Object obj, ArrayList<View> arrayList, ArrayList<View> arrayList2);

    public abstract void setEpicenterRect(Object obj, Rect rect);

    public abstract void setEpicenterView(View view, Object obj);

    public abstract void setSharedElementTargets(Object obj, View view, ArrayList<View> arrayList);

    public abstract void setTargetViewsByList(Object obj, View view, ArrayList<View> arrayList);

    public abstract void swapTargets(Object obj, ArrayList<View> arrayList, ArrayList<View> arrayList2);

    public abstract Object wrapTransitionSet(Object obj);

    /**
     * Appends view and the named descendants reachable through named parents, skipping views
     * already among the original size entries. Example: with an empty list, a named A whose
     * children are a named B and an unnamed C holding a named D gives [A, B]; D is never reached.
     */
    public static void addTransitionTargetViews(View view, List<View> list) {
        boolean z;
        int size = list.size();
        // The membership test compares by identity, so an already listed view ends the call at
        // once.
        int i0 = 0;
        while (true) {
            if (i0 >= size) {
                z = false;
                break;
            }
            if (list.get(i0) == view) {
                z = true;
                break;
            }
            i0++;
        }
        if (z) {
            return;
        }
        WeakHashMap weakHashMap = ViewCompatCache.viewCache;
        // An unnamed root adds nothing, and then the loop below has no new entries to walk.
        if (ViewTransitionNames.getTransitionName(view) != null) {
            list.add(view);
        }
        // Walks the views added so far, collecting named children that were not in the original list
        for (int i = size; i < list.size(); i++) {
            View view2 = list.get(i);
            if (view2 instanceof ViewGroup) {
                ViewGroup viewGroup = (ViewGroup) view2;
                int childCount = viewGroup.getChildCount();
                for (int i2 = 0; i2 < childCount; i2++) {
                    View childAt = viewGroup.getChildAt(i2);
                    boolean contained;
                    int i3 = 0;
                    while (true) {
                        if (i3 >= size) {
                            contained = false;
                            break;
                        }
                        if (list.get(i3) == childAt) {
                            contained = true;
                            break;
                        }
                        i3++;
                    }
                    // A named child is appended, and because the loop bound rereads list.size(),
                    // its own children are walked later; an unnamed child ends the descent on that
                    // branch.
                    if (!contained && ViewTransitionNames.getTransitionName(childAt) != null) {
                        list.add(childAt);
                    }
                }
            }
        }
    }

    public static void collectVisibleViews(ArrayList arrayList, View view) {
        // 0 is View.VISIBLE, so an invisible or gone view is skipped together with its whole
        // subtree.
        if (view.getVisibility() != 0) {
            return;
        }
        if (view instanceof ViewGroup) {
            ViewGroup viewGroup = (ViewGroup) view;
            // A transition group is added whole and its children are not visited; otherwise only
            // leaf views are added.
            if (viewGroup.isTransitionGroup()) {
                arrayList.add(viewGroup);
                return;
            }
            int childCount = viewGroup.getChildCount();
            for (int i = 0; i < childCount; i++) {
                collectVisibleViews(arrayList, viewGroup.getChildAt(i));
            }
            return;
        }
        arrayList.add(view);
    }

    public static void getViewBoundsOnScreen(View view, Rect rect) {
        WeakHashMap weakHashMap = ViewCompatCache.viewCache;
        // A view that has not been laid out leaves rect unchanged.
        if (ViewLayoutState.isLaidOut(view)) {
            RectF rectF = new RectF();
            rectF.set(0.0f, 0.0f, view.getWidth(), view.getHeight());
            // Applies the view's own matrix, then shifts into parent coordinates; each ancestor
            // then subtracts its scroll, applies its matrix and adds its position, up to the root.
            view.getMatrix().mapRect(rectF);
            rectF.offset(view.getLeft(), view.getTop());
            ViewParent parent = view.getParent();
            while (parent instanceof View) {
                View view2 = (View) parent;
                rectF.offset(-view2.getScrollX(), -view2.getScrollY());
                view2.getMatrix().mapRect(rectF);
                rectF.offset(view2.getLeft(), view2.getTop());
                parent = view2.getParent();
            }
            int[] iArr = new int[2];
            view.getRootView().getLocationOnScreen(iArr);
            // Example with identity matrices: left 10 inside a parent at 0 scrolled by 4, with the
            // root at screen x 100, gives 10 − 4 + 0 + 100 = 106, rounded to whole pixels.
            rectF.offset(iArr[0], iArr[1]);
            rect.set(Math.round(rectF.left), Math.round(rectF.top), Math.round(rectF.right), Math.round(rectF.bottom));
        }
    }

    /**
     * Returns the names in list order, nulls included, and clears each view's name, so callers can
     * restore them by index.
     */
    public static ArrayList saveAndClearTransitionNames(ArrayList arrayList) {
        ArrayList arrayList2 = new ArrayList();
        int size = arrayList.size();
        for (int i = 0; i < size; i++) {
            View view = (View) arrayList.get(i);
            WeakHashMap weakHashMap = ViewCompatCache.viewCache;
            arrayList2.add(ViewTransitionNames.getTransitionName(view));
            ViewTransitionNames.setTransitionName(view, null);
        }
        return arrayList2;
    }

    /**
     * A null list counts as empty.
     */
    public static boolean isListEmpty(List list) {
        return list == null || list.isEmpty();
    }

    /**
     * The default runs the action directly; subclasses may override it.
     */
    public void runWithoutTransition(Object obj, Runnable runnable) {
        runnable.run();
    }

    public final void setNameOverridesForViews(final ViewGroup viewGroup, final ArrayList<View> arrayList, final ArrayList<View> arrayList2, final ArrayList<String> arrayList3, ArrayMap2 arrayMap2) {
        // The count comes from the incoming list, so the outgoing list must hold at least that
        // many views.
        final int size = arrayList2.size();
        final ArrayList arrayList4 = new ArrayList();
        // Moves each outgoing view's name to the incoming view whose name it maps to
        for (int i = 0; i < size; i++) {
            final View view = arrayList.get(i);
            WeakHashMap weakHashMap = ViewCompatCache.viewCache;
            String k = ViewTransitionNames.getTransitionName(view);
            // Names are saved even when null, so indexes in arrayList4 line up with arrayList.
            arrayList4.add(k);
            if (k != null) {
                ViewTransitionNames.setTransitionName(view, null);
                // Finds the name that k maps to and gives k to the first incoming view whose
                // listed name in arrayList3 equals it; later matches are ignored.
                String orDefault = (String) arrayMap2.getOrDefault(k, null);
                for (int i2 = 0; i2 < size; i2++) {
                    if (orDefault.equals(arrayList3.get(i2))) {
                        ViewTransitionNames.setTransitionName(arrayList2.get(i2), k);
                        break;
                    }
                }
            }
        }
        // Whatever follows is deferred through PreDrawRunner on viewGroup, with the saved original
        // names in arrayList4.
        PreDrawRunner.add(viewGroup, new BackgroundTask(this, size, arrayList2, arrayList3, arrayList, arrayList4, 0));
    }
}
