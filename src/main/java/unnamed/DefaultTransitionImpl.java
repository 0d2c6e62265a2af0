/*
 * Adapts TransitionHelper's untyped Object transitions to SceneTransition and SceneTransitionSet,
 * adding, removing and swapping target views and combining transitions into sets. Methods that
 * accept a SceneTransitionSet walk its children recursively, so nested sets are reached at any
 * depth, and only leaf transitions have their targets changed. A leaf with target ids is left
 * alone by the bulk target methods. Shared-element and set setup are attached as listeners rather
 * than run at once, and beginTransition hands the finished transition to TransitionRunner.
 */
package unnamed;

import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;

public class DefaultTransitionImpl extends TransitionHelper {
    @Override
    public final void addTargetView(View view, Object transitionObject) {
        // A null transition is ignored.
        SceneTransition transition = (SceneTransition) transitionObject;
        if (transition != null) {
            transition.addTarget(view);
        }
    }

    @Override
    public final void addTargetViews(Object transitionObj, ArrayList views) {
        SceneTransition transition = (SceneTransition) transitionObj;
        if (transition == null) {
            return;
        }
        boolean isTransitionSet =
                (transition instanceof SceneTransitionSet);
        if (isTransitionSet) {
            SceneTransitionSet set = (SceneTransitionSet) transition;
            // Each child is handled by a recursive call, so views reach every leaf inside nested
            // sets.
            int count = set.transitions.size();
            for (int i = 0; i < count; i++) {
                SceneTransition child = null;
                if (i >= 0 && i < set.transitions.size()) {
                    child = (SceneTransition) set.transitions.get(i);
                }
                addTargetViews(child, views);
            }
        } else {
            // Views are added only when the leaf has no target ids and an empty target list, so a
            // transition already bound to targets keeps them.
            boolean hasTargets =
                    !TransitionHelper.isListEmpty(transition.targetIds)
                    || !TransitionHelper.isListEmpty(null)
                    || !TransitionHelper.isListEmpty(null);
            if (!hasTargets && TransitionHelper.isListEmpty(transition.targets)) {
                int viewCount = views.size();
                for (int j = 0; j < viewCount; j++) {
                    transition.addTarget((View) views.get(j));
                }
            }
        }
    }

    @Override
    public final boolean canHandle(Object transition) {
        return transition instanceof SceneTransition;
    }

    @Override
    public final Object cloneTransition(Object transition) {
        // A null transition yields null instead of a clone.
        return transition != null ? ((SceneTransition) transition).clone() : null;
    }

    /**
     * Chooses a root: with both reference and enter a set holding them in that order with
     * playTogether false; otherwise whichever is non-null, or null. A sibling wraps the root and
     * itself in a new set; for example (null, E, S) returns a set of E then S, and (R, null, null)
     * returns R.
     */
    @Override
    public final Object mergeTransitionsTogether(Object referenceTransition, Object enterTransition, Object siblingTransition) {
        SceneTransition referenceTransition1 = (SceneTransition) referenceTransition;
        SceneTransition enterTransition1 = (SceneTransition) enterTransition;
        SceneTransition siblingTransition1 = (SceneTransition) siblingTransition;
        SceneTransition rootTransition = referenceTransition1;
        if (referenceTransition1 != null && enterTransition1 != null) {
            SceneTransitionSet set = new SceneTransitionSet();
            set.addTransition(referenceTransition1);
            set.addTransition(enterTransition1);
            set.playTogether = false;
            rootTransition = set;
        } else if (referenceTransition1 == null) {
            if (enterTransition1 != null) {
                rootTransition = enterTransition1;
            } else {
                rootTransition = null;
            }
        }
        if (siblingTransition1 != null) {
            SceneTransitionSet set = new SceneTransitionSet();
            if (rootTransition != null) {
                set.addTransition(rootTransition);
            }
            set.addTransition(siblingTransition1);
            return set;
        }
        return rootTransition;
    }

    @Override
    public final Object mergeTransitionsSequentially(Object exitTransition, Object enterTransition, Object siblingTransition) {
        // Always returns a set, empty when all three are null, with children in exit, enter,
        // sibling order.
        SceneTransitionSet set = new SceneTransitionSet();
        if (exitTransition != null) {
            set.addTransition((SceneTransition) exitTransition);
        }
        if (enterTransition != null) {
            set.addTransition((SceneTransition) enterTransition);
        }
        if (siblingTransition != null) {
            set.addTransition((SceneTransition) siblingTransition);
        }
        return set;
    }

    @Override
    public final void setEpicenterView(View view, Object transitionObj) {
        // Removes view from the transition's targets; a null transition is ignored.
        SceneTransition transition = (SceneTransition) transitionObj;
        if (transition != null) {
            transition.removeTarget(view);
        }
    }

    @Override
    public final void replaceTargets(Object transitionObject, ArrayList newTargets, ArrayList views) {
        SceneTransition transition = (SceneTransition) transitionObject;
        boolean isTransitionSet =
                (transition instanceof SceneTransitionSet);
        if (isTransitionSet) {
            SceneTransitionSet set = (SceneTransitionSet) transition;
            int count = set.transitions.size();
            for (int i = 0; i < count; i++) {
                SceneTransition child = null;
                if (i >= 0 && i < set.transitions.size()) {
                    child = (SceneTransition) set.transitions.get(i);
                }
                replaceTargets(child, newTargets, views);
            }
        } else {
            boolean hasTargets =
                    !TransitionHelper.isListEmpty(transition.targetIds)
                            || !TransitionHelper.isListEmpty(null)
                            || !TransitionHelper.isListEmpty(null);
            // Acts only when the leaf has no target ids and its targets hold the same views as
            // newTargets; for example current [A, B] and new [B, A] match, so each of views is
            // added and then each of newTargets is removed from the end backwards.
            if (!hasTargets) {
                ArrayList currentTargets = transition.targets;
                if (currentTargets.size() == newTargets.size()
                        && currentTargets.containsAll(newTargets)) {
                    // A null views list counts as zero views.
                    int viewCount = views == null ? 0 : views.size();
                    for (int j = 0; j < viewCount; j++) {
                        transition.addTarget((View) views.get(j));
                    }
                    for (int i2 = newTargets.size() - 1; i2 >= 0; i2--) {
                        transition.removeTarget((View) newTargets.get(i2));
                    }
                }
            }
        }
    }

    @Override
    public final void setSharedElementTargets(Object transitionObject, View nonExistentView, ArrayList views) {
        // The listener receives the placeholder view and views list to work on later during the
        // transition.
        SceneTransition transition = (SceneTransition) transitionObject;
        transition.addListener(new TargetViewsListener(nonExistentView, views));
    }

    @Override
    public final void configureTransitionSet(
            Object transitionObject, Object outerObject, ArrayList sceneRoot, Object innerObject,
            ArrayList parentTransitionsArg, Object withinObject,
            ArrayList layoutTransition
    ) {
        // The listener receives this helper and every argument unchanged.
        SceneTransition transition = (SceneTransition) transitionObject;
        transition.addListener(new TransitionSetListener(this, outerObject, sceneRoot, innerObject, parentTransitionsArg, withinObject, layoutTransition));
    }

    @Override
    public final void excludeViewTarget(View targetView, Object transitionObject) {
        // A null targetView does nothing; otherwise its on-screen bounds are written into a local
        // Rect before a new EpicenterCallback is installed.
        if (targetView != null) {
            SceneTransition transition = (SceneTransition) transitionObject;
            Rect epicenter = new Rect();
            TransitionHelper.getViewBoundsOnScreen(targetView, epicenter);
            transition.setEpicenterCallback(new EpicenterCallback());
        }
    }

    @Override
    public final void setEpicenterRect(Object transition, Rect epicenter) {
        // A null transition is ignored.
        if (transition != null) {
            ((SceneTransition) transition).setEpicenterCallback(new EpicenterCallback());
        }
    }

    @Override
    public final void setTargetViewsByList(Object transitionObject, View scene, ArrayList sceneRootTargets) {
        // The cast requires a SceneTransitionSet; a plain SceneTransition throws
        // ClassCastException. The set's own targets are cleared and refilled from each root target
        // via addTransitionTargetViews, then scene is appended to both that list and the caller's
        // sceneRootTargets, which addTargetViews then pushes to untargeted children.
        SceneTransition transition = (SceneTransitionSet) transitionObject;
        ArrayList currentTargets = transition.targets;
        currentTargets.clear();
        int targetCount = sceneRootTargets.size();
        for (int i = 0; i < targetCount; i++) {
            TransitionHelper.addTransitionTargetViews((View) sceneRootTargets.get(i), currentTargets);
        }
        currentTargets.add(scene);
        sceneRootTargets.add(scene);
        addTargetViews(transition, sceneRootTargets);
    }

    @Override
    public final void swapTargets(Object transitionObject, ArrayList oldTargets, ArrayList newTargets) {
        // The set's own targets become newTargets, then replaceTargets recurses into its children
        // with oldTargets as the list to match.
        SceneTransition transition = (SceneTransitionSet) transitionObject;
        if (transition != null) {
            ArrayList list = transition.targets;
            list.clear();
            list.addAll(newTargets);
            replaceTargets(transition, oldTargets, newTargets);
        }
    }

    @Override
    public final Object wrapTransitionSet(Object transition) {
        // Null stays null; otherwise the transition is wrapped as the only child of a new set.
        if (transition == null) {
            return null;
        }
        SceneTransitionSet set = new SceneTransitionSet();
        set.addTransition((SceneTransition) transition);
        return set;
    }

    @Override
    public final void beginTransition(ViewGroup sceneRoot, Object transition) {
        TransitionRunner.begin(sceneRoot, (SceneTransition) transition);
    }
}
