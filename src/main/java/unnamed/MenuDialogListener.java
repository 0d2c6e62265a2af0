/*
 * Connects an AppMenu shown inside an AlertDialogHost to that dialog's events. Item clicks run the
 * chosen menu item, a tracked Menu or Back key press closes the menu and dismisses the dialog,
 * dismissal tells the list holder, and the menu closing closes the dialog. onClick, onKey and
 * onDismiss use listHolder or dialog without a null check, so both must be set before the dialog
 * is shown.
 */
package unnamed;

import android.content.DialogInterface;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;

public final class MenuDialogListener implements DialogInterface.OnKeyListener, DialogInterface.OnClickListener, DialogInterface.OnDismissListener, MenuCallback2 {
    public final AppMenu menu;
    public MenuListHolder listHolder;
    public AlertDialogHost dialog;

    public MenuDialogListener(AppMenu appMenu) {
        this.menu = appMenu;
    }

    @Override // unnamed.MenuCallback2
    public final void onMenuClosed(AppMenu appMenu, boolean z) {
        AlertDialogHost alertDialogHost;
        // Closes the dialog when z is true or when this listener's own menu is the one closing,
        // and only if a dialog has been set.
        if ((z || appMenu == this.menu) && (alertDialogHost = this.dialog) != null) {
            alertDialogHost.close();
        }
    }

    @Override // unnamed.MenuCallback2
    public final boolean onOpenSubMenu(AppMenu appMenu) {
        return false;
    }

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialogInterface, int i) {
        MenuListHolder menuListHolder = this.listHolder;
        // The adapter is created on the first click if the holder has none yet.
        if (menuListHolder.adapter == null) {
            menuListHolder.adapter = new MenuItemAdapter(menuListHolder);
        }
        ActionMenuItem item = menuListHolder.adapter.getItem(i);
        this.menu.performItemAction(item, null, 0);
    }

    @Override // android.content.DialogInterface.OnKeyListener
    public final boolean onKey(DialogInterface dialogInterface, int i, KeyEvent keyEvent) {
        View decorView;
        KeyEvent.DispatcherState keyDispatcherState;
        KeyEvent.DispatcherState keyDispatcherState2;
        // 82 is KEYCODE_MENU and 4 is KEYCODE_BACK. A first key-down starts tracking. A key-up
        // closes the menu only if it was tracked and not canceled, so a stray up event falls
        // through.
        if (i == 82 || i == 4) {
            if (keyEvent.getAction() == 0 && keyEvent.getRepeatCount() == 0) {
                Window window = this.dialog.getWindow();
                if (window != null && (decorView = window.getDecorView()) != null && (keyDispatcherState2 = decorView.getKeyDispatcherState()) != null) {
                    keyDispatcherState2.startTracking(keyEvent, this);
                    return true;
                }
            } else if (keyEvent.getAction() == 1 && !keyEvent.isCanceled()) {
                Window window2 = this.dialog.getWindow();
                if (window2 != null) {
                    View decorView2 = window2.getDecorView();
                    if (decorView2 != null && (keyDispatcherState = decorView2.getKeyDispatcherState()) != null && keyDispatcherState.isTracking(keyEvent)) {
                        this.menu.close(true);
                        dialogInterface.dismiss();
                        return true;
                    }
                }
            }
        }
        // Any other key, or any case not handled above, is offered to the menu as a shortcut.
        return this.menu.performShortcut(i, keyEvent, 0);
    }

    @Override // android.content.DialogInterface.OnDismissListener
    public final void onDismiss(DialogInterface dialogInterface) {
        this.listHolder.onCloseMenu(this.menu, true);
    }
}
