/*
 * Handles a tap that submits the code typed into the lock screen's input for lockedPackage. The
 * mode picks which stored hash is checked: mode 0 uses a salted MD5 of a password, and any other
 * mode uses a plain MD5 of a PIN. A match unlocks the package through the service. A miss clears
 * the field, shows the wrong-password hint, shakes it and reports the failure to the service.
 */
package unnamed;

import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import com.braverex.safebox.applock.AppLockService;

public final class AppLockClickListener implements View.OnClickListener {
    /**
     * The value 0 selects the salted password check; every other value selects the PIN check.
     */
    public final int mode;
    public final AppLockService service;
    public final EditText input;
    public final String lockedPackage;

    public AppLockClickListener(AppLockService service, EditText input, String lockedPackage, int mode) {
        this.mode = mode;
        this.service = service;
        this.input = input;
        this.lockedPackage = lockedPackage;
    }

    @Override
    public final void onClick(View view) {
        switch (mode) {
            case 0: {
                String password = input.getText().toString();
                String passwordHash;
                // The typed password is wrapped in two fixed parts before hashing; empty input hashes to ""
                if (!TextUtils.isEmpty(password)) {
                    passwordHash = AppUtils.md5Hex(("<salt_prefix>" + password + "<salt_suffix>").getBytes());
                } else {
                    passwordHash = "";
                }
                // An empty hash never passes here, so a blank entry fails whatever value is
                // stored.
                if (!TextUtils.isEmpty(passwordHash) && passwordHash.equals(AppPreferences.getInstance(AppLockService.appContext).getMd5Pass(""))) {
                    AppUtils.hideKeyboard(service.getApplicationContext(), input);
                    AppLockService.unlock(service, lockedPackage);
                    // Only the password path resets the failure counter; the PIN path leaves it
                    // unchanged.
                    service.failedAttempts = 0;
                } else {
                    input.setText("");
                    input.setHint(service.getString(LockStringIds.wrong_pass));
                    input.startAnimation(AppUtils.createShakeAnimation());
                    service.onWrongPassword(lockedPackage);
                }
                break;
            }
            default:
                // Unlike mode 0, the input is hashed without the fixed parts, and an empty entry
                // is still hashed and compared.
                if (AppUtils.md5Hex(input.getText().toString().getBytes()).equals(AppPreferences.getInstance(service.getApplicationContext()).getString("KEY_PIN_HASH", ""))) {
                    AppLockService.unlock(service, lockedPackage);
                } else {
                    input.setText("");
                    input.setHint(service.getString(LockStringIds.wrong_pass));
                    input.startAnimation(AppUtils.createShakeAnimation());
                    service.onWrongPassword(lockedPackage);
                }
                break;
        }
    }
}
