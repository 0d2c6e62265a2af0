package unnamed;

import android.app.Activity;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;

/**
 * Shows each app of the network monitor as a group (icon, label, traffic summary and a box that
 * marks it for uninstall) and the remote IPs it reached as its children.
 */
public final class ConnectionAdapter extends BaseExpandableListAdapter {
    public final Activity activity;
    public final ArrayList groups;

    public ConnectionAdapter(Activity activity, ArrayList groups) {
        this.activity = activity;
        this.groups = groups;
    }

    @Override
    public final int getGroupCount() {
        return groups.size();
    }

    @Override
    public final int getChildrenCount(int groupPosition) {
        ArrayList children = ((AppItem) groups.get(groupPosition)).childrenList;
        return children == null ? 0 : children.size();
    }

    @Override
    public final AppItem getGroup(int groupPosition) {
        return (AppItem) groups.get(groupPosition);
    }

    @Override
    public final ChildItem getChild(int groupPosition, int childPosition) {
        return (ChildItem) getGroup(groupPosition).childrenList.get(childPosition);
    }

    @Override
    public final long getGroupId(int groupPosition) {
        return groupPosition;
    }

    @Override
    public final long getChildId(int groupPosition, int childPosition) {
        return childPosition;
    }

    @Override
    public final boolean hasStableIds() {
        return false;
    }

    @Override
    public final boolean isChildSelectable(int groupPosition, int childPosition) {
        return true;
    }

    private int dp(int value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value,
                activity.getResources().getDisplayMetrics());
    }

    @Override
    public final View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        LinearLayout row = (LinearLayout) convertView;
        if (row == null) {
            row = new LinearLayout(activity);
            row.setOrientation(LinearLayout.HORIZONTAL);
            row.setGravity(Gravity.CENTER_VERTICAL);
            row.setPadding(dp(36), dp(6), dp(8), dp(6));
            ImageView icon = new ImageView(activity);
            row.addView(icon, new LinearLayout.LayoutParams(dp(40), dp(40)));
            LinearLayout texts = new LinearLayout(activity);
            texts.setOrientation(LinearLayout.VERTICAL);
            texts.setPadding(dp(8), 0, dp(8), 0);
            TextView label = new TextView(activity);
            label.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
            texts.addView(label);
            texts.addView(new TextView(activity));
            row.addView(texts, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
            CheckBox box = new CheckBox(activity);
            box.setFocusable(false);
            row.addView(box);
        }
        final AppItem item = getGroup(groupPosition);
        LinearLayout texts = (LinearLayout) row.getChildAt(1);
        ((ImageView) row.getChildAt(0)).setImageDrawable(item.icon);
        ((TextView) texts.getChildAt(0)).setText(item.label);
        ((TextView) texts.getChildAt(1)).setText(item.summary);
        CheckBox box = (CheckBox) row.getChildAt(2);
        box.setOnCheckedChangeListener(null);
        box.setChecked(item.selected);
        box.setOnCheckedChangeListener((button, checked) -> item.selected = checked);
        return row;
    }

    @Override
    public final View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        TextView text = (TextView) convertView;
        if (text == null) {
            text = new TextView(activity);
            text.setPadding(dp(84), dp(4), dp(8), dp(4));
        }
        text.setText(getChild(groupPosition, childPosition).text);
        return text;
    }
}
