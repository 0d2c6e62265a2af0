/*
 * Edit-text preference that behaves like the stock one but, after each bind, restyles its title
 * row as 18sp bold text; every constructor and onDialogClosed just defer to EditTextPreference.
 */
package com.braverex.safebox.setting;

import android.content.Context;
import android.graphics.Typeface;
import android.preference.EditTextPreference;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.widget.TextView;

public class EditTextPreferenceClass extends EditTextPreference {

	TextView tv_title;

	public EditTextPreferenceClass(Context context, AttributeSet attrs,
			int defStyleAttr) {
		super(context, attrs, defStyleAttr);
	}

	@Override
	public void onBindView(View view) {
	    super.onBindView(view);
	    // The lookup runs on every bind, because rows can be rebound with new views.
	    tv_title = (TextView) view.findViewById(android.R.id.title);
		// A layout without the standard title id yields null here, and the styling is then
		// skipped.
		if(tv_title != null){
			tv_title.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
			tv_title.setTypeface(null, Typeface.BOLD);
		}
	}

	public EditTextPreferenceClass(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public EditTextPreferenceClass(Context context) {
		super(context);
	}

	@Override
	public void onDialogClosed(boolean positiveResult) {
		super.onDialogClosed(positiveResult);
	}
}
