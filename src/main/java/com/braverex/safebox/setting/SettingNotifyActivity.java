/*
 * Shows the notification settings screen and keeps its preferences in step with a PreferenceStore.
 * onCreate loads the preference XML and the banner, and reads every preference key from string
 * resources. onResume registers for shared-preference changes and calls updatePreference for four
 * keys, which sets summaries and attaches click handlers; each change event repeats those same
 * four calls. The icon picker fills mListIcon, shows it through IconAdapter and stores the chosen
 * drawable with its index. Leaving by back or the banner button goes through finish, which reopens
 * SafeBoxSettingActivity.
 */
package com.braverex.safebox.setting;

import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.SharedPreferences.OnSharedPreferenceChangeListener;
import android.os.Bundle;
import android.preference.Preference;
import android.preference.Preference.OnPreferenceClickListener;
import android.preference.PreferenceActivity;
import android.preference.PreferenceScreen;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.TextView;

import java.util.ArrayList;

import unnamed.EditTextDialog;
import unnamed.EditTextListener;
import unnamed.PreferenceStore;

public class SettingNotifyActivity extends PreferenceActivity implements OnSharedPreferenceChangeListener 
{
	/**
	 * Set in onCreate; every read and write of the title, checkbox and icon choices goes through
	 * this store.
	 */
	PreferenceStore myPreference;
	/**
	 * Each key is read from string resources in onCreate and is null before that.
	 */
	private String KEY_TITLE_NOTIFY_TEXT;
	private String KEY_NOTIFY_TEXT;
	private String KEY_CHECK_NOTIFY;
	private String KEY_CHECK_SOUND;
	private String KEY_CHECK_VIBRATE;
	private String KEY_NOTIFY_CHANGEICON;
	
	/**
	 * Rebuilt every time the icon dialog opens; IconAdapter and the item click handler both index
	 * into it.
	 */
	ArrayList<Integer> mListIcon;
	
	/**
	 * Holds the three child views of one icon row and is kept as that row's tag so reused rows
	 * skip the lookups.
	 */
	public static class ViewHolder
    {
        ImageView imageView;
        TextView textView;
        RadioButton radioButton;

        private ViewHolder() {}
    }
	public class IconAdapter extends BaseAdapter
	{
		private IconAdapter() {}

		@Override
		public int getCount()
		{
			return mListIcon.size();
		}
		
		
		@Override
		public Object getItem(int position)
		{
			// Nothing is returned for items; the click handler reads mListIcon by position
			// instead.
			return null;
		}
		
		@Override
		public long getItemId(int position)
		{
			return position;
		}
		
		@Override
		public View getView(int position, View convertView, ViewGroup parent)
		{
			ViewHolder holder = new ViewHolder();
			if (convertView == null)
			{
				convertView = LayoutInflater.from(SettingNotifyActivity.this).inflate(unnamed.LayoutIds.custom_icon_item_layout, null);
				holder.imageView = (ImageView) convertView.findViewById(unnamed.ViewIds4.custom_icon_icon);
				holder.textView = (TextView) convertView.findViewById(unnamed.ViewIds4.custom_icon_content);
				holder.radioButton = (RadioButton) convertView.findViewById(unnamed.ViewIds4.custom_icon_radiobutton);
				convertView.setTag(holder);
			}
			else holder = (ViewHolder) convertView.getTag();
			// The row whose index equals the stored custom_icon_number is checked, and with no
			// stored value that is row 0; the else branch is needed because reused rows keep their
			// old check state.
			if (position == myPreference.getInt("custom_icon_number", 0))
			{
				holder.radioButton.setChecked(true);
			}
			else holder.radioButton.setChecked(false);
			holder.imageView.setBackgroundResource(mListIcon.get(position));
			// Every row shows the saved notification title as preview text, or a fixed default
			// when none is stored.
			holder.textView.setText(myPreference.getString(KEY_TITLE_NOTIFY_TEXT, "Có sự kiện mới"));
			return convertView;
		}
	}
	
	private void updatePreference(String key)
	{
		if (key.equals(KEY_NOTIFY_CHANGEICON))
		{
			Preference preference = this.findPreference(KEY_NOTIFY_CHANGEICON);
			// Each updatePreference call replaces the previous click listener rather than adding
			// another.
			preference.setOnPreferenceClickListener(new OnPreferenceClickListener(){
				@Override
				public boolean onPreferenceClick(Preference pref) 
				{
					LayoutInflater inflate_view = LayoutInflater.from(SettingNotifyActivity.this);
					View view = inflate_view.inflate(unnamed.LayoutIds.dialog_listview_content, null);
					((TextView) view.findViewById(unnamed.ViewIds4.custom_icon_title)).setText(getString(unnamed.LockStringIds.setting_display_icon_notify_title));
					ListView listViewContent = (ListView) view.findViewById(unnamed.ViewIds4.custom_icon_listview_content);
					// Order sets the stored index: choosing the third row, for example, saves
					// radio_on's id and index 2.
					mListIcon = new ArrayList<Integer>();
					mListIcon.add(unnamed.DrawableIds3.bpb_favicon);
					mListIcon.add(unnamed.DrawableIds3.robot);
					mListIcon.add(unnamed.DrawableIds3.radio_on);
					mListIcon.add(unnamed.DrawableIds3.tool_bar_help_focus);
					listViewContent.setAdapter(new IconAdapter());
					listViewContent.setChoiceMode(ListView.CHOICE_MODE_SINGLE);
					final Dialog dialog = new Dialog(SettingNotifyActivity.this);
					// A transparent window background lets only the inflated layout's own
					// background show.
					dialog.getWindow().getDecorView().setBackgroundResource(android.R.color.transparent);
					dialog.setContentView(view);
					dialog.show();
					listViewContent.setOnItemClickListener(new OnItemClickListener()
					{
						@Override
						public void onItemClick(AdapterView<?> parent, View view, int position,
								long id) 
						{
							// The drawable id is what is used later, and the index is what getView
							// compares to mark the checked row.
							myPreference.putInt3(mListIcon.get(position), "custom_icon");
							myPreference.putInt3(position, "custom_icon_number");
							dialog.dismiss();
						}
					});
					// Returning false leaves the preference's default click handling to run as
					// well.
					return false;
				}
			});
		}
		else if (key.equals(KEY_TITLE_NOTIFY_TEXT))
		{
			Preference preference = this.findPreference(KEY_TITLE_NOTIFY_TEXT);
			String text = myPreference.getString(KEY_TITLE_NOTIFY_TEXT, "");
			// A null, empty or "default" stored title shows the default-text string as the
			// summary.
			if (text == null || text.equals("") || text.equals("default"))
				preference.setSummary(unnamed.LockStringIds.setting_title_default_text_notify);
			else preference.setSummary(text);
			preference.setOnPreferenceClickListener(new OnPreferenceClickListener() {
				@Override
				public boolean onPreferenceClick(final Preference preference) {
					String title = getString(unnamed.LockStringIds.setting_content_text_notify);
					// The current summary seeds the dialog, so with no custom title the box opens
					// with the default text.
					final String content = preference.getSummary().toString();
					EditTextListener listener = new EditTextListener()
					{
						@Override
						public boolean onPressOKButton(EditText editText) 
						{
							String text = editText.getText().toString();
							// Empty input stores "", which the check above then shows as the
							// default summary.
							if (text != null && !text.equals(""))
							{
								myPreference.putString3(KEY_TITLE_NOTIFY_TEXT, text);
								preference.setSummary(text);
							}
							else
							{
								myPreference.putString3(KEY_TITLE_NOTIFY_TEXT, "");
								preference.setSummary(unnamed.LockStringIds.setting_title_default_text_notify);
							}
							return false;
						}
						
						@Override
						public void onPressCancelButton(EditText editText) 
						{
						}
					};
					int  i = unnamed.AppUtils2.callCount;
					EditTextDialog dialog = new EditTextDialog(1, 2, SettingNotifyActivity.this, title, content);
					// The listener is set before show so the OK button has a handler from the
					// start.
					dialog.listener = listener;
					dialog.show();
					return false;
				}
			});
		}
		else if (key.equals(KEY_CHECK_NOTIFY))
		{
			// A missing key counts as notifications on; switching them off clears sound and
			// vibrate, but switching back on leaves both unchecked.
			if (myPreference.getBoolean(KEY_CHECK_NOTIFY, true) == false)
			{
				// The cast runs first, so the instanceof test below only guards against
				// findPreference returning null.
				CheckBoxPreferenceClass preferenceclass = (CheckBoxPreferenceClass) findPreference(KEY_CHECK_SOUND);
				
				if (preferenceclass instanceof CheckBoxPreferenceClass)
				{
					// setChecked writes to shared preferences, so while registered this re-enters
					// onSharedPreferenceChanged, and that pass finds both boxes already cleared.
					preferenceclass.setChecked(false);
				}
				preferenceclass = (CheckBoxPreferenceClass) findPreference(KEY_CHECK_VIBRATE);
				if (preferenceclass instanceof CheckBoxPreferenceClass)
				{
					preferenceclass.setChecked(false);
				}
			}
		}
	} 
	@Override
	public void finish() {
		super.finish();
		// Every exit opens the main settings screen again, and the zero transition removes the
		// switch animation.
		startActivity(new Intent(getApplicationContext(),SafeBoxSettingActivity.class));
		overridePendingTransition(0, 0);
	}
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// setContentView comes after the preferences are added; PreferenceActivity shows them in
		// that layout's list.
		addPreferencesFromResource(unnamed.XmlIds.preference_setting_notify);
		setContentView(unnamed.LayoutIds.activity_safe_box_settings);
		((TextView) findViewById(unnamed.ViewIds2.tv_banner_bms_notice_title)).setText(getString(unnamed.LockStringIds.setting_title));
		((ImageView) findViewById(unnamed.ViewIds2.iv_banner_bms_notice_bg_title)).setBackground(getResources().getDrawable(unnamed.DrawableIds3.bg_safe_box_setting_title));
		((ImageButton) findViewById(unnamed.ViewIds2.ib_banner_bms_notice_back)).setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				finish();
			}
		});
		// The store and keys must be ready before onResume, which uses them at once.
		myPreference = PreferenceStore.getInstance(SettingNotifyActivity.this);
		KEY_TITLE_NOTIFY_TEXT = getString(unnamed.LockStringIds.KEY_TITLE_NOTIFY_TEXT);
		KEY_NOTIFY_TEXT = getString(unnamed.LockStringIds.KEY_NOTIFY_TEXT);
		KEY_CHECK_NOTIFY = getString(unnamed.LockStringIds.KEY_CHECK_NOTIFY);
		KEY_CHECK_SOUND = getString(unnamed.LockStringIds.KEY_CHECK_SOUND);
		KEY_CHECK_VIBRATE = getString(unnamed.LockStringIds.KEY_CHECK_VIBRATE);
		KEY_NOTIFY_CHANGEICON = getString(unnamed.LockStringIds.KEY_PREFERENCE_NOTIFY_CHANGEICON);
	}
	@Override
	public void onPause() {
		super.onPause();
		PreferenceScreen preferenceScreen = getPreferenceScreen();
		// Unregistering here pairs with the registration in onResume, so changes are handled only
		// while the screen is in front.
		preferenceScreen.getSharedPreferences().unregisterOnSharedPreferenceChangeListener(this);
	}

	@Override
	public void onResume() {
		super.onResume();
		PreferenceScreen preferenceScreen = getPreferenceScreen();
		preferenceScreen.getSharedPreferences().registerOnSharedPreferenceChangeListener(this);
			
		// Calling these on each resume attaches the click handlers and refreshes summaries after
		// any change made elsewhere.
		updatePreference(KEY_TITLE_NOTIFY_TEXT);
		updatePreference(KEY_NOTIFY_TEXT);
		updatePreference(KEY_CHECK_NOTIFY);
		updatePreference(KEY_NOTIFY_CHANGEICON);
		unnamed.AppUtils2.finishIfHidden(this);
	}
	
	@Override
	public void onBackPressed() {
		// Back goes through finish, so it too reopens the main settings screen.
		finish();
	}
	
	@Override
	public void onSharedPreferenceChanged(SharedPreferences sharedPreferences, String key) {
		// The changed key is ignored, and any change refreshes all four entries.
		updatePreference(KEY_TITLE_NOTIFY_TEXT);
		updatePreference(KEY_NOTIFY_TEXT);
		updatePreference(KEY_CHECK_NOTIFY);
		updatePreference(KEY_NOTIFY_CHANGEICON);
	}
}
