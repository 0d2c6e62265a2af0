package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import com.braverex.safebox.image.ImagePrivateImportActivity;

/**
 * Grid of the image import picker. Mode 0 shows one cell per album of the device (importedPaths):
 * its first image, name and image count. Mode 1 shows the images of the album at totalCount, each
 * with its check box and the mask of a checked image.
 */
public final class ImportGridAdapter extends BaseAdapter {
    public final ImagePrivateImportActivity activity;
    public final LayoutInflater inflater;
    public final int mode;

    public ImportGridAdapter(ImagePrivateImportActivity activity, Context context, int mode) {
        this.activity = activity;
        this.inflater = LayoutInflater.from(context);
        this.mode = mode;
    }

    private RuleDataHolder album(int index) {
        return (RuleDataHolder) this.activity.importedPaths.get(index);
    }

    @Override
    public int getCount() {
        if (this.mode == 0) {
            return this.activity.importedPaths.size();
        }
        if (this.activity.importedPaths.size() <= this.activity.totalCount) {
            return 0;
        }
        return album(this.activity.totalCount).types.size();
    }

    @Override
    public Object getItem(int position) {
        return position;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (this.mode == 0) {
            AlbumViewHolder holder;
            if (convertView == null) {
                convertView = this.inflater.inflate(LayoutIds.album_image, parent, false);
                holder = new AlbumViewHolder();
                holder.image = (ImageView) convertView.findViewById(ViewIds4.picture);
                holder.name = (TextView) convertView.findViewById(ViewIds4.name);
                holder.count = (TextView) convertView.findViewById(ViewIds4.count);
                convertView.setTag(holder);
            } else {
                holder = (AlbumViewHolder) convertView.getTag();
            }
            RuleDataHolder album = album(position);
            // The album shows its first image; types holds the paths, ids the rotations and values
            // the media ids, index by index.
            this.activity.loadThumbnail((String) album.types.get(0), String.valueOf(album.ids.get(0)),
                    String.valueOf(album.values.get(0)), holder.image);
            holder.name.setText(album.subtitle);
            holder.count.setText(Integer.toString(album.types.size()));
            return convertView;
        }
        GalleryViewHolder holder;
        if (convertView == null) {
            convertView = this.inflater.inflate(LayoutIds.row_gallery_image_private, parent, false);
            holder = new GalleryViewHolder();
            holder.image = (ImageView) convertView.findViewById(ViewIds4.iv_row_gallery_image_private_image);
            holder.mask = (ImageView) convertView.findViewById(ViewIds4.ivrow_gallery_image_private_image_mask);
            holder.checkBox = (CheckBox) convertView.findViewById(ViewIds4.cb_row_gallery_image_private_check_box);
            convertView.setTag(holder);
        } else {
            holder = (GalleryViewHolder) convertView.getTag();
        }
        RuleDataHolder album = album(this.activity.totalCount);
        this.activity.loadThumbnail((String) album.types.get(position), String.valueOf(album.ids.get(position)),
                String.valueOf(album.values.get(position)), holder.image);
        GalleryItem item = (GalleryItem) album.labels.get(position);
        holder.checkBox.setChecked(item.enabled);
        holder.mask.setVisibility(item.count);
        return convertView;
    }
}
