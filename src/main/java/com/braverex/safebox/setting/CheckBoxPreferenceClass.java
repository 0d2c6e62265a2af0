/*
 * Checkbox preference that forwards every constructor and onBindView straight to
 * CheckBoxPreference, so it behaves exactly like the stock checkbox; the settings screen casts its
 * sound and vibrate entries to this type.
 */
package com.braverex.safebox.setting;

import android.content.Context;
import android.preference.CheckBoxPreference;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

public class CheckBoxPreferenceClass extends CheckBoxPreference {

	TextView tv_title, tv_sumary;

	public CheckBoxPreferenceClass(Context context, AttributeSet attrs,
			int defStyleAttr) {
		super(context, attrs, defStyleAttr);
	}

	public CheckBoxPreferenceClass(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public CheckBoxPreferenceClass(Context context) {
		super(context);
	}

	@Override
	public void onBindView(View view) {
		super.onBindView(view);
	}
}
