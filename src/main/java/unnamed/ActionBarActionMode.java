/*
 * Drives a contextual action mode through an ActionBarContextView. Title, subtitle and custom view
 * calls go straight to that view. Menu events come back through the AppMenu created in the
 * constructor, which names this object as its callback, and are forwarded to the
 * ActionModeCallback. The finished flag makes sure the callback's destroy hook runs at most once.
 */
package unnamed;

import android.content.Context;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;

import androidx.appcompat.widget.ActionBarContextView;

import java.lang.ref.WeakReference;

public final class ActionBarActionMode extends ActionModeHandle implements MenuCallback {
    /**
     * Held weakly so this mode does not keep the custom view alive; it is null when no view is
     * set.
     */
    public WeakReference customView;
    public final ActionBarContextView contextView;
    /**
     * Set once by finish() and never cleared, so a finished mode cannot report destruction again.
     */
    public boolean finished;

    public final AppMenu menu;

    public final Context context;

    public final ActionModeCallback callback;

    public ActionBarActionMode(Context context, ActionBarContextView actionBarContextView, ActionModeCallback actionModeCallback) {
        this.context = context;
        this.contextView = actionBarContextView;
        this.callback = actionModeCallback;
        AppMenu appMenu = new AppMenu(actionBarContextView.getContext());
        // Every item added to this menu starts with show-as-action value 1.
        appMenu.defaultShowAsAction = 1;
        this.menu = appMenu;
        // From here on, menu changes and item selections are reported to onMenuChanged and
        // onItemSelected.
        this.menu.callback = this;
    }

    @Override
    final public void finish() {
        // Repeated finish() calls are ignored after the first.
        if (!this.finished) {
            this.finished = true;
            this.callback.onDestroyActionMode(this);
        }
    }

    @Override
    final public void setCustomView(View view) {
        this.contextView.setCustomView(view);
        WeakReference ref;
        if (view != null) {
            ref = new WeakReference(view);
        } else {
            ref = null;
        }
        // Passing null clears the reference, so getCustomView then returns null.
        this.customView = ref;
    }

    @Override
    final public void onMenuChanged(AppMenu appMenu) {
        // Re-runs the callback over the shared menu before the overflow is shown, so the overflow
        // lists the updated items.
        invalidate();
        OverflowPresenter presenter = this.contextView.mActionMenuPresenter;
        if (presenter != null) {
            presenter.showOverflowMenu();
        }
    }

    @Override
    final public void setTitleOptional(boolean titleOptional) {
        this.titleOptionalHint = titleOptional;
        this.contextView.setTitleOptional(titleOptional);
    }

    @Override
    final public View getCustomView() {
        if (this.customView != null) {
            // May return null if the view has already been garbage-collected.
            return (View) this.customView.get();
        }
        return null;
    }

    @Override
    final public AppMenu getMenu() {
        return this.menu;
    }

    @Override
    public final boolean onItemSelected(AppMenu appMenu, MenuItem menuItem) {
        return this.callback.onActionItemClicked(this, menuItem);
    }

    @Override
    final public MenuInflater getMenuInflater() {
        // Builds a new inflater on every call, using the context view's context rather than the
        // constructor's context.
        return new AppMenuInflater(this.contextView.getContext());
    }

    @Override
    final public CharSequence getSubtitle() {
        return this.contextView.getSubtitle();
    }

    @Override
    final public CharSequence getTitle() {
        return this.contextView.getTitle();
    }

    @Override
    final public void invalidate() {
        // Hands the same menu instance to the callback's onCreateActionMode each time, so items
        // added there land in the menu already shown.
        this.callback.onCreateActionMode(this, this.menu);
    }

    @Override
    final public boolean isTitleOptional() {
        // Reads the flag back from the view, not from titleOptionalHint.
        return this.contextView.mTitleOptional;
    }

    @Override
    final public void setSubtitle(int i) {
        // The resource id is resolved with the constructor's context, and the text then goes
        // through setSubtitleText.
        setSubtitleText(this.context.getString(i));
    }

    @Override
    final public void setSubtitleText(CharSequence charSequence) {
        this.contextView.setSubtitle(charSequence);
    }

    @Override
    final public void setTitle(int i) {
        setTitleText(this.context.getString(i));
    }

    @Override
    final public void setTitleText(CharSequence charSequence) {
        this.contextView.setTitle(charSequence);
    }
}
