/*
 * Routes menu, action-bar and window-inset callbacks back to a WindowDelegate, with the type value
 * choosing the behaviour. Type 4 dismisses the menu through the owner or reports it to the window
 * callback. Every other type closes a menu by finding the PanelState that holds its root menu in
 * the owner's panels array and closing that panel. Inset callbacks rewrite only the top inset,
 * using the owner's computation, before handing the insets on.
 */
package unnamed;

import android.view.View;
import android.view.Window;

public final class DelegateCallback 
	implements MenuPresenterCallback, WindowListener,
	ActionBarCallback, ViewCallbackHelper, MenuCallback2
{
	public final WindowDelegate owner;
	public final int type;
	
	public DelegateCallback(WindowDelegate windowDelegate, 
		int n) {
		super();
		this.type = n;
		this.owner = windowDelegate;
	}
	
	@Override
	public final void onCloseMenu(final AppMenu appMenu, final boolean allClosing) {
		switch (this.type) {
			default: {
				// A submenu reports a different root menu, and the lookup below matches panels
				// against the root, so closing a submenu acts on the panel that holds its root.
				final AppMenu rootMenu = appMenu.getRootMenu();
				boolean isSubMenu = false;
				if (rootMenu != appMenu) {
					isSubMenu = true;
				}
				final AppMenu appMenu2 = isSubMenu ? rootMenu : appMenu;
				final PanelState[] panels = this.owner.panels;
				int length;
				if (panels != null) {
					length = panels.length;
				}
				else {
					length = 0;
				}
				int i = 0;
				PanelState findItem;
				// Linear scan; findItem is reset to null on each pass, so it stays null when the
				// array is null, empty or has no match, and in that case nothing is closed.
				while (true) {
					findItem = null;
					if (i >= length) {
						break;
					}
					findItem = panels[i];
					if (findItem != null && findItem.menu == appMenu2) {
						break;
					}
					++i;
				}
				if (findItem != null) {
					// For a submenu, the panel's menu is first replaced with the root menu, and
					// the close then always passes true whatever allClosing was.
					if (isSubMenu) {
						this.owner.replacePanelMenu(findItem.featureId, findItem, rootMenu);
						this.owner.closePanel(findItem, true);
						return;
					}
					this.owner.closePanel(findItem, allClosing);
					return;
				}
				break;
			}
			case 4: {
				this.owner.dismissPanel(appMenu);
			}
		}
	}
	
	@Override
	public final WindowInsetsWrapper onApplyWindowInsets(final View view, WindowInsetsWrapper withInsets) {
		final int top = withInsets.getTop();
		final int computeTopInset = this.owner.computeTopInset(withInsets, null);
		// The insets are rebuilt only when the computed top differs, so unchanged insets pass
		// through as the same reference.
		if (top != computeTopInset) {
			withInsets = withInsets.withInsets(withInsets.getLeft(), computeTopInset, withInsets.getRight(), withInsets.getBottom());
		}
		return ViewCompatCache.applyInsets(view, withInsets);
	}
	
	@Override
	public final boolean onOpenSubMenu(final AppMenu appMenu) {
		switch (this.type) {
			default: {
				// Both paths return true; the window callback is notified only for a root menu
				// while the owner has a menu and callbacks are not suppressed.
				if (appMenu == appMenu.getRootMenu() && this.owner.hasMenu) {
					final Window.Callback windowCallback = this.owner.getWindowCallback();
					if (windowCallback != null && !this.owner.suppressCallback) {
						windowCallback.onMenuOpened(108, appMenu);
					}
					return true;
				}
				return true;
			}
			case 4: {
				final Window.Callback windowCallback2 = this.owner.getWindowCallback();
				if (windowCallback2 != null) {
					windowCallback2.onMenuOpened(108, appMenu);
				}
				return true;
			}
		}
	}
}
