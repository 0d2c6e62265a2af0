/*
 * Key entry screen with three fields. Text watchers are on the first two (EnterKeyWatcher codes 0
 * and 1) and the enter button uses ActionClickListener4 code 23.
 */
package com.braverex.setup;

import android.app.Activity;
import android.os.Bundle;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import unnamed.ActionClickListener4;
import unnamed.EnterKeyWatcher;
import unnamed.LayoutIds6;
import unnamed.ViewIds3;

public class EnterKeySetup extends Activity {
    public EditText key1Txt;
    public EditText key2Txt;
    public EditText key3Txt;
    public Button enterButton;

    @Override
    public final void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(LayoutIds6.activity_enter_key_setup);

        key1Txt = (EditText) findViewById(ViewIds3.editText_key1);
        key2Txt = (EditText) findViewById(ViewIds3.editText_key2);
        key3Txt = (EditText) findViewById(ViewIds3.editText_key3);

        enterButton = (Button) findViewById(ViewIds3.button_enterkeysetup);

        TextView tx = (TextView) findViewById(ViewIds3.textView_enterkeysetup);

        // The third key field gets no watcher, the same pattern as the key fields in Account.
        key1Txt.addTextChangedListener(new EnterKeyWatcher(this, 0));
        key2Txt.addTextChangedListener(new EnterKeyWatcher(this, 1));

        enterButton.setOnClickListener(new ActionClickListener4(this, 23));
    }

    @Override
    public final void onStart() {
        super.onStart();
    }
}
