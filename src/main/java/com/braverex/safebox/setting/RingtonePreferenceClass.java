/*
 * Ringtone picker preference whose three constructors and onBindView only call the matching
 * RingtonePreference code, so it adds no behaviour of its own.
 */
package com.braverex.safebox.setting;

import android.content.Context;
import android.preference.RingtonePreference;
import android.util.AttributeSet;
import android.view.View;

public class RingtonePreferenceClass extends RingtonePreference {

	public RingtonePreferenceClass(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public RingtonePreferenceClass(Context context) {
		super(context);
	}

	public RingtonePreferenceClass(Context context, AttributeSet attrs,
			int defStyle) {
		super(context, attrs, defStyle);
	}
	@Override
	public void onBindView(View view) {
		super.onBindView(view);
	}
}
