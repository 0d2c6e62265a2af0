/*
 * Opens the system contact picker as soon as it is created. When a number comes back, it strips
 * dashes and spaces and shows the number in an InfoDialog. Cancelling, or a contact with no
 * number, closes the screen. The chosen number lives in the static selectedNumber, which is reset
 * to empty on create, on back and on every path that closes the screen.
 */
package com.braverex.setting;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import unnamed.DialogKeyListener;
import unnamed.InfoDialog;
import unnamed.PhoneRemindListener;
import unnamed.AppUtils2;
import unnamed.StringIds2;

public class GetContacts extends Activity {
    public InfoDialog dialog = null;
    public static String selectedNumber = "";

    @Override
    public final void onBackPressed() {
        super.onBackPressed();
        selectedNumber = "";
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
        this.finish();
    }

    @Override
    public final void onActivityResult(int reqCode, int resultCode, Intent data) {
        // Request code 2 matches the startActivityForResult call in onCreate. resultCode is not
        // checked, so only null data is treated as a cancel.
        if (reqCode == 2 && data != null) {
            Uri contactData = data.getData();
            selectedNumber = AppUtils2.getContactNumberFromUri(this.getApplicationContext(), contactData);
            if (selectedNumber != null && selectedNumber.length() > 0) {
                // For example, "090-123 4567" becomes "0901234567".
                selectedNumber = selectedNumber.replaceAll("-", "");
                selectedNumber = selectedNumber.replaceAll(" ", "");
            } else {
                selectedNumber = "";
            }

            if (selectedNumber != null && selectedNumber.length() > 0) {
                dialog = new InfoDialog(this, selectedNumber,
                        this.getString(StringIds2.selectnew2number), null);
                // The dialog's callback is PhoneRemindListener with code 5, and its key events go
                // to DialogKeyListener with code 2.
                dialog.callback = new PhoneRemindListener(this, 5);
                dialog.setOnKeyListener(new DialogKeyListener(this, 2));
                dialog.show();
            } else {
                selectedNumber = "";
                this.finish();
            }
        } else {
            selectedNumber = "";
            this.finish();
        }
    }

    @Override
    public final void onStart() {
        super.onStart();
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        selectedNumber = "";
        Intent contactIntent = new Intent(Intent.ACTION_PICK);
        contactIntent.setType(android.provider.ContactsContract.Contacts.CONTENT_TYPE);
        startActivityForResult(contactIntent, 2);
    }
}
