/*
 * Adapts an ImagePrivateActivity's album data for list views in one of two modes. Mode 0 shows one
 * row per album in selectedPaths. Any other mode shows the images of the album at pageCount. Each
 * row is bound with the view-holder pattern, but the holder and sortType are written back into
 * activity fields, so after any bind they describe the row bound last. Outside edit mode, binding
 * also resets each image's selection state.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import com.braverex.safebox.image.ImagePrivateActivity;

public final class GalleryAdapter extends BaseAdapter {
    public final ImagePrivateActivity activity;
    public final LayoutInflater inflater;
    /**
     * 0 means album list; any other value means images of the current album.
     */
    public final int mode;

    public GalleryAdapter(ImagePrivateActivity imagePrivateActivity, Context context, int i) {
        super();
        this.mode = i;
        // Both branches do the same thing; mode only changes the behavior of the other methods.
        switch (this.mode) {
            case 1:
                this.activity = imagePrivateActivity;
                this.inflater = LayoutInflater.from(context);
                return;
            default:
                this.activity = imagePrivateActivity;
                this.inflater = LayoutInflater.from(context);
                return;
        }
    }

    @Override
    public final int getCount() {
        switch (this.mode) {
            case 0:
                return this.activity.selectedPaths.size();
            default:
                // Uses the size of the current album's types list, and 0 when there are no albums,
                // so pageCount is only read when at least one album exists. For example, with two
                // albums and pageCount 1 holding 5 types, the count is 5.
                return this.activity.selectedPaths.size() == 0 ? 0 : ((RuleDataHolder) this.activity.selectedPaths.get(this.activity.pageCount)).types.size();
        }
    }

    @Override
    public final Object getItem(int i) {
        switch (this.mode) {
            case 0:
                // Items and ids are just the position, so the adapter has no stable ids beyond row
                // order.
                return Integer.valueOf(i);
            default:
                return Integer.valueOf(i);
        }
    }

    @Override
    public final long getItemId(int i) {
        switch (this.mode) {
            case 0:
                return (long) i;
            default:
                return (long) i;
        }
    }

    @Override
    public final View getView(int i, View view, ViewGroup viewGroup) {
        View view2;
        switch (this.mode) {
            case 0:
                // A new row is inflated only when there is no recycled view. Its holder is stored
                // as the tag so a later reuse can fetch it instead of calling findViewById again.
                if (view == null) {
                    view2 = this.inflater.inflate(LayoutIds.album_image, viewGroup, false);
                    this.activity.dataAdapter = new AlbumViewHolder();
                    this.activity.dataAdapter.image = (ImageView) view2.findViewById(ViewIds4.picture);
                    this.activity.dataAdapter.name = (TextView) view2.findViewById(ViewIds4.name);
                    this.activity.dataAdapter.count = (TextView) view2.findViewById(ViewIds4.count);
                    view2.setTag(this.activity.dataAdapter);
                } else {
                    this.activity.dataAdapter = (AlbumViewHolder) view.getTag();
                    view2 = view;
                }
                if (this.activity.selectedPaths.size() > 0) {
                    // The album's first id becomes sortType; the size check prevents reading index
                    // 0 of an empty album list.
                    this.activity.sortType = (Integer) ((RuleDataHolder) this.activity.selectedPaths.get(i)).ids.get(0);
                }
                ImageLoader.get(this.activity.activity).load("file://" + ((String) ((RuleDataHolder) this.activity.selectedPaths.get(i)).names.get(0))).into(this.activity.dataAdapter.image);
                this.activity.dataAdapter.name.setText(((RuleDataHolder) this.activity.selectedPaths.get(i)).subtitle);
                // The row shows how many entries the album's types list holds; for example, 3
                // entries display "3".
                this.activity.dataAdapter.count.setText(Integer.toString(((RuleDataHolder) this.activity.selectedPaths.get(i)).types.size()));
                return view2;
            default:
                if (view == null) {
                    view2 = this.inflater.inflate(LayoutIds.row_gallery_image_private, viewGroup, false);
                    this.activity.fileAdapter = new ImageViewHolder();
                    this.activity.fileAdapter.image = (ImageView) view2.findViewById(ViewIds4.iv_row_gallery_image_private_image);
                    this.activity.fileAdapter.mask = (ImageView) view2.findViewById(ViewIds4.ivrow_gallery_image_private_image_mask);
                    this.activity.fileAdapter.checkBox = (CheckBox) view2.findViewById(ViewIds4.cb_row_gallery_image_private_check_box);
                    view2.setTag(this.activity.fileAdapter);
                } else {
                    this.activity.fileAdapter = (ImageViewHolder) view.getTag();
                    view2 = view;
                }
                // Each image's id becomes sortType and is passed to the loader as placeholderId.
                this.activity.sortType = (Integer) ((RuleDataHolder) this.activity.selectedPaths.get(this.activity.pageCount)).ids.get(i);
                // A null path leaves the image view as it was and starts no load.
                if (((RuleDataHolder) this.activity.selectedPaths.get(this.activity.pageCount)).names.get(i) != null) {
                    ImageRequest request = ImageLoader.get(this.activity.getApplicationContext()).load("file://" + ((String) ((RuleDataHolder) this.activity.selectedPaths.get(this.activity.pageCount)).names.get(i)));
                    ImageRequestOptions options = request.options;
                    // Options are prepared before they are changed, and the changes must happen
                    // before into(), which starts the load.
                    options.prepare();
                    options.enabled = true;
                    options.placeholderId = this.activity.sortType;
                    request.into(this.activity.fileAdapter.image);
                }
                if (this.activity.editMode == 1) {
                    // The mask visibility is read from the item's count field, which holds a View
                    // visibility value.
                    this.activity.fileAdapter.checkBox.setChecked(((GalleryItem) ((RuleDataHolder) this.activity.selectedPaths.get(this.activity.pageCount)).labels.get(i)).enabled);
                    this.activity.fileAdapter.mask.setVisibility(((GalleryItem) ((RuleDataHolder) this.activity.selectedPaths.get(this.activity.pageCount)).labels.get(i)).count);
                    // 0 is View.VISIBLE, so the checkbox shows in edit mode.
                    this.activity.fileAdapter.checkBox.setVisibility(0);
                } else {
                    ((GalleryItem) ((RuleDataHolder) this.activity.selectedPaths.get(this.activity.pageCount)).labels.get(i)).enabled = false;
                    this.activity.fileAdapter.checkBox.setChecked(false);
                    ((GalleryItem) ((RuleDataHolder) this.activity.selectedPaths.get(this.activity.pageCount)).labels.get(i)).count = 4;
                    this.activity.fileAdapter.mask.setVisibility(4);
                    this.activity.fileAdapter.checkBox.setVisibility(4);
                }
                return view2;
        }
    }
}
