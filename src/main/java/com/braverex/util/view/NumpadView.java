package com.braverex.util.view;

import android.content.Context;
import android.inputmethodservice.KeyboardView;
import android.util.AttributeSet;

/**
 * On-screen number pad of the PIN screen: a keyboard view laid out in the activity, which gets its
 * keyboard and key listener from the activity.
 */
public class NumpadView extends KeyboardView {

    public NumpadView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public NumpadView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
