/*
 * Runnable that does one of three UI jobs, chosen by hash. 0 applies pending panel-menu
 * invalidations on a WindowDelegate. 1 shows the action-mode popup and fades its view in. Any
 * other value rebuilds a toolbar's menu through its window callback. The subject is cast to
 * WindowDelegate or ToolbarCallbackHolder to match the job, so a mismatched pair throws
 * ClassCastException.
 */
package unnamed;

import android.view.Menu;
import android.view.ViewGroup;
import android.view.Window;

import java.util.WeakHashMap;

public final class CallbackTask implements Runnable {

    public final int hash;

    public final Object subject;

    public CallbackTask(Object objIn, int hashIn)
    {
        hash=hashIn;
        subject=objIn;
    }

    @Override
    public final void run()
    {
        boolean visible=false;

        switch (hash)
        {
            case 0:
                {
                    WindowDelegate objData=(WindowDelegate) subject;

                    // pendingMenuFeatures is a bitmask: bit 1 invalidates panel 0 and bit 4096
                    // invalidates panel 108, so a mask of 4097 invalidates both.
                    if ((objData.pendingMenuFeatures & 1) != 0) {
                        objData.invalidatePanelMenu(0);
                    }
                    if ((objData.pendingMenuFeatures & 4096) != 0) {
                        objData.invalidatePanelMenu(108);
                    }
                    // Both are reset after the invalidations, so the next run starts from an empty
                    // mask with nothing marked as posted.
                    objData.menuInvalidatePosted = false;
                    objData.pendingMenuFeatures = 0;
                }
                break;
            case 1:
                {
                    WindowDelegate objData=(WindowDelegate) subject;

                    objData.actionModePopup.showAtLocation(objData.actionModeView, 55, 0, 0);
                    ViewAnimator fadeAnim=objData.fadeAnimator;

                    // Any running fade is cancelled before a new one may start.
                    if (fadeAnim!= null)
                    {
                        fadeAnim.cancel();
                    }
                    // The fade runs only when the sub-decor is installed, non-null and already
                    // laid out; otherwise the view is shown at full opacity at once.
                    if (objData.subDecorInstalled)
                    {
                        ViewGroup viewGroup=objData.subDecor;
                        if (viewGroup!=null)
                        {
                            WeakHashMap animatorMap=
                                    ViewCompatCache.animatorMap;
                            if(ViewLayoutCompat.isLaidOut(viewGroup)) {
                                visible=true;
                            }
                        }
                    }
                    if (visible)
                    {
                        // Alpha starts at 0 and the animator takes it to 1; the animator is stored
                        // so a later run can cancel it.
                        objData.actionModeView.setAlpha(0.0f);
                        fadeAnim=ViewCompatCache.animate(objData.actionModeView);
                        fadeAnim.alpha(1.0f);
                        objData.fadeAnimator=fadeAnim;
                        fadeAnim.setListener(new ViewAnimationListener(this,0));
                    }
                    else
                    {
                        objData.actionModeView.setAlpha(1.0f);
                        objData.actionModeView.setVisibility(0);
                    }
                }
                break;
            default:
                {
                    ToolbarCallbackHolder objData=(ToolbarCallbackHolder)subject;
                    Window.Callback callback=objData.windowCallback;
                    Menu menu=objData.getMenu();
                    AppMenu appMenu;
                    // Change dispatch is paused while the menu is cleared and refilled, but only
                    // when the menu is an AppMenu.
                    if ((menu instanceof AppMenu))
                    {
                        appMenu=(AppMenu)menu;
                    }
                    else
                    {
                        appMenu=null;
                    }
                    if (appMenu!=null)
                    {
                        appMenu.stopDispatchingChanges();
                    }

                    try
                    {
                        menu.clear();
                        // onPreparePanel runs only if onCreatePanelMenu returned true; if either
                        // returns false, the menu is left empty.
                        if ((!callback.onCreatePanelMenu(0,menu))||
                            (!callback.onPreparePanel(0
                                    ,null,menu)))
                        {
                            menu.clear();
                        }
                    }
                    finally
                    {
                        // The finally block resumes dispatch even when a callback throws.
                        if (appMenu!=null)
                        {
                            appMenu.startDispatchingChanges();
                        }
                    }
                }
        }
    }
}
