package unnamed;

import android.content.Context;
import android.view.KeyEvent;

/**
 * The abstract members must be supplied by subclasses; the others are defaults that return false
 * or null, or do nothing, until overridden.
 */
public abstract class ActionBar {
	public boolean a() {
		return false;
	}

	public abstract boolean b();

	public abstract void c(final boolean enabled);

	public abstract int d();

	public abstract Context e();

	public boolean f() {
		return false;
	}

	public abstract void g();

	public void h() {
	}

	public abstract boolean i(final int keyCode, final KeyEvent event);

	public boolean j(final KeyEvent keyEvent) {
		return false;
	}

	public boolean k() {
		return false;
	}

	public abstract void l(final boolean enabled);

	public abstract void m(final boolean enabled);

	public abstract void n(final CharSequence text);

	public ActionModeCallback o(final ActionModeWrapper actionModeWrapper) {
		return null;
	}
}
