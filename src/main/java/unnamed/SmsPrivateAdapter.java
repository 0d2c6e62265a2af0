/*
 * List adapter for the private SMS screen. Each row shows a name or address with a message count,
 * the body on one line, a shortened time, an avatar picked by position, and a checkbox in edit
 * mode. Rows are inflated once and reused through a RowHolder2 kept as the view's tag. getItem
 * returns the position itself, not the entry.
 */
package unnamed;

import android.graphics.Typeface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import com.braverex.safebox.message.SmsPrivateActivity;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

public final class SmsPrivateAdapter extends BaseAdapter {
	public final SmsPrivateActivity activity;
	public final ArrayList items;

	public SmsPrivateAdapter(SmsPrivateActivity activity, ArrayList items) {
		this.activity = activity;
		this.items = items;
	}

	@Override
	public final int getCount() {
		return this.items.size();
	}

	@Override
	public final Object getItem(int position) {
		return position;
	}

	@Override
	public final long getItemId(int position) {
		return (long) position;
	}

	@Override
	public final View getView(int position, View convertView, ViewGroup parent) {
		RowHolder2 holder2;
		SmsEntry entry;

		// A new row is inflated and its views are looked up once; a recycled row reuses the holder
		// from its tag.
		if (convertView == null) {
			convertView = View.inflate(activity, LayoutRes.row_sms_private, null);
			holder2 = new RowHolder2();
			holder2.numberView = (TextView) convertView.findViewById(ViewIds4.tv_row_sms_private_number);
			holder2.timeView = (TextView) convertView.findViewById(ViewIds4.tv_row_sms_private_time);
			holder2.contentView = (TextView) convertView.findViewById(ViewIds4.tv_row_sms_private_content);
			holder2.checkBox = (CheckBox) convertView.findViewById(ViewIds4.cb_row_sms_private_check_box);
			holder2.iconView = (ImageView) convertView.findViewById(ViewIds4.iv_row_sms_private_icon);
			convertView.setTag(holder2);
		} else {
			holder2 = (RowHolder2) convertView.getTag();
		}
		try {
			entry = (SmsEntry) items.get(position);
			if (entry != null) {
				//set icon avatar
				switch(position % 7) {
					case 1:
						holder2.iconView.setBackgroundResource(DrawableIds3.person1);
						break;
					case 2:
						holder2.iconView.setBackgroundResource(DrawableIds3.person2);
						break;
					case 3:
						holder2.iconView.setBackgroundResource(DrawableIds3.person3);
						break;
					case 4:
						holder2.iconView.setBackgroundResource(DrawableIds3.person4);
						break;
					case 5:
						holder2.iconView.setBackgroundResource(DrawableIds3.person5);
						break;
					case 6:
						holder2.iconView.setBackgroundResource(DrawableIds3.person6);
						break;
					default:
						holder2.iconView.setBackgroundResource(DrawableIds3.person7);
				}
				String nameNo;
				if (entry.name != null) {
					nameNo = entry.name;
				} else {
					nameNo = entry.address;
				}

				// Labels longer than 15 characters are cut to 12 plus "...", so a 20-character
				// name shows as 15 characters.
				if ((nameNo.length()) > 15) {
					nameNo = nameNo.substring(0, 12)+ "...";
				}
				holder2.numberView.setText(nameNo + " (" + (long) entry.messageCount + ")");
				// Only contentType 0 shows body text, with CR and LF turned into spaces; other
				// types show an empty line.
				if (entry.contentType == 0) {
					nameNo = entry.body.replace("\n"," ");
					nameNo = nameNo.replace("\r"," ");
					holder2.contentView.setText(nameNo);
				} else {
					holder2.contentView.setText("");
				}

				String time = entry.timeText;
				Date dnow = new Date(System.currentTimeMillis());
				SimpleDateFormat ft = new SimpleDateFormat ("dd/MM/yyyy");
				String strDate = ft.format(dnow);
				// A time ending in today's date in dd/MM/yyyy form keeps only the part before it,
				// so "10:15 " followed by today's date shows as "10:15 ".
				if (time.endsWith(strDate)) {
					time = time.substring(0, time.indexOf(strDate));
				}

				holder2.timeView.setText(time);

				// read 0 marks an unread conversation, drawn in bold.
				if (entry.read == 0) {
					holder2.numberView.setTypeface(holder2.numberView.getTypeface(), Typeface.BOLD);
				} else {
					holder2.numberView.setTypeface(holder2.numberView.getTypeface(), Typeface.NORMAL);
				}
				// editMode 1 swaps the time for a checkbox showing entry.checked; in any other
				// mode, each entry bound here has checked reset to false.
				if (activity.editMode == 1) {
					holder2.timeView.setVisibility(View.GONE);
					holder2.checkBox.setChecked(entry.checked);
					holder2.checkBox.setVisibility(View.VISIBLE);
				} else {
					entry.checked = false;
					holder2.checkBox.setChecked(false);
					holder2.checkBox.setVisibility(View.INVISIBLE);
					holder2.timeView.setVisibility(View.VISIBLE);
				}
			}
		} catch (RuntimeException e) {
			e.printStackTrace();
		} catch (Exception e2) {
			e2.printStackTrace();
		}
		return convertView;
	}
}
