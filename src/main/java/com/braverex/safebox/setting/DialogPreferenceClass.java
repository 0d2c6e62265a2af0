/*
 * Dialog preference that saves whether its dialog closed with the positive button as a stored
 * boolean.
 */
package com.braverex.safebox.setting;

import android.content.Context;
import android.preference.DialogPreference;
import android.util.AttributeSet;

public class DialogPreferenceClass extends DialogPreference{

	public DialogPreferenceClass(Context context, AttributeSet attrs) {
		super(context, attrs);
	}
	@Override
	public void onDialogClosed(boolean positiveResult) {
		super.onDialogClosed(positiveResult);
		// OK stores true, and cancel or dismiss stores false.
		persistBoolean(positiveResult);
	}
}
