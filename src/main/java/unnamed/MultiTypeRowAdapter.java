/*
 * Binds rows for many list screens through one ArrayAdapter, choosing the row layout and binding
 * logic from the integer viewType fixed by the constructor. Each constructor stores a screen
 * object and its data in the untyped host and items fields, and every branch of getView casts them
 * back to that screen's types. Types 8 and 9 hand off to two private row builders, and getCount
 * and notifyDataSetChanged also switch on the same viewType. The scan-history branch reads
 * per-record details from a SQLite table and sorts them into buckets. It also reuses the static
 * VirusDiaryHelper.sessionCount as a running count of removed items, which the row text then
 * shows.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.braverex.antispam.CallLogSmsActivity;
import com.braverex.antispam.ListRuleSpamActivity;
import com.braverex.antivirus.ScanDiary;
import com.braverex.bms.disturbblock.notification.ui.WhiteListAppBlockNotifyActivity;
import com.braverex.privacy.PrivacyActivity;
import com.braverex.safebox.applock.AppLockerActivity;
import com.braverex.safebox.applock.SelectAppActivity;
import com.braverex.safebox.usagemonitoring.DailyStatisticActivity;
import com.braverex.security.SecurityWarningActivity;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

/**
 * The getCount and getView overrides switch on viewType. Most branches that are handed a
 * convertView reuse it, through a holder kept in the view tag or by rebinding its views directly.
 * The scan-history branch instead inflates a new row on each call.
 */
public final class MultiTypeRowAdapter extends ArrayAdapter {
   /**
    * Selects the branch in getView and getCount. 1 is call log/SMS, 2 spam rules, 3 scan diary, 4
    * notification white list, 5 privacy, 6 app locker, 7 app selection, 8 blocked notifications
    * and 9 usage statistics. Any other value falls to the security-warning rows.
    */
   public final int viewType;
   /**
    * The owning screen, cast per viewType to reach its context, preferences and state. For type 8
    * it holds the notification list instead.
    */
   public final Object host;
   /**
    * The row data, usually the same list given to ArrayAdapter. For type 8 it holds the Context
    * used for inflation, so each branch must cast it the way its constructor stored it.
    */
   public final Object items;

   /**
    * General constructor. The caller supplies the viewType, so the activity passed here must match
    * the class that the chosen getView branch casts host to.
    */
   public MultiTypeRowAdapter(Activity activity, Context context, int resource, ArrayList list, int type) {
      super(context, resource, list);
      this.viewType = type;
      this.host = activity;
      this.items = list;
   }

   /**
    * Builds a blocked-notification adapter (type 8). Here the two fields are stored the other way
    * round: items keeps the Context and host keeps the list, which is exactly how
    * createNotificationRow reads them.
    */
   public MultiTypeRowAdapter(Context context, int resource, List list) {
      super(context, resource, list);
      this.viewType = 8;
      this.items = context;
      this.host = list;
   }

   /**
    * Builds a usage-statistics adapter (type 9). It writes the context into the activity because
    * createStatisticRow inflates its rows with activity.context.
    */
   public MultiTypeRowAdapter(DailyStatisticActivity activity, Context context, List list) {
      super(context, LayoutIds.row_item_statistic, list);
      this.viewType = 9;
      this.host = activity;
      this.items = list;
      // Must happen before the first getView call; otherwise row inflation would use the
      // activity's earlier context value.
      activity.context = context;
   }

   /**
    * Builds the app-selection adapter (type 7). It uses the same row layout as the app locker but
    * binds only icon, name and checkbox.
    */
   public MultiTypeRowAdapter(SelectAppActivity activity, Context context, ArrayList list) {
      super(context, LayoutIds.row_lock_app, list);
      this.viewType = 7;
      this.host = activity;
      this.items = list;
   }

   /**
    * Binds one blocked-notification row. The holder caches the four views so that recycled rows
    * skip findViewById, and the title, content, time and icon are read from the
    * BlockedNotificationItem at this position in the list stored in host.
    */
   private View createNotificationRow(int position, View convertView, ViewGroup parent) {
      BackupItemViewHolder holder;
      if(convertView == null) {
         // Inflates through the Context kept in items. For type 8 that field holds a Context, not
         // a list.
         convertView = LayoutInflater.from((Context)this.items).inflate(LayoutIds.row_item_block_notification, parent, false);
         holder = new BackupItemViewHolder();
         holder.icon = (ImageView)convertView.findViewById(ViewIds4.iv_list_item_notification_block_icon);
         holder.title = (TextView)convertView.findViewById(ViewIds4.tv_list_item_notification_block_title);
         holder.subtitle = (TextView)convertView.findViewById(ViewIds4.tv_list_item_notification_block_content);
         holder.details = (TextView)convertView.findViewById(ViewIds4.tv_list_item_notification_block_time);
         convertView.setTag(holder);
      } else {
         holder = (BackupItemViewHolder)convertView.getTag();
      }

      List notifications = (List)this.host;
      holder.title.setText(((BlockedNotificationItem)notifications.get(position)).title);
      holder.subtitle.setText(((BlockedNotificationItem)notifications.get(position)).content);
      long time = ((BlockedNotificationItem)notifications.get(position)).time;
      // Formatting with this pattern and splitting on the single space gives parts[0] as the
      // hour:minute text and parts[1] as the month/day/year text.
      String[] parts = (new SimpleDateFormat("HH:mm MM/dd/yyyy")).format(new Date(time)).split(" ");
      // When the compared string equals parts[0], the row shows parts[1]; otherwise it shows the
      // hour:minute part.
      if(Calendar.getInstance().getTime().toString().equals(parts[0])) {
         holder.details.setText(parts[1]);
      } else {
         holder.details.setText(parts[0]);
      }

      // With a null icon the ImageView is left as it was, so a recycled row keeps the drawable it
      // last showed.
      if(((BlockedNotificationItem)notifications.get(position)).icon != null) {
         holder.icon.setImageDrawable(((BlockedNotificationItem)notifications.get(position)).icon);
      }

      return convertView;
   }

   /**
    * Binds one usage-record row: the app label and icon, the start and end times, the time used,
    * and a lock toggle. The toggle's state comes from the activity's preferences, and its click
    * handler gets a prebuilt confirmation message.
    */
   private View createStatisticRow(int position, View convertView) {
      StatisticViewHolder holder;
      View row;
      if(convertView == null) {
         // Inflates with the context the type-9 constructor stored in the activity, with no
         // parent, so the layout's root parameters are not applied from a parent.
         row = View.inflate(((DailyStatisticActivity)this.host).context, LayoutIds.row_item_statistic, null);
         holder = new StatisticViewHolder();
         holder.icon = (ImageView)row.findViewById(ViewIds4.iv_row_statistic_icon);
         holder.appName = (TextView)row.findViewById(ViewIds4.tv_row_statistic_package_name);
         holder.startTime = (TextView)row.findViewById(ViewIds4.tv_row_statistic_start_time);
         holder.endTime = (TextView)row.findViewById(ViewIds4.tv_row_statistic_end_time);
         holder.lockIcon = (ImageView)row.findViewById(ViewIds4.iv_row_statistic_lock);
         holder.timeUse = (TextView)row.findViewById(ViewIds4.tv_row_statistic_time_use);
         row.setTag(holder);
      } else {
         holder = (StatisticViewHolder)convertView.getTag();
         row = convertView;
      }

      UsageRecord record = (UsageRecord)((List)this.items).get(position);
      DailyStatisticActivity activity = (DailyStatisticActivity)this.host;
      holder.startTime.setText(activity.getString(StringIds2.Start_time_monitor) + " " + DailyStatisticActivity.formatTime(record.startTime));
      holder.endTime.setText(activity.getString(StringIds2.end_time_monitor) + " " + DailyStatisticActivity.formatTime(record.endTime));
      String packageName = record.packageName;
      String lockLabel = "Unknown";
      String appLabel;
      // A record without a package name gets the fixed label "A" and skips the PackageManager
      // lookup.
      if(packageName == null) {
         appLabel = "A";
      } else {
         Context applicationContext = activity.getApplicationContext();

         try {
            PackageManager packageManager = applicationContext.getApplicationContext().getPackageManager();
            // The flag 128 is PackageManager.GET_META_DATA. An app that is not installed throws
            // NameNotFoundException, and the label then falls back to "Unknown".
            appLabel = (String)packageManager.getApplicationLabel(packageManager.getApplicationInfo(packageName, 128));
         } catch (PackageManager.NameNotFoundException ex) {
            ex.printStackTrace();
            appLabel = "Unknown";
         }
      }

      holder.appName.setText(appLabel);
      StringBuilder useText = (new StringBuilder()).append(activity.getString(StringIds2.text_use)).append(" ");
      // Splits the elapsed milliseconds into whole hours, minutes and seconds. For example,
      // 3,725,000 ms gives 1 hour, a remainder of 125,000 ms, then 2 minutes and 5 seconds.
      long duration = record.endTime - record.startTime;
      int hours = (int)(duration / 3600000L);
      long remainder = duration % 3600000L;
      int minutes = (int)(remainder / 60000L);
      int seconds = (int)(remainder % 60000L / 1000L);
      // Drops the hour part when it is zero, and the minute part too when both are zero. Removing
      // "-" hides the sign when endTime is earlier than startTime, so a negative span still prints
      // as positive numbers.
      holder.timeUse.setText(useText.append((hours != 0 ? hours + " gi\u01a1\u0300 " + minutes + " phu\u0301t " + seconds + " gi\u00e2y"
            : minutes != 0 ? minutes + " phu\u0301t " + seconds + " gi\u00e2y" : seconds + " gi\u00e2y").replace("-", "")).toString());

      Drawable applicationIcon;
      try {
         // Looks the icon up again by package name. A missing package yields null here, which
         // selects the fallback drawable below.
         applicationIcon = this.getContext().getPackageManager().getApplicationIcon(record.packageName);
      } catch (PackageManager.NameNotFoundException ex) {
         ex.printStackTrace();
         applicationIcon = null;
      }

      holder.icon.setImageDrawable(applicationIcon == null ? activity.getResources().getDrawable(DrawableIds3.lock_app_tab_2015)
            : applicationIcon);
      // The lock state is the boolean stored under the package name in the activity's preferences,
      // defaulting to unlocked. It must be set before the next line because the message text is
      // chosen from isActivated().
      holder.lockIcon.setActivated(activity.preferences.getBoolean(record.packageName, false));
      // An unlocked app gets the lock-request string and a locked one the open-request string.
      // Each is followed by the app's label.
      StringBuilder requestText = (new StringBuilder())
            .append(activity.getString(!holder.lockIcon.isActivated() ? StringIds2.Request_lock_app_alert : StringIds2.Request_open_app_lock))
            .append(" ");
      String lockPackage = record.packageName;
      Context applicationContext = activity.getApplicationContext();

      try {
         PackageManager packageManager = applicationContext.getApplicationContext().getPackageManager();
         // Repeats the label lookup for the message. On failure lockLabel keeps its initial
         // "Unknown".
         lockLabel = (String)packageManager.getApplicationLabel(packageManager.getApplicationInfo(lockPackage, 128));
      } catch (PackageManager.NameNotFoundException ex) {
         ex.printStackTrace();
      }

      String requestMessage = requestText.append(lockLabel).toString();
      // The listener captures the message, the holder and this record. A recycled row gets a new
      // listener each bind, so clicks always act on the record now shown.
      holder.lockIcon.setOnClickListener(new SetupHost(this, requestMessage, holder, record));
      return row;
   }

   @Override
   public final int getCount() {
      // Types 6, 7 and 9 count the list in items directly. Every other type, including type 8
      // whose items holds a Context, uses the list passed to the ArrayAdapter constructor.
      switch(this.viewType) {
      case 6:
         return ((ArrayList)this.items).size();
      case 7:
         return ((ArrayList)this.items).size();
      case 9:
         return ((List)this.items).size();
      default:
         return super.getCount();
      }
   }

   /**
    * Picks the row builder for viewType. Each case casts host and items to the types its
    * constructor supplied, so a mismatched type throws ClassCastException at bind time.
    */
   @Override
   public final View getView(int position, View convertView, ViewGroup parent) {
      switch(this.viewType) {
      case 1: {
         View row;
         // Call-log rows reuse convertView as is and look their child views up again on every
         // bind.
         if(convertView == null) {
            row = ((LayoutInflater)((CallLogSmsActivity)this.host).getSystemService("layout_inflater"))
                  .inflate(LayoutIds2.row_main_bms, parent, false);
         } else {
            row = convertView;
         }

         CallLogItem callItem = (CallLogItem)((ArrayList)this.items).get(position);
         if(callItem != null) {
            TextView titleView = (TextView)row.findViewById(ViewIds2.tv_row_main_bms_title);
            TextView contentView = (TextView)row.findViewById(ViewIds2.tv_row_main_bms_content);
            ImageView iconView = (ImageView)row.findViewById(ViewIds2.iv_row_main_bms_icon);
            Bitmap avatar = callItem.avatar;
            // Without a contact photo, the placeholder is picked from seven person drawables by
            // position % 7. For example, position 9 gives 2 and so person3, while position 7 gives
            // 0 and so person1.
            if(avatar != null) {
               iconView.setImageBitmap(avatar);
            } else {
               Context context = (CallLogSmsActivity)this.host;
               context.getApplicationContext().getResources().getDrawable(DrawableIds4.person1);
               Drawable personDrawable;
               switch(position % 7) {
               case 1:
                  personDrawable = context.getApplicationContext().getResources().getDrawable(DrawableIds4.person2);
                  break;
               case 2:
                  personDrawable = context.getApplicationContext().getResources().getDrawable(DrawableIds4.person3);
                  break;
               case 3:
                  personDrawable = context.getApplicationContext().getResources().getDrawable(DrawableIds4.person4);
                  break;
               case 4:
                  personDrawable = context.getApplicationContext().getResources().getDrawable(DrawableIds4.person5);
                  break;
               case 5:
                  personDrawable = context.getApplicationContext().getResources().getDrawable(DrawableIds4.person6);
                  break;
               case 6:
                  personDrawable = context.getApplicationContext().getResources().getDrawable(DrawableIds4.person7);
                  break;
               default:
                  personDrawable = context.getApplicationContext().getResources().getDrawable(DrawableIds4.person1);
               }

               iconView.setImageDrawable(personDrawable);
            }

            if(titleView != null) {
               // An empty name shows only the number; otherwise the title reads "name: number".
               if(callItem.name.length() < 1) {
                  titleView.setText(callItem.number);
               } else {
                  titleView.setText(callItem.name + ": " + callItem.number);
               }
            }

            if(contentView != null) {
               contentView.setText(callItem.content);
            }
         }

         return row;
      }
      case 2: {
         View row;
         if(convertView == null) {
            row = ((LayoutInflater)((ListRuleSpamActivity)this.host).getSystemService("layout_inflater"))
                  .inflate(LayoutIds3.row_rule_spam_info, parent, false);
         } else {
            row = convertView;
         }

         SpamRuleItem rule = (SpamRuleItem)((ArrayList)this.items).get(position);
         if(rule != null) {
            TextView titleView = (TextView)row.findViewById(ViewIdConstants.tv_row_rule_info_title);
            TextView contentView = (TextView)row.findViewById(ViewIdConstants.tv_row_rule_info_content);
            ImageView iconView = (ImageView)row.findViewById(ViewIdConstants.iv_row_rule_info_icon);
            ListRuleSpamActivity activity = (ListRuleSpamActivity)this.host;
            Drawable personDrawable = activity.getApplicationContext().getResources().getDrawable(DrawableIds2.person);
            // Rule lists whose activity ruleListType is not 3 show a person icon, a name/number
            // title and the rule content. Type 3 lists show the spam icon with the content as
            // title and hide the second line.
            if(activity.ruleListType != 3) {
               iconView.setImageDrawable(personDrawable);
               if(titleView != null) {
                  if(rule.name.length() == 0) {
                     titleView.setText(rule.number);
                  } else {
                     titleView.setText(rule.name + ": " + rule.number);
                  }
               }

               if(contentView != null) {
                  contentView.setText(rule.content);
               }
            } else {
               iconView.setImageDrawable(activity.getApplicationContext().getResources().getDrawable(DrawableIds2.spam));
               if(titleView != null) {
                  titleView.setText(rule.content);
               }

               if(contentView != null) {
                  // Visibility 8 is View.GONE. A recycled row whose content view was hidden here
                  // stays hidden if later bound in the other mode, since that mode never sets it
                  // visible.
                  contentView.setVisibility(8);
               }
            }
         }

         return row;
      }
      case 3: {
         // Builds a scan-history row. It loads this record's detail rows from the database, sorts
         // them into removed, need-license and other buckets, fills the app lists, and then sets
         // summary text and visibility from the bucket's scan type.
         ScanDiary diary = (ScanDiary)this.host;
         // Inflates a fresh row on every call, ignoring convertView, so no state from an earlier
         // record carries over.
         View row = ((LayoutInflater)diary.getSystemService("layout_inflater")).inflate(LayoutIds4.row_scan, null);
         ScanRecord record = (ScanRecord)((ArrayList)this.items).get(position);
         if(record != null) {
            ((TextView)row.findViewById(ScanResourceIds.time_scan)).setText(AppUtils2.formatDateTime(Long.valueOf(record.time)));
            TextView typeScanView = (TextView)row.findViewById(ScanResourceIds.type_scan);
            TextView foundNumView = (TextView)row.findViewById(ScanResourceIds.found_num);
            TextView numScanView = (TextView)row.findViewById(ScanResourceIds.numScan);
            TextView disinfectedView = (TextView)row.findViewById(ScanResourceIds.disinfected);
            TextView unDisinfectedView = (TextView)row.findViewById(ScanResourceIds.un_disinfected);
            TextView needProDetailView = (TextView)row.findViewById(ScanResourceIds.found_detail_needpro);
            TextView ignoredDetailView = (TextView)row.findViewById(ScanResourceIds.found_detail_ignored);
            LinearLayout removedAppsLayout = (LinearLayout)row.findViewById(ScanResourceIds.list_removed_apps);
            LinearLayout needProLayout = (LinearLayout)row.findViewById(ScanResourceIds.list_need_pro);
            LinearLayout ignoredAppsLayout = (LinearLayout)row.findViewById(ScanResourceIds.list_ignored_apps);
            TextView cautionView = (TextView)row.findViewById(ScanResourceIds.caution_if_notpro_dinary);
            diary.preferences = AppPreferences.getInstance(diary);
            Button orderButton = (Button)row.findViewById(ScanResourceIds.btn_order_liecense);
            orderButton.setText(diary.getString(StringIds.datmua));
            // The order-license button's click handler is created with action code 8 and this
            // adapter.
            orderButton.setOnClickListener(new ActionClickListener4(this, 8));
            int recordId = record.id;
            Context context = diary;
            ScanResultBucket bucket = new ScanResultBucket();
            Cursor cursor = null;

            try {
               AppPreferences.getInstance(VirusDiaryHelper.context);
               // The counter is reset before the details of this record are read. It then counts
               // the removed items, and the row text uses that count as the
               // number removed and in the difference from the detected count.
               VirusDiaryHelper.sessionCount = 0;
               VirusDiaryHelper.ensureWritableDatabase();
               String[] selectionArgs = new String[]{String.valueOf(recordId)};
               SQLiteDatabase db = VirusDiaryHelper.database;
               String[] columns = VirusDiaryHelper.detailColumns;
               // Selects the detail rows whose second column equals this record's id, newest _id
               // first.
               cursor = db.query("detailtable", columns, columns[1] + " = ?", selectionArgs, null, null, "_id DESC");
               int scanType = record.scanType;
               // Stored scan types are mapped to a bucket type. 31 and 3 both become 1; other
               // values above 10 are reduced; 10 and below are kept.
               if(scanType > 10) {
                  // Type 31 classifies by level. Level 2 goes to need-license, other levels count
                  // as removed, and details with id 0 go to otherItems.
                  if(scanType == 31) {
                     bucket.scanType = 1;
                     if(cursor != null) {
                        cursor.moveToFirst();
                        while(!cursor.isAfterLast()) {
                           ScanItem item = VirusDiaryHelper.readDetail(cursor);
                           // An id of 0 marks a detail that is not an app entry, kept aside in
                           // otherItems.
                           if(item.id != 0) {
                              if(item.level != 2) {
                                 VirusDiaryHelper.sessionCount++;
                                 bucket.addRemoved(item);
                              } else {
                                 bucket.addNeedPro(item);
                              }
                           } else {
                              if(bucket.otherItems == null) {
                                 bucket.otherItems = new ArrayList<>();
                              }
                              bucket.otherItems.add(item);
                           }
                           cursor.moveToNext();
                        }

                        // Closing here is harmless because the finally block checks isClosed
                        // before closing again.
                        if(!cursor.isClosed()) {
                           cursor.close();
                        }
                     }
                  } else {
                     // Types above 10 carry the base scan type in their tens digit
                     if(scanType > 10) {
                        // Decrementing before dividing maps, for example, 21 to 20 and then 2, and
                        // 41 to 40 and then 4. Details with id 0 are dropped in this path.
                        scanType--;
                        scanType /= 10;
                     }
                     bucket.scanType = scanType;
                     if(cursor != null) {
                        cursor.moveToFirst();
                        while(!cursor.isAfterLast()) {
                           ScanItem item = VirusDiaryHelper.readDetail(cursor);
                           if(item.id != 0) {
                              if(item.level == 2) {
                                 bucket.addNeedPro(item);
                              } else {
                                 VirusDiaryHelper.sessionCount++;
                                 bucket.addRemoved(item);
                              }
                           }
                           cursor.moveToNext();
                        }
                     }
                  }
               } else if(scanType == 3) {
                  bucket.scanType = 1;
                  if(cursor != null) {
                     cursor.moveToFirst();
                     while(!cursor.isAfterLast()) {
                        ScanItem item = VirusDiaryHelper.readDetail(cursor);
                        if(item.id != 0) {
                           if(!VirusDiaryHelper.isAppPresent(item)) {
                              VirusDiaryHelper.sessionCount++;
                              bucket.addRemoved(item);
                           } else {
                              bucket.addNeedPro(item);
                           }
                        } else {
                           if(bucket.otherItems == null) {
                              bucket.otherItems = new ArrayList<>();
                           }
                           bucket.otherItems.add(item);
                        }
                        cursor.moveToNext();
                     }

                     if(!cursor.isClosed()) {
                        cursor.close();
                     }
                  }
               } else {
                  // Types up to 10 other than 3 keep their value and use the same installed/absent
                  // split, but drop id 0 details.
                  bucket.scanType = scanType;
                  if(cursor != null) {
                     cursor.moveToFirst();
                     while(!cursor.isAfterLast()) {
                        ScanItem item = VirusDiaryHelper.readDetail(cursor);
                        if(item.id != 0) {
                           if(VirusDiaryHelper.isAppPresent(item)) {
                              bucket.addNeedPro(item);
                           } else {
                              VirusDiaryHelper.sessionCount++;
                              bucket.addRemoved(item);
                           }
                        }
                        cursor.moveToNext();
                     }
                  }
               }
            } catch (Exception ex) {
               ex.printStackTrace();
               bucket = null;
            } finally {
               // Closes the cursor on every path, including the exception path.
               if(cursor != null && !cursor.isClosed()) {
                  cursor.close();
               }
            }

            if(bucket != null) {
               ArrayList removedItems = bucket.removedItems;
               ArrayList ignoredItems = bucket.ignoredItems;
               ArrayList needProItems = bucket.needProItems;
               ArrayList otherItems = bucket.otherItems;
               // Other items and removed items share removedAppsLayout. When both are present, the
               // removed list clears and replaces the other items.
               if(otherItems.size() > 0) {
                  removedAppsLayout.removeAllViews();
                  for(ScanItem item : (ArrayList<ScanItem>)otherItems) {
                     // Each item gets a holder that attaches a view for it into the given layout.
                     new ContactTaskHolder(this, item, removedAppsLayout).attach();
                  }
               }

               if(removedItems.size() > 0) {
                  removedAppsLayout.removeAllViews();
                  for(ScanItem item : (ArrayList<ScanItem>)removedItems) {
                     new ContactTaskHolder(this, item, removedAppsLayout).attach();
                  }
               }

               if(ignoredItems.size() > 0) {
                  ignoredAppsLayout.removeAllViews();
                  for(ScanItem item : (ArrayList<ScanItem>)ignoredItems) {
                     new ContactTaskHolder(this, item, ignoredAppsLayout).attach();
                  }
               }

               if(needProItems.size() > 0) {
                  // Visibility 0 is View.VISIBLE. Any need-license item shows the order button
                  // before the per-type rules run.
                  orderButton.setVisibility(0);
                  needProLayout.removeAllViews();
                  for(ScanItem item : (ArrayList<ScanItem>)needProItems) {
                     new ContactTaskHolder(this, item, needProLayout).attach();
                  }
               }

               int bucketType = bucket.scanType;
               int detected = record.detectedCount;
               // Bucket type 1 (auto scan) first hides every detail view. It then shows either
               // just the other-items list, or the detected count with the removed, unremoved and
               // ignored sections that have entries.
               if(bucketType == 1) {
                  foundNumView.setVisibility(8);
                  disinfectedView.setVisibility(8);
                  removedAppsLayout.setVisibility(8);
                  needProLayout.setVisibility(8);
                  ignoredAppsLayout.setVisibility(8);
                  unDisinfectedView.setVisibility(8);
                  needProDetailView.setVisibility(8);
                  ignoredDetailView.setVisibility(8);
                  typeScanView.setText(" - " + context.getString(ScanStrings.auto_scan));
                  if(otherItems.size() > 0) {
                     foundNumView.setVisibility(8);
                     disinfectedView.setVisibility(8);
                     cautionView.setVisibility(8);
                     removedAppsLayout.setVisibility(0);
                  } else {
                     foundNumView.setVisibility(0);
                     // The detected count comes from the stored record, while the removed count is
                     // sessionCount from the read loop above.
                     foundNumView.setText(context.getString(ScanStrings.detected) + ": " + detected + " "
                           + context.getString(ScanStrings.issues));
                     if(removedItems.size() > 0) {
                        removedAppsLayout.setVisibility(0);
                        disinfectedView.setVisibility(0);
                        disinfectedView.setText(context.getString(ScanStrings.removed) + " " + String.valueOf(VirusDiaryHelper.sessionCount) + " "
                              + context.getString(ScanStrings.malware));
                     }

                     if(needProItems.size() > 0) {
                        orderButton.setVisibility(0);
                        unDisinfectedView.setVisibility(0);
                        // The unremoved count is detected minus removed. For example, 5 detected
                        // with sessionCount 3 shows 2.
                        unDisinfectedView.setText(context.getString(ScanStrings.un_removed) + " "
                              + String.valueOf(detected - VirusDiaryHelper.sessionCount) + " " + context.getString(ScanStrings.malware));
                        needProDetailView.setVisibility(0);
                        needProDetailView.setText(context.getString(ScanStrings.need_license_for_remove));
                        needProLayout.setVisibility(0);
                     }

                     if(ignoredItems.size() > 0) {
                        unDisinfectedView.setVisibility(0);
                        unDisinfectedView.setText(context.getString(ScanStrings.un_removed) + " "
                              + String.valueOf(detected - VirusDiaryHelper.sessionCount) + " " + context.getString(ScanStrings.malware));
                        ignoredAppsLayout.setVisibility(0);
                        ignoredDetailView.setVisibility(0);
                        ignoredDetailView.setText(context.getString(ScanStrings.skip_by_user));
                     }

                     cautionView.setVisibility(8);
                     // A single detection with nothing needing a license hides the order button
                     // again.
                     if(detected == 1 && needProItems.size() == 0) {
                        cautionView.setVisibility(8);
                        orderButton.setVisibility(8);
                     }
                  }
               } else {
                  // Bucket types 2 and above other than 3 show the manual-scan summary, and type 3
                  // shows the scheduled-scan summary. Other values leave these summary views as
                  // inflated.
                  int scanned = record.scannedCount;
                  if(bucketType >= 2 && bucketType != 3) {
                     // Type 5 selects the external-storage text and type 6 the installed-app text.
                     // Type 4 and all other values use the scan-all text.
                     String typeText = bucketType != 4
                           ? bucketType != 5
                           ? bucketType != 6
                           ? context.getApplicationContext().getString(ScanStrings.type_scan_all_text)
                           : context.getApplicationContext()
                           .getString(ScanStrings.type_scan_app_installed_virus_text)
                           : context.getApplicationContext()
                           .getString(ScanStrings.type_scan_external_storage_text)
                           : context.getApplicationContext().getString(ScanStrings.type_scan_all_text);
                     // These views are hidden when nothing was detected, but the lines that follow
                     // set the unremoved and removed views visible again. For detected 0, the
                     // count checks below then re-hide them only because sessionCount is 0 as
                     // well.
                     if(detected == 0) {
                        unDisinfectedView.setVisibility(8);
                        ignoredDetailView.setVisibility(8);
                        needProDetailView.setVisibility(8);
                        disinfectedView.setVisibility(8);
                     }

                     unDisinfectedView.setVisibility(0);
                     numScanView.setVisibility(0);
                     foundNumView.setVisibility(0);
                     disinfectedView.setVisibility(0);
                     // Hides the unremoved line when every detection was removed. For example,
                     // detected 3 with sessionCount 3 gives 0.
                     if(detected - VirusDiaryHelper.sessionCount == 0) {
                        unDisinfectedView.setVisibility(8);
                     }

                     if(VirusDiaryHelper.sessionCount == 0) {
                        disinfectedView.setVisibility(8);
                     }

                     foundNumView.setText(context.getString(ScanStrings.detected) + ": " + detected + " "
                           + context.getString(ScanStrings.issues));
                     numScanView.setText(context.getString(ScanStrings.scanned) + " " + scanned + " items ");
                     typeScanView.setText(" - " + typeText);
                     disinfectedView.setText(context.getString(ScanStrings.removed) + " " + String.valueOf(VirusDiaryHelper.sessionCount) + " "
                           + context.getString(ScanStrings.malware));
                     unDisinfectedView.setText(context.getString(ScanStrings.un_removed) + " " + String.valueOf(detected - VirusDiaryHelper.sessionCount)
                           + " " + context.getString(ScanStrings.malware));
                     // Need-license items show the license note, the HTML caution text with its
                     // fourth part in bold, and their list. Otherwise all three are hidden.
                     if(needProItems.size() > 0) {
                        orderButton.setVisibility(0);
                        needProDetailView.setText(context.getString(ScanStrings.need_license_for_remove));
                        cautionView.setVisibility(0);
                        cautionView.setText(Html.fromHtml(context.getString(ScanStrings.upgrade_to_pro_caution_1)
                              + " " + context.getString(ScanStrings.upgrade_to_pro_caution_2) + " "
                              + context.getString(ScanStrings.upgrade_to_pro_caution_3) + " <b>"
                              + context.getString(ScanStrings.upgrade_to_pro_caution_4) + "</b> "
                              + context.getString(ScanStrings.upgrade_to_pro_caution_5) + " "
                              + context.getString(ScanStrings.upgrade_to_pro_caution_6)));
                        needProLayout.setVisibility(0);
                     } else {
                        needProLayout.setVisibility(8);
                        needProDetailView.setVisibility(8);
                        cautionView.setVisibility(8);
                     }

                     if(ignoredItems.size() > 0) {
                        ignoredAppsLayout.setVisibility(0);
                        ignoredDetailView.setText(context.getString(ScanStrings.skip_by_user));
                     } else {
                        ignoredAppsLayout.setVisibility(8);
                        ignoredDetailView.setVisibility(8);
                     }
                  } else if(bucketType == 3) {
                     if(detected == 0) {
                        unDisinfectedView.setVisibility(8);
                        ignoredDetailView.setVisibility(8);
                        needProDetailView.setVisibility(8);
                        disinfectedView.setVisibility(8);
                        cautionView.setVisibility(8);
                     }

                     disinfectedView.setVisibility(0);
                     unDisinfectedView.setVisibility(0);
                     foundNumView.setVisibility(0);
                     numScanView.setVisibility(0);
                     // Unlike the manual-scan branch, zero detections here hide the removed and
                     // unremoved lines directly after they were made visible.
                     if(detected == 0) {
                        disinfectedView.setVisibility(8);
                        unDisinfectedView.setVisibility(8);
                     }

                     if(detected - VirusDiaryHelper.sessionCount == 0) {
                        unDisinfectedView.setVisibility(8);
                     }

                     if(VirusDiaryHelper.sessionCount == 0) {
                        disinfectedView.setVisibility(8);
                     }

                     foundNumView.setText(context.getString(ScanStrings.detected) + ": " + detected + " "
                           + context.getString(ScanStrings.issues));
                     // This count string has no space between the label and the number, unlike the
                     // manual-scan branch.
                     numScanView.setText(context.getString(ScanStrings.scanned) + scanned + " items ");
                     typeScanView.setText(" - " + context.getString(ScanStrings.schescan));
                     disinfectedView.setText(context.getString(ScanStrings.removed) + " " + String.valueOf(VirusDiaryHelper.sessionCount) + " "
                           + context.getString(ScanStrings.malware));
                     unDisinfectedView.setText(context.getString(ScanStrings.un_removed) + " " + String.valueOf(detected - VirusDiaryHelper.sessionCount)
                           + " " + context.getString(ScanStrings.malware));
                     if(needProItems.size() > 0) {
                        orderButton.setVisibility(0);
                        needProDetailView.setText(context.getString(ScanStrings.need_license_for_remove));
                        cautionView.setVisibility(0);
                        cautionView.setText(Html.fromHtml(context.getString(ScanStrings.upgrade_to_pro_caution_1)
                              + " " + context.getString(ScanStrings.upgrade_to_pro_caution_2) + " "
                              + context.getString(ScanStrings.upgrade_to_pro_caution_3) + " <b>"
                              + context.getString(ScanStrings.upgrade_to_pro_caution_4) + "</b> "
                              + context.getString(ScanStrings.upgrade_to_pro_caution_5) + " "
                              + context.getString(ScanStrings.upgrade_to_pro_caution_6)));
                        needProLayout.setVisibility(0);
                     } else {
                        needProLayout.setVisibility(8);
                        needProDetailView.setVisibility(8);
                        cautionView.setVisibility(8);
                     }

                     if(ignoredItems.size() > 0) {
                        ignoredAppsLayout.setVisibility(0);
                        ignoredDetailView.setText(context.getString(ScanStrings.skip_by_user));
                     } else {
                        ignoredAppsLayout.setVisibility(8);
                        ignoredDetailView.setVisibility(8);
                     }
                  }
               }
            }
         }

         return row;
      }
      case 4: {
         // White-list rows treat items as package name strings and read each checkbox state from
         // the activity's checkedStates list at the same position.
         WhiteListViewHolder whiteListHolder;
         View row;
         if(convertView == null) {
            whiteListHolder = new WhiteListViewHolder();
            row = LayoutInflater.from(this.getContext())
                  .inflate(LayoutResources.row_item_app_white_list_disturb_block, parent, false);
            whiteListHolder.icon = (ImageView)row.findViewById(ViewIds.iv_row_item_app_white_list_disturb_block_icon);
            whiteListHolder.appName = (TextView)row.findViewById(ViewIds.tv_row_item_app_white_list_disturb_block_name_app);
            whiteListHolder.checkBox = (CheckBox)row.findViewById(ViewIds.cb_row_item_app_white_list_disturb_block_check);
            row.setTag(whiteListHolder);
         } else {
            whiteListHolder = (WhiteListViewHolder)convertView.getTag();
            row = convertView;
         }

         try {
            Drawable applicationIcon = ((WhiteListAppBlockNotifyActivity)this.host).getApplicationContext()
                  .getPackageManager().getApplicationIcon((String)((List)this.items).get(position));
            PackageManager packageManager = ((WhiteListAppBlockNotifyActivity)this.host).getApplicationContext()
                  .getPackageManager();
            String applicationLabel = (String)packageManager.getApplicationLabel(packageManager.getApplicationInfo((String)((List)this.items)
                  .get(position), 128));
            whiteListHolder.icon.setImageDrawable(applicationIcon);
            whiteListHolder.appName.setText(applicationLabel);
            // Unboxes the Boolean at this position, so checkedStates must have at least as many
            // entries as items.
            whiteListHolder.checkBox.setChecked((Boolean)((WhiteListAppBlockNotifyActivity)this.host).checkedStates.get(position));
         } catch (PackageManager.NameNotFoundException ex) {
            ex.printStackTrace();
         }

         return row;
      }
      case 5: {
         View row;
         if(convertView == null) {
            row = ((LayoutInflater)((PrivacyActivity)this.host).getSystemService("layout_inflater"))
                  .inflate(LayoutIds2.row_main_bms_2, parent, false);
         } else {
            row = convertView;
         }

         // Privacy rows show an icon, name and description. Null entries leave the row as inflated
         // or recycled.
         AppItem2 appItem = (AppItem2)((ArrayList)this.items).get(position);
         if(appItem != null) {
            TextView titleView = (TextView)row.findViewById(ViewIds2.tv_row_main_bms_title);
            TextView contentView = (TextView)row.findViewById(ViewIds2.tv_row_main_bms_content);
            ((ImageView)row.findViewById(ViewIds2.iv_row_main_bms_icon)).setImageDrawable(appItem.icon);
            if(titleView != null) {
               titleView.setText(appItem.name);
            }

            if(contentView != null) {
               contentView.setText(appItem.description);
            }
         }

         return row;
      }
      case 6: {
         View row;
         ListItemHolder lockHolder;
         // The fake-crash button's listener is created once per inflated row and reads
         // lockHolder.state. That state is refreshed on every bind, so the button acts on the
         // row's current position.
         if(convertView == null) {
            // Inflates with the activity's stored activityContext and no parent.
            row = View.inflate(((AppLockerActivity)this.host).activityContext, LayoutIds.row_lock_app, null);
            lockHolder = new ListItemHolder();
            lockHolder.icon = (ImageView)row.findViewById(ViewIds4.iv_row_lock_app_icon);
            lockHolder.title = (TextView)row.findViewById(ViewIds4.tv_row_lock_app_name);
            lockHolder.checkBox = (CheckBox)row.findViewById(ViewIds4.cb_row_lock_app_check_box);
            TextView fakeCrashView = lockHolder.subtitle = (TextView)row.findViewById(ViewIds4.tv_row_lock_app_fake_crash);
            lockHolder.state = position;
            fakeCrashView.setOnClickListener(new ActionClickListener3(7, this, lockHolder));
            row.setTag(lockHolder);
         } else {
            lockHolder = (ListItemHolder)convertView.getTag();
            row = convertView;
         }

         AppLockItem lockItem = (AppLockItem)((ListEntry)((ArrayList)this.items).get(position)).item;
         lockHolder.title.setText(lockItem.label);
         lockHolder.icon.setImageDrawable(lockItem.icon);
         lockHolder.state = position;
         AppLockerActivity activity = (AppLockerActivity)this.host;
         // A note value of 1 for this package selects the normal button background; any other
         // value selects the cancel background.
         if(AppLockDatabase.getNoteValue(lockItem.packageName) == 1) {
            lockHolder.subtitle.setBackgroundResource(DrawableIds4.bg_button_normal_2018);
         } else {
            lockHolder.subtitle.setBackgroundResource(DrawableIds4.bg_button_cancel_normal_2018);
         }

         // Edit mode 1 shows the selection checkbox and makes the fake-crash button invisible;
         // visibility 4 keeps its space. Leaving edit mode clears each shown item's selected flag,
         // so selections do not survive a mode change.
         if(activity.editMode == 1) {
            lockHolder.checkBox.setChecked(lockItem.selected);
            lockHolder.checkBox.setVisibility(0);
            lockHolder.subtitle.setVisibility(4);
         } else {
            lockItem.selected = false;
            lockHolder.checkBox.setChecked(false);
            lockHolder.checkBox.setVisibility(4);
            lockHolder.subtitle.setVisibility(0);
         }

         return row;
      }
      case 7: {
         View row;
         SelectAppViewHolder selectHolder;
         if(convertView == null) {
            row = View.inflate((SelectAppActivity)this.host, LayoutIds.row_lock_app, null);
            selectHolder = new SelectAppViewHolder();
            selectHolder.icon = (ImageView)row.findViewById(ViewIds4.iv_row_lock_app_icon);
            selectHolder.name = (TextView)row.findViewById(ViewIds4.tv_row_lock_app_name);
            selectHolder.checkBox = (CheckBox)row.findViewById(ViewIds4.cb_row_lock_app_check_box);
            row.setTag(selectHolder);
         } else {
            selectHolder = (SelectAppViewHolder)convertView.getTag();
            row = convertView;
         }

         // App-selection rows unwrap the ListEntry to its AppLockItem and mirror its selected flag
         // in the checkbox.
         AppLockItem lockItem = (AppLockItem)((ListEntry)((ArrayList)this.items).get(position)).item;
         selectHolder.name.setText(lockItem.label);
         selectHolder.icon.setImageDrawable(lockItem.icon);
         selectHolder.checkBox.setChecked(lockItem.selected);
         return row;
      }
      case 8:
         return this.createNotificationRow(position, convertView, parent);
      case 9:
         return this.createStatisticRow(position, convertView);
      // Any unlisted viewType binds AppInfo rows for the security-warning screen, using the same
      // layout as the privacy rows.
      default: {
         View row;
         if(convertView == null) {
            row = ((LayoutInflater)((SecurityWarningActivity)this.host).getSystemService("layout_inflater"))
                  .inflate(LayoutIds2.row_main_bms_2, parent, false);
         } else {
            row = convertView;
         }

         AppInfo appInfo = (AppInfo)((ArrayList)this.items).get(position);
         if(appInfo != null) {
            TextView titleView = (TextView)row.findViewById(ViewIds2.tv_row_main_bms_title);
            TextView contentView = (TextView)row.findViewById(ViewIds2.tv_row_main_bms_content);
            ((ImageView)row.findViewById(ViewIds2.iv_row_main_bms_icon)).setImageDrawable(appInfo.icon);
            if(titleView != null) {
               titleView.setText(appInfo.title);
            }

            if(contentView != null) {
               contentView.setText(appInfo.description);
            }
         }

         return row;
      }
      }
   }

   /**
    * Spam-rule lists first refresh the rows, then set the activity's title view to the empty-list
    * message when its rule list exists and has no entries. A null list leaves the title unchanged.
    */
   @Override
   public final void notifyDataSetChanged() {
      switch(this.viewType) {
      case 2:
         super.notifyDataSetChanged();
         ListRuleSpamActivity activity = (ListRuleSpamActivity)this.host;
         ArrayList ruleList = activity.ruleList;
         if(ruleList != null && ruleList.size() == 0) {
            activity.titleView.setText(StringIds.empty_list_2);
         }
         break;
      default:
         super.notifyDataSetChanged();
      }

   }
}
