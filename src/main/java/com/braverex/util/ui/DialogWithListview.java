/*
 * Shows a non-cancelable list dialog whose rows come from a string list, optionally with per-row
 * icons. The inner adapter reads the outer dialog's items and iconIds directly, so both lists must
 * be set before onCreate runs. A screen-off receiver is registered in onCreate. Either onStop or a
 * screen-off broadcast dismisses the dialog and unregisters that receiver.
 */
package com.braverex.util.ui;

import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Collections;

import unnamed.WidgetIds;
import unnamed.LayoutIds;
import unnamed.ThemeStyles;

/**
 * Dialog that lists items in a ListView with a close button, using a layout with or without a logo
 * banner.
 */
public class DialogWithListview extends Dialog {

	public ArrayList<String> items;
	/**
	 * Icon drawable resource ids, indexed by the same position as items; null means rows show no
	 * icon.
	 */
	public ArrayList<Integer> iconIds;
	public Context context;
	public ListView listView = null;
	public Button closeButton = null;
	public boolean showLogo = true;

	public ItemClickListener itemClickListener;
	public DialogReceiver receiver = null;

	public String title1;

	public DialogWithListview(Context context, String title, ArrayList<String> items, ArrayList<Integer> icons, boolean showLogo) {
		super(context, ThemeStyles.CustomDialog);
		this.context = context;
		this.items = items;
		iconIds = icons;
		this.title1 = title;
		this.showLogo = showLogo;

		// Back press and outside taps cannot close the dialog; it closes only through the close
		// button's listener, onStop or screen off.
		setCancelable(false);
	}
	
	public DialogWithListview(Context context, String title, ArrayList<String> items, boolean showLogo) {
		super(context, ThemeStyles.CustomDialog);
		this.context = context;
		this.items = items;
		iconIds = null;
		this.title1 = title;
		this.showLogo = showLogo;

		setCancelable(false);
	}
	
	public DialogWithListview(Context context, String title, int arrayResourceId, boolean showLogo) {
		super(context, ThemeStyles.CustomDialog);
		this.context = context;
		this.title1 = title;
		this.showLogo = showLogo;
		iconIds = null;
		
		// Copies every entry of the string-array resource, in order, into a new list that the
		// adapter reads.
		items = new ArrayList<String>();
		String[] itemArray = context.getResources().getStringArray(arrayResourceId);
		Collections.addAll(items, itemArray);
		
		setCancelable(false);
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		// The logo layout is inflated when showLogo is true; both layouts must contain the close
		// button and list view ids looked up below.
		if (showLogo)
			setContentView(LayoutIds.dialog_layout_list_view); 
		else
			setContentView(LayoutIds.dialog_listview_layout_not_logo);
		
		// Registered on every onCreate; the nulling in unregisterDialogReceiver keeps the later
		// onStop or screen-off path from unregistering it twice.
		receiver = new DialogReceiver();
		IntentFilter filter = new IntentFilter();
		filter.addAction(Intent.ACTION_SCREEN_OFF);
		context.registerReceiver(receiver, filter);
		
		closeButton = (Button) findViewById(WidgetIds.b_dialog_info_close);
		closeButton.setOnClickListener(new DialogCloseClickListener(this));

		listView = (ListView) findViewById(WidgetIds.lv_dialog_listview_layout_list_option);

		ImageView banner = (ImageView) findViewById(WidgetIds.iv_dialog_banner_not_logo_background);
		
		ImageTextAdapter adapter = new ImageTextAdapter(context, LayoutIds.row_listview_dialog_with_image);
		listView.setAdapter(adapter);
		listView.setOnItemClickListener(new DialogItemClickListener(this));
		
		// The title text view is looked up only for the layout without a logo, so title1 is not
		// shown when showLogo is true.
		if (!showLogo) {
			TextView title = (TextView) findViewById(WidgetIds.tv_dialog_banner_not_logo_title_dialog);
			title.setText(title1);
		}
	}
	
	@Override
	public void onStop() {
		super.onStop();
		dismiss();
		unregisterDialogReceiver();
	}

	private void unregisterDialogReceiver() {
		// Guards against unregistering twice when a screen-off broadcast is followed by onStop,
		// since Android throws on unregistering an unknown receiver.
		if (receiver != null) {
			context.unregisterReceiver(receiver);
			receiver = null;
		}
	}

	/**
	 * View holder cached in each row's tag so recycled rows skip the findViewById lookups.
	 */
	public class RowHolder{
		public ImageView icon = null;
		public TextView content = null;
		public LinearLayout contentLayout = null;
	}

	/**
	 * The superclass is given no objects, so getCount is overridden to report the outer items
	 * list's size.
	 */
	public class ImageTextAdapter extends ArrayAdapter{

		public ImageTextAdapter(Context context, int resource) {
			super(context, resource);
		}

		@Override
		public int getCount() {
			return items.size();
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			View rowItem = convertView;
			RowHolder rowHolder = new RowHolder();

			try{
				if (rowItem == null) {
					LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
					rowItem = inflater.inflate(LayoutIds.row_listview_dialog_with_image, parent, false);

					rowHolder.icon = (ImageView) rowItem.findViewById(WidgetIds.iv_row_dialog_image);
					rowHolder.content = (TextView) rowItem.findViewById(WidgetIds.tv_row_dialog_content);
					rowHolder.contentLayout = (LinearLayout) rowItem.findViewById(WidgetIds.ll_row_listview_dialog_with_image_content);
					RadioButton check = (RadioButton) rowItem.findViewById(WidgetIds.rb_row_dialog_check);

					rowItem.setTag(rowHolder);
				}else{
					// A recycled row reuses the holder stored when it was first inflated.
					rowHolder = (RowHolder) rowItem.getTag();
				}

				rowHolder.content.setText(items.get(position));
				
				if (iconIds != null) {
					// Context.getDrawable needs API 21, so below that icons are left unset even
					// when iconIds is given.
					if (android.os.Build.VERSION.SDK_INT >= 21) {
						rowHolder.icon.setImageDrawable(context.getDrawable(iconIds.get(position)));
					}
				} else {
					rowHolder.icon.setVisibility(View.GONE);
					// The values are raw pixels, as setPadding expects; with no icon, the text
					// gets its own left inset of 25.
					rowHolder.contentLayout.setPadding(25, 8, 20, 8);
				} 

			}catch (Exception e) {
			}

			// If binding throws, the exception is swallowed and the row is still returned as far
			// as it was filled.
			return rowItem;
		}

	}

	/**
	 * Callback taking the zero-based position of the clicked row.
	 */
	public interface ItemClickListener{
		void OnClickListview(int position);
	}


	// Closes the dialog when the screen turns off
	public class DialogReceiver extends BroadcastReceiver {
		@Override
		public void onReceive(final Context context, final Intent intent) {
			// The filter registers only ACTION_SCREEN_OFF, and this check still matches the action
			// explicitly before dismissing.
			if (intent.getAction().equals(Intent.ACTION_SCREEN_OFF)) {
				dismiss();
				unregisterDialogReceiver();
			}
		}
	}

}
