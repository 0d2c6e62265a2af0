package unnamed;

import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

/**
 * Reads the animation state androidx keeps inside a Fragment (not public there), for
 * ApiUrls.loadFragmentAnimation. The fragment library here stores one pending animation id and a
 * transit code; the id stands for the enter, exit and pop animations alike. Anything that cannot
 * be read counts as absent.
 */
public final class FragmentInternals {
    private FragmentInternals() {
    }

    private static Object field(Object owner, String name) {
        if (owner == null) {
            return null;
        }
        for (Class c = owner.getClass(); c != null; c = c.getSuperclass()) {
            try {
                Field f = c.getDeclaredField(name);
                f.setAccessible(true);
                return f.get(owner);
            } catch (NoSuchFieldException e) {
                // look in the superclass
            } catch (Exception e) {
                return null;
            }
        }
        return null;
    }

    /** The fragment's pending animation as a TransitionState; null when it has none. */
    public static TransitionState transitionState(Fragment fragment) {
        Object info = field(fragment, "mAnimationInfo");
        if (info == null) {
            return null;
        }
        TransitionState state = new TransitionState();
        Object transit = field(info, "mNextTransition");
        Object anim = field(info, "mNextAnim");
        state.transitionCode = transit instanceof Integer ? (Integer) transit : 0;
        int id = anim instanceof Integer ? (Integer) anim : 0;
        state.enterAnimation = id;
        state.exitAnimation = id;
        state.popEnterAnimation = id;
        state.popExitAnimation = id;
        return state;
    }

    /** The view group the fragment's view is placed in; null when not placed. */
    public static ViewGroup container(Fragment fragment) {
        Object container = field(fragment, "mContainer");
        return container instanceof ViewGroup ? (ViewGroup) container : null;
    }

    /** Clears the pending animation so the next change starts without it. */
    public static void clearAnimations(Fragment fragment) {
        try {
            Method m = Fragment.class.getDeclaredMethod("setNextAnim", int.class);
            m.setAccessible(true);
            m.invoke(fragment, 0);
        } catch (Exception e) {
            // nothing pending or not reachable
        }
    }
}
