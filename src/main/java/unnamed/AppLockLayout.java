/*
 * A FrameLayout for an app-lock overlay that watches two key codes, 122 and 4, and handles both
 * the same way. When the service's lock layout is attached to a window and an anchor view was
 * given, it removes that layout through the service's shared window manager. It then opens the
 * home screen. The key event is passed on to the normal dispatch afterward in every case.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;
import android.widget.FrameLayout;

import com.braverex.safebox.applock.AppLockService;

import java.util.WeakHashMap;

public final class AppLockLayout extends FrameLayout {
    public final View anchor;
    public final Context appContext;
    public final AppLockService service;

    @Override
    public final boolean dispatchKeyEvent(KeyEvent keyEvent) {
        if (keyEvent.getKeyCode() == 122) {
            FrameLayout frameLayout = this.service.lockLayout;
            WeakHashMap weakHashMap = ViewCompatState.viewMap;
            // Both conditions are needed: removeView on a layout that is not attached would fail,
            // and a null anchor turns the key handling off.
            if (frameLayout.isAttachedToWindow() && this.anchor != null) {
                try {
                    AppLockService.windowManager.removeView(this.service.lockLayout);
                    // FLAG_ACTIVITY_NEW_TASK is required because appContext may not be an
                    // Activity, and starting an activity from a non-Activity context needs a new
                    // task.
                    this.appContext.startActivity(new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_HOME)
                            .setFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
                } catch (Exception e) {
                    // failures while removing the lock view are ignored
                }
            }
        } else if (keyEvent.getKeyCode() == 4) {
            FrameLayout frameLayout = this.service.lockLayout;
            WeakHashMap weakHashMap = ViewCompatState.viewMap;
            if (frameLayout.isAttachedToWindow() && this.anchor != null) {
                try {
                    AppLockService.windowManager.removeView(this.service.lockLayout);
                    this.appContext.startActivity(new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_HOME)
                            .setFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
                } catch (Exception e2) {
                    // failures while removing the lock view are ignored
                }
            }
        }
        // Runs even after the overlay is removed, so the key still reaches children and the
        // default handling.
        return super.dispatchKeyEvent(keyEvent);
    }

    public AppLockLayout(AppLockService appLockService, Context context, View view, Context context2) {
        // The first context inflates the layout. The second is kept apart, only to launch the home
        // intent.
        super(context);
        this.service = appLockService;
        this.anchor = view;
        this.appContext = context2;
    }
}
