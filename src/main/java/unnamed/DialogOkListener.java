/*
 * One object stands in for many unrelated callbacks. Each constructor stores a target and a kind,
 * and every interface method casts target to the type that callback expects, so calling a method
 * on an instance built for another kind fails with a ClassCastException. Methods shared by several
 * screens switch on kind: start2, stop, onFingerprintFail, resetFingerprint, clearState and
 * reloadData. The rest assume a single target type, such as an array of DescribeItemCallback for
 * the fan-out methods or a SessionHolder for the screen-path and refresh-interval methods.
 */
package unnamed;

import android.content.ComponentName;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import com.braverex.safebox.applock.ListImageCaptureActivity;
import com.braverex.safebox.contact.ContactPrivateActivity;
import com.braverex.safebox.contact.ContactPrivateDetailActivity;
import com.braverex.safebox.file.FilePrivateActivity;
import com.braverex.safebox.image.ImagePrivateActivity;
import com.braverex.safebox.main.PrivateContentLoginActivity;
import com.braverex.safebox.message.BkavMessageActivity;
import com.braverex.safebox.usagemonitoring.DailyStatisticActivity;
import com.braverex.safebox.video.VideoPrivateActivity;
import com.braverex.safebox.video.VideoPrivateImportActivity;
import com.braverex.setup.EnterPasswordActivity;
import com.braverex.setup.GetPhoneNumber;
import com.braverex.setup.LoginActivity;
import com.braverex.support.tooltip.accessibility.AccessActiveCustomService;
import com.braverex.support.tooltip.accessibility.AccessActiveService;
import com.braverex.support.tooltip.usageaccess.UsageAccessActiveService;
import com.braverex.ui.activity.BMSActivity;
import com.braverex.util.setting.CreateLockPatternActivity;
import com.braverex.util.ui.ContactsActivity;
import androidx.core.view.ViewCompat;

import com.google.android.material.behavior.SwipeDismissBehavior;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.WeakHashMap;
import java.util.regex.Pattern;

// Shared callback for many screens; kind selects which behaviour runs.
public final class DialogOkListener
		implements PackageWatcher, DialogCallback, PatternListener2, ListviewClickListener, DialogListener,
		SyncStarter, ActionCallback, Refreshable, DescribeItemCallback,
		LifecycleHook, Dismissable, ResponseListener, ViewCallback {

	/**
	 * Picks the branch in the switch-based callbacks and stays fixed for the life of the instance.
	 */
	public final int kind;
	/**
	 * Holds whatever object this kind's methods cast to. It is not final, so it can be replaced
	 * after construction.
	 */
	public Object target;

	public DialogOkListener(Object target, int k) {
		this.kind = k;
		this.target = target;
	}

	/**
	 * The provider must be non-null, and the instance gets kind 22.
	 */
	public DialogOkListener(DependencyProvider provider) {
		this.kind = 22;
		AppUtils.requireNonNull(provider);
		this.target = provider;
	}

	/**
	 * Kind 29 wraps size in a ConfirmCallback, which getCachedPattern uses. Any other kind
	 * allocates a ReportClient array of that size with every slot null, which findValueByKey
	 * scans, so the slots must be filled before any lookup.
	 */
	public DialogOkListener(int size, int k) {
		this.kind = k;
		if (k != 29) {
			this.target = new ReportClient[size];
			return;
		}
		this.target = new ConfirmCallback(size);
	}

	public DialogOkListener(SwipeDismissBehavior behavior) {
		this.kind = 28;
		this.target = behavior;
		// Each value is clamped to 0..1, so fading starts at 0.1 and ends at 0.6 of the swipe.
		// Direction 0 means start to end, which handle relies on.
		behavior.setStartAlphaSwipeDistance(Math.min(Math.max(0.0F, 0.1F), 1.0F));
		behavior.setEndAlphaSwipeDistance(Math.min(Math.max(0.0F, 0.6F), 1.0F));
		behavior.setSwipeDirection(0);
	}

	/**
	 * Reads the enabled state of a receiver in this app's own package. A missing PackageManager or
	 * an unknown component both give false.
	 */
	public static boolean isAnalyticsReceiverEnabled(Context context) {
		AppUtils.requireNonNull(context);

		try {
			PackageManager packageManager = context.getPackageManager();
			if (packageManager == null) {
				return false;
			} else {
				ComponentName componentName = new ComponentName(context,
						"com.google.android.gms.measurement.AppMeasurementReceiver");
				ActivityInfo activityInfo = packageManager.getReceiverInfo(
						componentName, 0);
				if (activityInfo != null && activityInfo.enabled) {
					return true;
				}
			}
		} catch (PackageManager.NameNotFoundException ignored) {
		}
		return false;
	}

	// Ham OnClick tren ListView
	@Override
	public final void OnClickListview(int index) {
		ContactPrivateActivity act =  (ContactPrivateActivity) target;
		// The tapped row's label is looked up by position in the string array and compared with
		// literal text. Any label other than the two handled makes the tap do nothing.
		String[] status = act
				.getResources().getStringArray(ArrayRes.add_contact_private_type);
		String string = status[index];
		switch (string) {

			case "Manual":
				Intent intent = new Intent(act,
						ContactPrivateDetailActivity.class);
				// Request codes 333 and 101 let the activity's result handling tell the two flows
				// apart. ContactsActivity is also passed mode 3 in contacts_add.
				act.startActivityForResult(intent, 333);
				break;
			case "Contact":
				intent = new Intent(act,
						ContactsActivity.class);
				intent.putExtra("contacts_add", 3);
				act.startActivityForResult(intent, 101);

				break;

		}

	}

	@Override
	public final void start2() {
		// Any kind without its own case here, such as 2, 5, 6 or 10, falls to default and treats
		// target as a BMSActivity.
		switch (kind) {
			case 0: {
				final ImageCaptureClearListener target2 = (ImageCaptureClearListener) target;
				final ImageCaptureDbHelper imageCapture = ImageCaptureDbHelper
						.getInstance(target2.activity.getApplicationContext());
				ImageCaptureDbHelper.openDatabase();
				try {
					// Removes every captured-image row. A failure is swallowed and the on-screen
					// list is still cleared below, so the screen can look empty while rows remain.
					ImageCaptureDbHelper.database
							.execSQL("DELETE FROM table_name_image_capture");

				} catch (Exception e1) {
				}
				// thong bao update adapter
				ListImageCaptureActivity activity = target2.activity;
				activity.imageItems.clear();
				activity.imageAdapter.notifyDataSetChanged();
				activity.updateEmptyView();
				break;
			}

			case 1:
				break;
			case 3: {
				FilePrivateActivity activity = ((FileActionClickListener) target).host;
				final DeleteFilesTask deleteFilesTask = new DeleteFilesTask(
						activity, activity.activity,
						activity.selectedFiles);
				deleteFilesTask.execute(new Void[0]);
				break;
			}

			case 4: {

				final ImageDeleteListener deleteListener = ((ImageDeleteListener) target);
				final ArrayList listDelete = new ArrayList<>();
				// An empty pendingItems ends the call before anything is collected or deleted.
				if (deleteListener.host.pendingItems.size() <= 0) {
					return;
				}
				ImagePrivateActivity activity = deleteListener.host;
				// labels and extras of the current page are parallel lists: an enabled label at
				// index i marks the ImageEntry at the same index for deletion.
				for (int i = 0; i < ((RuleDataHolder) activity.selectedPaths
						.get(activity.pageCount)).labels.size(); i++) {
					if (((GalleryItem) ((RuleDataHolder) activity.selectedPaths
							.get(activity.pageCount)).labels.get(i)).enabled) {
						listDelete
								.add(((ImageEntry) ((RuleDataHolder) activity.selectedPaths
								.get(activity.pageCount)).extras
								.get(i)));

					}
				}

				// The task starts only when something was selected. removeAll still runs
				// afterwards, and with an empty list it changes nothing.
				if (listDelete.size() > 0) {
					DataLoadTask bgTask = new DataLoadTask(
							activity,
							activity,
							listDelete);
					bgTask.execute(new Void[0]);
				}
				// delete
				activity.pendingItems.removeAll(listDelete);

				break;
			}

			case 7: {

				final SetupHost holder = (SetupHost) target;

				// The lock view's activated state is the current lock status: inactive means lock
				// the app now, active means unlock it.
				if (!((StatisticViewHolder) holder.viewHolder).lockView
						.isActivated()) {
					AppLockDatabase db = AppLockDatabase.getInstance(
							((DailyStatisticActivity) ((MultiTypeRowAdapter) holder.adapter).host)
									.getApplicationContext());

					((MultiTypeRowAdapter) holder.adapter).getContext();
					String packageName = ((UsageRecord) holder.record).packageName;
					AppLockDatabase.ensureDatabaseOpen();
					try {
						ContentValues values = new ContentValues();
						String[] columns = AppLockDatabase.COLUMNS;
						values.put(columns[1], packageName);
						values.put(columns[2], "0");
						// insertOrThrow throws when the insert fails, for example on a constraint
						// violation. The catch ignores this, so the preference and view below are
						// updated anyway.
						AppLockDatabase.database.insertOrThrow("lockapp", null, values);
					} catch (Exception e) {
					}

					((DailyStatisticActivity) ((MultiTypeRowAdapter) holder.adapter).host).preferences
							.putBoolean(
									((UsageRecord) holder.record).packageName,
									true);

					((StatisticViewHolder) holder.viewHolder).lockView
							.setActivated(true);

					((MultiTypeRowAdapter) holder.adapter).notifyDataSetChanged();

				} else {
					AppLockDatabase db = AppLockDatabase.getInstance(
							((DailyStatisticActivity) ((MultiTypeRowAdapter) holder.adapter).host)
									.getApplicationContext());

					String packageName = ((UsageRecord) holder.record).packageName;
					AppLockDatabase.ensureDatabaseOpen();
					// Deletes every lockapp row whose package_name matches.
					AppLockDatabase.database.delete("lockapp", "package_name=?",
							new String[]{packageName});

					((DailyStatisticActivity) ((MultiTypeRowAdapter) holder.adapter).host).preferences
							.putBoolean(
									((UsageRecord) holder.record).packageName,
									false);

					((StatisticViewHolder) holder.viewHolder).lockView
							.setActivated(false);

					((MultiTypeRowAdapter) holder.adapter).notifyDataSetChanged();
				}
				break;
			}

			case 8: {
				Intent intent = new Intent(
						Intent.ACTION_OPEN_DOCUMENT_TREE);
				VideoPrivateActivity activity = ((VideoPrivateActivity) target);
				// 1012 is the request code returned with the chosen document tree. The login flag
				// is set right after the picker starts, before any result arrives.
				activity.startActivityForResult(
						intent,
						1012);
				AppPreferences pref = AppPreferences
						.getInstance(((VideoPrivateActivity) target)
								.getApplicationContext());

				pref.setLoginOk(1);
				break;
			}

			case 9: {
				try {

					// ACTION_CALL dials without a confirmation screen. Only a
					// NullPointerException, such as one from a null host, is caught here.
					Intent callIntent = new Intent(Intent.ACTION_CALL);
					callIntent.setData(Uri.parse("tel:"
							+ ((ButtonClickListener4) target).host.supportPhoneNumber));
					callIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
					((ButtonClickListener4) target).host
							.startActivity(callIntent);

				} catch (NullPointerException ex) {

				}

				break;
			}

			case 11: {
				GetPhoneNumber getPhoneNumber = (GetPhoneNumber) target;
				// Brings the screen back to its idle look: the spinner is hidden and the button
				// text returns to verify.
				getPhoneNumber.loadingView.setVisibility(View.INVISIBLE);
				getPhoneNumber.actionButton.setText(getPhoneNumber
						.getString(StringIds2.verify));

				break;
			}

			default: {
				BMSActivity context = (BMSActivity) target;
				Intent intent = new Intent(context,
						LoginActivity.class);
				// The extra tells LoginActivity it was opened from the main screen.
				intent.putExtra("extra_call_from_activity_main",
						true);
				context.startActivity(intent);
				break;
			}
		}
	}

	@Override
	public final void startSync() {
		BkavMessageActivity mainContactPrivate = (BkavMessageActivity) target;
		// The task is stored in loadTask so the activity holds a reference to it. 5 and threadId
		// choose what it loads.
		mainContactPrivate.loadTask = new MessageLoadTask(
				mainContactPrivate,
				mainContactPrivate.activity, 5,
				mainContactPrivate.threadId);
		// Three null Long arguments are handed to the task.
		mainContactPrivate.loadTask.execute(new Long[]{null,
				null, null});
	}

	@Override
	public final boolean handle(View view) {
		SwipeDismissBehavior<View> behavior = ((SwipeDismissBehavior)target);
		// The view is moved only when the behavior allows dismissing it; the result is returned
		// either way.
		boolean handled = behavior.canSwipeDismissView(view);
		if (handled) {
			WeakHashMap viewMap = ViewCompatState.viewMap;
			boolean rtl = ViewCompat.getLayoutDirection(view) == View.LAYOUT_DIRECTION_RTL;
			// The direction this kind set up (0, start to end); the behavior keeps it private.
			int direction = SwipeDismissBehavior.SWIPE_DIRECTION_START_TO_END;
			// dismiss towards the left when the swipe direction points there
			boolean swipeLeft = (direction == 0 && rtl) ||
					(direction == 1 && !rtl);

			int width = view.getWidth();
			// Shifts the view by its full width; for example, a 300 px view moves +300 in a
			// left-to-right layout. Alpha 0 hides it at once.
			view.offsetLeftAndRight(swipeLeft ? -width : +width);
			view.setAlpha(0);
		}
		return handled;
	}

	@Override
	public final void focused(ItemData selected) {
		// Forwards to every callback in array order. An exception from one callback stops the
		// rest.
		DescribeItemCallback callbacks[] = (DescribeItemCallback[]) this.target;

		for (DescribeItemCallback callback : callbacks) {

			callback.focused(selected);
		}
	}

	@Override
	public final void changed(ItemData selected) {
		// Uses the same in-order fan-out as focused.
		DescribeItemCallback callbacks[] = (DescribeItemCallback[]) this.target;

		for (DescribeItemCallback callback : callbacks) {

			callback.changed(selected);
		}
	}

	@Override
	public final Object execute() {
        EventStore store = (EventStore) target;
        long now = ((ClockSource) store.clock).currentTime();
        // Everything stamped before now minus the clean-up age is removed. At now 1,000,000 with
        // an age of 600,000, rows below 400,000 go.
        long threshold = now - store.config.cleanUpAge;

        SQLiteDatabase db = store.getDatabase();
        db.beginTransaction();
        int deleted;
        try {
            // remove events older than the clean-up age
            deleted = db.delete(
                    "events",
                    "timestamp_ms < ?",
                    new String[]{String.valueOf(threshold)}
            );

            // Reached only if the delete returns normally. endTransaction in the finally block
            // then commits; without this mark it rolls back.
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }

        // The deleted-row count is returned boxed as an Integer.
        return deleted;
    }

	@Override
	public final void stop() {
		// Only kinds 1 and 8 react here; any other kind does nothing.
		switch (kind) {
			case 1:
				((BackupCheckedListener) target).backupSwitch
						.setChecked(true);
				break;
			case 8:
				final VideoPrivateActivity target2 = ((VideoPrivateActivity) target);
				Intent intent = new Intent(
						target2.getApplicationContext(),
						VideoPrivateImportActivity.class);

				intent.putExtra("is_call_from_activity", true);
				// The import screen is opened with request code 0.
				target2.startActivityForResult(intent, 0);
				break;
		}

	}

	@Override
	public final void onPatternComplete(ArrayList pattern) {
		CreateLockPatternActivity thizz = (CreateLockPatternActivity) target;
		// Entry takes two passes: the first pattern is hashed and kept, and the second must hash
		// to the same string.
		if (!thizz.patternSet) {
			// set pattern
			String patternStr = Hashing.hashPattern(pattern);
			thizz.pattern = patternStr;
			thizz.patternSet = true;
			// Clearing the board lets the user draw the confirmation on an empty grid.
			thizz.patternBoard.clearPattern();

			thizz.noteText.setText(thizz.getString(StringIds2.confirm_pattern));
		} else {
			// second entry must match the first one
			if (thizz.patternSet
					&& thizz.pattern.equals(Hashing.hashPattern(pattern))) {
				AppPreferences mPreference = AppPreferences
						.getInstance(thizz.getApplicationContext());

				// Saving the pattern hash blanks the PIN hash, and the lock type becomes
				// "Pattern", so only the newest lock method stays set.
				mPreference.putString("KEY_PATTERN_HASH",
						thizz.pattern);
				mPreference.putString("KEY_PIN_HASH", "");
				AppPreferences.getInstance(
						thizz.getApplicationContext()).putString(
						thizz.getString(StringIds2.key_preference_lock_type),
						"Pattern");

				// save to database Lock
				try {
					String packageName = thizz.getIntent().getStringExtra("extra_package_name");
					// A package name passed with the intent is also recorded through the content
					// provider. Errors there are printed and do not stop finish.
					if (!TextUtils.isEmpty(packageName)) {
						ContentValues values = new ContentValues();
						values.put("package_name", packageName);
						thizz.getContentResolver().insert(
								Uri.parse("content://com.braverex.bms.applocked/locked_app"), values);
					}
				} catch (Exception e) {
					e.printStackTrace();
				}

				thizz.finish();
			} else {

				thizz.patternBoard.clearPattern();
				// Resetting patternSet sends the next entry back through the first pass, so the
				// user must draw and confirm again.
				thizz.patternSet = false;
				// Show note text
				thizz.noteText.setText(thizz
						.getString(StringIds2.create_pattern));
				Toast.makeText(thizz.getApplicationContext(),
						StringIds2.pattern_not_math, Toast.LENGTH_LONG)
						.show();
			}
		}
	}

	@Override
	public final void onError(NetworkStateNotifier error) {
		DescribeItemCallback callbacks[] = (DescribeItemCallback[]) this.target;

		for (DescribeItemCallback callback : callbacks) {

			callback.onError(error);
		}
	}

	@Override
	public final void onFingerprintFail() {
		// Kind 5 belongs to PrivateContentLoginActivity; every other kind assumes
		// EnterPasswordActivity.
		switch (kind) {
			case 5:
				final PrivateContentLoginActivity target2 = ((PrivateContentLoginActivity) target);
				target2.passwordInput.setText("");
				target2.passwordInput.setHint(target2
						.getString(ModuleStrings.pl_fingerprint_fail));
				target2.passwordInput.startAnimation(AppUtils2
						.createShakeAnimation());
				break;

			default:

				EnterPasswordActivity target3 = (EnterPasswordActivity) target;
				target3.passwordField.setText("");
				// The hint is wrapped in small tags so Html.fromHtml renders it in a smaller size.
				target3.passwordField.setHint(Html
						.fromHtml("<small>"
								+ target3
								.getString(StringIds2.pl_fingerprint_fail)
								+ "</small>"));
				target3.passwordField.startAnimation(AppUtils2
						.createShakeAnimation());
				break;
		}

	}

	@Override
	public final void resetFingerprint() {
		// Splits kinds the same way as onFingerprintFail; the non-5 path passes false to
		// finishLogin.
		switch (kind) {
			case 5:
				PrivateContentLoginActivity target2 = ((PrivateContentLoginActivity) target);
				PrivateContentLoginActivity.finishAndOpen(target2);
				break;

			default:

				EnterPasswordActivity target3 = (EnterPasswordActivity) target;
				EnterPasswordActivity.finishLogin(target3, false);
				break;
		}

	}

	@Override
	public final void onItemChanged(ItemData changedData) {
		DescribeItemCallback callbacks[] = (DescribeItemCallback[]) this.target;

		for (DescribeItemCallback callback : callbacks) {

			callback.onItemChanged(changedData);
		}

	}

	@Override
	public final void clearState() {
		// Kinds 12 and 13 map to the two accessibility helper services, and every other kind to
		// the usage-access one. Each branch removes its four overlay views, then stops the service
		// through both stopService and stopSelf.
		switch (kind) {
			case 12:
			{
				AccessActiveCustomService accessActiveCustomService = ((AccessActiveCustomService) target);
				// WindowManager.removeView throws for a view that is not attached, so all four
				// views must still be shown when this runs.
				accessActiveCustomService.windowManager
						.removeView(accessActiveCustomService.customBotView);
				accessActiveCustomService.windowManager
						.removeView(accessActiveCustomService.midView);
				accessActiveCustomService.windowManager
						.removeView(accessActiveCustomService.secondTopView);
				accessActiveCustomService.windowManager
						.removeView(accessActiveCustomService.customBlockView);

				accessActiveCustomService.service.stopService(new Intent(
						accessActiveCustomService.service,
						AccessActiveCustomService.class));
				accessActiveCustomService.stopSelf();
				break;
			}

			case 13: {
				AccessActiveService accessActiveService = ((AccessActiveService) target);
				accessActiveService.windowManager
						.removeView(accessActiveService.topView);
				accessActiveService.windowManager
						.removeView(accessActiveService.midView);
				accessActiveService.windowManager
						.removeView(accessActiveService.botView);
				accessActiveService.windowManager
						.removeView(accessActiveService.blockView);

				accessActiveService.service.stopService(new Intent(
						accessActiveService.service,
						AccessActiveService.class));
				accessActiveService.stopSelf();
				break;
			}

			default: {
				UsageAccessActiveService usageAccessActiveService = ((UsageAccessActiveService) target);
				usageAccessActiveService.windowManager
						.removeView(usageAccessActiveService.topView);
				usageAccessActiveService.windowManager
						.removeView(usageAccessActiveService.midView);
				usageAccessActiveService.windowManager
						.removeView(usageAccessActiveService.bottomView);
				usageAccessActiveService.windowManager
						.removeView(usageAccessActiveService.blockView);

				usageAccessActiveService.serviceRef.stopService(new Intent(
						usageAccessActiveService.serviceRef,
						UsageAccessActiveService.class));
				usageAccessActiveService.stopSelf();

				break;
			}

		}

	}

	@Override
	public final void reloadData() {
		// Performs the same teardown as clearState, kind for kind.
		switch (kind) {
			case 12:
			{
				AccessActiveCustomService accessActiveCustomService = ((AccessActiveCustomService) target);
				accessActiveCustomService.windowManager
						.removeView(accessActiveCustomService.customBotView);
				accessActiveCustomService.windowManager
						.removeView(accessActiveCustomService.midView);
				accessActiveCustomService.windowManager
						.removeView(accessActiveCustomService.secondTopView);
				accessActiveCustomService.windowManager
						.removeView(accessActiveCustomService.customBlockView);

				accessActiveCustomService.service.stopService(new Intent(
						accessActiveCustomService.service,
						AccessActiveCustomService.class));
				accessActiveCustomService.stopSelf();

				break;
			}

			case 13: {
				AccessActiveService accessActiveService = ((AccessActiveService) target);
				accessActiveService.windowManager
						.removeView(accessActiveService.topView);
				accessActiveService.windowManager
						.removeView(accessActiveService.midView);
				accessActiveService.windowManager
						.removeView(accessActiveService.botView);
				accessActiveService.windowManager
						.removeView(accessActiveService.blockView);

				accessActiveService.service.stopService(new Intent(
						accessActiveService.service,
						AccessActiveService.class));
				accessActiveService.stopSelf();

				break;
			}

			default: {
				UsageAccessActiveService usageAccessActiveService = ((UsageAccessActiveService) target);
				usageAccessActiveService.windowManager
						.removeView(usageAccessActiveService.topView);
				usageAccessActiveService.windowManager
						.removeView(usageAccessActiveService.midView);
				usageAccessActiveService.windowManager
						.removeView(usageAccessActiveService.bottomView);
				usageAccessActiveService.windowManager
						.removeView(usageAccessActiveService.blockView);

				usageAccessActiveService.serviceRef.stopService(new Intent(
						usageAccessActiveService.serviceRef,
						UsageAccessActiveService.class));
				usageAccessActiveService.stopSelf();
				break;
			}
		}

	}

	@Override
	public final void onLockTimeout() {
	}

	@Override
	public final void onStop() {
	}

	@Override
	public final void onResume() {
	}

	@Override
	public final void onStart() {
	}

	@Override
	public final void showFingerprintFailure() {
		// Uses the same kind-based handling as onFingerprintFail.
		onFingerprintFail();
	}

	/**
	 * Looks up the value stored under the given key.
	 *
	 * @param key
	 * @return String - the value for the key, else null
	 */
	public final String findValueByKey(String key) {
		// Scans linearly and returns the first entry whose key equals the argument, so with
		// duplicate keys the earliest wins. A null slot or a null key throws.
		ReportClient[] entries = (ReportClient[]) target;

		for (ReportClient entry : entries) {
			if (((String) entry.key).equals(key)) {
				return (String) entry.value;
			}
		}
		return null;
	}

	/**
	 * Reads the value for the key as a boolean; false when it is missing.
	 *
	 * @param key
	 * @return boolean -
	 */
	public final boolean getBoolean(String key) {
		String valueString = findValueByKey(key);
		if (valueString == null)
			return false;
		// parseBoolean is true only for "true" in any letter case; values such as "1" or "yes"
		// give false.
		return Boolean.parseBoolean(valueString);
	}

	/**
	 * Passes every argument unchanged to the MeasurementRunner target.
	 */
	@Override
	public final void onResponse(String message, int level, Throwable error,
			byte[] messageBytes, Map map) {
		((MeasurementRunner) target).onMessage(message, level, error, messageBytes,
				map);

	}

	public final Pattern getCachedPattern(String regex) {
		ConfirmCallback cache = (ConfirmCallback) this.target;
		Pattern cached;
		// The map read is synchronized on the cache object, but compiling happens outside the
		// lock, so two threads missing on one regex may each compile it.
		synchronized (cache) {
			cached = (Pattern) ((LinkedHashMap) cache.target)
					.get(regex);
		}
		if (cached == null) {
			cached = Pattern.compile(regex);
			((ConfirmCallback) this.target).putPattern(
					regex, cached);
		}
		return cached;
	}

	public final void recordScreenView(Bundle eventParams, String screenName) {
		SessionHolder sessionHolder = (SessionHolder) target;
		WorkerScheduler scheduler = sessionHolder.scheduler;
		SessionHolder.ensureSchedulerReady(scheduler);
		scheduler.checkOnWorkerThread();
		// The scheduler checks run before the inactive test. While inactive, nothing is recorded.
		if (sessionHolder.isInactive()) {
			return;
		}
		String screenPath;
		// With empty parameters no path is built and nothing is stored.
		if (eventParams.isEmpty()) {
			screenPath = null;
		} else {
			// A null or empty screen name becomes "auto". For example, no name with params {id:
			// "7"} yields "auto?id=7".
			String path = screenName == null || screenName.isEmpty() ? "auto" : screenName;
			Uri.Builder builder = new Uri.Builder();
			builder.path(path);

			for (String key : eventParams.keySet()) {
				builder.appendQueryParameter(key, eventParams.getString(key));
			}

			screenPath = builder.build().toString();
		}

		if (!TextUtils.isEmpty(screenPath)) {
			PrefsStore prefsStore = sessionHolder.prefs;
			SessionHolder.ensurePrefsReady(prefsStore);
			// Path and time are written together. isIntervalElapsed and hasLastFetchTime later
			// read that time.
			prefsStore.storedPath.set(screenPath);
			PrefsStore phoneAppPrefsStore = sessionHolder.prefs;
			SessionHolder.ensurePrefsReady(phoneAppPrefsStore);
			phoneAppPrefsStore.storedTime.set(System.currentTimeMillis());
		}
	}

	public final boolean isIntervalElapsed() {
		// Without a stored time the interval never counts as elapsed.
		if (!hasLastFetchTime()) {
			return false;
		}

		SessionHolder sessionHolder = (SessionHolder) target;
		long nowTs = System.currentTimeMillis();

		PrefsStore phoneAppPrefsStore = sessionHolder.prefs;
		SessionHolder.ensurePrefsReady(phoneAppPrefsStore);
		long lastFetchTs = phoneAppPrefsStore.storedTime.get();
		long timeElapsed = nowTs - lastFetchTs;
		long expectedInterval = sessionHolder.config.getLong(null, ConfigList.REFRESH_INTERVAL);

		// The comparison is strictly greater. Stored 1,000, now 5,000 and interval 3,000 give
		// 4,000 > 3,000, so true; an elapsed time of exactly 3,000 would give false.
		return timeElapsed > expectedInterval;
	}

	public final boolean hasLastFetchTime() {
		PrefsStore phoneAppPrefsStore = ((SessionHolder) target).prefs;
		SessionHolder.ensurePrefsReady(phoneAppPrefsStore);
		// Any positive stored time counts; 0 or a negative value means none was stored.
		return phoneAppPrefsStore.storedTime.get() > 0;
	}
}
