/*
 * Dispatches many unrelated callbacks through one class, whose behaviour depends on an integer
 * kind and a target object. Each interface method casts target to the type its kinds expect, so a
 * Callback built with a mismatched pair fails with ClassCastException. Dialog results arrive
 * through start2 (confirm) and stop (dismiss), which switch on kind to clear diaries, delete
 * rules, open screens or change backup settings. The font methods pick the closest style with
 * pickClosest, load a Typeface through a temporary file and record its native handle in the
 * ConcurrentHashMap target. Other kinds wrap a ContentInfo, forward menu events, deliver media
 * items, copy map values or end the cleaner service.
 */
package unnamed;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.ActivityNotFoundException;
import android.content.ClipData;
import android.content.ClipDescription;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Typeface;
import android.media.browse.MediaBrowser;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Parcel;
import android.os.SystemClock;
import android.service.media.MediaBrowserService;
import android.view.ContentInfo;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.view.WindowInsetsController;
import android.view.inputmethod.InputContentInfo;
import android.widget.RemoteViews;
import android.widget.TextView;

import androidx.appcompat.view.menu.MenuBuilder;
import androidx.appcompat.widget.ActionMenuView;

import com.braverex.antispam.PrivateDiaryActivity;
import com.braverex.antispam.TimeBlockRules;
import com.braverex.antispam.call.SelectSpamTypeActivity;
import com.braverex.antivirus.ScanDiary;
import com.braverex.bms.disturbblock.ads.AdsBlockDiaryActivity;
import com.braverex.cleaner.CleanService;
import com.braverex.mobile.bms.batman.common.AntiTheftCommon;
import com.braverex.mobile.bms.batman.database.model.AntiTheftOperation;
import com.braverex.mobile.bms.batman.operating.LocationLogActivity;
import com.braverex.safebox.applock.AppLockerActivity;
import com.braverex.safebox.contact.ContactPrivateActivity;
import com.braverex.safebox.file.FolderPrivateActivity;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

public class Callback implements MenuCallback, FontStyleAccessor, ContentInfoSource, DialogCallback, InitListener, DialogResultListener, DialogListener, ActionCallback, RadioDialogCallback {
   /**
    * Selects the branch in every switching method; the constructors taking a window, a text view
    * or a content info set it to 7, 10 or 6.
    */
   public final int kind;
   /**
    * Cast by each method to the type it expects, so its meaning changes with kind.
    */
   public final Object target;

   public Callback(Object target, int kind) {
      this.kind = kind;
      this.target = target;
   }

   /**
    * Returns the option whose style is nearest the request. Each option scores twice its weight
    * distance plus one for an italic mismatch, and the first of equal scores is kept because the
    * comparison is strict. Bit 0 of flags asks for bold (700, else 400) and bit 1 for italic.
    * Example: flags 3 wants 700 italic; an option at 400 italic scores 600 and one at 700 upright
    * scores 1, so the upright bold wins. An empty array gives null.
    */
   public static Object pickClosest(Object[] options, int flags, FontStyleAccessor scorer) {
      int targetWeight = (flags & 1) == 0 ? 400 : 700;
      boolean wantItalic = (flags & 2) != 0;
      Object best = null;
      int bestScore = Integer.MAX_VALUE;

      for (Object o : options) {
         // Doubling the distance means a weight difference of even 1 costs more than the italic
         // penalty of 1.
         int score = Math.abs(scorer.getWeight(o) - targetWeight) * 2 + (scorer.isItalic(o) == wantItalic ? 0 : 1);
         if (best == null || bestScore > score) {
            best = o;
            bestScore = score;
         }
      }

      return best;
   }

   /**
    * Any kind not listed below falls to the default branch, which treats target as a
    * FolderActionClickListener.
    */
   @Override
   public final void start2() {
      Object target = this.target;
      switch (kind) {
         // Kind 15 resets the detector, deletes the private diary, empties the adapter and zeroes
         // the remaining count before restarting the load task. It then runs background task kind
         // 18 on a new thread.
         case 15:
            Context diaryContext = DiaryRepository.context;
            DiaryManager.instance.resetDetector();
            // A null where clause deletes every row of the table.
            DiaryRepository.database.delete("PrivateDiaryTable", null, null);
            PrivateDiaryActivity diaryActivity = (PrivateDiaryActivity) target;
            diaryActivity.adapter.clear();
            diaryActivity.remainingCount = 0;
            diaryActivity.startLoadTask();
            new Thread(new BackgroundScanRunnable(this, 18)).start();
            break;
         // Kind 16 deletes the rule whose id is pendingRuleId. The count stored under numberrule
         // drops by one only when the database delete succeeds, and the new count goes both to
         // FilterSettings and to the preference.
         case 16:
            DeleteRuleClickListener listener = (DeleteRuleClickListener) target;
            listener.rules.ruleDb.open();
            TimeBlockRules rules = listener.rules;
            int count = rules.preferences.getInt("numberrule", 0);
            rules.ruleDb.open();
            if (rules.ruleDb.deleteTimesBlock(rules.pendingRuleId)) {
               --count;
               TimeBlockRules.deleteRule(rules, rules.pendingRuleId);
            }

            FilterSettings.getInstance(rules.getApplicationContext()).setRuleCount(count);
            rules.ruleDb.close();
            rules.preferencesEditor.putInt("numberrule", count);
            rules.preferencesEditor.commit();
            // 8 is View.GONE, so rule2Layout is removed from the layout.
            rules.rule2Layout.setVisibility(8);
            (new Thread(new BackgroundScanRunnable(this, 22))).start();
            rules.rule2Toggled = true;
            break;
         // Kind 19 starts the scan diary from the application context, which is not an activity,
         // so the new-task flag is required.
         case 19:
            Context appContext = MalwareScanner.context.getApplicationContext();
            Intent scanDiaryIntent = new Intent(appContext, ScanDiary.class);
            scanDiaryIntent.setFlags(268435460); // FLAG_ACTIVITY_NEW_TASK | FLAG_FROM_BACKGROUND
            MalwareScanner.context.getApplicationContext().startActivity(scanDiaryIntent);
            break;
         // Kind 21 names the login screen by class string and starts it from the fragment.
         case 21:
            Intent loginIntent = new Intent();

            BackupFragment backupFragment = (BackupFragment) target;
            loginIntent.setClassName(backupFragment.getActivity(), "com.braverex.setup.LoginActivity");
            backupFragment.startActivity(loginIntent);
            break;
         // Kind 22 turns data merging off on confirm; stop turns it back on and checks the box.
         case 22:
            BackupClickListener backupClickListener = (BackupClickListener) target;
            backupClickListener.fragment.getActivity();
            BackupOptions.getPreferencesEditor(backupClickListener.fragment.getActivity()).putBoolean("backup_mergedata", false);
            break;
         // Kind 23 deletes every row of report_ads_block. A database failure is only printed, and
         // the on-screen list is cleared and given the empty-list text either way.
         case 23:
            DiaryClickListener diaryClickListener = (DiaryClickListener) target;
            AdsBlockDiaryActivity adsBlockDiaryActivity = diaryClickListener.activity;
            Context adsContext = adsBlockDiaryActivity.getApplicationContext();
            AppDatabaseHelper instance = AppDatabaseHelper.getAdsHelper(adsContext);
            instance.getClass();

            try {
               instance.openAdsDb();
               AppDatabaseHelper.adsDb.delete("report_ads_block", null, null);
            } catch (Exception e) {
               e.printStackTrace();
            }

            AdsBlockDiaryActivity adsActivity = diaryClickListener.activity;
            adsActivity.entries.clear();
            adsActivity.adapter.notifyDataSetChanged();
            TextView emptyView = (TextView) adsActivity.findViewById(android.R.id.empty);
            emptyView.setText(StringIds.empty_list_2);
            break;
         // Kind 25 clears the stored location log text and shows the progress view (0 is
         // View.VISIBLE). It then removes every anti-theft operation of type 1; a null operation
         // list skips the removal.
         case 25:
            LocationLogActivity logActivity = (LocationLogActivity) target;
            AppPreferences.getInstance(logActivity).putString("ReportLocationLog", "");
            logActivity.statusView.setText("");
            logActivity.progressView.setVisibility(0);
            List<AntiTheftOperation> operations = AntiTheftCommon.getAllOperations(logActivity);
            if (operations != null) {
               for (AntiTheftOperation op : operations) {
                  if (op.getType() == 1) {
                     AntiTheftCommon.removeOperation(logActivity, op);
                  }
               }
            }
            break;
         // Kind 26 opens the usage access settings screen and blocks the calling thread for 500
         // ms. It then posts PostTask kind 11 to run after another 600 ms and counts the opening
         // in ACTION_USAGE_ACCESS_SETTINGS. If no activity handles the intent, the exception skips
         // both the post and the count.
         case 26:
            try {
               Intent settingsIntent = new Intent("android.settings.USAGE_ACCESS_SETTINGS");
               ((AppLockerActivity) target).startActivity(settingsIntent);
               SystemClock.sleep(500L);
               // new Handler() binds to the current thread's looper, so this branch must run on a
               // looper thread such as the UI thread.
               Handler handler = new Handler();
               handler.postDelayed(new PostTask(this, 11), 600L);
               int openCount = ((AppLockerActivity) target).prefs.getInt("ACTION_USAGE_ACCESS_SETTINGS", 0);
               ((AppLockerActivity) target).prefs.putInt3(openCount + 1, "ACTION_USAGE_ACCESS_SETTINGS");
            } catch (ActivityNotFoundException e) {
               e.printStackTrace();
            }
            break;
         // Kind 28 removes every flagged contact from the list and hands them to a ContactTask
         // kept in manager.primary. Nothing starts when the list is empty or no entry is flagged.
         case 28:
            ContactPrivateClickListener contactListener = (ContactPrivateClickListener) target;
            ContactPrivateActivity contactActivity = contactListener.activity;
            if (contactActivity.contacts.size() > 0) {
               ArrayList<RecordEntry> selected = new ArrayList();
               ContactPrivateActivity ownerActivity = contactListener.activity;
               ArrayList<RecordEntry> allContacts = (ArrayList<RecordEntry>) ownerActivity.contacts;

               for (RecordEntry item : allContacts) {
                  if (item.flagged) {
                     selected.add(item);
                  }
               }

               if (selected.size() > 0) {
                  ownerActivity.contacts.removeAll(selected);
                  ContactTaskHolder manager = ContactPrivateActivity.manager;
                  ContactCallback callback = ownerActivity.updateHandler;
                  manager.getClass();
                  AsyncTask asyncTask = new ContactTask(ownerActivity, selected, callback, 0);
                  manager.primary = asyncTask;
                  asyncTask.execute(new Void[]{null, null, null});
               }
            }
            break;
         // Every other kind reloads the private folder view with a new FolderLoadTask.
         default:
            FolderActionClickListener dialogListener = (FolderActionClickListener) target;
            FolderPrivateActivity folderActivity = dialogListener.activity;
            FolderLoadTask task = new FolderLoadTask(folderActivity);
            task.execute(new Void[0]);
      }
   }

   /**
    * Dismiss path paired with start2. Kind 17 finishes the spam-type screen, kind 22 re-enables
    * data merge and checks its box, and kind 26 counts the settings prompt just as start2 does.
    * Other kinds do nothing.
    */
   @Override
   public final void stop() {
      Object target = this.target;
      switch (kind) {
         case 17:
            ((SelectSpamTypeActivity) target).finish();
            break;
         case 22:
            BackupClickListener listener = (BackupClickListener) target;
            BackupOptions.getPreferencesEditor(listener.fragment.getActivity()).putBoolean("backup_mergedata", true);
            listener.fragment.mergeDataCheckbox.setChecked(true);
            break;
         case 26:
            AppLockerActivity lockerActivity = (AppLockerActivity) target;
            int count = lockerActivity.prefs.getInt("ACTION_USAGE_ACCESS_SETTINGS", 0);
            lockerActivity.prefs.putInt3(count + 1, "ACTION_USAGE_ACCESS_SETTINGS");
      }
   }

   /**
    * Forwards a menu item selection to the item listener of the ActionMenuView (which the view
    * keeps private, so this kind holds the listener itself); through it the toolbar that owns the
    * view decides. It returns false when no listener is set.
    */
   @Override
   public final boolean onItemSelected(MenuBuilder menu, MenuItem item) {
      Object target = this.target;
      ActionMenuView.OnMenuItemClickListener menuViewListener = (ActionMenuView.OnMenuItemClickListener) target;
      if (menuViewListener != null) {
         return menuViewListener.onMenuItemClick(item);
      }

      return false;
   }

   /**
    * Publishes the scanner's initialized state in ScanUtil and wakes every thread waiting on
    * MalwareScanner.scanLock. notifyAll needs the lock's monitor, hence the synchronized block;
    * when the lock is null nothing is signalled.
    */
   @Override
   public final void notifyInitialized(boolean initialized) {
      ScanUtil.initialized = initialized;
      Object scanStatus = MalwareScanner.scanLock;
      if (scanStatus != null) {
         synchronized (scanStatus) {
            try {
               MalwareScanner.scanLock.notifyAll();
            } catch (Exception ex) {
               ex.printStackTrace();
            }
         }
      }
   }

   /**
    * Scorer half used by pickClosest when the options are FontRequestInfo; findBestFontRule passes
    * a kind 4 Callback for this.
    */
   @Override
   public final int getWeight(Object font) {
      FontRequestInfo info = (FontRequestInfo) font;
      return info.weight;
   }

   /**
    * Loads the entry of a font family nearest to style and caches the result under the loader's
    * key for resources, id and style. A non-zero native_instance handle is mapped to the family
    * request in target, which must therefore be the ConcurrentHashMap that Callback(int) creates
    * for kinds other than 14. Returns null when the family has no entries or loading fails.
    */
   public Typeface createTypefaceFromFamily(Context context, FontFamilyRequest familyRequest, Resources resources, int style) {
      ActionDispatcher selector = new ActionDispatcher(this, 5);
      FontFileInfo best = (FontFileInfo) pickClosest(familyRequest.entries, style, selector);
      if (best == null) {
         return null;
      }
      int ttcIndex = best.resourceId;
      String path = best.path;
      Typeface typeface = TypefaceCompatLoader.strategy.createTypefaceFromResources(context, resources, ttcIndex, path, style);
      if (typeface != null) {
         String cacheKey = TypefaceCompatLoader.createCacheKey(resources, ttcIndex, style);
         TypefaceCompatLoader.typefaceCache.put(cacheKey, typeface);
      }

      // Get native_instance field via reflection
      long nativeInstance = 0L;
      if (typeface != null) {
         try {
            // A missing field or denied access leaves the handle at 0, so the mapping below is
            // skipped and no error is raised.
            Field field = Typeface.class.getDeclaredField("native_instance");
            field.setAccessible(true);
            Object value = field.get(typeface);
            nativeInstance = ((Number) value).longValue();
         } catch (NoSuchFieldException | IllegalAccessException e) {
            // ignore
         }
      }

      if (nativeInstance != 0L) {
         ConcurrentHashMap map = (ConcurrentHashMap) target;
         map.put(nativeInstance, familyRequest);
      }

      return typeface;
   }

   /**
    * Second scorer half: a mismatch with the requested italic flag costs one point in pickClosest.
    */
   @Override
   public final boolean isItalic(Object font) {
      FontRequestInfo info = (FontRequestInfo) font;
      return info.italic;
   }

   /**
    * Opens the content URI of the FontRequestInfo nearest to style and builds a Typeface from it.
    * An empty array or an I/O failure gives null, and the stream is closed on every path.
    */
   public Typeface createTypefaceFromStreams(Context context, FontRequestInfo[] infos, int style) {
      if (infos.length < 1) {
         return null;
      }
      FontRequestInfo best = findBestFontRule(style, infos);
      InputStream stream = null;

      Typeface typeface;
      try {
         stream = context.getContentResolver().openInputStream(best.uri);
         typeface = createTypefaceFromStream(context, stream);
      } catch (IOException e) {
         typeface = null;
      } finally {
         AppUtils.closeQuietly(stream);
      }

      return typeface;
   }

   @Override
   public final void onMenuChanged(MenuBuilder menu) {
      // This kind holds the menu callback that the ActionMenuView was given (kept private there).
      MenuBuilder.Callback cb = (MenuBuilder.Callback) target;
      if (cb != null) {
         cb.onMenuModeChange(menu);
      }
   }

   /**
    * Typeface.createFromFile needs a path, so the stream is first copied into a temporary file.
    * The file is deleted in the finally block on every exit, including the early null return after
    * a failed copy. A missing temp file, a failed copy or a RuntimeException from Typeface all
    * give null.
    */
   public Typeface createTypefaceFromStream(Context context, InputStream stream) {
      File tempFile = AppUtils.createTempFile(context);
      if (tempFile == null) {
         return null;
      }
      Typeface typeface;
      try {
         if (!AppUtils.copyStreamToFile(stream, tempFile)) {
            return null;
         }
         typeface = Typeface.createFromFile(tempFile.getPath());
      } catch (RuntimeException e) {
         return null;
      } finally {
         tempFile.delete();
      }
      return typeface;
   }

   /**
    * Uses the same temporary-file route as createTypefaceFromStream, but the bytes come from the
    * raw resource resourceId.
    */
   public Typeface createTypefaceFromResources(Context context, Resources resources, int resourceId, String path, int style) {
      File tempFile = AppUtils.createTempFile(context);
      if (tempFile == null) {
         return null;
      }
      Typeface typeface;
      try {
         if (!AppUtils.copyRawResourceToFile(tempFile, resources, resourceId)) {
            return null;
         }
         typeface = Typeface.createFromFile(tempFile.getPath());
      } catch (RuntimeException e) {
         return null;
      } finally {
         tempFile.delete();
      }
      return typeface;
   }

   /**
    * These kind 6 accessors read the wrapped platform ContentInfo, so they need the
    * Callback(ContentInfo) constructor.
    */
   @Override
   public final ClipData getClip() {
      return ((ContentInfo) target).getClip();
   }

   @Override
   public final ContentInfo getContentInfo() {
      return (ContentInfo) target;
   }

   @Override
   public final int getSource() {
      return ((ContentInfo) target).getSource();
   }

   /**
    * Turns content committed by an input method into a receive-content payload for the View in
    * target. On API 25+ with flag bit 0 set, read permission is requested first, and a failure
    * returns false. The InputContentInfo then goes into a copy of opts, which leaves the caller's
    * bundle unchanged. The clip holds the content URI with its description, and source 2 marks it
    * as coming from an input method. The method returns true only when the view consumed the whole
    * payload, so nothing remained.
    */
   public final boolean commitContent(ActionDispatcher request, int flags, Bundle opts) {
      if (Build.VERSION.SDK_INT >= 25 && (flags & 1) != 0) {
         boolean permissionGranted;
         try {
            ((InputContentInfoWrapper) request.target).requestPermission();
            permissionGranted = true;
         } catch (Exception e) {
            permissionGranted = false;
         }

         if (!permissionGranted) {
            return false;
         }

         InputContentInfo inputContentInfo = (InputContentInfo) ((InputContentInfoWrapper) request.target).getInfoObject();
         if (opts == null) {
            opts = new Bundle();
         } else {
            opts = new Bundle(opts);
         }

         opts.putParcelable("androidx.core.view.extra.INPUT_CONTENT_INFO", inputContentInfo);
      }

      ClipDescription description = ((InputContentInfoWrapper) request.target).getDescription();
      Uri uri = ((InputContentInfoWrapper) request.target).getContentUri();
      ClipData.Item item = new ClipData.Item(uri);
      ClipData clip = new ClipData(description, item);

      ContentPayloadBuilder builder;
      // API 31+ builds on the platform ContentInfo; older levels use the compat payload.
      if (Build.VERSION.SDK_INT >= 31) {
         builder = new PlatformPayloadBuilder(clip, 2);
      } else {
         builder = new CompatPayloadBuilder(clip, 2);
      }

      Uri linkUri = ((InputContentInfoWrapper) request.target).getLinkUri();
      builder.setLinkUri(linkUri);
      builder.setExtras(opts);

      ContentPayload payload = builder.build();
      View targetView = (View) target;
      ContentPayload remaining = ViewCompatCache.performReceiveContent(targetView, payload);
      return remaining == null;
   }

   @Override
   public final int getFlags() {
      return ((ContentInfo) target).getFlags();
   }

   @Override
   public final String toString() {
      // Kind 6 prints the wrapped ContentInfo as ContentInfoCompat{...}; other kinds keep Object's
      // default.
      if (kind == 6) {
         StringBuilder sb = new StringBuilder("ContentInfoCompat{");
         sb.append((ContentInfo) target);
         sb.append("}");
         return sb.toString();
      } else {
         return super.toString();
      }
   }

   /**
    * Posts an auto-scan notification only when diffTime is above 102400. In that case it records
    * the check time, sets CAN_SHOW_CLEAN and opens the main activity with ACTION_SHOW_CLEAN when
    * tapped. Any failure while building or posting is swallowed. The service is stopped on every
    * path, whether or not a notification was posted.
    */
   public final void showAutoScanNotification(double diffTime) {
      Object target = this.target;
      if (diffTime > 102400.0) {
         Context context = (CleanService) target;
         int total = CleanService.total;
         context.getClass();

         PendingIntent pendingIntent;
         RemoteViews remoteViews;
         try {
            PrefStore scanPreferences = PrefStore.getInstance(context.getApplicationContext());
            long currentTime = System.currentTimeMillis();
            scanPreferences.putLong2(currentTime, "auto_check_trash_time");
            AppPreferences.getInstance(context.getApplicationContext()).putBoolean("CAN_SHOW_CLEAN", true);
            Intent intent = new Intent();
            intent.setClassName(context.getApplicationContext(), "com.braverex.ui.activity.BMSActivity");
            Bundle extras = new Bundle();
            extras.putBoolean("ACTION_SHOW_CLEAN", true);
            intent.putExtras(extras);
            intent.setFlags(268435456); // FLAG_ACTIVITY_NEW_TASK
            pendingIntent = AppUtils2.getActivityPendingIntent(0, context.getApplicationContext(), intent);

            NotificationBuilder builder = new NotificationBuilder(context.getApplicationContext(), null);
            String title = context.getString(StringIds.title);
            builder.setContentTitle(title);
            String text = context.getString(CleanerStringIds.auto_scan_trash);
            builder.setContentText(text);
            builder.setFlag(16, true); // FLAG_AUTO_CANCEL
            int smallIcon = DrawableIds.ic_notify_small;
            builder.notification.icon = smallIcon;
            builder.contentIntent = pendingIntent;
            String channelId = "bms_notification_channel_01";
            builder.channelId = channelId;

            Notification notification = builder.build();
            // On API 26+ a notification is not shown unless its channel exists, so the channel is
            // ensured before notify.
            AppUtils2.ensureNotificationChannel(context.getApplicationContext());

            // The stored build flag selects the alternate custom layout; both layouts get the same
            // icon, title and text.
            boolean hasBphone = AppPreferences.getInstance(context.getApplicationContext()).getBuildBphone(Boolean.FALSE);
            if (hasBphone) {
               String packageName = context.getApplicationContext().getPackageName();
               remoteViews = new RemoteViews(packageName, LayoutIds.notify_bphone);
            } else {
               String packageName = context.getApplicationContext().getPackageName();
               remoteViews = new RemoteViews(packageName, LayoutIds.notify);
            }

            remoteViews.setImageViewResource(ViewIds.imagenotify, DrawableIds.icon_bms_notify);
            String viewTitle = context.getString(StringIds.title);
            remoteViews.setTextViewText(ViewIds.texttitnotify, viewTitle);
            String viewText = context.getString(CleanerStringIds.auto_scan_trash);
            remoteViews.setTextViewText(ViewIds.textnotify, viewText);
            notification.contentView = remoteViews;
            notification.contentIntent = pendingIntent;

            Object systemService = context.getApplicationContext().getSystemService("notification");
            NotificationManager manager = (NotificationManager) systemService;
            // The fixed id means a later auto-scan notification replaces the earlier one rather
            // than stacking.
            int notifyId = 1415; // 0x587
            manager.notify(notifyId, notification);
         } catch (Exception e) {
            // ignore
         }
      }

      ((CleanService) target).stopSelf();
   }

   /**
    * Copies every entry of map into the target map. It accepts null, boxed Boolean, Byte, Integer,
    * Long, Float, Double, String and arrays of these. Primitive arrays are boxed element by
    * element, e.g. int[]{1, 2} becomes Integer[]{1, 2}, so target never holds a primitive array.
    * Any other type throws IllegalArgumentException, and entries met before it stay copied. A null
    * value needs the HashMap target of kind 14, since ConcurrentHashMap rejects null values.
    */
   public final void putMapValues(HashMap map) {
      Set entries = map.entrySet();

      for (Object entryObj : entries) {
         Map.Entry entry = (Map.Entry) entryObj;
         String key = (String) entry.getKey();
         Object value = entry.getValue();

         // A null is kept as an explicit entry, not dropped.
         if (value == null) {
            ((Map) target).put(key, null);
            continue;
         }

         Class valueClass = value.getClass();

         if (valueClass == Boolean.class || valueClass == Byte.class || valueClass == Integer.class ||
             valueClass == Long.class || valueClass == Float.class || valueClass == Double.class ||
             valueClass == String.class || valueClass == Boolean[].class || valueClass == Byte[].class ||
             valueClass == Integer[].class || valueClass == Long[].class || valueClass == Float[].class ||
             valueClass == Double[].class || valueClass == String[].class) {

            Map map2 = (Map) target;
            map2.put(key, value);

         } else if (valueClass == boolean[].class) {
            boolean[] boolArray = (boolean[]) value;
            DataBundle bundle = DataBundle.EMPTY;
            Boolean[] boolObjArray = new Boolean[boolArray.length];

            for (int i = 0; i < boolArray.length; ++i) {
               boolObjArray[i] = boolArray[i];
            }

            ((Map) target).put(key, boolObjArray);

         } else if (valueClass == byte[].class) {
            byte[] byteArray = (byte[]) value;
            DataBundle bundle = DataBundle.EMPTY;
            Byte[] byteObjArray = new Byte[byteArray.length];

            for (int i = 0; i < byteArray.length; ++i) {
               byteObjArray[i] = byteArray[i];
            }

            ((Map) target).put(key, byteObjArray);

         } else if (valueClass == int[].class) {
            int[] intArray = (int[]) value;
            DataBundle bundle = DataBundle.EMPTY;
            Integer[] intObjArray = new Integer[intArray.length];

            for (int i = 0; i < intArray.length; ++i) {
               intObjArray[i] = intArray[i];
            }

            ((Map) target).put(key, intObjArray);

         } else if (valueClass == long[].class) {
            long[] longArray = (long[]) value;
            DataBundle bundle = DataBundle.EMPTY;
            Long[] longObjArray = new Long[longArray.length];

            for (int i = 0; i < longArray.length; ++i) {
               longObjArray[i] = longArray[i];
            }

            ((Map) target).put(key, longObjArray);

         } else if (valueClass == float[].class) {
            float[] floatArray = (float[]) value;
            DataBundle bundle = DataBundle.EMPTY;
            Float[] floatObjArray = new Float[floatArray.length];

            for (int i = 0; i < floatArray.length; ++i) {
               floatObjArray[i] = floatArray[i];
            }

            ((Map) target).put(key, floatObjArray);

         } else {
            // Reaching here with anything other than double[], for example a List or a char[],
            // means the type is unsupported.
            if (valueClass != double[].class) {
               throw new IllegalArgumentException(String.format("Key %s has invalid type %s", key, valueClass));
            }

            double[] doubleArray = (double[]) value;
            DataBundle bundle = DataBundle.EMPTY;
            Double[] doubleObjArray = new Double[doubleArray.length];

            for (int i = 0; i < doubleArray.length; ++i) {
               doubleObjArray[i] = doubleArray[i];
            }

            ((Map) target).put(key, doubleObjArray);
         }
      }
   }

   /**
    * Delivers a result to the MediaBrowserService.Result in target. A List of Parcels becomes a
    * list of MediaItems, a single Parcel becomes one MediaItem, and anything else, including null,
    * is sent as null. Each Parcel is rewound to position 0 because reading starts at the current
    * data position. It is recycled after its item is built, so the caller must not reuse the
    * parcels.
    */
   public final void sendMediaItems(Object result) {
      Object target = this.target;

      if (result instanceof List) {
         MediaBrowserService.Result serviceResult = (MediaBrowserService.Result) target;
         List parcelList = (List) result;
         ArrayList mediaItems = null;

         if (parcelList != null) {
            mediaItems = new ArrayList();

            for (Object parcelObj : parcelList) {
               Parcel parcel = (Parcel) parcelObj;
               parcel.setDataPosition(0);
               MediaBrowser.MediaItem item = (MediaBrowser.MediaItem) MediaBrowser.MediaItem.CREATOR.createFromParcel(parcel);
               mediaItems.add(item);
               parcel.recycle();
            }
         }

         serviceResult.sendResult(mediaItems);

      } else if (result instanceof Parcel) {
         Parcel singleParcel = (Parcel) result;
         singleParcel.setDataPosition(0);
         MediaBrowser.MediaItem singleItem = (MediaBrowser.MediaItem) MediaBrowser.MediaItem.CREATOR.createFromParcel(singleParcel);
         MediaBrowserService.Result singleResult = (MediaBrowserService.Result) target;
         singleResult.sendResult(singleItem);
         singleParcel.recycle();

      } else {
         MediaBrowserService.Result nullResult = (MediaBrowserService.Result) target;
         nullResult.sendResult(null);
      }
   }

   /**
    * Kind 14 gets a HashMap, which allows null values; every other kind gets a ConcurrentHashMap,
    * which the font path needs for its native-handle map.
    */
   public Callback(int kind) {
      this.kind = kind;
      switch (kind) {
         case 14:
            target = new HashMap();
            break;
         default:
            target = new ConcurrentHashMap();
      }
   }

   /**
    * Kind 7 around an existing insets controller: API 30+ wraps it, and older levels fall back to
    * an EmojiInputHelper(1, 0) target.
    */
   public Callback(WindowInsetsController controller) {
      kind = 7;
      if (Build.VERSION.SDK_INT >= 30) {
         target = new InsetsControllerImpl30(controller);
      } else {
         target = new EmojiInputHelper(1, 0);
      }
   }

   /**
    * Kind 7 for a window, chosen in three tiers: the insets controller on API 30+,
    * WindowLightStatusBar on 26 to 29, and InsetsControllerLegacy below 26.
    */
   public Callback(Window window) {
      kind = 7;
      if (Build.VERSION.SDK_INT >= 30) {
         target = new InsetsControllerImpl30(window);
      } else if (Build.VERSION.SDK_INT >= 26) {
         target = new WindowLightStatusBar(window);
      } else {
         target = new InsetsControllerLegacy(window);
      }
   }

   /**
    * Kind 10. A null view is rejected here rather than failing later inside TextViewHelper.
    */
   public Callback(TextView textView) {
      kind = 10;
      if (textView == null) {
         throw new NullPointerException("textView cannot be null");
      } else {
         target = new TextViewHelper(textView);
      }
   }

   /**
    * Kind 6, which the ContentInfo accessors and toString need; null is rejected.
    */
   public Callback(ContentInfo contentInfo) {
      kind = 6;
      if (contentInfo == null) {
         throw new NullPointerException();
      } else {
         target = (ContentInfo) contentInfo;
      }
   }

   /**
    * Picks the FontRequestInfo nearest to style through pickClosest, with a kind 4 Callback
    * supplying getWeight and isItalic; an empty array gives null.
    */
   public FontRequestInfo findBestFontRule(int style, FontRequestInfo[] infos) {
      Object[] array = (FontRequestInfo[]) infos;
      Callback selector = new Callback(this, 4);
      return (FontRequestInfo) pickClosest(array, style, selector);
   }

   /**
    * Kind 20: the partial scan choice of the scan panel. Choice 0 scans the storage (OptionsScan
    * 3), 1 the installed apps (OptionsScan 2).
    */
   @Override
   public final void onChoice(int position) {
      ScanFragment fragment = ((ClickListener2) target).fragment;
      fragment.preferences.putInt("OptionsScan", position == 0 ? 3 : 2);
   }
}
