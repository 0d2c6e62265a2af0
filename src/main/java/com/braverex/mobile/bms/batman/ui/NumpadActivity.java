/*
 * Four-key PIN entry screen that reads presses from an on-screen numpad into four masked fields
 * and runs a two-step create-and-confirm flow. Started with ACTION_CREATE_PIN, it collects four
 * keys, then starts itself with ACTION_CONFIRM_PIN and the PIN as an extra. The confirm instance
 * returns the PIN as its result only when the re-entry matches. On that OK result the create
 * instance stores the PIN in the anti-theft preferences and finishes. The index field and the
 * characters array track the input position and the typed keys, and are shared by onKey and
 * getInputPin.
 */
package com.braverex.mobile.bms.batman.ui;

import android.content.Context;
import android.content.Intent;
import android.inputmethodservice.Keyboard;
import android.os.Bundle;
import android.os.Vibrator;
import android.text.InputType;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.braverex.mobile.bms.batman.R;
import com.braverex.mobile.bms.batman.common.AntiTheftPreferencesManager;
import com.braverex.util.view.NumpadView;

import unnamed.AppUtils2;
import unnamed.KeyboardRes;
import unnamed.NumpadKeyListener;
import unnamed.PinButtonClickListener;

/**
 * An {@link Activity} shows a numpad.
 */
public class NumpadActivity extends AppCompatActivity implements View.OnKeyListener {
    /**
     * The action chosen by the caller selects the hint, the button label and listener in
     * initViews, and the auto-submit path in onKey.
     */
    public static final String ACTION_CREATE_PIN = "com.braverex.mobile.bms.batman.action.CREATE_PIN";
    public static final String ACTION_CONFIRM_PIN = "com.braverex.mobile.bms.batman.action.CONFIRM_PIN";

    /**
     * Carries the first entry from the create instance to the confirm instance, and carries the
     * confirmed PIN back as the result.
     */
    public static final String EXTRA_PARAM_PIN = "com.braverex.mobile.bms.batman.extra.param.PIN";

    public static final int PIN_LEN = 4;

    /**
     * Passed to startActivityForResult in onClickCreatePin and matched in onActivityResult to
     * decide whether to save the PIN.
     */
    public static final int REQUEST_CODE_CONFIRM_PIN = 2903;
    public static final int REQUEST_CODE_CREATE_PIN = 3003;

    /**
     * Starts as the activity itself and is replaced with the application context in onCreate; it
     * is used for toasts, preferences and the vibrator service.
     */
    private Context context = this;
    /**
     * pinEdits shows a "*" for each filled position, and characters holds the key actually typed
     * at the same position.
     */
    private EditText[] pinEdits = new EditText[PIN_LEN];
    private Character[] characters = new Character[PIN_LEN];

    /**
     * Next position to fill, from 0 to PIN_LEN; it equals PIN_LEN once all four positions are
     * filled.
     */
    private int index = 0;

    /**
     * Joins only the positions that hold a character and whose field still shows "*". onResume
     * clears the fields but not characters, so this check keeps stale keys out. Keys 1, 2, 3 with
     * the last slot empty give "123", which onClickCreatePin rejects for length.
     */
    private String getInputPin() {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < PIN_LEN; i++) {
            if (!(characters[i] == null) && pinEdits[i].getText().toString().equals("*")) {
                sb.append(characters[i]);
            }
        }

        return sb.toString();
    }

    private void initNumpad() {
        // Key presses from the view are delivered to a NumpadKeyListener built with this activity;
        // the key preview popup is turned off.
        Keyboard keyboard = new Keyboard(context, KeyboardRes.keyboard);

        NumpadView numpadView = findViewById(R.id.numpad_view);
        numpadView.setKeyboard(keyboard);
        numpadView.setPreviewEnabled(false);
        numpadView.setOnKeyboardActionListener(new NumpadKeyListener(this));
    }

    private void initViews() {
        Button button = findViewById(R.id.button);
        TextView hint = findViewById(R.id.text_hint);

        pinEdits[0] = findViewById(R.id.edit_pin_1);
        pinEdits[1] = findViewById(R.id.edit_pin_2);
        pinEdits[2] = findViewById(R.id.edit_pin_3);
        pinEdits[3] = findViewById(R.id.edit_pin_4);

        for (EditText pinEdit : pinEdits) {
            // TYPE_NULL stops the fields from being edited directly, so only onKey writes "*" into
            // them.
            pinEdit.setInputType(InputType.TYPE_NULL);
            pinEdit.setText("");
            pinEdit.setOnKeyListener(this);
        }

        index = 0;
        pinEdits[0].requestFocus();

        // With no action, the hint and button keep their layout defaults and the button gets no
        // listener.
        String action = getIntent().getAction();
        if (action == null) {
            return;
        }

        if (action.equals(ACTION_CONFIRM_PIN)) {
            hint.setText(R.string.hint_re_enter_pin);
            button.setText(R.string.btn_confirm_pin);
            button.setOnClickListener(new PinButtonClickListener(this, 0));
        }

        if (action.equals(ACTION_CREATE_PIN)) {
            hint.setText(R.string.hint_enter_pin);
            button.setText(R.string.btn_create_pin);
            button.setOnClickListener(new PinButtonClickListener(this, 1));
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (resultCode != RESULT_OK) {
            super.onActivityResult(requestCode, resultCode, data);
            return;
        }

        switch (requestCode) {
            case REQUEST_CODE_CONFIRM_PIN: {
                String pin = data.getStringExtra(EXTRA_PARAM_PIN);
                AntiTheftPreferencesManager manager = AntiTheftPreferencesManager.getInstance(context);

                String oldPin = manager.getPinCode();

                if (oldPin != null && oldPin.length() == PIN_LEN) {
                    AppUtils2.showToast(Toast.LENGTH_LONG, context, getString(R.string.msg_pin_changed));
                } else {
                    AppUtils2.showToast(Toast.LENGTH_LONG, context, getString(R.string.msg_pin_created));
                    setResult(RESULT_OK);
                }

                // finish only schedules the close, so the save and setResult below still run
                // before the screen goes away.
                finish();

                manager.setPinCode(pin);
                setResult(RESULT_OK);
                break;
            }

            default: {
                setResult(RESULT_CANCELED);
                break;
            }
        }

        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Compares the re-entry with the PIN from the starting intent. The screen finishes in both
     * cases; on a mismatch no result is set, so the caller receives RESULT_CANCELED and saves
     * nothing.
     */
    public void onClickConfirmPin(View view) {
        Intent startIntent = getIntent();
        String emittedPin = startIntent.getStringExtra(EXTRA_PARAM_PIN);
        String inputPin = getInputPin();

        if (!emittedPin.equals(inputPin)) {
            AppUtils2.showToast(Toast.LENGTH_LONG, context, getString(R.string.msg_pin_doesnt_match));
        } else {
            Intent emitIntent = new Intent();
            emitIntent.putExtra(EXTRA_PARAM_PIN, inputPin);
            setResult(RESULT_OK, emitIntent);
        }
        finish();
    }

    public void onClickCreatePin(View view) {
        String inputPin = getInputPin();

        // Exactly PIN_LEN keys are required; otherwise a toast is shown and the screen stays open
        // for more input.
        if (inputPin.length() != PIN_LEN) {
            AppUtils2.showToast(Toast.LENGTH_LONG, context, getString(R.string.msg_pin_length));
            return;
        }

        // The index is reset here, and the fields are cleared by onResume when this screen returns
        // from the confirm step.
        index = 0;
        Intent intent = new Intent(NumpadActivity.this, NumpadActivity.class);
        intent.setAction(NumpadActivity.ACTION_CONFIRM_PIN);
        intent.putExtra(NumpadActivity.EXTRA_PARAM_PIN, inputPin);
        startActivityForResult(intent, REQUEST_CODE_CONFIRM_PIN);
        // Zero animations make the confirm screen appear in place, without a transition.
        overridePendingTransition(0, 0);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_numpad);

        // Replaces the activity reference with the application context before the views and numpad
        // are set up.
        context = getApplicationContext();

        initViews();
        initNumpad();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public boolean onKey(View v, int keyCode, KeyEvent event) {
        // Back is left to the activity so it can close the screen.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            return false;
        }

        // Only the key-down event of a press is handled; the matching key-up is consumed.
        if (event.getAction() != KeyEvent.ACTION_DOWN) {
            return true;
        }
        // Delete clears the last filled slot: with all four filled (index 4) it clears slot 3;
        // otherwise it steps back one, clamped at 0. For example, index 2 clears and focuses slot
        // 1, and index 0 clears slot 0 again.
        if (keyCode == KeyEvent.KEYCODE_DEL) {
            if (index > PIN_LEN - 1) {
                index = PIN_LEN - 1;
            } else {
                index -= 1;
            }

            if (index < 0) {
                index = 0;
            }

            characters[index] = null;
            pinEdits[index].setText("");
            pinEdits[index].requestFocus();
            return true;
        }

        // Keys after the fourth are ignored until a delete frees a slot.
        if (index > PIN_LEN - 1) {
            return true;
        }

        // The typed character is stored while the field shows only "*", so the PIN is never
        // displayed.
        characters[index] = (char) (event.getUnicodeChar());

        pinEdits[index++].setText("*");

        // After the fourth key the device vibrates for 200 ms and the PIN is submitted without a
        // button press.
        if (index >= PIN_LEN) {
            Vibrator vibrator = (Vibrator) context.getSystemService(Context.VIBRATOR_SERVICE);
            vibrator.vibrate(200);

            Button button = findViewById(R.id.button);
            String action = this.getIntent().getAction();

            // Any non-null action other than create, including confirm, is handled as confirmation.
            if (NumpadActivity.ACTION_CREATE_PIN.equals(action)) {
                this.onClickCreatePin(button);
            } else if (action != null) {
                this.onClickConfirmPin(button);
            }
        }

        // Moves focus to the next empty slot; when the PIN is full, focus stays where it is.
        if (index < PIN_LEN) {
            pinEdits[index].requestFocus();
        }

        return true;
    }

    /**
     * Clears only the displayed fields and leaves index and characters unchanged; getInputPin then
     * ignores the old characters because no field shows "*".
     */
    @Override
    public void onResume() {
        super.onResume();

        for (EditText pinEdit : pinEdits) {
            pinEdit.setText("");
        }
    }

    // Static accessors for the current input state
    public static int getIndex(NumpadActivity activity) {
        return activity.index;
    }

    /**
     * Returns the activity's own array, so writes through it change the displayed fields.
     */
    public static EditText[] getPinEdits(NumpadActivity activity) {
        return activity.pinEdits;
    }
}
