/*
 * Serves one list adapter for several screens, where adapterType chooses which hosting activity's
 * data backs the count, the items and the row views. On every call, activity is cast to that
 * screen's class, so the activity passed in must match its type or the casts throw
 * ClassCastException. Types 0 to 5 map to the ignored-apps list, private folder, zip folder, chat
 * messages, private notes and send-action videos, and any other value uses the video import
 * screen. getCount, getItem and getView all switch on the same field, so they stay consistent only
 * while it is unchanged. Several row builders also store their view holder on the activity.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.CheckedTextView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.braverex.antivirus.IgnoreAppsList;
import com.braverex.safebox.file.FolderPrivateOpenActivity;
import com.braverex.safebox.file.FolderZipOpen;
import com.braverex.safebox.message.BkavMessageActivity;
import com.braverex.safebox.note.NotePrivateActivity;
import com.braverex.safebox.video.SendActionVideoImportActivity;
import com.braverex.safebox.video.VideoPrivateImportActivity;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;

public final class MultiTypeAdapter extends BaseAdapter {
    /**
     * Type 0 reports id 0 for every row, so its rows share one id. Every other type uses the row
     * position as its id.
     */
    @Override
    public final long getItemId(int position) {
        switch (adapterType) {
        case 0:
            return 0;
        case 1:
            return position;
        case 2:
            return position;
        case 3:
            return position;
        case 4:
            return position;
        case 5:
            return position;
        default:
            return position;
        }
    }

    /**
     * This field is not final; changing it after construction switches the count, item and view
     * paths together.
     */
    public int adapterType;
    public final Activity activity;

    /**
     * Binds the ignored-apps screen as type 0, so getCount reads its ignoredApps list.
     */
    public MultiTypeAdapter(IgnoreAppsList list) {
        this(list, 0);
    }

    public MultiTypeAdapter(Activity activity, int type) {
        super();
        this.adapterType = type;
        this.activity = activity;
    }

    public MultiTypeAdapter(Activity activity, int type, int extra) {
        super();
        this.adapterType = type;
        this.activity = activity;
    }

    /**
     * Fixes the type at 3, which reads messages from a static list on the activity class rather
     * than from this instance.
     */
    public MultiTypeAdapter(BkavMessageActivity activity) {
        super();
        this.adapterType = 3;
        this.activity = activity;
    }

    @Override
    public final int getCount() {
        switch (adapterType) {
        case 0:
            // Only type 0 guards against a null list and returns 0; the other types dereference
            // their list directly.
            return ((IgnoreAppsList) activity).ignoredApps == null ? 0 : ((IgnoreAppsList) activity).ignoredApps.size();
        case 1:
            return ((FolderPrivateOpenActivity) activity).selected.size();
        case 2:
            return ((FolderZipOpen) activity).selected.size();
        case 3:
            // The message list is static, so every type-3 adapter counts the same list.
            return BkavMessageActivity.messages.size();
        case 4:
            return ((NotePrivateActivity) activity).notes.size();
        case 5:
            return ((SendActionVideoImportActivity) activity).items.size();
        default:
            // Any other type counts the values of the AdConfig at index importCount in
            // selectedItems. An importCount outside that list throws here.
            return ((AdConfig) ((VideoPrivateImportActivity) activity).selectedItems.get((((VideoPrivateImportActivity) activity).importCount))).values.size();
        }
    }

    @Override
    public final Object getItem(int position) {
        // Only types 0 to 2 return the list element. Types 3 and above return the position boxed
        // as an Integer.
        switch (adapterType) {
        case 0:
            return ((IgnoreAppsList) activity).ignoredApps.get(position);
        case 1:
            return ((FolderPrivateOpenActivity) activity).selected.get(position);
        case 2:
            return ((FolderZipOpen) activity).selected.get(position);
        case 3:
            return position;
        case 4:
            return position;
        case 5:
            return position;
        default:
            return position;
        }
    }

    @Override
    public final View getView(int position, View convertView, ViewGroup parent) {
        // Each type has its own row builder; the default builder is the only one not given the
        // parent view.
        switch (adapterType) {
        case 0:
            return getIgnoredAppView(position, convertView, parent);
        case 1:
            return getPrivateFolderRowView(position, convertView, parent);
        case 2:
            return getZipFolderView(position, convertView, parent);
        case 3:
            return getBkavMessageView(position, convertView, parent);
        case 4:
            return getPrivateNoteView(position, convertView, parent);
        case 5:
            return getSendActionVideoView(position, convertView, parent);
        default:
            return getVideoPrivateView(position, convertView);
        }
    }

    /**
     * Builds a video import row from the AdConfig at selectedItems[importCount]. Its entries list
     * supplies the GalleryItem for the checkbox, title, duration and size, and its names, values
     * and urls at the same position choose how the thumbnail is loaded.
     */
    private View getVideoPrivateView(int position, View convertView) {
        ImageLoader imageLoader;
        ImageRequest request = null;

        // A non-null convertView is a recycled row. Only a null one is inflated and gets a fresh
        // holder holding its five child views.
        if (convertView == null) {
            convertView = View.inflate(((VideoPrivateImportActivity) activity), LayoutIds.row_video_private, null);

            ((VideoPrivateImportActivity) activity).selectionHandler = new VideoPrivateRowHolder();
            ((VideoPrivateImportActivity) activity).selectionHandler.icon = (ImageView) convertView.findViewById(ViewIds4.iv_row_video_private_icon);
            ((VideoPrivateImportActivity) activity).selectionHandler.checkBox = (CheckBox) convertView.findViewById(ViewIds4.cb_row_video_private_check_box);
            ((VideoPrivateImportActivity) activity).selectionHandler.name = (TextView) convertView.findViewById(ViewIds4.tv_row_video_private_name);
            ((VideoPrivateImportActivity) activity).selectionHandler.duration = (TextView) convertView.findViewById(ViewIds4.tv_row_video_private_duration);
            ((VideoPrivateImportActivity) activity).selectionHandler.size = (TextView) convertView.findViewById(ViewIds4.tv_row_video_private_size);

            // The else branch reads the holder back from this tag. A recycled row without it would
            // give a null holder, and the updates below would then fail into the catch.
            convertView.setTag(((VideoPrivateImportActivity) activity).selectionHandler);
        } else {
            ((VideoPrivateImportActivity) activity).selectionHandler = (VideoPrivateRowHolder) convertView.getTag();
        }

        // Any exception while filling the row, such as an index past a list's end or a failed
        // cast, is swallowed. The row is then left partly updated, showing whatever the recycled
        // view held before.
        try {
            ((VideoPrivateImportActivity) activity).selectionHandler.checkBox
                    .setChecked(((GalleryItem) ((AdConfig) ((VideoPrivateImportActivity) activity).selectedItems.get(((VideoPrivateImportActivity) activity).importCount)).entries.get(position)).enabled);
            ((VideoPrivateImportActivity) activity).selectionHandler.name
                    .setText(((GalleryItem) ((AdConfig) ((VideoPrivateImportActivity) activity).selectedItems.get(((VideoPrivateImportActivity) activity).importCount)).entries.get(position)).title);
            ((VideoPrivateImportActivity) activity).selectionHandler.duration.setText(AppUtils.formatDuration(((GalleryItem) ((AdConfig) ((VideoPrivateImportActivity) activity).selectedItems.get(((VideoPrivateImportActivity) activity).importCount)).entries.get(position)).startTime));
            ((VideoPrivateImportActivity) activity).selectionHandler.size.setText(AppUtils.formatSize(((GalleryItem) ((AdConfig) ((VideoPrivateImportActivity) activity).selectedItems.get(((VideoPrivateImportActivity) activity).importCount)).entries
                    .get(position)).endTime));

            if (((AdConfig) ((VideoPrivateImportActivity) activity).selectedItems.get(((VideoPrivateImportActivity) activity).importCount)).names.get(position) == null) {
                ((VideoPrivateImportActivity) activity).loadThumbnail(
                        (String) ((AdConfig) ((VideoPrivateImportActivity) activity).selectedItems.get(((VideoPrivateImportActivity) activity).importCount)).values.get(position),
                        Integer.toString(0), Integer.toString((Integer) ((AdConfig) ((VideoPrivateImportActivity) activity).selectedItems.get(((VideoPrivateImportActivity) activity).importCount)).urls.get(position)),
                        ((VideoPrivateImportActivity) activity).selectionHandler.icon);
            } else {
                imageLoader = ImageLoader.get(((VideoPrivateImportActivity) activity).getApplicationContext());
                request = imageLoader.load("file://"
                        + ((AdConfig) ((VideoPrivateImportActivity) activity).selectedItems.get(((VideoPrivateImportActivity) activity).importCount)).names.get(position));
                request.options.prepare();
                request.options.enabled = true;
                request.into(((VideoPrivateImportActivity) activity).selectionHandler.icon);
            }
        } catch (Exception ignored) {
        }

        return convertView;
    }

    /**
     * Builds an ignored-apps row with its icon and label, plus a threat description that ScanUtil
     * builds from the item's details and a value computeFileMd5 derives from item.info. A new row
     * is inflated through the system LayoutInflater service.
     */
    private View getIgnoredAppView(int position, View convertView, ViewGroup parent) {
        IgnoreAppRowHolder holder;

        if (convertView == null) {
            LayoutInflater li = (LayoutInflater) ((IgnoreAppsList) activity).getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            convertView = li.inflate(LayoutRes.row_main_bms, null);

            holder = new IgnoreAppRowHolder(((IgnoreAppsList) activity), convertView);

            convertView.setTag(holder);
        } else {
            holder = (IgnoreAppRowHolder) convertView.getTag();
        }

        // This builder catches nothing, so an index outside ignoredApps or a wrong element type
        // propagates to the list.
        IgnoreAppItem item = (IgnoreAppItem) ((IgnoreAppsList) activity).ignoredApps.get(position);
        Drawable icon = item.icon;
        // A missing icon falls back to a bundled drawable, so a recycled row never keeps the
        // previous app's icon.
        if (icon != null) {
            holder.icon.setImageDrawable(icon);
        } else {
            holder.icon.setImageResource(AntivirusDrawableIds.icon_virus64);
        }
        holder.title.setText(item.label);
        String info = ScanUtil.computeFileMd5(item.info);
        // The context comes from the holder's parentList, which the holder received from the
        // constructor call above.
        Context appContext = holder.parentList.getApplicationContext();
        holder.content.setText(ScanUtil.buildThreatName(item.details, appContext, info));

        return convertView;
    }

    /**
     * Builds a private-folder file row from selected and checkedStates at the same position. Only
     * selected is counted, so checkedStates must be at least as long as selected.
     */
    private View getPrivateFolderRowView(int position, View oldViewV, ViewGroup parent) {
        RowViewHolder3 holder = new RowViewHolder3();
        View rowView = oldViewV;

        if (rowView == null) {
            rowView = View.inflate(((FolderPrivateOpenActivity) activity), LayoutIds.row_file_private, null);
            holder.icon = (ImageView) rowView.findViewById(ViewIds4.iv_row_file_private_icon);
            holder.label = (TextView) rowView.findViewById(ViewIds4.tv_row_file_private_file_name);
            holder.checkBox = (CheckBox) rowView.findViewById(ViewIds4.cb_row_file_private_check_box);
            rowView.setTag(holder);
        } else {
            holder = (RowViewHolder3) rowView.getTag();
        }

        // editMode 0 hides and clears the checkbox, and editMode 1 shows it. Any other value
        // leaves visibility as the recycled row had it.
        if (((FolderPrivateOpenActivity) activity).editMode == 0) {
            holder.checkBox.setVisibility(View.GONE);
            holder.checkBox.setChecked(false);
        } else if (((FolderPrivateOpenActivity) activity).editMode == 1) {
            holder.checkBox.setVisibility(View.VISIBLE);
            holder.checkBox.setChecked((Boolean) ((FolderPrivateOpenActivity) activity).checkedStates.get(position));
        }
        // This runs for every edit mode and sets the checked state the box keeps. The stored
        // Boolean is unboxed, so a null entry throws.
        holder.checkBox.setChecked((Boolean) ((FolderPrivateOpenActivity) activity).checkedStates.get(position));
        // A new CheckToggleListener, given the position and 1, is attached on each bind, so a
        // recycled checkbox reports the row it now shows.
        holder.checkBox.setOnClickListener(new CheckToggleListener(this, position, 1));
        // Nothing here is caught, so failures propagate to the list.
        File file = new File(((FileItem) ((FolderPrivateOpenActivity) activity).selected.get(position)).path);
        // The label is the last path segment; for example, a path a/b/report.txt shows report.txt.
        holder.label.setText(file.getName());

        // Plain files get an icon chosen from the path by EmojiInputHelper.getFileIcon, and
        // directories use the folder drawable. Both are set as the view's background, not its
        // image.
        if (!(((FileItem) ((FolderPrivateOpenActivity) activity).selected.get(position)).isDirectory)) {
            int resource = EmojiInputHelper.getFileIcon(((FileItem) ((FolderPrivateOpenActivity) activity).selected.get(position)).path);
            holder.icon.setBackgroundResource(resource);
        } else {
            holder.icon.setBackgroundResource(DrawableIds3.folder);
        }
        return rowView;
    }

    /**
     * Mirrors the private-folder row for the zip screen. It uses the same layout and ids but reads
     * FolderZipOpen's lists, tags the row with a ZipFileRowHolder, and attaches its listener with
     * 2 instead of 1.
     */
    private View getZipFolderView(int position, View oldViewV, ViewGroup parent) {
        ZipFileRowHolder holder = new ZipFileRowHolder();

        View rowView = oldViewV;

        if (rowView == null) {
            rowView = View.inflate(((FolderZipOpen) activity), LayoutIds.row_file_private, null);
            holder.icon = (ImageView) rowView.findViewById(ViewIds4.iv_row_file_private_icon);
            holder.label = (TextView) rowView.findViewById(ViewIds4.tv_row_file_private_file_name);
            holder.checkBox = (CheckBox) rowView.findViewById(ViewIds4.cb_row_file_private_check_box);
            rowView.setTag(holder);
        } else {
            holder = (ZipFileRowHolder) rowView.getTag();
        }
        if (((FolderZipOpen) activity).editMode == 0) {
            holder.checkBox.setVisibility(View.GONE);
            holder.checkBox.setChecked(false);
        } else if (((FolderZipOpen) activity).editMode == 1) {
            holder.checkBox.setVisibility(View.VISIBLE);
            holder.checkBox.setChecked((Boolean) ((FolderZipOpen) activity).checkedStates.get(position));
        }
        holder.checkBox.setChecked((Boolean) ((FolderZipOpen) activity).checkedStates.get(position));

        holder.checkBox.setOnClickListener(new CheckToggleListener(this, position, 2));
        File file = new File(((FileItem) ((FolderZipOpen) activity).selected.get(position)).path);
        holder.label.setText(file.getName());
        if (!(((FileItem) ((FolderZipOpen) activity).selected.get(position)).isDirectory)) {
            int resource = EmojiInputHelper.getFileIcon(((FileItem) ((FolderZipOpen) activity).selected.get(position)).path);
            holder.icon.setBackgroundResource(resource);
        } else {
            holder.icon.setBackgroundResource(DrawableIds3.folder);
        }
        return rowView;
    }

    /**
     * Builds a chat bubble for the message at this position in the static message list. Unlike the
     * other builders, it ignores convertView and inflates a fresh layout on every call: the
     * incoming layout for level 1 and the outgoing layout for any other level.
     */
    private View getBkavMessageView(int position, View convertView, ViewGroup parent) {
        View rowView = convertView;
        try {
            ChatMessage item = (ChatMessage) BkavMessageActivity.messages.get(position);
            // A null message, or one whose mode is not 0, returns the recycled view as it is.
            if (item == null)
                return rowView;
            int pos = item.level;
            if (item.mode != 0)
                return rowView;
            if (pos == 1) {
                rowView = View.inflate((BkavMessageActivity) activity, LayoutIds.message_chat_in, null);
            } else {
                rowView = View.inflate((BkavMessageActivity) activity, LayoutIds.message_chat_out, null);
            }
            ItemViewHolder3 holder = new ItemViewHolder3();
            holder.dateHeaderLayout = (RelativeLayout) rowView.findViewById(ViewIds4.message_chat_header_date_time_layout);
            holder.dateHeader = (TextView) rowView.findViewById(ViewIds4.message_chat_header_date_time);
            holder.content = (TextView) rowView.findViewById(ViewIds4.message_chat_content);
            holder.sendingStatus = (RelativeLayout) rowView.findViewById(ViewIds4.message_chat_sending_status);
            holder.sendingIcon = (ImageView) rowView.findViewById(ViewIds4.message_chat_sending_icon_status);
            holder.time = (TextView) rowView.findViewById(ViewIds4.message_chat_time);
            holder.checkBox = (CheckedTextView) rowView.findViewById(ViewIds4.message_chat_checkbox);
            holder.statusIcon = (ImageView) rowView.findViewById(ViewIds4.message_chat_send_icon_status);
            rowView.setTag(holder);

            String content = item.label;
            holder = (ItemViewHolder3) rowView.getTag();

            // retryCount selects the status display. 1 shows and spins the sending indicator, 2
            // shows the failure icon and the time, 3 shows only the time, and 4 shows the delivery
            // icon (outgoing messages only) plus the time. Other values change nothing.
            switch (item.retryCount) {
            case 1:
                holder.sendingStatus.setVisibility(View.VISIBLE);
                Animation rotate = AnimationUtils.loadAnimation(((BkavMessageActivity) activity).getApplicationContext(), AnimationResourceIds.message_sending_icon);
                holder.sendingIcon.startAnimation(rotate);
                break;
            case 3:
                holder.sendingStatus.setVisibility(View.GONE);
                holder.time.setVisibility(View.VISIBLE);
                break;
            case 2:
                holder.sendingStatus.setVisibility(View.GONE);
                holder.statusIcon.setVisibility(View.VISIBLE);
                holder.statusIcon.setImageResource(DrawableIds3.ic_message_send_fail);
                holder.time.setVisibility(View.VISIBLE);
                break;
            case 4:
                if (pos != 1) {
                    holder.sendingStatus.setVisibility(View.GONE);
                    holder.statusIcon.setVisibility(View.VISIBLE);
                    holder.statusIcon.setImageResource(DrawableIds3.ic_message_delivery);
                }
                holder.time.setVisibility(View.VISIBLE);
                break;
            default:
                break;
            }

            holder.content.setText(content);
            // A row gets a date header only when it is the first row or when its dd/MM/yyyy string
            // differs from the previous message's. For example, messages at 23:50 and at 00:10 the
            // next day format differently, so the second one shows its date.
            Date date = new Date(item.timestamp);
            SimpleDateFormat dateFormat = new SimpleDateFormat("dd/MM/yyyy");
            String itemDate = dateFormat.format(date);
            if (position >= 1) {
                ChatMessage lastMessage = (ChatMessage) BkavMessageActivity.messages.get(position - 1);
                // If the previous message is null, the header views keep the state of the freshly
                // inflated layout.
                if (lastMessage != null) {
                    date = new Date(lastMessage.timestamp);
                    String previousDate = dateFormat.format(date);
                    if (itemDate.equals(previousDate)) {
                        holder.dateHeader.setText("");
                        holder.dateHeader.setVisibility(View.GONE);
                        holder.dateHeaderLayout.setVisibility(View.GONE);
                    } else {
                        holder.dateHeader.setText(itemDate);
                        holder.dateHeader.setVisibility(View.VISIBLE);
                        holder.dateHeaderLayout.setVisibility(View.VISIBLE);
                    }
                }
            } else {
                holder.dateHeader.setText(itemDate);
                holder.dateHeader.setVisibility(View.VISIBLE);
                holder.dateHeaderLayout.setVisibility(View.VISIBLE);
            }

            date = new Date(item.timestamp);
            // The time label uses 24-hour HH:mm in the default time zone, so 9:05 pm shows as
            // 21:05.
            dateFormat = new SimpleDateFormat("HH:mm");
            String time = dateFormat.format(date);
            holder.time.setText(time);
            // menuMode 1 is selection mode: the checkbox shows the message's enabled flag and the
            // status indicators are hidden. In any other mode, the flag is reset to false on the
            // message object itself, so selections are cleared as rows are drawn.
            if (((BkavMessageActivity) activity).menuMode == 1) {
                holder.checkBox.setVisibility(View.VISIBLE);
                holder.checkBox.setChecked(item.enabled);
                holder.statusIcon.setVisibility(View.INVISIBLE);
                holder.sendingStatus.setVisibility(View.GONE);
            } else {
                holder.checkBox.setVisibility(View.GONE);
                holder.statusIcon.setVisibility(View.VISIBLE);
                item.enabled = false;
            }
        } catch (RuntimeException ex) {
            // Errors are only printed, and whatever view was built so far is still returned.
            ex.printStackTrace();
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return rowView;
    }

    /**
     * Builds a note row with a title, content and a selection checkbox. The holder is kept on the
     * activity's noteCache field as well as on the view tag.
     */
    private View getPrivateNoteView(final int position, View convertView, ViewGroup parent) {
        View rowView = convertView;

        if (rowView == null) {
            rowView = View.inflate(((NotePrivateActivity) activity), LayoutIds.row_note_private, null);

            ((NotePrivateActivity) activity).noteCache = new NoteRowHolder();
            ((NotePrivateActivity) activity).noteCache.title = (TextView) rowView.findViewById(ViewIds4.tv_row_note_private_title);
            ((NotePrivateActivity) activity).noteCache.content = (TextView) rowView.findViewById(ViewIds4.tv_row_note_private_content);
            ((NotePrivateActivity) activity).noteCache.checkBox = (CheckBox) rowView.findViewById(ViewIds4.cb_row_note_private_check_box);
            rowView.setTag(((NotePrivateActivity) activity).noteCache);

        } else {
            ((NotePrivateActivity) activity).noteCache = (NoteRowHolder) rowView.getTag();
        }

        // Failures while setting the text, such as a bad index or cast, are ignored. The checkbox
        // step below is outside this try, so the same failure there propagates.
        try {
            ((NotePrivateActivity) activity).noteCache.content.setText(((NoteItem) ((NotePrivateActivity) activity).notes.get(position)).content);
            ((NotePrivateActivity) activity).noteCache.title.setText(((NoteItem) ((NotePrivateActivity) activity).notes.get(position)).title);
        } catch (Exception ignored) {
        }
        // Only editMode 1 shows the checkbox, checked from the note's selected flag; every other
        // mode hides and unchecks it.
        if (((NotePrivateActivity) activity).editMode == 1) {
            ((NotePrivateActivity) activity).noteCache.checkBox.setVisibility(View.VISIBLE);
            ((NotePrivateActivity) activity).noteCache.checkBox.setChecked(((NoteItem) ((NotePrivateActivity) activity).notes.get(position)).selected);
        } else {
            ((NotePrivateActivity) activity).noteCache.checkBox.setVisibility(View.GONE);
            ((NotePrivateActivity) activity).noteCache.checkBox.setChecked(false);
        }

        return rowView;
    }

    /**
     * Builds a send-action video row from the GalleryItem at this position in items. It reuses the
     * video row layout and stores its holder in the activity's loader field.
     */
    private View getSendActionVideoView(int position, View convertView, ViewGroup parent) {
        ImageLoader imageLoader;
        ImageRequest request = null;

        if (convertView == null) {
            convertView = View.inflate(((SendActionVideoImportActivity) activity), LayoutIds.row_video_private, null);

            ((SendActionVideoImportActivity) activity).loader = new SendVideoRowHolder();
            ((SendActionVideoImportActivity) activity).loader.icon = (ImageView) convertView.findViewById(ViewIds4.iv_row_video_private_icon);
            ((SendActionVideoImportActivity) activity).loader.checkBox = (CheckBox) convertView.findViewById(ViewIds4.cb_row_video_private_check_box);
            ((SendActionVideoImportActivity) activity).loader.name = (TextView) convertView.findViewById(ViewIds4.tv_row_video_private_name);
            ((SendActionVideoImportActivity) activity).loader.duration = (TextView) convertView.findViewById(ViewIds4.tv_row_video_private_duration);
            ((SendActionVideoImportActivity) activity).loader.size = (TextView) convertView.findViewById(ViewIds4.tv_row_video_private_size);

            convertView.setTag(((SendActionVideoImportActivity) activity).loader);
        } else {
            ((SendActionVideoImportActivity) activity).loader = (SendVideoRowHolder) convertView.getTag();
        }

        try {
            GalleryItem item = (GalleryItem) ((SendActionVideoImportActivity) activity).items.get(position);
            // A null entry returns the row untouched, so it keeps whatever a recycled view showed.
            if (item == null) {
                return convertView;
            } else {
                // The item's label is used as the file path for the thumbnail.
                String path = item.label;

                ((SendActionVideoImportActivity) activity).loader.checkBox.setChecked(item.enabled);
                ((SendActionVideoImportActivity) activity).loader.name.setText(item.title);
                ((SendActionVideoImportActivity) activity).loader.duration.setText(AppUtils.formatDuration(item.startTime));
                ((SendActionVideoImportActivity) activity).loader.size.setText(AppUtils.formatSize(item.endTime));

                // A missing or empty path falls back to loadThumbnail with the id, "0" and the
                // level as text. For example, id 42 and level 3 pass "42", "0" and "3".
                if (path == null || path.length() <= 0) {
                    ((SendActionVideoImportActivity) activity).loadThumbnail(Integer.toString(item.id), Integer.toString(0), Integer.toString(item.level), ((SendActionVideoImportActivity) activity).loader.icon);
                } else {
                    imageLoader = ImageLoader.get(((SendActionVideoImportActivity) activity).getApplicationContext());
                    request = imageLoader.load("file://" + path);
                    request.options.prepare();
                    request.options.enabled = true;
                    request.into(((SendActionVideoImportActivity) activity).loader.icon);
                }
            }
        } catch (Exception ignored) {
        }

        // Exceptions above are swallowed, so the row is returned even when binding stopped part
        // way.
        return convertView;
    }
}
