/*
 * Renders six kinds of list rows from one ArrayAdapter, chosen by the type code: notifications,
 * call-log entries, call details, contacts, SMS messages with day headers, and message threads for
 * import. Each getView branch inflates its layout once, stores a view holder in the row's tag and
 * reuses it when Android passes back a recycled row, then fills the row from the item at that
 * position. Several branches cast activity to a specific screen and read its mode fields, so each
 * adapter must be given the activity that matches its type. Row buttons get listeners that keep
 * this adapter as their owner.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.text.format.DateFormat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.braverex.safebox.call.CallLogPrivateActivity;
import com.braverex.safebox.contact.ContactPrivateActivity;
import com.braverex.safebox.message.SmsPrivateImportActivity;
import com.braverex.safebox.message.SmsPrivateThreadImportActivity;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public final class MultiViewAdapter extends ArrayAdapter {
   /**
    * Selects both the row layout and how getCount counts: 0 notifications, 1 call log, 2 call
    * detail, 3 contacts, 4 SMS messages, and anything else threads.
    */
   public final int type;
   public final Activity activity;
   public final Context context;
   /**
    * Kept alongside the list given to ArrayAdapter; types 1 to 5 cast it to ArrayList, so those
    * types need an ArrayList here.
    */
   public final List items;

   public MultiViewAdapter(Activity activity, Context context, int resource, List items, int type) {
      super(context, resource, items);
      this.type = type;
      this.activity = activity;
      this.context = context;
      this.items = items;
   }

   @Override
   public final int getCount() {
      // Types 1 to 5 count the kept list directly; type 0 and any other value fall back to
      // ArrayAdapter's own count over the list passed to super.
      switch (type) {
         case 1:
            return ((ArrayList) items).size();
         case 2:
            return ((ArrayList) items).size();
         case 3:
            return ((ArrayList) items).size();
         case 4:
            return ((ArrayList) items).size();
         case 5:
            return ((ArrayList) items).size();
         default:
            return super.getCount();
      }
   }

   @Override
   public final View getView(int position, View view, ViewGroup group) {
      switch (type) {
         case 0: {
            View row;
            NotificationViewHolder holder;
            // A null view means there is no row to recycle, so the layout is inflated and its
            // child views are looked up once and kept in the tag; recycled rows then skip
            // findViewById.
            if (view == null) {
               row = ((LayoutInflater) context.getSystemService("layout_inflater"))
                     .inflate(LayoutResources.list_item_notification, null);
               holder = new NotificationViewHolder();
               holder.icon = (ImageView) row.findViewById(ViewIds.iv_list_item_notification_icon);
               holder.title = (TextView) row.findViewById(ViewIds.tv_list_item_notification_title);
               holder.content = (TextView) row.findViewById(ViewIds.tv_list_item_notification_content);
               holder.time = (TextView) row.findViewById(ViewIds.tv_list_item_notification_time);
               row.setTag(holder);
            } else {
               holder = (NotificationViewHolder) view.getTag();
               row = view;
            }

            NotificationBlockItem item = (NotificationBlockItem) items.get(position);
            try {
               holder.icon.setImageDrawable(item.icon);
            } catch (Exception e) {
            }

            holder.title.setText(item.title);
            holder.content.setText(item.content);
            TextView timeView = holder.time;
            // item.time is turned into text and parsed back as epoch milliseconds; both formats
            // use the device's default time zone.
            String time = String.valueOf(item.time);
            String today = new SimpleDateFormat("dd/MM/yyyy").format(new Date());
            // today's entries show the hour, older ones the day
            timeView.setText(!DateFormat.format("dd/MM/yyyy", Long.parseLong(time)).equals(today)
                  ? DateFormat.format("dd/MM", Long.parseLong(time)).toString()
                  : DateFormat.format("HH:mm", Long.parseLong(time)).toString());
            return row;
         }
         case 1: {
            View row;
            CallLogViewHolder holder;
            if (view == null) {
               // The layout is inflated with the call-log activity's application context, so this
               // type requires activity to be a CallLogPrivateActivity.
               row = View.inflate(((CallLogPrivateActivity) activity).getApplicationContext(),
                     LayoutIds.row_calllog_private, null);
               holder = new CallLogViewHolder();
               holder.icon = (ImageView) row.findViewById(ViewIds4.iv_row_calllog_private_icon);
               holder.number = (TextView) row.findViewById(ViewIds4.tv_row_calllog_private_number);
               holder.typeIcon = (ImageView) row.findViewById(ViewIds4.iv_row_calllog_private_type_call);
               holder.time = (TextView) row.findViewById(ViewIds4.tv_row_calllog_private_time);
               holder.checkBoxShowHide = (CheckBox) row.findViewById(ViewIds4.cb_row_calllog_private_check_box);
               holder.smsCall = (ImageView) row.findViewById(ViewIds4.iv_row_calllog_private_call);
               row.setTag(holder);
            } else {
               holder = (CallLogViewHolder) view.getTag();
               row = view;
            }

            FileEntry entry = (FileEntry) ((ArrayList) items).get(position);
            // The avatar background cycles through seven drawables by position: positions 1 to 6
            // use person1 to person6, while positions 0, 7, 14 and so on use person7.
            switch (position % 7) {
               case 1:
                  holder.icon.setBackgroundResource(DrawableIds3.person1);
                  break;
               case 2:
                  holder.icon.setBackgroundResource(DrawableIds3.person2);
                  break;
               case 3:
                  holder.icon.setBackgroundResource(DrawableIds3.person3);
                  break;
               case 4:
                  holder.icon.setBackgroundResource(DrawableIds3.person4);
                  break;
               case 5:
                  holder.icon.setBackgroundResource(DrawableIds3.person5);
                  break;
               case 6:
                  holder.icon.setBackgroundResource(DrawableIds3.person6);
                  break;
               default:
                  holder.icon.setBackgroundResource(DrawableIds3.person7);
                  break;
            }

            // totalBytes carries the call type here: 1 shows the incoming icon, 3 the missed icon,
            // and any other value the outgoing icon.
            long callType = entry.totalBytes;
            Drawable drawable = callType == 1L
                  ? context.getResources().getDrawable(DrawableIds3.safebox_ic_call_log_list_incoming_call)
                  : callType == 3L ? context.getResources().getDrawable(DrawableIds3.safebox_ic_call_log_list_missed_call)
                  : context.getResources().getDrawable(DrawableIds3.safebox_ic_call_log_list_outgoing_call);
            // A usedBytes value of 1 shows the number in bold.
            if (entry.usedBytes == 1L) {
               TextView number = holder.number;
               number.setTypeface(number.getTypeface(), 1);
            }

            Bitmap bitmap = AppState.toBitmap(drawable);
            holder.typeIcon.setImageBitmap(bitmap);
            // A non-empty path is shown in place of the name and is cut to 12 characters plus
            // "..." when it is longer than 13: a 15-character path becomes 12 characters followed
            // by "...", while a 13-character path is shown whole. The level is appended in
            // parentheses in both branches.
            String path = entry.path;
            if (path != null && !path.equals("")) {
               String shown = path.length() > 13 ? path.substring(0, 12) + "..." : path;
               holder.number.setText(StringUtils.newBuilder(shown, " (").append(entry.level).append(")").toString());
            } else {
               holder.number.setText(entry.name + " (" + entry.level + ")");
            }

            TextView timeView = holder.time;
            Date date = new Date(entry.firstTime);
            // firstTime is an epoch-millisecond timestamp, shown as hour, minute, day and month.
            timeView.setText(new SimpleDateFormat("HH:mm dd/MM").format(date));
            // In selection mode (mode 1) the checkbox shows entry.selected and the call button is
            // made invisible; visibility 4 keeps the button's space so the row does not shift.
            if (((CallLogPrivateActivity) activity).mode == 1) {
               holder.checkBoxShowHide.setChecked(entry.selected);
               holder.checkBoxShowHide.setVisibility(0);
               holder.smsCall.setVisibility(4);
            } else {
               // Outside selection mode the selection is cleared on the entry itself, so earlier
               // selections are dropped as the rows are drawn.
               entry.selected = false;
               holder.checkBoxShowHide.setChecked(false);
               holder.checkBoxShowHide.setVisibility(4);
               holder.smsCall.setVisibility(0);
            }

            // A new listener is set on every bind, so a recycled row always acts on the entry it
            // currently shows.
            holder.smsCall.setOnClickListener(new ActionClickListener3(8, this, entry));
            return row;
         }
         case 2: {
            View row;
            RowViewHolder2 holder;
            if (view == null) {
               row = View.inflate(context, LayoutIds.row_calllog_private_detail, null);
               holder = new RowViewHolder2();
               holder.icon = (ImageView) row.findViewById(ViewIds4.iv_row_calllog_private_detail_icon);
               holder.subtitle = (TextView) row.findViewById(ViewIds4.tv_row_calllog_private_detail_date);
               holder.title = (TextView) row.findViewById(ViewIds4.tv_row_calllog_private_detail_duration);
               row.setTag(holder);
            } else {
               holder = (RowViewHolder2) view.getTag();
               row = view;
            }

            FileEntry entry = (FileEntry) ((ArrayList) items).get(position);
            long callType = entry.totalBytes;
            Drawable drawable = callType == 1L
                  ? context.getResources().getDrawable(DrawableIds3.safebox_ic_call_log_list_incoming_call)
                  : callType == 3L ? context.getResources().getDrawable(DrawableIds3.safebox_ic_call_log_list_missed_call)
                  : context.getResources().getDrawable(DrawableIds3.safebox_ic_call_log_list_outgoing_call);
            holder.icon.setImageDrawable(drawable);
            TextView durationView = holder.title;
            // lastTime holds the call length in seconds, split into hours, minutes and seconds,
            // each zero-padded to two digits: 3725 gives 1 hour, 2 minutes and 5 seconds, shown as
            // 01:02:05.
            long duration = entry.lastTime;
            int seconds = (int) (duration % 60L);
            int minutes = (int) (duration / 60L % 60L);
            // Hours are taken modulo 24, so the display runs only up to 23:59:59.
            int hours = (int) (duration / 3600L % 24L);
            String secondsText = (seconds < 10 ? new StringBuilder("0") : new StringBuilder("")).append(seconds).toString();
            String minutesText = (minutes < 10 ? new StringBuilder("0") : new StringBuilder("")).append(minutes).toString();
            durationView.setText((hours < 10 ? new StringBuilder("0") : new StringBuilder("")).append(hours).toString() + ":"
                  + minutesText + ":" + secondsText);
            TextView dateView = holder.subtitle;
            Date date = new Date(entry.firstTime);
            dateView.setText(new SimpleDateFormat("HH:mm dd/MM").format(date));
            return row;
         }
         case 3: {
            View row;
            ContactViewHolder holder;
            if (view == null) {
               row = View.inflate(context, LayoutIds.row_contact_private, null);
               holder = new ContactViewHolder();
               holder.icon = (ImageView) row.findViewById(ViewIds4.iv_row_contact_private_icon);
               holder.name = (TextView) row.findViewById(ViewIds4.tv_row_contact_private_name);
               holder.number = (TextView) row.findViewById(ViewIds4.tv_row_contact_private_number);
               holder.checkBox = (CheckBox) row.findViewById(ViewIds4.cb_row_contact_private_check_box);
               holder.sms = (ImageView) row.findViewById(ViewIds4.iv_row_contact_private_sms);
               holder.call = (ImageView) row.findViewById(ViewIds4.iv_row_contact_private_call);
               holder.callSmsLayout = (LinearLayout) row.findViewById(ViewIds4.ll_row_contact_private_call_sms);
               row.setTag(holder);
            } else {
               holder = (ContactViewHolder) view.getTag();
               row = view;
            }

            RecordEntry contact = (RecordEntry) ((ArrayList) items).get(position);
            // A null entry leaves the row unbound.
            if (contact != null) {
               switch (position % 7) {
                  case 1:
                     holder.icon.setBackgroundResource(DrawableIds3.person1);
                     break;
                  case 2:
                     holder.icon.setBackgroundResource(DrawableIds3.person2);
                     break;
                  case 3:
                     holder.icon.setBackgroundResource(DrawableIds3.person3);
                     break;
                  case 4:
                     holder.icon.setBackgroundResource(DrawableIds3.person4);
                     break;
                  case 5:
                     holder.icon.setBackgroundResource(DrawableIds3.person5);
                     break;
                  case 6:
                     holder.icon.setBackgroundResource(DrawableIds3.person6);
                     break;
                  default:
                     holder.icon.setBackgroundResource(DrawableIds3.person7);
                     break;
               }

               String name = contact.name;
               String number = contact.value;
               // An empty or null name falls back to the number, so the number can appear on both
               // lines.
               if (name != null && !name.equals("")) {
                  holder.name.setText(name);
               } else {
                  holder.name.setText(number);
               }

               holder.number.setText(number);
               // editMode 1 shows the checkbox with contact.flagged and hides the call and SMS
               // buttons; any other mode clears flagged on the contact and shows the buttons
               // instead.
               if (((ContactPrivateActivity) activity).editMode == 1) {
                  holder.checkBox.setChecked(contact.flagged);
                  holder.checkBox.setVisibility(0);
                  holder.callSmsLayout.setVisibility(4);
               } else {
                  contact.flagged = false;
                  holder.checkBox.setChecked(false);
                  holder.checkBox.setVisibility(4);
                  holder.callSmsLayout.setVisibility(0);
               }

               holder.call.setOnClickListener(new ActionClickListener3(10, this, number));
               // The SMS button uses ActionClickListener code 0 with the number and name, which
               // opens the conversation for that number; the call button passes the number to
               // ActionClickListener3 with code 10.
               holder.sms.setOnClickListener(new ActionClickListener(this, number, name, 0));
            }

            return row;
         }
         case 4: {
            View row;
            SmsDetailViewHolder holder;
            if (view == null) {
               row = View.inflate(context, LayoutIds.row_sms_detail, null);
               holder = new SmsDetailViewHolder();
               holder.header = (TextView) row.findViewById(ViewIds4.tv_row_sms_detail_chat_header);
               holder.content = (TextView) row.findViewById(ViewIds4.tv_row_sms_detail_content);
               holder.checkBox = (CheckBox) row.findViewById(ViewIds4.cb_row_sms_detail_checkbox);
               holder.icon = (ImageView) row.findViewById(ViewIds4.iv_row_sms_detail_icon);
               row.setTag(holder);
            } else {
               holder = (SmsDetailViewHolder) view.getTag();
               row = view;
            }

            ChatMessage message = (ChatMessage) ((ArrayList) items).get(position);
            if (message != null) {
               holder.content.setText(message.body);
               // Messages of type 1 get the outbox icon, and every other type gets the inbox icon.
               Bitmap bitmap = AppState.toBitmap(message.type == 1 ? context.getResources().getDrawable(DrawableIds3.sms_outbox)
                     : context.getResources().getDrawable(DrawableIds3.sms_inbox));
               holder.icon.setImageBitmap(bitmap);
               // The checkbox mirrors message.enabled on every bind.
               holder.checkBox.setChecked(message.enabled);
               Date date = new Date(message.date);
               String day = new SimpleDateFormat("dd/MM/yyyy").format(date);
               // the date header is shown only on the first message of each day
               if (position >= 1) {
                  // The previous message is read from the activity's smsItems, not from items, so
                  // that list must hold the same messages in the same order; this type requires a
                  // SmsPrivateImportActivity.
                  ChatMessage previous = (ChatMessage) ((SmsPrivateImportActivity) activity).smsItems.get(position - 1);
                  // When the previous message is null, the header is left unchanged.
                  if (previous != null) {
                     Date previousDate = new Date(previous.date);
                     // Days are compared as dd/MM/yyyy strings, so two messages a minute apart on
                     // either side of midnight get separate headers.
                     if (day.equals(new SimpleDateFormat("dd/MM/yyyy").format(previousDate))) {
                        holder.header.setText("");
                        // Visibility 8 removes the header from the layout rather than only hiding
                        // it.
                        holder.header.setVisibility(8);
                     } else {
                        holder.header.setText(day);
                        holder.header.setVisibility(0);
                     }
                  }
               } else {
                  holder.header.setText(day);
                  holder.header.setVisibility(0);
               }
            }

            return row;
         }
         default: {
            View row;
            ThreadViewHolder holder;
            if (view == null) {
               row = View.inflate(context, BmsLayoutIds.row_main_bms_check_box, null);
               holder = new ThreadViewHolder();
               holder.title = (TextView) row.findViewById(BmsViewIds.tv_row_main_bms_title);
               holder.content = (TextView) row.findViewById(BmsViewIds.tv_row_main_bms_content);
               holder.checkBox = (CheckBox) row.findViewById(BmsViewIds.cb_row_main_bms_check_box);
               holder.icon = (ImageView) row.findViewById(BmsViewIds.iv_row_main_bms_icon);
               row.setTag(holder);
            } else {
               holder = (ThreadViewHolder) view.getTag();
               row = view;
            }

            // Uses the same seven-way avatar cycle as the call-log rows.
            switch (position % 7) {
               case 1:
                  holder.icon.setBackgroundResource(DrawableIds3.person1);
                  break;
               case 2:
                  holder.icon.setBackgroundResource(DrawableIds3.person2);
                  break;
               case 3:
                  holder.icon.setBackgroundResource(DrawableIds3.person3);
                  break;
               case 4:
                  holder.icon.setBackgroundResource(DrawableIds3.person4);
                  break;
               case 5:
                  holder.icon.setBackgroundResource(DrawableIds3.person5);
                  break;
               case 6:
                  holder.icon.setBackgroundResource(DrawableIds3.person6);
                  break;
               default:
                  holder.icon.setBackgroundResource(DrawableIds3.person7);
                  break;
            }

            ContactItem thread = (ContactItem) ((ArrayList) items).get(position);
            if (thread != null) {
               // An empty name shows the number instead; name must not be null here, because
               // length() is called on it.
               if (thread.name.length() < 1) {
                  holder.title.setText(thread.number);
               } else {
                  holder.title.setText(thread.name);
               }

               holder.content.setText(thread.snippet);
            }

            CompoundButton checkBox = holder.checkBox;
            if (checkBox != null && thread != null) {
               // thread is used here only when it is not null.
               checkBox.setChecked(thread.selected);
               // importTarget decides how the checkbox reacts. A value of 1 routes clicks to
               // ActionClickListener3 code 17 with the thread. A value of 2 makes the checkbox
               // non-focusable and non-clickable, so it only shows thread.selected. Other values
               // leave whatever listener the recycled row had.
               int mode = ((SmsPrivateThreadImportActivity) activity).importTarget;
               if (mode == 1) {
                  holder.checkBox.setOnClickListener(new ActionClickListener3(17, this, thread));
               } else if (mode == 2) {
                  holder.checkBox.setFocusable(false);
                  holder.checkBox.setClickable(false);
                  holder.checkBox.setFocusableInTouchMode(false);
               }
            }

            return row;
         }
      }
   }
}
