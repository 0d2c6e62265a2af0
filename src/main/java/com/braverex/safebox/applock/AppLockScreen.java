/*
 * Shows a fullscreen, fully transparent, non-cancelable system-alert dialog each time an intent is
 * handled, and publishes it through the shared static AppUtils.lockScreenDialog so other code can
 * reach it.
 */
package com.braverex.safebox.applock;

import android.app.Dialog;
import android.app.IntentService;
import android.content.Intent;
import android.graphics.PixelFormat;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;

import unnamed.LayoutRes;
import unnamed.AppUtils;

public class AppLockScreen extends IntentService {

  @Override
  public final void onHandleIntent(Intent intent) {
    final Dialog dialog = new Dialog(this, android.R.style.Theme_Light);
    dialog.setContentView(LayoutRes.layout_transparent);
    dialog.setCancelable(false);
    // The type is set here first, and the attribute set applied below sets the same type again.
    dialog.getWindow().setType(WindowManager.LayoutParams.TYPE_SYSTEM_ALERT);

    Window window = dialog.getWindow();
    WindowManager.LayoutParams lp = new WindowManager.LayoutParams();
    lp.format = PixelFormat.TRANSLUCENT;
    lp.height = WindowManager.LayoutParams.MATCH_PARENT;
    lp.width = WindowManager.LayoutParams.MATCH_PARENT;
    lp.gravity = Gravity.TOP | Gravity.CLIP_HORIZONTAL;
    lp.type = WindowManager.LayoutParams.TYPE_SYSTEM_ALERT;
    lp.flags |=
        WindowManager.LayoutParams.FLAG_FULLSCREEN
            | WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE;
    // An alpha of 0 makes the whole window invisible, and FLAG_NOT_FOCUSABLE keeps it from taking
    // key focus.
    lp.alpha = 0.0f;
    window.setAttributes(lp);

    // The static field is overwritten on every handled intent, so only the latest dialog stays
    // reachable there.
    AppUtils.lockScreenDialog = dialog;
    if (!dialog.isShowing()) AppUtils.lockScreenDialog.show();
  }

  public AppLockScreen() {
    super(null);
  }
}
