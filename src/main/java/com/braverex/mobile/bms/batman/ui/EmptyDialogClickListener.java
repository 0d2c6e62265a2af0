/*
 * Dialog click listener with an empty body, for buttons that need a listener but no action.
 */
package com.braverex.mobile.bms.batman.ui;

import android.content.DialogInterface;

public final class EmptyDialogClickListener implements DialogInterface.OnClickListener {
    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
    }
}
