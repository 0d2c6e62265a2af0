/*
 * Binds list rows for two spam-diary layouts and a private call-log layout, and picks the binding
 * from the mode set in the constructor. The three-argument spam constructor takes the mode from
 * its caller. The resource-ID constructor fixes the mode at 2, which getCount counts straight from
 * the held list and getView draws as call-log rows from FileEntry items. Each getView branch
 * reuses a recycled row through the view holder kept in its tag, and it creates and tags a holder
 * only for a newly inflated row.
 */
package unnamed;

import android.content.Context;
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
import android.widget.TextView;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

public final class DiaryListAdapter extends ArrayAdapter {

    // 0: spam log, 1: spam log with purchase prompt, anything else: private call log
    public final int mode;
    /**
     * Used to inflate rows, look up strings and load drawables.
     */
    public final Context context;
    /**
     * The same list that is passed to the ArrayAdapter superclass; getView indexes it directly,
     * and getCount reads it in mode 2.
     */
    public final ArrayList items;

    /**
     * Spam-log constructor; mode 0 or 1 expects EncodedRecord items, and any other value falls into
     * the call-log branch of getView.
     */
    public DiaryListAdapter(Context context, ArrayList items, int mode) {
        super(context, SpamLayoutIds.spam_diary_row, items);
        this.mode = mode;
        this.context = context;
        this.items = items;
    }

    /**
     * Call-log constructor. The caller's layout resource only reaches the superclass, because
     * getView's default branch always inflates row_calllog_private and casts items to FileEntry.
     */
    public DiaryListAdapter(Context context, int resource, ArrayList items) {
        super(context, resource, items);
        this.mode = 2;
        this.items = items;
        this.context = context;
    }

    @Override
    public final int getCount() {
        switch (this.mode) {
            case 2: {
                return this.items.size();
            }
        }
        return super.getCount();
    }

    @Override
    public final View getView(int position, View view, ViewGroup viewGroup) {
        // Modes 0 and 1 expect EncodedRecord items, and any other mode value takes the default
        // call-log branch.
        switch (this.mode) {
            case 0: {
                EncodedRecord entry;
                // A null view means there is no recycled row, so one is inflated and given a
                // holder; otherwise the existing tag is reused.
                if (view == null) {
                    // Inflating with the parent but attachToRoot false gives the row the list's
                    // layout params without adding it to the parent, which the list does itself.
                    view = ((LayoutInflater)this.context.getSystemService("layout_inflater")).inflate(SpamLayoutIds.spam_diary_row, viewGroup, false);
                    SpamViewHolder newHolder = new SpamViewHolder();
                    newHolder.titleView = (TextView)view.findViewById(SpamViewIds.toptext);
                    newHolder.subtitleView = (TextView)view.findViewById(SpamViewIds.bottomtext);
                    newHolder.iconView = (ImageView)view.findViewById(SpamViewIds.icon);
                    view.setTag((Object)newHolder);
                }
                SpamViewHolder holder = (SpamViewHolder)view.getTag();
                // For a null item the row is returned without its views being updated.
                if ((entry = (EncodedRecord)this.items.get(position)) != null) {
                    holder.titleView.setText((CharSequence)entry.name);
                    holder.iconView.setImageResource(SpamDrawableIds.notify_blocked);
                    String header = entry.timeText;
                    // Type 1 shows the SMS notice, the time text, a newline and the decoded body;
                    // every other type shows the call notice followed only by the time text.
                    if (entry.type == 1) {
                        holder.subtitleView.setText((CharSequence)(this.context.getString(SpamStringIds.sms_notify_private) + header + "\n" + entry.decodedData));
                    } else {
                        holder.subtitleView.setText((CharSequence)(this.context.getString(SpamStringIds.call_notify_private) + header));
                    }
                }
                return view;
            }
            case 1: {
                EncodedRecord entry;
                if (view == null) {
                    view = ((LayoutInflater)this.context.getSystemService("layout_inflater")).inflate(SpamLayoutIds.spam_diary_row, viewGroup, false);
                    ViewHolder2 newHolder = new ViewHolder2();
                    newHolder.titleView = (TextView)view.findViewById(SpamViewIds.toptext);
                    newHolder.subtitleView = (TextView)view.findViewById(SpamViewIds.expired_text);
                    newHolder.summaryView = (TextView)view.findViewById(SpamViewIds.bottomtext);
                    newHolder.iconView = (ImageView)view.findViewById(SpamViewIds.icon);
                    newHolder.actionButton = (Button)view.findViewById(SpamViewIds.buy_button);
                    view.setTag((Object)newHolder);
                }
                ViewHolder2 holder = (ViewHolder2)view.getTag();
                if ((entry = (EncodedRecord)this.items.get(position)) != null) {
                    // Status picks the platform label on the title and, for type 1, whether the
                    // expired header and buy button appear.
                    int source = entry.status;
                    String title = entry.name;
                    // For example, status 14 turns a title T into "T (Viber)" and status 15 into
                    // "T (Zalo)"; any other status leaves the title unchanged.
                    if (source == 14) {
                        holder.titleView.setText((CharSequence)(title + " (Viber)"));
                    } else if (source == 15) {
                        holder.titleView.setText((CharSequence)(title + " (Zalo)"));
                    } else {
                        holder.titleView.setText((CharSequence)title);
                    }
                    String body = entry.decodedData;
                    String header = entry.timeText;
                    // Each type branch sets the visibility of the subtitle and the button
                    // explicitly, because a recycled row would otherwise keep whatever the
                    // previous item showed.
                    if (entry.type == 1) {
                        // Only a type 1 entry with status 13 shows the expired header and the buy
                        // button.
                        if (source == 13) {
                            holder.subtitleView.setVisibility(View.VISIBLE);
                            holder.actionButton.setVisibility(View.VISIBLE);
                            holder.subtitleView.setText((CharSequence)this.context.getString(SpamStringIds.spam_expired_header));
                            holder.actionButton.setText((CharSequence)this.context.getString(CommonStringIds.datmua));
                        } else {
                            holder.subtitleView.setVisibility(View.GONE);
                            holder.actionButton.setVisibility(View.GONE);
                        }
                        // The time text is wrapped in an orange font tag and followed by a line
                        // break and the body, and Html.fromHtml turns that markup into styled
                        // text.
                        holder.summaryView.setText(Html.fromHtml((String)("<font color=\"#EB7025\">" + header + "</font><br>" + body)));
                        holder.iconView.setImageResource(SpamDrawableIds.spam);
                    } else if (entry.type == 3) {
                        holder.subtitleView.setVisibility(View.GONE);
                        holder.actionButton.setVisibility(View.GONE);
                        TextView textView = holder.summaryView;
                        StringBuilder stringBuilder = new StringBuilder();
                        stringBuilder.append("<font color=\"#EB7025\">").append(header).append("</font><br>(");
                        // The helper gets the private-mode title ID and the closing-parenthesis
                        // text, which together finish the parenthesised label started on the
                        // previous line.
                        StringUtils.appendString(this.context, CommonStringIds.privatemode_tit, stringBuilder, ") ");
                        stringBuilder.append(this.context.getString(SpamStringIds.sms_notify_private)).append("<br>").append(body);
                        textView.setText(Html.fromHtml((String)stringBuilder.toString()));
                        holder.iconView.setImageResource(SpamDrawableIds.notify_blocked);
                    } else if (entry.type == 4) {
                        holder.subtitleView.setVisibility(View.GONE);
                        holder.actionButton.setVisibility(View.GONE);
                        TextView textView = holder.summaryView;
                        StringBuilder stringBuilder = new StringBuilder();
                        stringBuilder.append("<font color=\"#EB7025\">").append(header).append("</font><br>(");
                        StringUtils.appendString(this.context, CommonStringIds.privatemode_tit, stringBuilder, ") ");
                        stringBuilder.append(this.context.getString(SpamStringIds.call_notify_private)).append("<br>");
                        textView.setText(Html.fromHtml((String)stringBuilder.toString()));
                        holder.iconView.setImageResource(SpamDrawableIds.notify_blocked);
                    } else {
                        holder.subtitleView.setVisibility(View.GONE);
                        holder.actionButton.setVisibility(View.GONE);
                        holder.summaryView.setText(Html.fromHtml((String)("<font color=\"#EB7025\">" + header + "</font><br>")));
                        holder.iconView.setImageResource(SpamDrawableIds.call_blocked);
                    }
                }
                // Breaking rather than returning reaches the shared return of view at the end of
                // the method.
                break;
            }
            default: {
                ItemViewHolder4 holder;
                if (view == null) {
                    // The call-log row is inflated with no parent, so it gets no layout params
                    // from the list at this point.
                    view = View.inflate((Context)this.context, (int)CallLogLayoutIds.row_calllog_private, (ViewGroup)null);
                    holder = new ItemViewHolder4();
                    holder.leftIcon = (ImageView)view.findViewById(CallLogViewIds.iv_row_calllog_private_icon);
                    holder.titleText = (TextView)view.findViewById(CallLogViewIds.tv_row_calllog_private_number);
                    holder.thumbnail = (ImageView)view.findViewById(CallLogViewIds.iv_row_calllog_private_type_call);
                    holder.subtitleText = (TextView)view.findViewById(CallLogViewIds.tv_row_calllog_private_time);
                    holder.checkBox = (CheckBox)view.findViewById(CallLogViewIds.cb_row_calllog_private_check_box);
                    holder.rightIcon = (ImageView)view.findViewById(CallLogViewIds.iv_row_calllog_private_call);
                    view.setTag((Object)holder);
                } else {
                    holder = (ItemViewHolder4)view.getTag();
                }
                FileEntry fileEntry = (FileEntry)this.items.get(position);
                // Avatars cycle through seven backgrounds by position. Position 0 and every
                // multiple of 7 fall to the default, person7; position 8 gives person1, and 13
                // gives person6.
                switch (position % 7) {
                    case 1: {
                        holder.leftIcon.setBackgroundResource(CallLogDrawableIds.person1);
                        break;
                    }
                    case 2: {
                        holder.leftIcon.setBackgroundResource(CallLogDrawableIds.person2);
                        break;
                    }
                    case 3: {
                        holder.leftIcon.setBackgroundResource(CallLogDrawableIds.person3);
                        break;
                    }
                    case 4: {
                        holder.leftIcon.setBackgroundResource(CallLogDrawableIds.person4);
                        break;
                    }
                    case 5: {
                        holder.leftIcon.setBackgroundResource(CallLogDrawableIds.person5);
                        break;
                    }
                    case 6: {
                        holder.leftIcon.setBackgroundResource(CallLogDrawableIds.person6);
                        break;
                    }
                    default: {
                        holder.leftIcon.setBackgroundResource(CallLogDrawableIds.person7);
                    }
                }
                // The outgoing-call icon is the default. A callType of 1 replaces it with the
                // incoming icon and 3 with the missed icon, so any other value stays outgoing.
                Drawable drawable = this.context.getResources().getDrawable(CallLogDrawableIds.safebox_ic_call_log_list_outgoing_call);
                if (fileEntry.callType == 1L) {
                    drawable = this.context.getResources().getDrawable(CallLogDrawableIds.safebox_ic_call_log_list_incoming_call);
                } else if (fileEntry.callType == 3L) {
                    drawable = this.context.getResources().getDrawable(CallLogDrawableIds.safebox_ic_call_log_list_missed_call);
                }
                // The chosen drawable is turned into a bitmap through AppState.toBitmap before it
                // is set on the thumbnail.
                Bitmap bitmap = AppState.toBitmap(drawable);
                holder.thumbnail.setImageBitmap(bitmap);
                // A null or empty name falls back to showing the number.
                if (fileEntry.name != null && !fileEntry.name.equals("")) {
                    holder.titleText.setText((CharSequence)fileEntry.name);
                } else {
                    holder.titleText.setText((CharSequence)fileEntry.number);
                }
                // The date in epoch milliseconds is shown as hours:minutes day/month, using the
                // default locale and time zone.
                holder.subtitleText.setText((CharSequence)new SimpleDateFormat("HH:mm dd/MM").format(new Date(fileEntry.date)));
                // The check state is set on every bind, so a recycled row does not keep the
                // previous item's checkbox.
                holder.checkBox.setChecked(fileEntry.checked);
                // The right-hand call icon is hidden on every call-log row.
                holder.rightIcon.setVisibility(View.GONE);
                break;
            }
        }
        return view;
    }

}
