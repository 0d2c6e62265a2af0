/*
 * Implements many listener and callback interfaces in one class, and each instance pairs a kind
 * number with a target object. Each callback casts target to the type it expects and acts on it.
 * Constructors fix the kind and, for some kinds, build the target themselves: an insets builder, a
 * main-looper handler, a map, a content wrapper or a big-endian byte buffer. start2 and stop
 * switch on kind to run follow-up actions such as deleting diary entries, restoring a call log
 * record, removing time-block rules or opening screens. Several start2 branches start a thread
 * running a DispatchTask built from this dispatcher and another kind. The menu, hover, insets,
 * font and refresh callbacks ignore kind, so the caller must pair each target with the methods
 * that match its type.
 */
package unnamed;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.ClipDescription;
import android.content.ComponentName;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.provider.CallLog;
import android.view.MenuItem;
import android.view.View;
import android.widget.RemoteViews;

import androidx.appcompat.view.menu.MenuBuilder;
import androidx.appcompat.view.menu.MenuPresenter;
import androidx.appcompat.view.menu.SubMenuBuilder;
import androidx.appcompat.widget.MenuItemHoverListener;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;

import com.braverex.antispam.NotifyPrivateBlockedActivity;
import com.braverex.antispam.PrivateDiaryActivity;
import com.braverex.antispam.SpamDiaryActivity;
import com.braverex.antispam.TimeBlockRules;
import com.braverex.antivirus.MalwareListActivity;
import com.braverex.antivirus.ScanDiary;
import com.braverex.backup.BackupRestoreCompleteNotifyActivity;
import com.braverex.cleaner.CleanService;
import com.braverex.mobile.bms.batman.ui.AntiTheftFragment;
import com.braverex.mobile.bms.batman.ui.NumpadActivity;

import java.lang.reflect.InvocationTargetException;
import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.HashMap;
import java.util.Objects;
import java.util.WeakHashMap;

// Shared callback object; kind selects which behaviour runs on target.
public class ActionDispatcher
        implements MenuItemHoverListener,
        MenuPresenter.Callback,
        MenuCallback,
        OnApplyWindowInsetsListener,
        InitListener,
        FontStyleAccessor,
        ActionCallback,
        DialogCallback,
        DialogListener,
        DialogResultListener,
        Refreshable2 {
  /**
   * Chooses the branch taken in start2 and stop and is fixed at construction: 4 for a TaskHost, 8
   * for content URIs, 10 for a byte buffer, or the value passed in.
   */
  public final int kind;
  /**
   * The object every callback casts and acts on; if its runtime type does not match the cast a
   * method makes, that call throws ClassCastException.
   */
  public final Object target;

  public ActionDispatcher(final TaskHost target) {
    this.kind = 4;
    this.target = target;
  }

  public ActionDispatcher(final Object target, final int kind) {
    this.kind = kind;
    this.target = target;
  }

  /**
   * Kind 8 keeps the content URI, its description and the link URI together: from API 25 (N_MR1)
   * in an InputContentInfoWrapper, below that in a DocumentNode built with the extra argument 6.
   */
  public ActionDispatcher(final Uri uri, final ClipDescription clipDescription, final Uri linkUri) {
    this.kind = 8;
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N_MR1) {
      this.target = new InputContentInfoWrapper(uri, clipDescription, linkUri);
    } else {
      this.target = new DocumentNode(uri, clipDescription, linkUri, 6);
    }
  }

  /**
   * Kind 10 keeps this same buffer object and switches it to big-endian, so the caller's buffer
   * changes order too and readUnsignedInt reads the most significant byte first.
   */
  public ActionDispatcher(final ByteBuffer byteBuffer) {
    this.kind = 10;
    this.target = byteBuffer;
    byteBuffer.order(ByteOrder.BIG_ENDIAN);
  }

  /**
   * The target depends on kind: 14 gets an empty HashMap, 16 gets an asynchronous Handler on the
   * main looper, and any other kind gets a new WindowInsetsCompat.Builder, which is the same on
   * every SDK branch.
   */
  public ActionDispatcher(int kind)
      throws IllegalAccessException,
          InstantiationException,
          NoSuchMethodException,
          InvocationTargetException {
    this.kind = kind;
    if (kind != 14) {
      if (kind != 16) {
        final int sdk = Build.VERSION.SDK_INT;
        if (sdk >= 30) {
          this.target = new WindowInsetsCompat.Builder();
        } else {
          if (sdk >= 29) {
            this.target = new WindowInsetsCompat.Builder();
          } else {
            this.target = new WindowInsetsCompat.Builder();
          }
        }
      } else {
        final Looper mainLooper = Looper.getMainLooper();
        Handler handler;
        // Handler.createAsync is public from API 28; an asynchronous handler's messages are not
        // held back by synchronization barriers in the looper's queue.
        if (Build.VERSION.SDK_INT >= 28) {
          handler = Handler.createAsync(mainLooper);
        } else {
          // Hidden async Handler constructor on older platforms
          try {
            handler =
                Handler.class
                    .getDeclaredConstructor(
                        Looper.class, Handler.Callback.class, Boolean.TYPE)
                    .newInstance(mainLooper, null, true);
          } catch (InstantiationException
              | NoSuchMethodException
              | IllegalAccessException ex) {
            // If the hidden constructor is missing or not accessible, a plain handler on the main
            // looper is used instead.
            handler = new Handler(mainLooper);
          } catch (InvocationTargetException ex2) {
            // A failure thrown inside the constructor itself is unwrapped: runtime exceptions and
            // errors are rethrown as they are, and a checked cause is wrapped in a
            // RuntimeException.
            final Throwable cause = ex2.getCause();
            if (cause instanceof RuntimeException) {
              throw (RuntimeException) cause;
            }
            if (cause instanceof Error) {
              throw (Error) cause;
            }
            throw new RuntimeException(cause);
          }
        }
        this.target = handler;
      }
    } else {
      this.target = new HashMap<>();
    }
  }

  /**
   * Runs the action for kind. Kinds 17 to 21 and 23 to 27 have their own cases. Every other kind,
   * 4 among them, goes to the default branch, which needs an AntiTheftFragment target.
   */
  @Override
  public final void start2() {
    final int kind = this.kind;
    final Object target = this.target;
    switch (kind) {
      case 17:
        {
          // Opens the spam diary from the application context and then finishes the notification
          // activity that was the target.
          final NotifyPrivateBlockedActivity activity = (NotifyPrivateBlockedActivity) target;
          final Intent intent = new Intent(activity.getApplicationContext(), SpamDiaryActivity.class);
          intent.setFlags(268435460);
          activity.getApplicationContext().startActivity(intent);
          activity.finish();
          return;
        }
      case 18:
        {
          final Context context = DiaryRepository.context;
          DiaryManager.instance.refresh();
          final ItemClickDispatcher dispatcher = (ItemClickDispatcher) target;
          final EncodedRecord entry = ((PrivateDiaryActivity) dispatcher.host).selectedEntry;
          final long id = entry.id;
          final String[] columns = DiaryRepository.columns;
          // An entry with a real id is deleted by the first column. An id of -1 means the entry
          // has none, so the row is matched on columns 1, 3, 4 and 5 against type, name, timestamp
          // and encoded data. For example, an entry of type 2 deletes only rows whose four columns
          // all equal 2, its name, its timestamp and its data.
          if (id != -1L) {
            DiaryRepository.database.delete(
                "PrivateDiaryTable",
                StringHelper.appendAndBuild(new StringBuilder(), columns[0], "=?"),
                new String[] {String.valueOf(entry.id)});
          } else {
            DiaryRepository.database.delete(
                "PrivateDiaryTable",
                StringHelper.appendAndBuild(
                    new StringBuilder()
                        .append(columns[1])
                        .append(" = ? and ")
                        .append(columns[3])
                        .append(" = ? and ")
                        .append(columns[4])
                        .append(" = ? and "),
                    columns[5],
                    " = ?"),
                new String[] {
                  String.valueOf(entry.type), entry.name, String.valueOf(entry.timestamp), entry.encodedData
                });
          }
          // After the delete, the activity reloads every entry, drops the selected one from the
          // adapter and redraws the list. A DispatchTask built from this dispatcher and 19 then
          // runs on a new thread.
          final PrivateDiaryActivity activity = (PrivateDiaryActivity) dispatcher.host;
          activity.entries = DiaryRepository.getAll();
          activity.adapter.remove(activity.selectedEntry);
          activity.adapter.notifyDataSetChanged();
          new Thread(new DispatchTask(this, 19)).start();
          return;
        }
      case 19:
        {
          // Restores the selected spam entry as a call log record; the host must be a
          // SpamDiaryActivity. Call log access needs the matching runtime permissions. Any
          // exception, a refused permission among them, reaches the catch and shows the failure
          // toast.
          final SpamDiaryActivity activity = (SpamDiaryActivity) ((ItemClickDispatcher) target).host;
          activity.getClass();
          try {
            final ContentResolver contentResolver = activity.getContentResolver();
            final Cursor cursor =
                contentResolver.query(
                    CallLog.Calls.CONTENT_URI,
                    null,
                    "number=? and date=?",
                    new String[] {
                      String.valueOf(activity.selectedEntry.name),
                      String.valueOf(activity.selectedEntry.timestamp)
                    },
                    null);
            // The record is added only when no call log row already has this number and date, so
            // restoring twice adds nothing and shows no toast. A null cursor also skips the insert
            // without any message. The new row gets type 3 and a duration of zero.
            if (cursor != null && cursor.getCount() == 0) {
              final ContentValues values = new ContentValues();
              values.clear();
              values.put("number", activity.selectedEntry.name);
              values.put("date", Long.valueOf(activity.selectedEntry.timestamp));
              values.put("type", Integer.valueOf(3));
              values.put("duration", Integer.valueOf(0));
              contentResolver.insert(CallLog.Calls.CONTENT_URI, values);
              // The spam database helper is created on first use here, and ensureDatabase runs
              // before the restored entry is deleted from it.
              if (activity.smsDatabase == null) {
                activity.smsDatabase = SpamDiaryDatabaseHelper.install(activity);
              }
              activity.smsDatabase.ensureDatabase();
              final SpamDiaryDatabaseHelper spamStore = activity.smsDatabase;
              final EncodedRecord entry = activity.selectedEntry;
              spamStore.getClass();
              SpamDiaryDatabaseHelper.deleteEntry(entry);
              activity.smsDatabase.getClass();
              activity.entries = SpamDiaryDatabaseHelper.getAll();
              new Thread(new RestoreRunnable(activity, 1)).start();
              activity.adapter.remove(activity.selectedEntry);
              activity.adapter.notifyDataSetChanged();
              AppUtils2.showToast(
                  1,
                  activity.getApplicationContext(),
                  activity.getString(SpamStrings.notity_restore_call_success));
            }
          } catch (Exception e) {
            // The exception is logged only when the build-log setting is on, and it defaults to
            // false; the failure toast is shown either way.
            if (activity.appSettings.getBuildLog(Boolean.FALSE)) {
              Helpers.logException(
                  e,
                  new StringBuilder(
                      "LOG::SpamDiaryActivity::RestoreCallButtonClick()::Exception= "));
            }
            AppUtils2.showToast(
                1,
                activity.getApplicationContext(),
                activity.getString(SpamStrings.notify_restore_call_failed));
          }
          return;
        }
      case 20:
        {
          // Deletes the pending time-block rule. The count comes from the numberrule preference, 0
          // if absent, and drops by one only when the database reports a successful delete. It is
          // then written to FilterSettings and back to the preference. Example: with 3 stored and
          // a successful delete both end at 2; if the delete fails, 3 is written back.
          final DeleteRuleClickListener callback = (DeleteRuleClickListener) target;
          int count = callback.rules.preferences.getInt("numberrule", 0);
          final TimeBlockRules rules = callback.rules;
          rules.ruleDb.open();
          if (rules.ruleDb.deleteTimesBlock(rules.pendingRuleId)) {
            count--;
            TimeBlockRules.deleteRule(rules, rules.pendingRuleId);
          }
          FilterSettings.getInstance(rules.getApplicationContext()).setRuleCount(count);
          rules.ruleDb.close();
          rules.preferencesEditor.putInt("numberrule", count);
          // apply writes the preference in the background, while kind 21 uses commit, which writes
          // before returning.
          rules.preferencesEditor.apply();
          // Hides the first rule's row and starts a DispatchTask with 21 on a new thread;
          // rule1Toggled is set only after that thread has started.
          rules.rule1Layout.setVisibility(8);
          new Thread(new DispatchTask(this, 21)).start();
          rules.rule1Toggled = true;
          return;
        }
      case 21:
        {
          // Runs the same delete and count update as kind 20 for pendingRuleId, then hides the
          // third rule's row and starts a DispatchTask with 23.
          final DeleteRuleClickListener callback = (DeleteRuleClickListener) target;
          callback.rules.ruleDb.open();
          final TimeBlockRules rules = callback.rules;
          int count = rules.preferences.getInt("numberrule", 0);
          rules.ruleDb.open();
          if (rules.ruleDb.deleteTimesBlock(rules.pendingRuleId)) {
            count--;
            TimeBlockRules.deleteRule(rules, rules.pendingRuleId);
          }
          FilterSettings.getInstance(rules.getApplicationContext()).setRuleCount(count);
          rules.ruleDb.close();
          rules.preferencesEditor.putInt("numberrule", count);
          rules.preferencesEditor.commit();
          rules.rule3Layout.setVisibility(8);
          new Thread(new DispatchTask(this, 23)).start();
          return;
        }
      case 23:
        {
          // Opens the malware list with manual_scan set to 1, starting it from the scanner's
          // static context; that context must already be set before this runs.
          final Intent intent = new Intent(MalwareScanner.context, MalwareListActivity.class);
          intent.setFlags(805306368);
          intent.putExtra("manual_scan", 1);
          MalwareScanner.context.startActivity(intent);
          return;
        }
      case 24:
        {
          // Empties both scan diary tables and resets the session count. A database failure is
          // only printed, and the in-memory list and adapter are cleared anyway, so the screen
          // empties even when the tables were not cleared.
          final ScanDiary diary = (ScanDiary) target;
          diary.database.getClass();
          try {
            VirusDiaryHelper.ensureWritableDatabase();
            VirusDiaryHelper.database.delete("virusdiary", null, null);
            VirusDiaryHelper.database.delete("detailtable", null, null);
            VirusDiaryHelper.sessionCount = 0;
          } catch (Exception e) {
            e.printStackTrace();
          }
          diary.items.clear();
          diary.adapter.notifyDataSetChanged();
          return;
        }
      case 25:
        {
          // Asks the system to make this app the default SMS app; the answer returns to the
          // fragment under request code 100.
          final Intent intent = new Intent("android.provider.Telephony.ACTION_CHANGE_DEFAULT");
          final androidx.fragment.app.Fragment fragment = (BackupFragment) target;
          intent.putExtra("package", fragment.getActivity().getPackageName());
          fragment.startActivityForResult(intent, 100);
          return;
        }
      case 26:
        {
          // The login intent is built but not started
          new Intent()
              .setComponent(
                  new ComponentName(
                      ((BackupClickListener) target).fragment.getActivity().getApplicationContext(),
                      "com.braverex.setup.LoginActivity"));
          return;
        }
      case 27:
        {
          // Asks the system to give the default SMS role back to the package saved under
          // old_default_sms_package, with the result under request code 100.
          final Intent intent = new Intent("android.provider.Telephony.ACTION_CHANGE_DEFAULT");
          final BackupRestoreCompleteNotifyActivity activity =
              (BackupRestoreCompleteNotifyActivity) target;
          intent.putExtra("package", activity.preferences.getString("old_default_sms_package", ""));
          activity.startActivityForResult(intent, 100);
          return;
        }
      default:
        {
          // Opens the numpad in its create-PIN action with request code 3003, and unticks the PIN
          // checkbox before any result arrives.
          final AntiTheftFragment fragment = (AntiTheftFragment) target;
          final Intent intent = new Intent(fragment.getContext(), NumpadActivity.class);
          intent.setAction("com.braverex.mobile.bms.batman.action.CREATE_PIN");
          fragment.startActivityForResult(intent, 3003);
          AntiTheftFragment.getPinCodeCheckBox(fragment).setChecked(false);
          return;
        }
    }
  }

  /**
   * When a submenu closes, its whole root menu is closed as well; the close is then passed on to
   * the presenter's callback if one is set.
   */
  @Override
  public final void onCloseMenu(final MenuBuilder appMenu, final boolean visible) {
    if (appMenu instanceof SubMenuBuilder) {
      appMenu.getRootMenu().close(false);
    }
    final OverflowPresenter overflowPresenter = (OverflowPresenter) this.target;
    final MenuPresenter.Callback j = overflowPresenter.callback;
    if (j != null) {
      j.onCloseMenu(appMenu, visible);
    }
  }

  /**
   * Kinds 18, 20, 21, 24 and 26 do nothing and kind 23 opens the scan diary. Every other kind
   * unticks the anti-theft PIN checkbox, so for those kinds the target must be an
   * AntiTheftFragment.
   */
  @Override
  public final void stop() {
    switch (this.kind) {
      case 18:
      case 20:
      case 21:
        break;
      case 23:
        {
          final Intent intent = new Intent(MalwareScanner.context, ScanDiary.class);
          intent.setFlags(268435460);
          MalwareScanner.context.startActivity(intent);
          break;
        }
      case 24:
      case 26:
        return;
      default:
        AntiTheftFragment.getPinCodeCheckBox((AntiTheftFragment) this.target).setChecked(false);
        return;
    }
  }

  @Override
  public final void notifyInitialized(final boolean initialized) {
    ScanUtil.initialized = initialized;
    final Object scanLock = MalwareScanner.scanLock;
    if (scanLock != null) {
      synchronized (scanLock) {
        try {
          MalwareScanner.scanLock.notifyAll();
        } catch (Exception ex) {
          ex.printStackTrace();
        }
      }
    }
  }

  /**
   * Reads the weight from a FontFileInfo; any other object throws ClassCastException.
   */
  @Override
  public final int getWeight(final Object o) {
    return ((FontFileInfo) o).weight;
  }

  @Override
  public final void onItemHoverEnter(final MenuBuilder appMenu, final MenuItem onMenuItemClick) {
    final CascadingPopup target = (CascadingPopup) this.target;
    target.handler.removeCallbacksAndMessages((Object) null);
    int n = -1;
    final int size = target.showingMenus.size();
    int n2 = 0;
    int n3;
    while (true) {
      n3 = n;
      if (n2 >= size) {
        break;
      }
      if (appMenu == ((ShownMenu) target.showingMenus.get(n2)).menu) {
        n3 = n2;
        break;
      }
      ++n2;
    }
    if (n3 == n) {
      return;
    }
    ++n3;
    ShownMenu nextMenu;
    if (n3 < target.showingMenus.size()) {
      nextMenu = (ShownMenu) target.showingMenus.get(n3);
    } else {
      nextMenu = null;
    }
    final HoverTask hoverTask = new HoverTask(this, nextMenu, onMenuItemClick, appMenu, 0);
    // The hovered menu is used as the token, so onItemHoverExit can cancel this task alone.
    target.handler.postAtTime(hoverTask, appMenu, SystemClock.uptimeMillis() + 200L);
  }

  @Override
  public final boolean isItalic(final Object o) {
    return ((FontFileInfo) o).italic;
  }

  @Override
  public final WindowInsetsCompat onApplyWindowInsets(
      final View view, final WindowInsetsCompat windowInsets) {
    final CoordinatorLayout coordinatorLayout = (CoordinatorLayout) this.target;
    // Layout work is skipped when the insets are unchanged. The layout keeps the insets it was
    // last given itself (getLastWindowInsets), and with them whether to draw the status bar.
    if (!Objects.equals(coordinatorLayout.getLastWindowInsets(), windowInsets)) {
      final int top = windowInsets.getSystemWindowInsetTop();
      final boolean hasTopInset = top > 0;
      // Drawing is turned off only when there is no top inset and no background; a positive top
      // inset or a background keeps the layout drawing.
      coordinatorLayout.setWillNotDraw(!hasTopInset && coordinatorLayout.getBackground() == null);
      WindowInsetsCompat insetsImpl = windowInsets;
      if (!insetsImpl.isConsumed()) {
        for (int i = coordinatorLayout.getChildCount(), j = 0; j < i; ++j) {
          final View child = coordinatorLayout.getChildAt(j);
          final WeakHashMap viewMap = ViewCompatState.viewMap;
          final CoordinatorLayout.Behavior behavior = ((CoordinatorLayout.LayoutParams) child.getLayoutParams()).getBehavior();
          // A fitting child's behaviour is handed the insets first; what it consumes ends the loop.
          if (ViewCompat.getFitsSystemWindows(child)
              && behavior != null
              && (insetsImpl = behavior.onApplyWindowInsets(coordinatorLayout, child, insetsImpl)).isConsumed()) {
            break;
          }
        }
      }
      // Layout is requested whether or not a behaviour consumed the insets, and the insets left
      // after the loop are returned.
      coordinatorLayout.requestLayout();
      return insetsImpl;
    }
    return windowInsets;
  }

  /**
   * Opening the presenter's own root menu returns false without calling the callback. Any other
   * menu must be a SubMenuBuilder; it is passed to the callback, and false comes back when there
   * is no callback.
   */
  @Override
  public final boolean onOpenSubMenu(final MenuBuilder appMenu) {
    boolean b = false;
    if (appMenu == ((OverflowPresenter) this.target).menu) {
      return false;
    }
    final OverflowPresenter overflowPresenter = (OverflowPresenter) this.target;
    ((SubMenuBuilder) appMenu).getItem().getClass();
    overflowPresenter.getClass();
    final MenuPresenter.Callback j = overflowPresenter.callback;
    if (j != null) {
      b = j.onOpenSubMenu(appMenu);
    }
    return b;
  }

  /**
   * Only a positive cleaned size adds to the cleaned total, saves the formatted size and posts the
   * notification; zero or negative n posts nothing. The service stops itself in every case, so
   * nothing may run on it after this call.
   */
  public final void showAutoCleanNotification(final double n) {
    final CleanService cleanService = (CleanService) this.target;
    if (n > 0.0) {
      CleanerFragment.addCleanedBytes(cleanService.getApplicationContext(), n);
      final int status = CleanService.status;
      cleanService.getClass();
      final Intent intent = new Intent();
      intent.setClassName(cleanService.getApplicationContext(), "com.braverex.ui.activity.BMSActivity");
      intent.setFlags(268435456);
      final Bundle extras = new Bundle();
      extras.putBoolean("ACTION_SHOW_AUTO_CLEAN", true);
      intent.putExtras(extras);
      final String size = Hashing.formatSize(n);
      final PendingIntent activityPendingIntent =
          AppUtils2.getActivityPendingIntent(0, cleanService.getApplicationContext(), intent);
      final NotificationBuilder notificationBuilder = new NotificationBuilder(cleanService, null);
      notificationBuilder.setContentTitle(cleanService.getString(StringIds2.title));
      notificationBuilder.setContentText(
          cleanService.getString(StringIds3.auto_cleaned)
              + " "
              + size
              + " "
              + cleanService.getString(StringIds3.trash_free));
      notificationBuilder.setFlag(16, true);
      notificationBuilder.notification.icon = DrawableRes.ic_notify_small;
      notificationBuilder.contentIntent = activityPendingIntent;
      notificationBuilder.channelId = "bms_notification_channel_01";
      final Notification notification = notificationBuilder.build();
      AppUtils2.ensureNotificationChannel(cleanService.getApplicationContext());
      final AppPreferences preferences = AppPreferences.getInstance(cleanService.getApplicationContext());
      preferences.putString("SIZE_AUTO_CLEAN", size);
      RemoteViews remoteViews;
      // The layout for the custom view depends on the bphone build flag, which defaults to false.
      if (preferences.getBuildBphone(Boolean.FALSE)) {
        remoteViews =
            new RemoteViews(
                cleanService.getApplicationContext().getPackageName(), LayoutRes.notify_bphone);
      } else {
        remoteViews = new RemoteViews(cleanService.getPackageName(), LayoutRes.notify);
      }
      remoteViews.setImageViewResource(ViewIds2.imagenotify, DrawableRes.icon_bms_notify);
      remoteViews.setTextViewText(ViewIds2.texttitnotify, cleanService.getString(StringIds2.title));
      remoteViews.setTextViewText(
          ViewIds2.textnotify,
          cleanService.getString(StringIds3.auto_cleaned)
              + " "
              + size
              + " "
              + cleanService.getString(StringIds3.trash_free));
      // The content intent and custom view are set on the notification after build, so they
      // replace what the builder put there.
      notification.contentIntent = activityPendingIntent;
      notification.contentView = remoteViews;
      ((NotificationManager) cleanService.getSystemService("notification"))
          .notify(1415, notification);
    }
    cleanService.stopSelf();
  }

  @Override
  public final boolean onItemSelected(final MenuBuilder appMenu, final MenuItem menuItem) {
    // Calls the event builder's listener and returns false, so the selection is reported as not
    // handled.
    Helpers.invoke(((EventBuilder) this.target).listener);
    return false;
  }

  /**
   * Cancels only the pending hover task posted with this menu as its token.
   */
  @Override
  public final void onItemHoverExit(final MenuBuilder appMenu, final MenuItem menuItem) {
    ((CascadingPopup) this.target).handler.removeCallbacksAndMessages(appMenu);
  }

  /**
   * Deletes the current entry through the SpamDiaryActivity host.
   */
  @Override
  public final void refresh() {
    final ItemClickDispatcher itemClickDispatcher = (ItemClickDispatcher) this.target;
    ((SpamDiaryActivity) itemClickDispatcher.host).deleteCurrentEntry();
  }

  @Override
  public final void onMenuChanged(final MenuBuilder appMenu) {
  }

  /**
   * Reads four bytes, big-endian as set by the buffer constructor, and masks them to 32 bits so
   * the result is never negative. Bytes FF FF FF FE are -2 as an int and 4294967294 here. The
   * position moves on by 4.
   */
  public final long readUnsignedInt() {
    return ((ByteBuffer) this.target).getInt() & 0xFFFFFFFFL;
  }

  /**
   * Moves the position forward n bytes without reading them. The Buffer cast calls
   * Buffer.position(int), not the ByteBuffer override added in Java 9, so it runs where that
   * override is missing. A position past the limit throws IllegalArgumentException.
   */
  public final void skipBytes(final int n) {
    final Object target = this.target;
    ((Buffer) (ByteBuffer) target).position(((ByteBuffer) target).position() + n);
  }
}
