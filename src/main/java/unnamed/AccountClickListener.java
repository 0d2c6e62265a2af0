/*
 * Handles the button clicks of the account setup screen, one listener per button, chosen by mode.
 * Mode 0 checks the new password and its confirmation, then swaps the password panel for the
 * personal-information panel. Mode 1 checks the name and second phone number, then starts
 * registration on the application executor. Any other mode joins three key fields and starts a key
 * check there. Every branch reads and writes the static fields on Account and the views of the
 * given Account screen, and a failed check shows a dialog and leaves the screen as it was.
 */
package unnamed;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.view.View;

import com.braverex.core.BkavApplication;
import com.braverex.setup.Account;

public final class AccountClickListener implements View.OnClickListener
{
	@Override
	public final void onClick(View view)
	{
		switch (mode)
		{
		case 0:
			Account.registeredNumber = Account.prefs.getHavePhoneNumber();
			Account.password = account.passwordField.getText().toString();
			// Checks stop at the first failure: empty, shorter than 6, then a fixed list of common
			// passwords. For example, "12345" fails as too short, while "123456" passes the length
			// check and is rejected as weak.
			if (Account.password.length() == 0)
				Account.showDialog(account, account.getString(StringIds2.Account_mis_password));
			else if (Account.password.length() < 6)
				Account.showDialog(account, account.getString(StringIds2.account_mis_pass_short));
			else if ((Account.password.equals("123456") || Account.password.equals("password") || Account.password.equals("12345678") || Account.password.equals("qwerty") || Account.password.equals("abc123") || Account.password.equals("monkey") || Account.password.equals("1234567") || Account.password.equals("letmein") || Account.password.equals("trustno1") || Account.password.equals("dragon") || Account.password.equals("baseball") || Account.password.equals("111111") || Account.password.equals("iloveyou") || Account.password.equals("master") || Account.password.equals("sunshine") || Account.password.equals("ashley") || Account.password.equals("bailey") || Account.password.equals("passw0rd") || Account.password.equals("shadow") || Account.password.equals("123123") || Account.password.equals("654321") || Account.password.equals("superman") || Account.password.equals("qazwsx") || Account.password.equals("michael") || Account.password.equals("football")))
				Account.showDialog(account, account.getString(StringIds2.account_pass_weak));
			else
			{
				Account.confirmPassword = account.repasswordField.getText().toString();
				if (Account.confirmPassword.length() == 0)
					Account.showDialog(account, account.getString(StringIds2.account_mis_repassword));
				else if (!Account.password.equals(Account.confirmPassword))
					Account.showDialog(account, account.getString(StringIds2.account_repass_mis_match));
				else {
					// Reached only when the password and its confirmation match; passwordStepDone
					// below records that this step is finished.
					account.passwordLayout.setVisibility(View.GONE);
					account.titleText.setText(account.getString(StringIds2.title_personal_information));
					account.emailLayout.setVisibility(View.VISIBLE);
					Account.passwordStepDone = true;
					if (account.nameRemindField.requestFocus())
						account.getWindow().setSoftInputMode(5);
				}
			}
			return;
		case 1:
			Account.registeredNumber = Account.prefs.getHavePhoneNumber();
			Account.secondPhone = account.secondPhoneField.getText().toString();
			Account.accountName = account.nameRemindField.getText().toString();
			if (Account.accountName.length() == 0)
				Account.showDialog(account, account.getString(StringIds2.name_enter_remind));
			else {
				// The name is saved to preferences before the phone check, so it stays stored even
				// when that check stops registration.
				Account.prefs.putString("Account's name", Account.accountName);
				Account.email = account.emailField.getText().toString();
				try {
					if (Account.secondPhone.length() != 0 && Account.prefs.getHavePhoneNumber().contains(AppUtils2.toNationalNumber(account.getApplicationContext(), Account.secondPhone))) {
						AlertDialog.Builder dialog = new AlertDialog.Builder(account);
						dialog.setTitle(account.getString(StringIds2.title));
						dialog.setMessage(account.getString(StringIds2.alert_same_number));
						dialog.setPositiveButton("OK", new DialogButtonListener(this, 3));
						dialog.show();
						return;
					}
				} catch (Exception e) {
					// If converting or comparing the second number throws, the click ends with no
					// dialog and no registration.
					return;
				}
				account.progressDialog = new ProgressDialog(account);
				account.progressDialog.setMessage(account.getString(StringIds2.registering));
				account.progressDialog.setCancelable(false);
				account.progressDialog.show();
				((BkavApplication) account.getApplication()).executor.execute(new PostTask(account, 19));
			}
			return;
		}

		// Any mode other than 0 or 1 reaches here. The three fields are joined in order, so
		// "ABCD", "EFGH" and "IJKL" give the 12-character key "ABCDEFGHIJKL".
		String _key = StringUtils.newBuilder(StringUtils.newBuilder(account.key1Field.getText().toString()).append(account.key2Field.getText().toString()).toString()).append(account.key3Field.getText().toString()).toString();

		// The key must have at least 12 characters, there must be a network connection, and a
		// phone number must already be saved, in that order.
		if (_key.length() < 12)
			Account.showDialog(account, account.getString(StringIds2.enter_wrong_key));
		else if (!AppUtils2.isNetworkConnected(account))
			AppUtils2.showNoNetworkToast(account);
		else {
			String savedNumber = Account.prefs.getHavePhoneNumber();
			if (savedNumber.length() == 0) {
				Account.showDialog(account, account.getString(StringIds2.must_login_before_enter_key));
			} else {
				account.progressDialog = new ProgressDialog(account);
				account.progressDialog.setMessage(account.getString(StringIds2.verifying));
				account.progressDialog.show();
				((BkavApplication) account.getApplication()).executor.execute(new RequestTask(2, this, _key));
			}
		}
	}

	/**
	 * 0 selects the password step, 1 the personal-information step, and any other value key entry.
	 */
	public final int mode;
	public final Account account;

	public AccountClickListener(final Account account, int mode)
	{
		super();
		this.mode = mode;
		this.account = account;
	}
}
