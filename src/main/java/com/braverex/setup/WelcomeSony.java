/*
 * Shows the activation screen with three key fields and an underlined license label. The first two
 * fields get a PinAutoFocusWatcher aimed at the next field, and the third has none. The activate
 * button hands the three fields to SetupHost, and a tap on the license label goes to
 * ActionClickListener4. showMessageDialog shows a titled alert whose OK button is handled by
 * MessageOkListener.
 */
package com.braverex.setup;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.style.UnderlineSpan;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import unnamed.ActionClickListener4;
import unnamed.ActivityMessageHandler;
import unnamed.AppPreferences;
import unnamed.LayoutIds6;
import unnamed.MessageOkListener;
import unnamed.PinAutoFocusWatcher;
import unnamed.SetupHost;
import unnamed.StringIds2;
import unnamed.ViewIds3;

public class WelcomeSony extends Activity {
    public static String eulaUrlCache = null;
    /**
     * Holds the license address; onCreate assigns the same value again.
     */
    public String eulaUrl = "https://mobile.example/eula_v.txt";
    public ProgressDialog progressDialog;
    public AppPreferences accountStore;
    public final ActivityMessageHandler listener = new ActivityMessageHandler(this);


    public final void showMessageDialog(String message) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle(getString(StringIds2.title));
        builder.setMessage(message);
        // MessageOkListener receives this activity and the selector 7.
        builder.setPositiveButton("OK", new MessageOkListener(this,7));
        builder.show();
    }


    @Override
    public final void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        accountStore = AppPreferences.getInstance(getApplicationContext());

        setContentView(LayoutIds6.welcome_sony);

        TextView licenseView = findViewById(ViewIds3.tv_welcome_license_agreement);
        Button btnKichHoat = findViewById(ViewIds3.kichhoat);
        EditText key1 = findViewById(ViewIds3.key1);
        EditText key2 = findViewById(ViewIds3.key2);
        EditText key3 = findViewById(ViewIds3.key3);

        // Each watcher is given the following field as its target: key1 points to key2, and key2
        // points to key3.
        key1.addTextChangedListener(new PinAutoFocusWatcher(key2, 0));
        key2.addTextChangedListener(new PinAutoFocusWatcher(key3, 1));

        String text = getString(StringIds2.welcome_tt);

        SpannableString ss = new SpannableString(text);
        // The underline spans the whole label, from 0 to its full length.
        ss.setSpan(new UnderlineSpan(), 0, ss.length(), 0);
        licenseView.setText(ss);
        eulaUrl = "https://mobile.example/eula_v.txt";

        // SetupHost gets references to all three key fields and the selector 3.
        btnKichHoat.setOnClickListener(new SetupHost(this, key1, key2,key3,3));
        licenseView.setOnClickListener(new ActionClickListener4(this,25));
    }

    @Override
    public final void onStart() {
        super.onStart();
    }
}
