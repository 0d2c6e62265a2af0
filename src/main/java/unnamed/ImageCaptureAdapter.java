package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.braverex.safebox.applock.ListImageCaptureActivity;

/**
 * Rows of the intruder-photo list: the photo, the icon of the app that was being opened and the
 * time. It reads the screen's imageItems on every call, so replacing that list and notifying is
 * enough to refresh.
 */
public final class ImageCaptureAdapter extends BaseAdapter {
    public final ListImageCaptureActivity activity;
    public final Context context;
    public final int layoutId;

    public ImageCaptureAdapter(ListImageCaptureActivity activity, Context context, int layoutId) {
        this.activity = activity;
        this.context = context;
        this.layoutId = layoutId;
    }

    @Override
    public final int getCount() {
        return activity.imageItems == null ? 0 : activity.imageItems.size();
    }

    @Override
    public final Object getItem(int position) {
        return activity.imageItems.get(position);
    }

    @Override
    public final long getItemId(int position) {
        return position;
    }

    @Override
    public final View getView(int position, View convertView, ViewGroup parent) {
        View row = convertView;
        if (row == null) {
            row = View.inflate(context, layoutId, null);
        }
        CapturedImage item = activity.imageItems.get(position);
        ImageView image = (ImageView) row.findViewById(ViewIds2.iv_row_image_capture_listview_image);
        ImageView appIcon = (ImageView) row.findViewById(ViewIds2.iv_row_image_capture_listview_icon_app);
        TextView time = (TextView) row.findViewById(ViewIds2.tv_row_image_capture_listview_time);
        image.setImageDrawable(item.icon);
        // The installed app's icon is preferred; the stored one stands in once the app is gone.
        try {
            appIcon.setImageDrawable(context.getPackageManager().getApplicationIcon(item.packageName));
        } catch (Exception e) {
            appIcon.setImageDrawable(item.fallbackIcon);
        }
        time.setText(AppUtils.formatDate(item.time, "HH:mm:ss dd/MM/yy"));
        return row;
    }
}
