/*
 * Shows the first-run welcome screen with a continue button and a license-agreement line whose
 * license phrase is a link. When a specific package is installed, onCreate first opens
 * HelpActivity in a new task with a notice, then still builds this screen. The agreement line is
 * formatted from the continue and license labels, with the continue label in bold and the license
 * label given a white EulaLinkSpan. If building the spans throws, the whole license view gets a
 * click listener instead. onResume closes the screen once the "welcome" preference is true, back
 * goes to the home screen, and openEula opens the license address.
 */
package com.braverex.setup;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.widget.Button;
import android.widget.TextView;

import com.braverex.ui.activity.HelpActivity;

import unnamed.AppPreferences;
import unnamed.AppUtils2;
import unnamed.ColorResources;
import unnamed.EulaLinkSpan;
import unnamed.LayoutIds6;
import unnamed.StringIds2;
import unnamed.ViewIds3;
import unnamed.WelcomeClickListener;

public class Welcome extends Activity {

	public TextView welcomeContentView;
	public TextView licenseView;
	public Button continueButton;
	public AppPreferences accountStore;

	@Override
	public final void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);

		accountStore = AppPreferences.getInstance(getApplicationContext());

		String packageName = getPackageName();

		if (AppUtils2.isPackageInstalled(getApplicationContext(), "com.braverex.bphone.bms"))
		{
			Intent intent = new Intent(this,HelpActivity.class);
			intent.putExtra("bms.main.help_title", this.getString(StringIds2.sercurity_thongbao_title));
			intent.putExtra("bms.main.help_content", this.getString(StringIds2.notify_fo_installing_on_bphone));
			// FLAG_ACTIVITY_NEW_TASK is required because the start goes through the application
			// context, not an activity.
			intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			getApplicationContext().startActivity(intent);
		}

		setContentView(LayoutIds6.welcome);

		welcomeContentView = (TextView) findViewById(ViewIds3.tv_welcome_content);
		licenseView = (TextView) findViewById(ViewIds3.tv_welcome_license_agreement);

		continueButton = (Button) findViewById(ViewIds3.b_welcome_continue);

		welcomeContentView.setText(getString(StringIds2.welcome));

		String strButtonContinue = getString(StringIds2.continue_);

		String strLicense = getString(StringIds2.welcome_tt);

		// The format string receives the continue label first and the license label second, and
		// the spans below are placed by searching for those two labels.
		String strText = getString(StringIds2.welcome_first_guide_agreement, strButtonContinue, strLicense);

		continueButton.setText(strButtonContinue);

		try {
			// indexOf finds only the first occurrence, so a label repeated earlier in the text is
			// styled there. A label missing from the text gives -1, setSpan then throws, and the
			// catch falls back to a click listener.
			int index1 = strText.indexOf(strButtonContinue);
			int index3 = strText.indexOf(strLicense);

			SpannableStringBuilder ssb = new SpannableStringBuilder(strText);

			StyleSpan ss1 = new StyleSpan(Typeface.BOLD);

			// For example, a continue label of length 8 found at index 10 is bolded over 10 to 18.
			ssb.setSpan(ss1, index1, index1 + strButtonContinue.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

			ssb.setSpan(new EulaLinkSpan(this), index3, index3 + strLicense.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

			ssb.setSpan(new ForegroundColorSpan(getResources().getColor(ColorResources.white)), index3, index3 + strLicense.length(),
					Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

			// LinkMovementMethod is what lets the clickable span receive taps, and the transparent
			// highlight hides the pressed-link colour.
			licenseView.setFocusableInTouchMode(false);
			licenseView.setFocusable(false);
			licenseView.setText(ssb);
			licenseView.setMovementMethod(LinkMovementMethod.getInstance());
			licenseView.setHighlightColor(getResources().getColor(android.R.color.transparent));

		} catch (Exception e) {
			e.printStackTrace();

			// Fallback only: the whole license view becomes clickable with selector 0, and the
			// spanned text may not have been set.
			licenseView.setOnClickListener(new WelcomeClickListener(this,0));

		}

		// The continue button uses selector 1 of the same listener class.
		continueButton.setOnClickListener(new WelcomeClickListener(this,1));
		AppUtils2.setHomepageClick(Welcome.this);
	}

	@Override
	public final void onBackPressed() {

		super.onBackPressed();

		finish();

		// After closing this activity, the home screen is started in a new task, so back lands on
		// the launcher.
		Intent startMain = new Intent(Intent.ACTION_MAIN);
		startMain.addCategory(Intent.CATEGORY_HOME);
		startMain.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		startActivity(startMain);

	}

	@Override
	public final void onStart() {

		super.onStart();

	}

	@Override
	public final void onResume() {

		// Checked on every resume, including the return from HelpActivity, so the screen closes as
		// soon as the flag has been stored.
		if (null != accountStore && accountStore.getBoolean("welcome", false)) {
			finish();
		}

		super.onResume();
	}

	@Override
	public final void onStop() {

		super.onStop();
	}

	public static void openEula(Welcome ctx) {
		// A RuntimeException, including the one thrown when no app can view the address, is
		// rethrown to the caller; only checked exceptions are swallowed.
		try {
			Intent intent = new Intent(Intent.ACTION_VIEW);
			intent.setData(Uri.parse(ctx.getString(StringIds2.eula_url)));
			ctx.startActivity(intent);
		} catch (RuntimeException ex) {
			throw ex;
		} catch (Exception e) {
		}
	}

}
