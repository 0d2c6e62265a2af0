/*
 * Builds a full-screen PIN entry screen. A KeyboardView loaded with a numeric Keyboard resource
 * sends key presses to a NumpadKeyListener bound to this activity, and the EditText is cleared and
 * focused to hold the entered digits. An enabled OK label acts as the confirm control. The keypad
 * listener is attached in every case, but the confirm click listener is attached only when the
 * launching intent does not carry a true "preview" extra.
 */
package com.braverex.util.setting;

import android.app.Activity;
import android.content.Intent;
import android.inputmethodservice.Keyboard;
import android.inputmethodservice.KeyboardView;
import android.os.Bundle;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import unnamed.ClickListener;
import unnamed.KeyboardRes;
import unnamed.StringIds2;
import unnamed.ViewIds2;
import unnamed.NumpadKeyListener;
import unnamed.LayoutRes;
import unnamed.AppUtils2;

public class CreateLockPinActivity extends Activity {

    /**
     * Starts as an empty string rather than null.
     */
    public String pin = "";
    public EditText pinInput;
    public TextView loginView;

    @Override
    public final void onBackPressed() {
        super.onBackPressed();
        finish();
    }

    @Override
    public final void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AppUtils2.makeWindowFullscreen(getWindow());
        setContentView(LayoutRes.app_lock_pin_setting);
        final LinearLayout lockPinLayout = findViewById(ViewIds2.ll_app_lock_pin_background);
        AppUtils2.setLockBackground(this, lockPinLayout);


        this.loginView = findViewById(ViewIds2.tv_app_lock_pin_login);
        this.loginView.setEnabled(true);
        this.loginView.setText(getString(StringIds2.ok));

        final KeyboardView keyboardView = findViewById(ViewIds2.keyboard_app_lock_pin);
        final Keyboard keyboard = new Keyboard(getApplicationContext(), KeyboardRes.keyboard);
        keyboardView.setKeyboard(keyboard);
        // Key preview popups are turned off, so pressed digits do not pop up above the keypad.
        keyboardView.setPreviewEnabled(false);

        final Intent intent = getIntent();
        final boolean preview = intent.getBooleanExtra("preview", false);

        keyboardView.setOnKeyboardActionListener(new NumpadKeyListener(this, 1));
        this.pinInput = findViewById(ViewIds2.et_app_lock_pin_input_password);
        // Cleared on every creation, so no earlier text carries over into the new entry.
        this.pinInput.setText("");
        this.pinInput.requestFocus();
        this.pinInput.setFocusable(true);

        // In preview mode the OK label stays enabled and labelled, but nothing happens when it is
        // tapped.
        if (!preview) {

            this.loginView.setOnClickListener(new ClickListener(this, 7));
        }
    }
}
