/*
 * Abstract action-bar contract. Subclasses must supply display options, the themed context, the
 * window title, action-view collapse, key shortcuts and configuration handling. The menu methods
 * return false, onDestroy does nothing and startActionMode returns null unless a subclass
 * overrides them.
 */
package unnamed;

import android.content.Context;
import android.view.KeyEvent;

public abstract class ActionBar {
	public boolean closeOptionsMenu() {
		return false;
	}

	public abstract boolean collapseActionView();

	public abstract void dispatchMenuVisibilityChanged(final boolean isVisible);

	public abstract int getDisplayOptions();

	public abstract Context getThemedContext();

	public boolean invalidateOptionsMenu() {
		return false;
	}

	public abstract void onConfigurationChanged();

	public void onDestroy() {
	}

	public abstract boolean onKeyShortcut(final int keyCode, final KeyEvent event);

	public boolean onMenuKeyEvent(final KeyEvent keyEvent) {
		return false;
	}

	public boolean openOptionsMenu() {
		return false;
	}

	public abstract void setDefaultDisplayHomeAsUpEnabled(final boolean enabled);

	public abstract void setShowHideAnimationEnabled(final boolean enabled);

	public abstract void setWindowTitle(final CharSequence text);

	/**
	 * Returns null unless overridden, so callers must handle the case where no callback comes
	 * back.
	 */
	public ActionModeCallback startActionMode(final ActionModeWrapper actionModeWrapper) {
		return null;
	}
}
