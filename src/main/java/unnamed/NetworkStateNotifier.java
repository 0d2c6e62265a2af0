package unnamed;

import android.app.Activity;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.widget.EditText;

/**
 * Tells the app's own receivers that the device went on or off line: the app-wide instance holds
 * the connectivity service and the network callback it registered. Built with a PhoneNumberChanger
 * it is instead the OK/Cancel listener of the "change phone number" dialog.
 */
public final class NetworkStateNotifier implements EditTextListener {
    public static final String ACTION_CONNECTIVITY_CHANGE = "com.braverex.bms.action.CONNECTIVITY_CHANGE";
    public static NetworkStateNotifier instance;

    public final int flags;
    public Object connectivityManager;
    public Object networkCallback;

    public NetworkStateNotifier(int flags) {
        this.flags = flags;
    }

    /** The phone number dialog's listener: the changer, its screen and the number shown. */
    public PhoneNumberChanger changer;
    public Activity activity;
    public String currentPhone;

    public NetworkStateNotifier(PhoneNumberChanger changer, Activity activity, String currentPhone) {
        this.flags = 0;
        this.changer = changer;
        this.activity = activity;
        this.currentPhone = currentPhone;
    }

    /** Starts the change with the entered number; an empty entry keeps the dialog open. */
    @Override
    public boolean onPressOKButton(EditText editText) {
        String entered = editText.getText().toString().trim();
        if (changer == null || entered.length() == 0) {
            return false;
        }
        PhoneNumberChanger.startChangeTask(changer, entered);
        return true;
    }

    @Override
    public void onPressCancelButton(EditText editText) {
    }

    /** The broadcast that says whether the device is connected, for the app's own receiver. */
    public static Intent buildStateIntent(boolean connected) {
        Intent intent = new Intent(ACTION_CONNECTIVITY_CHANGE);
        intent.putExtra(ConnectivityManager.EXTRA_NO_CONNECTIVITY, !connected);
        intent.putExtra("connected", connected);
        return intent;
    }

    public static Intent createConnectivityIntent(boolean connected) {
        return buildStateIntent(connected);
    }
}
