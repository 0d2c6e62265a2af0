package unnamed;

import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Collections;

/**
 * A dialog listing options, each with an optional icon. The screens hand it the row listener
 * under one of several names (listClickListener, callback, itemClickListener); show() joins
 * them into listener, which the row click reaches. It closes itself when the screen turns off.
 */
public class ListDialog extends Dialog {
    public final Context context;
    public final String title;
    public final ArrayList<String> items;
    public final ArrayList<Integer> iconIds;
    public final boolean showLogo;
    public ListviewClickListener listClickListener;
    public ListviewClickListener callback;
    public Object itemClickListener;
    public ListviewClickListener listener;
    public BroadcastReceiver receiver;

    public ListDialog(Context context, String title, ArrayList<String> items, ArrayList<Integer> iconIds, boolean showLogo) {
        super(context, ThemeStyles.CustomDialog);
        this.context = context;
        this.title = title;
        this.items = items;
        this.iconIds = iconIds;
        this.showLogo = showLogo;
        setCancelable(false);
    }

    public ListDialog(Context context, ArrayList<String> items, boolean showLogo) {
        this(context, null, items, null, showLogo);
    }

    public ListDialog(Context context, String title, int arrayResourceId, boolean showLogo) {
        this(context, title, new ArrayList<String>(), null, showLogo);
        Collections.addAll(this.items, context.getResources().getStringArray(arrayResourceId));
    }

    @Override
    public void show() {
        if (this.listener == null) {
            this.listener = new ListviewClickListener() {
                @Override
                public void OnClickListview(int position) {
                    dispatch(position);
                }
            };
        }
        super.show();
    }

    /** Passes the tapped row to whichever listener the screen set. */
    private void dispatch(int position) {
        if (this.listClickListener != null) {
            this.listClickListener.OnClickListview(position);
        } else if (this.callback != null) {
            this.callback.OnClickListview(position);
        } else if (this.itemClickListener instanceof ListviewClickListener) {
            ((ListviewClickListener) this.itemClickListener).OnClickListview(position);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(this.showLogo ? LayoutIds.dialog_layout_list_view : LayoutIds.dialog_listview_layout_not_logo);
        this.receiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context c, Intent intent) {
                if (Intent.ACTION_SCREEN_OFF.equals(intent.getAction())) {
                    dismiss();
                    ListDialog.this.context.unregisterReceiver(this);
                }
            }
        };
        this.context.registerReceiver(this.receiver, new IntentFilter(Intent.ACTION_SCREEN_OFF));
        Button closeButton = (Button) findViewById(WidgetIds.b_dialog_info_close);
        closeButton.setOnClickListener(new DismissClickListener(this, 0));
        ListView listView = (ListView) findViewById(WidgetIds.lv_dialog_listview_layout_list_option);
        listView.setAdapter(new BaseAdapter() {
            @Override
            public int getCount() {
                return items.size();
            }

            @Override
            public Object getItem(int position) {
                return items.get(position);
            }

            @Override
            public long getItemId(int position) {
                return position;
            }

            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                View row = convertView != null ? convertView
                        : LayoutInflater.from(context).inflate(LayoutIds.row_listview_dialog_with_image, parent, false);
                ((TextView) row.findViewById(WidgetIds.tv_row_dialog_content)).setText(items.get(position));
                ImageView icon = (ImageView) row.findViewById(WidgetIds.iv_row_dialog_image);
                if (iconIds != null) {
                    icon.setVisibility(View.VISIBLE);
                    icon.setImageResource(iconIds.get(position));
                } else {
                    icon.setVisibility(View.GONE);
                    ((LinearLayout) row.findViewById(WidgetIds.ll_row_listview_dialog_with_image_content)).setPadding(25, 8, 20, 8);
                }
                return row;
            }
        });
        listView.setOnItemClickListener(new DialogItemClickListener(this, 0));
        if (!this.showLogo) {
            ((TextView) findViewById(WidgetIds.tv_dialog_banner_not_logo_title_dialog)).setText(this.title);
        }
    }
}
