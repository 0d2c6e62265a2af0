/*
 * On a dialog button click, turns the typed number into international form with the stored country
 * code and posts it to the fragment's handler as a message with what 5 and the number as obj.
 */
package com.braverex.mobile.bms.batman.ui;

import android.content.DialogInterface;
import android.os.Message;
import android.widget.EditText;

import unnamed.AntiTheftCheckListener;

public final class NumberInputConfirmListener implements DialogInterface.OnClickListener {
    public final AntiTheftCheckListener fragment;
    public final EditText input;

    public NumberInputConfirmListener(AntiTheftCheckListener antiTheftCheckListener, EditText editText) {
        this.fragment = antiTheftCheckListener;
        this.input = editText;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        String fullNumber;
        String number = this.input.getText().toString();
        // A leading 0 is dropped in favour of the country code: with code "+49", "0301234" becomes
        // "+49301234". Input starting with "+" is kept, and other input gets the code prefixed, so
        // empty input yields the country code alone.
        if (number.startsWith("0")) {
            fullNumber = new StringBuilder(AntiTheftFragment.getPreferenceManager((AntiTheftFragment) this.fragment.source).getCountryCode("")).append(number.substring(1, number.length())).toString();
        } else if (number.startsWith("+")) {
            fullNumber = number;
        } else {
            fullNumber = AntiTheftFragment.getPreferenceManager((AntiTheftFragment) this.fragment.source).getCountryCode("") + number;
        }
        Message message = AntiTheftFragment.getFragmentHandler((AntiTheftFragment) this.fragment.source).obtainMessage(5);
        message.obj = fullNumber;
        AntiTheftFragment.getFragmentHandler((AntiTheftFragment) this.fragment.source).sendMessage(message);
    }
}
