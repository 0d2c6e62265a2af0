/*
 * Runs a service that places a draggable button in a system overlay window, plus a zero-sized
 * guard view anchored at the same top-left origin. A tap shows a toast. A drag moves the button by
 * turning the finger's raw screen position into window-layout coordinates, using the guard's
 * on-screen location as the origin of that coordinate space. onDestroy removes both views, and
 * onBind returns null, so clients cannot bind to the service.
 */
package com.braverex.util.ui.overlay;

import android.annotation.SuppressLint;
import android.app.Service;
import android.content.Intent;
import android.graphics.PixelFormat;
import android.os.Build;
import android.os.IBinder;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.Toast;

public class OverlayShowingService extends Service implements View.OnTouchListener, View.OnClickListener {
    // The button element
    public Button overlayButton;
    /**
     * Zero-sized view placed at x=0, y=0 with top-left gravity. Its on-screen location gives the
     * screen offset of the overlay origin, which onTouch subtracts when positioning the button.
     */
    public View overlayGuard;

    // The system service used to add, change, and remove a window from the window
    // manager.
    public WindowManager windowManager;

    // dragOffsetX and dragOffsetY hold the offset between the touch point and the
    // position of our overlay button.
    public float dragOffsetX, dragOffsetY;

    @Override
    public final IBinder onBind(Intent intent) {
        return null;
    }

    // Here is where we set up our initial values and display the button.
    @Override
    public final void onCreate() {
        super.onCreate();

        windowManager = (WindowManager) getSystemService(WINDOW_SERVICE);

        // The button will be a simple one with just a text.
        overlayButton = new Button(this);
        overlayButton.setText("Overlay button");
        overlayButton.setOnTouchListener(this);
        overlayButton.setBackgroundColor(0x55fe44);
        overlayButton.setOnClickListener(this);

        WindowManager.LayoutParams params = new WindowManager.LayoutParams(
                WindowManager.LayoutParams.WRAP_CONTENT,
                WindowManager.LayoutParams.WRAP_CONTENT,
                Build.VERSION.SDK_INT >= Build.VERSION_CODES.O ? WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY : WindowManager.LayoutParams.TYPE_PHONE,
                WindowManager.LayoutParams.FLAG_WATCH_OUTSIDE_TOUCH, PixelFormat.TRANSLUCENT);
        // Top-left gravity makes params.x and params.y offsets from the overlay origin, which is
        // what onTouch computes.
        params.gravity = Gravity.TOP | Gravity.LEFT;
        params.x = 0;
        params.y = 0;

        windowManager.addView(overlayButton, params);

        overlayGuard = new View(this);

        WindowManager.LayoutParams params2 = new WindowManager.LayoutParams(
                WindowManager.LayoutParams.WRAP_CONTENT,
                WindowManager.LayoutParams.WRAP_CONTENT,
                Build.VERSION.SDK_INT >= Build.VERSION_CODES.O ? WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY : WindowManager.LayoutParams.TYPE_PHONE,
                WindowManager.LayoutParams.FLAG_WATCH_OUTSIDE_TOUCH, PixelFormat.TRANSLUCENT);
        params2.gravity = Gravity.TOP | Gravity.LEFT;
        params2.x = 0;
        params2.y = 0;

        // initial width and height of the guard view
        params2.width = 0;
        params2.height = 0;

        // Added with the same window type and gravity as the button, so both views share one
        // origin.
        windowManager.addView(overlayGuard, params2);
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // Clearing both fields after removal makes any repeated call a no-op instead of removing
        // the views twice.
        if (overlayButton != null) {
            windowManager.removeView(overlayButton);
            windowManager.removeView(overlayGuard);
            overlayButton = null;
            overlayGuard = null;
        }
    }

    @Override
    public final void onClick(View view) {
        Toast.makeText(this, "Overlay button click event", Toast.LENGTH_SHORT).show();
    }

    /**
     * The button's screen position at ACTION_DOWN, used as the reference for the movement
     * threshold.
     */
    public int originalX, originalY;
    /**
     * Set once a move has actually repositioned the button. It decides whether ACTION_UP consumes
     * the event.
     */
    public boolean dragged;

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public final boolean onTouch(View view, MotionEvent event) {
        // Stores the offset from the finger to the button's top-left corner. For example, a button
        // at (100,300) touched at (130,320) gives an offset of (-30,-20).
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            float x = event.getRawX();
            float y = event.getRawY();
            dragged = false;
            int[] coordinates = new int[2];
            overlayButton.getLocationOnScreen(coordinates);
            originalX = coordinates[0];
            originalY = coordinates[1];

            dragOffsetX = originalX - x;
            dragOffsetY = originalY - y;
        } else if (event.getAction() == MotionEvent.ACTION_MOVE) {
            int[] guardCoor = new int[2];
            overlayGuard.getLocationOnScreen(guardCoor);
            System.out.println("topLeftY=" + guardCoor[1]);
            System.out.println("originalY=" + originalY);

            float x = event.getRawX();
            float y = event.getRawY();

            WindowManager.LayoutParams params = (WindowManager.LayoutParams) overlayButton.getLayoutParams();
            // Adding the offset back gives the button's desired screen position. A finger at
            // (180,370) with offset (-30,-20) gives (150,350).
            int newX = (int) (dragOffsetX + x);
            int newY = (int) (dragOffsetY + y);

            // Until the first real move, positions less than one pixel from the start are ignored.
            // Returning false leaves the event unconsumed.
            if (Math.abs(newX - originalX) < 1 && Math.abs(newY - originalY) < 1 && !dragged) {
                return false;
            }

            // Subtracts the guard's screen position to turn screen coordinates into layout
            // coordinates. With the guard at (0,63), the position (150,350) becomes (150,287).
            params.x = newX - (guardCoor[0]);
            params.y = newY - (guardCoor[1]);

            windowManager.updateViewLayout(overlayButton, params);
            dragged = true;
        } else if (event.getAction() == MotionEvent.ACTION_UP) {
            // After a drag, consuming ACTION_UP keeps the button's click listener from firing. A
            // tap without movement falls through to return false, so onClick still runs.
            if (dragged) {
                return true;
            }

        }
        return false;
    }
}
