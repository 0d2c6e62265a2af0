package unnamed;

import android.app.Activity;
import android.text.format.DateFormat;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.braverex.bms.disturbblock.ads.AdsBlockDiaryActivity;
import com.braverex.bms.disturbblock.ads.AdsDetectorActivity;

import java.util.ArrayList;
import java.util.Date;

/**
 * Rows of ad records (AdsBlockInfo): the app's icon and name, the ad SDKs found in it or blocked
 * from it, and the time. The list is read from the host each time, so it may be replaced after the
 * adapter is attached: the block diary's entries, or else the detector's shared adsList.
 */
public final class AdsListAdapter extends BaseAdapter {
    public final Activity context;
    public final Activity host;

    public AdsListAdapter(Activity context, Activity host) {
        this.context = context;
        this.host = host;
    }

    public final ArrayList items() {
        if (host instanceof AdsBlockDiaryActivity) {
            return ((AdsBlockDiaryActivity) host).entries;
        }
        return AdsDetectorActivity.adsList;
    }

    @Override
    public final int getCount() {
        ArrayList items = items();
        return items == null ? 0 : items.size();
    }

    @Override
    public final Object getItem(int position) {
        return items().get(position);
    }

    @Override
    public final long getItemId(int position) {
        return position;
    }

    private int dp(int value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value,
                context.getResources().getDisplayMetrics());
    }

    @Override
    public final View getView(int position, View convertView, ViewGroup parent) {
        LinearLayout row = (LinearLayout) convertView;
        if (row == null) {
            row = new LinearLayout(context);
            row.setOrientation(LinearLayout.HORIZONTAL);
            row.setGravity(Gravity.CENTER_VERTICAL);
            row.setPadding(dp(12), dp(8), dp(12), dp(8));
            row.addView(new ImageView(context), new LinearLayout.LayoutParams(dp(40), dp(40)));
            LinearLayout texts = new LinearLayout(context);
            texts.setOrientation(LinearLayout.VERTICAL);
            texts.setPadding(dp(10), 0, 0, 0);
            TextView name = new TextView(context);
            name.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
            texts.addView(name);
            texts.addView(new TextView(context));
            texts.addView(new TextView(context));
            row.addView(texts, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
        }
        AdsBlockInfo info = (AdsBlockInfo) getItem(position);
        LinearLayout texts = (LinearLayout) row.getChildAt(1);
        ((ImageView) row.getChildAt(0)).setImageDrawable(info.icon);
        ((TextView) texts.getChildAt(0)).setText(info.name);
        ((TextView) texts.getChildAt(1)).setText(info.items);
        ((TextView) texts.getChildAt(2)).setText(DateFormat.getDateFormat(context).format(new Date(info.time)));
        return row;
    }
}
