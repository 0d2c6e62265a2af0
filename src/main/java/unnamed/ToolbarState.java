package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;

import androidx.appcompat.widget.Toolbar;

public final class ToolbarState implements MenuPresenter {
    public final Toolbar toolbar;
    public AppMenu menu;
    public MenuItemImpl expandedItem;

    @Override
    public final boolean onSubMenuSelected(SubMenuBuilder subMenuBuilder) {
        return false;
    }

    @Override
    public final void onCloseMenu(AppMenu menuBuilder, boolean allMenusAreClosing) {
    }

    @Override
    public final boolean flagActionItems() {
        return false;
    }

    @Override
    public final boolean d(MenuItemImpl menuItemImpl) {
        Toolbar toolbar1 = toolbar;
        int i;
        if (toolbar1.mExpandedActionView instanceof ExpandableActionView) {
            ((ExpandableActionView) toolbar1.mExpandedActionView).collapseActionView();
        }
        toolbar1.removeView(toolbar1.mExpandedActionView);
        toolbar1.removeView(toolbar1.mCollapseButtonView);
        toolbar1.mExpandedActionView = null;
        i = toolbar1.mHiddenViews.size() - 1;
        for (; i >= 0; i--) {
            toolbar1.addView((View) toolbar1.mHiddenViews.get(i));
        }

        toolbar1.mHiddenViews.clear();
        expandedItem = null;
        toolbar1.requestLayout();
        menuItemImpl.mIsActionViewExpanded = false;
        menuItemImpl.mMenu.updateMenu(false);
        return true;
    }

    @Override
    public final boolean f(MenuItemImpl menuItemImpl) {
        Toolbar toolbar1 = toolbar;
        toolbar1.ensureCollapseButtonView();
        ViewParent viewparent = toolbar1.mCollapseButtonView.getParent();
        if (viewparent != toolbar1) {
            if (viewparent instanceof ViewGroup) {
                ((ViewGroup) viewparent).removeView(toolbar1.mCollapseButtonView);
            }
            toolbar1.addView(toolbar1.mCollapseButtonView);
        }
        toolbar1.mExpandedActionView = menuItemImpl.getActionView();
        expandedItem = menuItemImpl;
        viewparent = toolbar1.mExpandedActionView.getParent();
        if (viewparent != toolbar1) {
            if (viewparent instanceof ViewGroup) {
                ((ViewGroup) viewparent).removeView(toolbar1.mExpandedActionView);
            }
            LayoutParams layoutparams = new LayoutParams();
            layoutparams.gravity = 0x800003 | toolbar1.mButtonGravity & 0x70;
            layoutparams.mViewType = 2;
            toolbar1.mExpandedActionView.setLayoutParams(layoutparams);
            toolbar1.addView(toolbar1.mExpandedActionView);
        }
        for (int i = toolbar1.getChildCount() - 1; i >= 0; i--) {
            View v = toolbar1.getChildAt(i);
            if (((LayoutParams) v.getLayoutParams()).mViewType != 2 && v != toolbar1.mMenuView) {
                toolbar1.removeViewAt(i);
                toolbar1.mHiddenViews.add(v);
            }
        }

        toolbar1.requestLayout();
        menuItemImpl.mIsActionViewExpanded = true;
        menuItemImpl.mMenu.updateMenu(false);
        if (toolbar1.mExpandedActionView instanceof ExpandableActionView) {
            ((ExpandableActionView) toolbar1.mExpandedActionView).expandActionView();
        }
        return true;
    }

    @Override
    public final void g() {
        if (expandedItem == null) return;
        boolean exist = false;
        if (menu != null) {
            int i = 0;
            for (int size = menu.size(); i < size; ++i) {
                if (menu.getItem(i) == expandedItem) {
                    exist = true;
                    break;
                }
            }
        }
        if (!exist) {
            d(expandedItem);
        }
    }

    @Override
    public final void initForMenu(Context context, AppMenu menuBuilder) {
        if (this.menu != null && this.expandedItem != null)
            d(expandedItem);
        this.menu = menuBuilder;
    }

    public ToolbarState(Toolbar toolbar) {
        this.toolbar = toolbar;
    }
}
