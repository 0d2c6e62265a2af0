/*
 * Accessibility service that, on each window-state change, passes the event to AppLockService and
 * queues a PostTask on the application's executor. It also sends the device to the home screen
 * whenever an "action_global_action" broadcast arrives. The inner EventActionListener is
 * registered in onServiceConnected, and again lazily on an event if the field is still null;
 * onDestroy unregisters it. Connection state is mirrored in the default SharedPreferences under
 * "BMS_ACCESSIBILITY_STARTED" and reported to AppLockService when an instance of it exists.
 */
package com.braverex.core;

import android.accessibilityservice.AccessibilityService;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.os.Build;
import android.preference.PreferenceManager;
import android.view.accessibility.AccessibilityEvent;

import com.braverex.safebox.applock.AppLockService;

import unnamed.AppUtils2;
import unnamed.ExceptionLogger;
import unnamed.PostTask;

@SuppressWarnings("deprecation")
public class BMSAccessibilityService extends AccessibilityService {
	/**
	 * Set in onServiceConnected or on the first event; onDestroy checks it before unregistering.
	 */
	public EventActionListener actionReceiver;

	@Override
	public final void onAccessibilityEvent(AccessibilityEvent event) {
		try {
			// Lazy registration covers events that arrive while no receiver has been created yet.
			if (actionReceiver == null) {
				actionReceiver = new EventActionListener();

				IntentFilter eventFilter = new IntentFilter();
				eventFilter.addAction("action_global_action");
				// From API 34 a runtime-registered receiver must declare its export state; not
				// exported keeps "action_global_action" limited to this app. Before that, the app's
				// own signature permission does the same.
				if (Build.VERSION.SDK_INT > 33) {
					registerReceiver(actionReceiver, eventFilter,
							Context.RECEIVER_NOT_EXPORTED);
				} else {
					registerReceiver(actionReceiver, eventFilter,
							getPackageName() + ".DYNAMIC_RECEIVER_NOT_EXPORTED_PERMISSION", null);
				}
			}

			// Only window-state changes are acted on; a null event and every other event type are
			// ignored.
			if (event != null && event.getEventType() == AccessibilityEvent.TYPE_WINDOW_STATE_CHANGED) {
				AppLockService.handleWindowStateChanged(getApplicationContext(), event);
				((BkavApplication) getApplication()).executor.execute(new PostTask(this, 4));
			}
		} catch (Exception e) {
			// Exceptions are logged and swallowed, so the service keeps receiving later events.
			ExceptionLogger.log(e, new StringBuilder("LOG::BMSAccessibilityService::onAccessibilityEvent()::Exception::"));
		}

	}

	@Override
	public final void onDestroy() {
		super.onDestroy();

		// Null when the service is destroyed before connecting or seeing an event; unregistering a
		// receiver that was never registered would throw.
		if (actionReceiver != null) {
			unregisterReceiver(actionReceiver);
		}

		if (AppLockService.instance != null) {
			AppLockService.instance.onAccessibilityStopped();
		}
	}

	@Override
	public final void onInterrupt() {
		AppUtils2.writeDebugLog("LOG::BMSAccessibilityService::onInterrupt()");

		SharedPreferences.Editor editor = PreferenceManager
				.getDefaultSharedPreferences(getApplicationContext()).edit();
		// false marks the service as stopped for any code that reads this key.
		editor.putBoolean("BMS_ACCESSIBILITY_STARTED", false);
		editor.apply();

		if (AppLockService.instance != null) {
			AppLockService.instance.onAccessibilityStopped();
		}
	}

	@Override
	public final void onServiceConnected() {
		AppUtils2.writeDebugLog("LOG::BMSAccessibilityService::onServiceConnected()");

		SharedPreferences.Editor editor = PreferenceManager
				.getDefaultSharedPreferences(getApplicationContext()).edit();
		editor.putBoolean("BMS_ACCESSIBILITY_STARTED", true);
		editor.apply();

		if (AppLockService.instance != null) {
			// Static call, made only while an AppLockService instance exists.
			AppLockService.onAccessibilityConnected();
		}

		actionReceiver = new EventActionListener();

		IntentFilter eventFilter = new IntentFilter();
		eventFilter.addAction("action_global_action");
		if (actionReceiver != null) {
			if (Build.VERSION.SDK_INT > 33) {
				registerReceiver(actionReceiver, eventFilter, Context.RECEIVER_NOT_EXPORTED);
			} else {
				registerReceiver(actionReceiver, eventFilter,
						getPackageName() + ".DYNAMIC_RECEIVER_NOT_EXPORTED_PERMISSION", null);
			}
		}
	}

	public class EventActionListener extends BroadcastReceiver {
		@Override
		public final void onReceive(Context context, Intent intent) {
			// Any broadcast on the filtered action, whatever its extras, triggers the Home global
			// action.
			performGlobalAction(GLOBAL_ACTION_HOME);
		}
	}
}
