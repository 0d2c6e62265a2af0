/*
 * One BaseAdapter backs eight different lists, selected by viewType. Types 0 through 6 are handled
 * explicitly, and every other value takes the default branch, which the type 7 constructor
 * targets. getCount, getItem, getItemId and getView each switch on the same viewType, so a new
 * type must be added to all four switches. Depending on the type, rows come from the data list or
 * from a list held by the owning activity. Types 5 and 7 store a LayoutInflater in data instead.
 * Every type except 0 reuses row views through a holder kept in the view's tag.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import com.braverex.antivirus.MalwareListActivity;
import com.braverex.safebox.file.FilePrivateActivity;
import com.braverex.safebox.file.FilePrivateImportActivity;
import com.braverex.safebox.file.FolderPrivateActivity;
import com.braverex.safebox.file.FolderPrivateImportActivity;
import com.braverex.safebox.image.SendActionImageImportActivity;
import com.braverex.safebox.video.VideoPrivateActivity;
import com.braverex.safebox.video.VideoPrivateImportActivity;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

final public class MultiViewAdapter2 extends BaseAdapter {
    /**
     * Chooses the branch in every adapter method. It is fixed at construction.
     */
    public final int viewType;
    /**
     * Cast in each branch to the activity class that type expects, so a mismatched activity raises
     * ClassCastException on first use.
     */
    public final Activity activity;
    /**
     * Declared as Object because it is an item list for types 0, 2, 4 and 6 and a LayoutInflater
     * for types 5 and 7. Types 1 and 3 never read it.
     */
    public final Object data;

    /**
     * General constructor. The caller must pair viewType with the matching activity and list, for
     * example 0 with a MalwareListActivity and an ArrayList of MalwareItem.
     */
    public MultiViewAdapter2(Activity activity, List data, int viewType) {
        this.viewType = viewType;
        this.activity = activity;
        this.data = data;
    }

    @Override
    public int getCount() {
        Activity activity = this.activity;
        Object data = this.data;
        switch (viewType) {
            case 0: return ((ArrayList) data).size();
            case 1: return ((FilePrivateActivity) activity).items.size();
            case 2: return ((List) data).size();
            case 3: return ((FolderPrivateActivity) activity).items.size();
            case 4: return ((List) data).size();
            case 5: return ((SendActionImageImportActivity) activity).selectedItems.size();
            case 6: return ((ArrayList) data).size();
            default: return ((VideoPrivateImportActivity) activity).selectedItems.size();
        }
    }

    @Override
    public Object getItem(int i) {
        Activity activity = this.activity;
        Object data = this.data;
        switch (viewType) {
            case 0: return ((ArrayList) data).get(i);
            case 1: return ((FilePrivateActivity) activity).items.get(i);
            case 2: return ((List) data).get(i);
            case 3: return ((FolderPrivateActivity) activity).items.get(i);
            case 4: return ((List) data).get(i);
            case 5: return i;
            case 6: return null;
            default: return i;
        }
    }

    @Override
    public long getItemId(int pos) {
        switch (viewType) {
            case 0: return 0;
            case 1: return pos;
            case 2: return pos;
            case 3: return pos;
            case 4: return pos;
            case 5: return pos;
            case 6: return pos;
            default: return pos;
        }
    }

    @Override
    public View getView(int pos, View convertView, ViewGroup parent) {
        Activity activity = this.activity;
        Object data = this.data;
        switch (viewType) {
            case 0: {
                MalwareListActivity activityEx = (MalwareListActivity) activity;
                // Type 0 ignores convertView and inflates a new row on every call, so its rows are
                // never recycled and need no holder.
                LayoutInflater inflater = (LayoutInflater) activityEx.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

                View vi = inflater.inflate(LayoutIds4.row_malware_list, null);

                MalwareItem malwareItem = ((ArrayList<MalwareItem>) data).get(pos);
                // A null entry yields the freshly inflated row untouched, with no checkbox
                // listener attached.
                if (malwareItem == null)
                    return vi;

                ImageView iconMalwareList = vi.findViewById(ScanResourceIds.icon_type_malware);

                TextView tvMalwareName = vi.findViewById(ScanResourceIds.malware_name);
                TextView tvMalwareType = vi.findViewById(ScanResourceIds.malware_type);
                TextView tvLicenseType = vi.findViewById(ScanResourceIds.need_license_type);
                TextView tvNeedPro = vi.findViewById(ScanResourceIds.caution_need_pro_malware_list);

                CheckBox uninstallOption = vi.findViewById(ScanResourceIds.uninstall_option);
                uninstallOption.setChecked(malwareItem.selected);

                // OptionsScan from the activity's prefs (default 1) decides the checkbox. In mode
                // 1, items with status 2 are deselected and their box hidden. Mode 2 hides every
                // box. Other modes show it. Because selected is written here, drawing a row can
                // change the selection.
                int optionsScan = activityEx.prefs.getInt("OptionsScan", 1);
                switch (optionsScan) {
                    case 1:
                        if (malwareItem.status == 2) {
                            malwareItem.selected = false;
                            uninstallOption.setChecked(false);
                            uninstallOption.setVisibility(View.GONE);
                        }
                        break;
                    case 2:
                        uninstallOption.setVisibility(View.GONE);
                        break;
                    default:
                        uninstallOption.setVisibility(View.VISIBLE);
                }

                // Re-applied after the switch so the box reflects any deselection made just above.
                uninstallOption.setChecked(malwareItem.selected);

                iconMalwareList.setBackgroundResource(DrawableIds5.icon_virus64);

                // The title is built as HTML, "(" plus the infected text plus a font-tagged threat
                // name plus ")". Html.fromHtml then renders it so that only the threat name takes
                // the font color.
                StringBuilder title = new StringBuilder();
                String infectedText = activityEx.getString(ScanStrings.infected_normal);

                title.append("(");
                title.append(infectedText);

                String threatName = ScanUtil.buildThreatName(malwareItem.count,
                        activityEx.getApplicationContext(), malwareItem.threatName);

                title.append(" <font color=\"#fd2322\">");
                title.append(threatName);
                title.append("</font>)");

                tvMalwareType.setText(Html.fromHtml(title.toString()));

                tvLicenseType.setVisibility(View.GONE);
                tvNeedPro.setVisibility(View.GONE);

                if (malwareItem.count == 11) {
                    tvLicenseType.setVisibility(View.GONE);
                    tvNeedPro.setVisibility(View.GONE);
                }

                tvMalwareName.setText(malwareItem.name);
                // The listener receives this adapter and the item, so the box is bound to the item
                // drawn in this row.
                uninstallOption.setOnCheckedChangeListener(
                        new AntiTheftCheckListener(0, this, malwareItem));

                return vi;
            }
            case 1: {
                FilePrivateViewHolder fileHolder;
                // The first bind inflates the row and caches its three views in a holder stored as
                // the tag. Recycled rows read the holder back instead of searching the layout
                // again.
                if (convertView == null) {
                    convertView = View.inflate((FilePrivateActivity) activity, LayoutIds.row_file_private, null);
                    fileHolder = new FilePrivateViewHolder();

                    fileHolder.icon = convertView.findViewById(ViewIds4.iv_row_file_private_icon);
                    fileHolder.fileName = convertView.findViewById(ViewIds4.tv_row_file_private_file_name);
                    fileHolder.checkBox = convertView.findViewById(ViewIds4.cb_row_file_private_check_box);
                    convertView.setTag(fileHolder);
                } else {
                    fileHolder = (FilePrivateViewHolder) convertView.getTag();
                }

                FilePrivateActivity activityEx = (FilePrivateActivity) activity;

                String ffPath;
                // A null item leaves the icon and name that the recycled row already showed.
                if (activityEx.items.get(pos) != null) {
                    FileItem3 item = (FileItem3) activityEx.items.get(pos);
                    ffPath = item.value;

                    try {
                        activityEx.getApplicationContext();
                        // The icon is picked from the file path. On a failure the generic file
                        // icon is shown instead.
                        int resID = EmojiInputHelper.getFileIcon(ffPath);
                        fileHolder.icon.setBackgroundResource(resID);
                    } catch (RuntimeException e) {
                        e.printStackTrace();
                        fileHolder.icon.setBackgroundResource(FileDrawableIds.file);
                    }
                    fileHolder.fileName.setText(((FileItem3) activityEx.items.get(pos)).value);
                }


                // editMode 1 shows the box with the item's active flag. Any other mode hides and
                // unchecks it, so a recycled row does not keep an earlier tick.
                if (activityEx.editMode == 1) {
                    fileHolder.checkBox.setVisibility(View.VISIBLE);
                    fileHolder.checkBox.setChecked(((FileItem3) activityEx.items.get(pos)).active);
                } else {
                    fileHolder.checkBox.setVisibility(View.GONE);
                    fileHolder.checkBox.setChecked(false);
                }

                return convertView;
            }
            case 2: {
                FilePrivateSizeViewHolder privateSizeViewHolder;
                // Same holder pattern as type 1, with an extra size text view.
                if (convertView == null) {
                    convertView = View.inflate((FilePrivateImportActivity) activity, LayoutIds.row_file_private_size, null);
                    privateSizeViewHolder = new FilePrivateSizeViewHolder();

                    privateSizeViewHolder.icon = convertView.findViewById(ViewIds4.iv_row_file_private_icon);
                    privateSizeViewHolder.name = convertView.findViewById(ViewIds4.tv_row_file_private_file_name);
                    privateSizeViewHolder.checkBox = convertView.findViewById(ViewIds4.cb_row_file_private_check_box);
                    privateSizeViewHolder.size = convertView.findViewById(ViewIds4.tv_row_file_private_file_size);
                    convertView.setTag(privateSizeViewHolder);
                } else {
                    privateSizeViewHolder = (FilePrivateSizeViewHolder) convertView.getTag();
                }

                List<FileImportItem> fileItems = (List<FileImportItem>) data;
                if (fileItems.get(pos) != null) {
                    // type 0 is a file, 3 an unknown entry, anything else a folder
                    if (fileItems.get(pos).type == 0) {
                        try {
                            ((FilePrivateImportActivity) activity).getApplicationContext();
                            int resID = EmojiInputHelper.getFileIcon(fileItems.get(pos).path);
                            privateSizeViewHolder.icon.setBackgroundResource(resID);
                        } catch (RuntimeException e) {
                            e.printStackTrace();
                            privateSizeViewHolder.icon.setBackgroundResource(FileDrawableIds.file);
                        }
                        // Only files get a size. For unknown entries the size text is not touched,
                        // so it keeps the recycled row's value.
                        privateSizeViewHolder.size.setText(fileItems.get(pos).size);

                    } else if (fileItems.get(pos).type == 3) {
                        privateSizeViewHolder.icon.setBackgroundResource(FileDrawableIds.unknown);
                    } else {
                        privateSizeViewHolder.icon.setBackgroundResource(FileDrawableIds.folder);
                        // Folders clear the size text.
                        privateSizeViewHolder.size.setText("");
                    }

                    privateSizeViewHolder.name.setText(fileItems.get(pos).name);
                }

                // Only a non-null file (type 0) gets a visible box showing its selected flag.
                // Folders, unknown entries and null items hide and uncheck it.
                if (fileItems.get(pos) != null && fileItems.get(pos).type == 0) {
                    privateSizeViewHolder.checkBox.setVisibility(View.VISIBLE);
                    privateSizeViewHolder.checkBox.setChecked(fileItems.get(pos).selected);
                } else {
                    privateSizeViewHolder.checkBox.setVisibility(View.GONE);
                    privateSizeViewHolder.checkBox.setChecked(false);
                }
                return convertView;
            }
            case 3: {
                FolderPrivateViewHolder folderHolder;
                if (convertView == null) {
                    convertView = View.inflate((FolderPrivateActivity) activity, LayoutIds.row_file_private, null);
                    folderHolder = new FolderPrivateViewHolder();

                    folderHolder.icon = convertView.findViewById(ViewIds4.iv_row_file_private_icon);
                    folderHolder.name = convertView.findViewById(ViewIds4.tv_row_file_private_file_name);
                    folderHolder.checkBox = convertView.findViewById(ViewIds4.cb_row_file_private_check_box);
                    convertView.setTag(folderHolder);
                } else {
                    folderHolder = (FolderPrivateViewHolder) convertView.getTag();
                }

                FolderPrivateActivity activityEx = (FolderPrivateActivity) activity;
                // Every entry gets the folder icon. Its name is the title with each ".zip"
                // removed, so "photos.zip" shows as "photos".
                if (activityEx.items.get(pos) != null) {
                    folderHolder.icon.setBackgroundResource(FileDrawableIds.folder);
                    BackupEntry backupEntry = (BackupEntry) activityEx.items.get(pos);
                    folderHolder.name.setText(backupEntry.title.replace(".zip", ""));
                }

                // Same edit-mode rule as type 1, reading the entry's selected flag.
                if (activityEx.editMode == 1) {
                    folderHolder.checkBox.setVisibility(View.VISIBLE);
                    folderHolder.checkBox.setChecked(((BackupEntry) activityEx.items.get(pos)).selected);
                } else {
                    folderHolder.checkBox.setVisibility(View.GONE);
                    folderHolder.checkBox.setChecked(false);
                }
                return convertView;
            }
            case 4: {
                FolderPrivateSizeViewHolder privateSizeViewHolder;
                if (convertView == null) {
                    convertView = View.inflate((FolderPrivateImportActivity) activity, LayoutIds.row_file_private_size, null);
                    privateSizeViewHolder = new FolderPrivateSizeViewHolder();

                    privateSizeViewHolder.icon = convertView.findViewById(ViewIds4.iv_row_file_private_icon);
                    privateSizeViewHolder.name = convertView.findViewById(ViewIds4.tv_row_file_private_file_name);
                    privateSizeViewHolder.checkBox = convertView.findViewById(ViewIds4.cb_row_file_private_check_box);
                    privateSizeViewHolder.size = convertView.findViewById(ViewIds4.tv_row_file_private_file_size);
                    convertView.setTag(privateSizeViewHolder);
                } else {
                    privateSizeViewHolder = (FolderPrivateSizeViewHolder) convertView.getTag();
                }

                List<FileItem2> fileItems = (List<FileItem2>) data;
                if (fileItems.get(pos) != null) {
                    // type 0 is a file, 3 an unknown entry, anything else a folder
                    if (fileItems.get(pos).type == 0) {
                        try {
                            ((FolderPrivateImportActivity) activity).getApplicationContext();
                            int resID = EmojiInputHelper.getFileIcon(fileItems.get(pos).path);
                            privateSizeViewHolder.icon.setBackgroundResource(resID);
                        } catch (RuntimeException e) {
                            e.printStackTrace();
                            privateSizeViewHolder.icon.setBackgroundResource(FileDrawableIds.file);
                        }
                        privateSizeViewHolder.size.setText(fileItems.get(pos).size);
                        // In this branch, files and unknown entries hide the box and show the
                        // size, while everything else shows the box and hides the size. The type
                        // == 1 test below then sets the box again, so that test decides the box's
                        // final state.
                        privateSizeViewHolder.checkBox.setVisibility(View.GONE);
                        privateSizeViewHolder.size.setVisibility(View.VISIBLE);

                    } else if (fileItems.get(pos).type == 3) {
                        privateSizeViewHolder.icon.setBackgroundResource(FileDrawableIds.unknown);
                        privateSizeViewHolder.checkBox.setVisibility(View.GONE);
                        privateSizeViewHolder.size.setVisibility(View.VISIBLE);
                    } else {
                        privateSizeViewHolder.checkBox.setVisibility(View.VISIBLE);
                        privateSizeViewHolder.icon.setBackgroundResource(FileDrawableIds.folder);
                        privateSizeViewHolder.size.setVisibility(View.GONE);
                    }

                    privateSizeViewHolder.name.setText(fileItems.get(pos).name);
                }

                // Only type 1 entries end with a visible box showing selected. Every other type is
                // hidden and unchecked.
                if (fileItems.get(pos).type == 1) {
                    privateSizeViewHolder.checkBox.setVisibility(View.VISIBLE);
                    privateSizeViewHolder.checkBox.setChecked(fileItems.get(pos).selected);
                } else {
                    privateSizeViewHolder.checkBox.setVisibility(View.GONE);
                    privateSizeViewHolder.checkBox.setChecked(false);
                }
                // A new listener carrying the current position is set on every bind, so a recycled
                // row's box always refers to the row now shown.
                privateSizeViewHolder.checkBox.setOnClickListener(new CheckToggleListener(this, pos, 0));
                return convertView;
            }
            case 5: {
                if (convertView == null) {
                    // data is the LayoutInflater stored by the type 5 constructor.
                    LayoutInflater li = (LayoutInflater) data;
                    convertView = li.inflate(LayoutIds.row_gallery_image_private, parent, false);

                    SendActionImageImportActivity activityEx = (SendActionImageImportActivity) activity;
                    // The holder is kept in the activity's imageTask field as well as in the tag.
                    // Each bind points that field at the current row's holder, and the code below
                    // reads the views only through it.
                    activityEx.imageTask = new GalleryViewHolder();
                    activityEx.imageTask.image = convertView.findViewById(ViewIds4.iv_row_gallery_image_private_image);
                    activityEx.imageTask.mask = convertView.findViewById(ViewIds4.ivrow_gallery_image_private_image_mask);
                    activityEx.imageTask.checkBox = convertView.findViewById(ViewIds4.cb_row_gallery_image_private_check_box);
                    convertView.setTag(activityEx.imageTask);
                } else {
                    ((SendActionImageImportActivity) activity).imageTask = (GalleryViewHolder) convertView.getTag();
                }
                SendActionImageImportActivity activityEx = (SendActionImageImportActivity) activity;
                // A null item returns the row as recycled, without changing its checkbox or image.
                GalleryItem galleryItem = (GalleryItem) activityEx.selectedItems.get(pos);

                if (galleryItem == null)
                    return convertView;

                activityEx.imageTask.checkBox.setChecked(galleryItem.enabled);
                // count goes straight to setVisibility, so it must hold one of the View visibility
                // constants.
                activityEx.imageTask.mask.setVisibility(galleryItem.count);

                // level is the placeholder resource when loading by path, and otherwise it is sent
                // as text to the thumbnail task.
                int defaultPictureId = galleryItem.level;

                final String path = galleryItem.summary;

                if (path != null && path.length() > 0) {
                    String newPath = "file://" + path;
                    ImageRequest request = ImageLoader.get(activityEx.getApplicationContext()).load(newPath);

                    ImageRequestOptions options = request.options;
                    options.prepare();
                    options.enabled = true;
                    options.placeholderId = defaultPictureId;
                    request.into(activityEx.imageTask.image);
                } else {
                    final String fileId = Integer.toString(defaultPictureId);
                    final String id = Integer.toString(galleryItem.id);

                    ImageView imageView = activityEx.imageTask.image;
                    ThumbnailLoadTask task = null;
                    // If the view currently shows an AsyncDrawable, the task that drawable holds
                    // through taskReference is the one still loading into this view.
                    if (imageView != null) {
                        Drawable drawable = imageView.getDrawable();

                        if (drawable instanceof AsyncDrawable) {
                            final AsyncDrawable asyncDrawable = (AsyncDrawable) drawable;
                            task = (ThumbnailLoadTask) asyncDrawable.taskReference.get();
                        }
                    }

                    boolean loadTask = true;

                    // The title is both the key compared with a running task's path and the first
                    // argument given to a new task.
                    final String loading = galleryItem.title;

                    // A running task for the same image is kept, any other one is cancelled
                    if (task != null) {
                        final String loadingPath = task.path;
                        if (loadingPath == null || !loadingPath.equals(loading)) {
                            task.cancel(true);
                        } else {
                            loadTask = false;
                        }
                    }


                    if (loadTask) {
                        // The new task is wrapped in an AsyncDrawable and set on the view before
                        // execute, so a later bind of this recycled view can find it and cancel or
                        // keep it.
                        final ThumbnailLoadTask newTask = new ThumbnailLoadTask(activityEx, imageView);
                        final AsyncDrawable asyncDrawable = new AsyncDrawable(newTask);
                        imageView.setImageDrawable(asyncDrawable);

                        // Arguments in order: title, level (the rotation) as text and item id as text.
                        newTask.execute(loading, fileId, id);
                    }
                }

                return convertView;
            }
            case 6: {
                ViewHolder viewHolder;
                if (convertView == null) {
                    // Same holder pattern, caching the icon, box, name, duration and size views.
                    convertView = View.inflate((VideoPrivateActivity) activity, LayoutIds.row_video_private, null);
                    viewHolder = new ViewHolder();
                    viewHolder.icon = convertView.findViewById(ViewIds4.iv_row_video_private_icon);
                    viewHolder.checkBox = convertView.findViewById(ViewIds4.cb_row_video_private_check_box);
                    viewHolder.name = convertView.findViewById(ViewIds4.tv_row_video_private_name);
                    viewHolder.duration = convertView.findViewById(ViewIds4.tv_row_video_private_duration);
                    viewHolder.size = convertView.findViewById(ViewIds4.tv_row_video_private_size);

                    convertView.setTag(viewHolder);
                } else {
                    viewHolder = (ViewHolder) convertView.getTag();
                }

                // Any exception while binding, such as a position beyond the list, is swallowed,
                // and the row is returned as far as it was filled.
                try {
                    VideoItem videoItem = ((ArrayList<VideoItem>) data).get(pos);
                    VideoPrivateActivity activityEx = (VideoPrivateActivity) activity;

                    // Outside edit mode, each drawn row clears its item's checked flag, so leaving
                    // edit mode resets the selection of every row that gets redrawn.
                    if (activityEx.editMode == 1) {
                        viewHolder.checkBox.setChecked(videoItem.checked);
                        viewHolder.checkBox.setVisibility(View.VISIBLE);
                    } else {
                        videoItem.checked = false;
                        viewHolder.checkBox.setChecked(false);
                        viewHolder.checkBox.setVisibility(View.INVISIBLE);
                    }

                    // Texts and thumbnail are only filled in once the flag has been set by an earlier pass
                    if (activityEx.selectionChanged) {
                        viewHolder.name.setText(videoItem.name);
                        viewHolder.duration.setText(videoItem.duration);
                        viewHolder.size.setText(videoItem.size);
                        String imageUri = "file://" + videoItem.path;
                        ImageRequest request = ImageLoader.get(activityEx.self).load(imageUri);
                        ImageRequestOptions options = request.options;
                        options.prepare();
                        options.enabled = true;
                        request.into(viewHolder.icon);
                    }
                    // Set true after each bind, so only a bind that finds the flag false skips the
                    // texts and thumbnail.
                    activityEx.selectionChanged = true;
                } catch (Exception localException) {
                    return convertView;
                }

                return convertView;
            }
            default: {
                ItemViewHolder2 itemViewHolder2;
                if (convertView == null) {
                    // data is the LayoutInflater stored by the type 7 constructor.
                    LayoutInflater inflater = (LayoutInflater) data;
                    convertView = inflater.inflate(LayoutIds.album_image, parent, false);

                    VideoPrivateImportActivity activityEx = (VideoPrivateImportActivity) activity;
                    // As with type 5, the holder is shared through the activity's loadingHelper
                    // field, which each bind repoints to the current row's holder.
                    activityEx.loadingHelper = new ItemViewHolder2();

                    activityEx.loadingHelper.thumbnail = convertView.findViewById(ViewIds4.picture);
                    activityEx.loadingHelper.titleView = convertView.findViewById(ViewIds4.name);
                    activityEx.loadingHelper.subtitleView = convertView.findViewById(ViewIds4.count);
                    convertView.setTag(activityEx.loadingHelper);
                } else {
                    ((VideoPrivateImportActivity) activity).loadingHelper = (ItemViewHolder2) convertView.getTag();
                }

                itemViewHolder2 = ((VideoPrivateImportActivity) activity).loadingHelper;

                VideoPrivateImportActivity activityEx = (VideoPrivateImportActivity) activity;
                // Each entry is an AdConfig. The first element of values must be a String path,
                // and the first of urls an Integer passed on as text, so both lists must be
                // non-empty.
                String path = (String) ((AdConfig) activityEx.selectedItems.get(pos)).values.get(0);
                activityEx.loadThumbnail(path, Integer.toString(0),
                        Integer.toString(
                                ((Integer) ((AdConfig) activityEx.selectedItems.get(pos)).urls.get(0)).
                                        intValue()), itemViewHolder2.thumbnail);
                itemViewHolder2.titleView.setText(((AdConfig) activityEx.selectedItems.get(pos)).subtitle);
                // The subtitle shows how many values the entry holds; for example, 12 values
                // display "12".
                itemViewHolder2.subtitleView.setText(Integer.toString(
                        ((AdConfig) activityEx.selectedItems.get(pos)).values.size()));
                return convertView;
            }
        }
    }

    /**
     * Type 5 keeps a LayoutInflater for context in data and reads its rows from the activity's
     * selectedItems.
     */
    public MultiViewAdapter2(SendActionImageImportActivity activity, Context context) {
        this.viewType = 5;
        this.activity = activity;
        this.data = LayoutInflater.from(context);
    }

    /**
     * Type 6 binds the given video list directly.
     */
    public MultiViewAdapter2(VideoPrivateActivity activity, ArrayList data) {
        this.viewType = 6;
        this.activity = activity;
        this.data = data;
    }

    /**
     * Type 7 works like type 5: an inflater goes in data, and rows come from the activity's
     * selectedItems.
     */
    public MultiViewAdapter2(VideoPrivateImportActivity activity, Context context) {
        this.viewType = 7;
        this.activity = activity;
        this.data = LayoutInflater.from(context);
    }
}
