/*
 * Settings screen fragment. onCreateView inflates the layout, attaches click, touch and selection
 * listeners and restores the saved language in the spinner. onResume refills every label from
 * AppPreferences and string resources each time the screen returns. checkForUpdate posts to the
 * version URL and reports an outcome code to handler, and sendLogFile copies a log into the cache
 * directory and uploads it as a multipart form. prefs is assigned in onCreate and must exist
 * before the view is built or resumed.
 */
package unnamed;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import com.braverex.core.AutoProtect;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.UnsupportedEncodingException;
import java.net.HttpURLConnection;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.StringTokenizer;

import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.NameValuePair;
import org.apache.http.StatusLine;
import org.apache.http.client.ClientProtocolException;
import org.apache.http.client.CookieStore;
import org.apache.http.client.HttpClient;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.client.params.ClientPNames;
import org.apache.http.client.params.CookiePolicy;
import org.apache.http.entity.mime.MultipartEntity;
import org.apache.http.entity.mime.content.FileBody;
import org.apache.http.entity.mime.content.StringBody;
import org.apache.http.impl.client.BasicCookieStore;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.message.BasicNameValuePair;
import org.apache.http.protocol.BasicHttpContext;
import org.apache.http.protocol.HttpContext;

public class SettingFragment extends androidx.fragment.app.Fragment {

	public static final int sentinelValue = 0;

	/**
	 * Progress Dialog
	 */
	public ProgressDialog progressDialog;
	public Spinner languageSpinner;
	public boolean ignoreLanguageSelection = false;
	public Button updateButton, sendLogButton;
	public TextView versionValue, threeLabel, phoneSecondValue, phoneSecondTitle, emailValue, passwordTitle,
			languageTitle, supportText;
	public TextView supportPhoneTitle, supportEmailTitle, supportWebTitle, supportPhone, supportEmail, supportWeb;
	public TextView accountName, accountPhoneText;

	/**
	 * Holds the digits-only form of the support number shown in supportPhone. onResume picks it by
	 * account state and account location.
	 */
	public String supportPhoneNumber;

	public final ButtonClickListener4 sendLogListener = new ButtonClickListener4(this, 3);

	/**
	 * Receives the outcome codes of checkForUpdate as a string stored under the bundle key data.
	 */
	public final ActivityMessageHandler handler = new ActivityMessageHandler(this);

	/**
	 * Assigned in onCreate. onCreateView, onResume and checkForUpdate read it, and sendLogFile
	 * uses it for the file name.
	 */
	public AppPreferences prefs;

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent msg) {
		super.onActivityResult(requestCode, resultCode, msg);

		// Request 161 opens the second-number dialog and 162 the email dialog, each only when
		// resultCode is -1, which is Activity.RESULT_OK. Any other request or result is ignored.
		if (requestCode == 161) {
			if (resultCode == -1)
				startPhoneVerification("");

		} else if (requestCode == 162) {
			if (resultCode == -1)
				changeEmail();

		}
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.prefs = AppPreferences.getInstance(getContext());
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

		/* Load layout */
		View view = inflater.inflate(LayoutIds6.fragment_setting, container, false);
		// Resolved by name through getIdentifier in the host activity's views, not in the inflated
		// view.
		RelativeLayout rlSetting = getActivity().findViewById(getResources()
				.getIdentifier("rl_layout_setting_open", "id", getActivity().getPackageName()));
		updateButton = view.findViewById(ViewIds3.update_now_button);
		threeLabel = view.findViewById(ViewIds3.three_label);
		versionValue = view.findViewById(ViewIds3.three_value);

		phoneSecondTitle = view.findViewById(ViewIds3.tv_fragment_setting_phone_second_title);
		phoneSecondValue = view.findViewById(ViewIds3.tv_fragment_setting_phone_second);
		ImageView changePhone = view.findViewById(ViewIds3.iv_fragment_setting_change_phone_second);
		// Each ButtonClickListener4 gets this fragment and a distinct number. The change icons and
		// the update button use the three-argument constructor, while the support links and the
		// send-log button use the two-argument one.
		changePhone.setOnClickListener(new ButtonClickListener4(this, 6, 0));

		emailValue = view.findViewById(ViewIds3.tv_fragment_setting_email);
		ImageView changeEmail = view.findViewById(ViewIds3.iv_fragment_setting_change_email);
		changeEmail.setOnClickListener(new ButtonClickListener4(this, 4, 0));

		passwordTitle = view.findViewById(ViewIds3.tv_fragment_setting_password_title);
		ImageView changePassword = view.findViewById(ViewIds3.iv_fragment_setting_change_password);
		changePassword.setOnClickListener(new ButtonClickListener4(this, 5, 0));

		languageTitle = view.findViewById(ViewIds3.tv_fragment_setting_language_title);
		languageSpinner = view.findViewById(ViewIds3.language_spinner);
		ArrayAdapter<CharSequence> adapter = ArrayAdapter.createFromResource(getActivity(), ArrayIds.languageArray,
				LayoutRes.spinner_item);
		adapter.setDropDownViewResource(LayoutIds6.setting_language_checked_textview);

		/*Set sentinel*/
		ignoreLanguageSelection = false;
		languageSpinner.setAdapter(adapter);
		// retrieve saved language
		int languageChoice = prefs.getLanguage(0); // sync status with shared preference
		prefs.setLanguage(languageChoice);
		// Selects the stored index without animation before the touch and selection listeners are
		// attached below.
		languageSpinner.setSelection(languageChoice, false);
		languageSpinner.setOnTouchListener(new TouchListener(this, 2));
		languageSpinner.setOnItemSelectedListener(new ItemSelectedListener(this, 5));

		accountName = view.findViewById(ViewIds3.account_setting);
		accountPhoneText = view.findViewById(ViewIds3.account_phone_textview);
		CheckBox checkBox = view.findViewById(ViewIds3.fpt_option_upgrade);

		updateButton.setOnClickListener(new ButtonClickListener4(this, 8, 0));

		ImageView changeAccountPhone = view.findViewById(ViewIds3.iv_fragment_setting_change_phone_account);
		changeAccountPhone.setOnClickListener(new ButtonClickListener4(this, 7, 0));

		supportText = view.findViewById(ViewIds3.support_textview);
		supportPhoneTitle = view.findViewById(ViewIds3.support_phone_title);
		supportEmailTitle = view.findViewById(ViewIds3.support_email_title);
		supportWebTitle = view.findViewById(ViewIds3.support_web_title);
		supportPhone = view.findViewById(ViewIds3.support_phone);
		supportEmail = view.findViewById(ViewIds3.support_email);
		supportWeb = view.findViewById(ViewIds3.support_web);

		sendLogButton = view.findViewById(ViewIds3.send_bms_logfile);
		sendLogButton.setOnClickListener(sendLogListener);
		supportWeb.setOnClickListener(new ButtonClickListener4(this, 0));
		supportPhone.setOnClickListener(new ButtonClickListener4(this, 1));
		supportEmail.setOnClickListener(new ButtonClickListener4(this, 2));

		return view;
	}

	@Override
	public void onResume() {
		super.onResume();

		// Shows three lines: the version string, the stored size_data multiplied by 86 (size_data
		// 10 gives 860) and the last update time, which is empty if never set.
		versionValue.setText(getString(StringIds2.versionC) + "\n" + Long.toString(prefs.getLong("size_data", 0L) * 86L) + "\n"
				+ prefs.getString("Last time update", ""));

		threeLabel.setText(getString(StringIds2.settings_information));

		updateButton.setText(getString(StringIds2.update_now));
		phoneSecondTitle.setText(getString(StringIds2.your_second_number));
		passwordTitle.setText(getString(StringIds2.password));
		accountName.setText(getString(StringIds2.account_name));

		// A second number counts as set only when it is longer than the stored country code. For
		// example, a three-character number against a three-character code shows the prompt
		// instead.
		if (prefs.getHave2PhoneNumber("").length() > prefs.getCountryCode("").length()) {
			phoneSecondValue.setText(prefs.getHave2PhoneNumber(""));
		} else {
			phoneSecondValue.setText(getString(StringIds2.enter_for_more_secure));
		}

		if (prefs.getBmisEmail("").length() > 0) {
			emailValue.setText(prefs.getBmisEmail(""));
		} else {
			emailValue.setText(getString(StringIds2.not_set));
		}

		// With no account phone stored, the text keeps whatever the layout gave it.
		if (prefs.getHavePhoneNumber().length() > 0) {
			accountPhoneText.setText(prefs.getHavePhoneNumber());
		}

		languageTitle.setText(getString(StringIds2.language));
		supportText.setText(getString(StringIds2.support));
		supportPhoneTitle.setText(getString(StringIds2.support_phone));
		supportEmailTitle.setText(getString(StringIds2.support_email));
		supportWebTitle.setText(getString(StringIds2.support_web));

		// Chooses the support number by active, unexpired state and by whether account location is
		// 1. supportPhoneNumber gets the same number without spaces, dots or plus sign.
		if (prefs.getActive() && (!prefs.getExperied(true))) {
			if (prefs.getAccountLocation(0) == 1) {

				supportPhone.setText("1900 0000");
				supportPhoneNumber = "19000000";

			} else {
				supportPhoneNumber = "15550100000";
				supportPhone.setText("+15550100000");
			}
		} else {

			supportPhone.setText(getString(StringIds2.support_phone_actived));
			if (prefs.getAccountLocation(0) == 1) {
				supportPhone.setText("1900 00.00.01");
				supportPhoneNumber = "1900000001";
			} else {
				supportPhoneNumber = "15550100000";
				supportPhone.setText("+15550100000");
			}
		}

		supportEmail.setText(getString(StringIds2.support_email_content));
		supportWeb.setText(getString(StringIds2.support_web_content));
		sendLogButton.setText(getString(StringIds2.send_log_file));

	}

	public final void showMessage(String text) {
		AppUtils2.showCustomDialog(getActivity(), text);
	}

	/**
	 * Asks the server for the latest version and reports the result to the handler.
	 */
	public final void checkForUpdate() {
		// Does blocking network I/O and may sleep, so Android requires calling it off the main
		// thread. Results go back only through handler.
		Handler localHandler = handler;

		try {
			CookieStore cookieStore = new BasicCookieStore();
			HttpContext localContext = new BasicHttpContext();
			localContext.setAttribute("http.cookie-store", cookieStore);

			// The URL is decoded once and cached in ApiUrls, so later calls skip decoding.
			if (ApiUrls.versionCheckUrl == null) {
				ApiUrls.versionCheckUrl = AppUtils.decode(
						"lQKGDkFQ4DcM4/VWZJYX5r6VSAbMDpvtvUf/PIwsYuGrLqd8N5gFM40iEWM7O774psXQUOXnX4I=");
			}
			HttpPost httpMethod = new HttpPost(AppUtils.serverUrl(getContext(), ApiUrls.versionCheckUrl));

			List<NameValuePair> params = new ArrayList<>();

			String username = prefs.getHavePhoneNumber();

			params.add(new BasicNameValuePair("username", username));
			params.add(new BasicNameValuePair("api_version", "1"));

			HttpEntity ent = new UrlEncodedFormEntity(params, "UTF-8");
			httpMethod.setEntity(ent);
			httpMethod.setHeader("Content-Type", "application/x-www-form-urlencoded");

			HttpClient httpClient = new DefaultHttpClient();
			HttpResponse response = httpClient.execute(httpMethod, localContext);
			StatusLine statusLine = response.getStatusLine();
			if (statusLine.getStatusCode() == HttpURLConnection.HTTP_OK) {
				String readStreamToString = AppUtils2.readStreamToString(response.getEntity().getContent());
				// parseFirstPair yields at most one pair, so the loop below runs at most once.
				ArrayList<KeyValue> s = parseFirstPair(readStreamToString);

				boolean handled = false;
				for (int i = 0; i < s.size(); i++) {

					KeyValue keyValue = s.get(i);
					String value = keyValue.getSecondValue();

					if ("version".equalsIgnoreCase(keyValue.getFirstValue())) {
						handled = true;

						prefs.setLastTimeUpdate(AppUtils2.formatDate(new Date()));
						// a newer version is available
						int compare = AppUtils2.compareVersions(value, getString(StringIds2.versionC));
						// A positive comparison starts AutoProtect.startUpdate, waits five
						// seconds, then sends "2". Zero or below sends "4". Both paths dismiss
						// progressDialog first and record the check time.
						if (compare > 0) {
							AutoProtect.startUpdate(getContext());
							Thread.sleep(5000L);
							progressDialog.dismiss();
							Message message = new Message();
							Bundle b = new Bundle();
							b.putCharSequence("data", "2");
							message.setData(b);
							localHandler.sendMessage(message);
						} else {
							progressDialog.dismiss();
							Message message = new Message();
							Bundle b = new Bundle();
							b.putCharSequence("data", "4");
							message.setData(b);
							localHandler.sendMessage(message);
						}
					}
				}
				// A 200 reply without a version key is reported as "-1".
				if (!handled) {
					progressDialog.dismiss();
					Message message = new Message();
					Bundle b = new Bundle();
					b.putCharSequence("data", "-1");
					message.setData(b);
					localHandler.sendMessage(message);
				}
			} else {
				// A non-200 status reports "-1" without touching progressDialog, and so does the
				// checked-exception path below.
				Message message = new Message();
				Bundle b = new Bundle();
				b.putCharSequence("data", "-1");
				message.setData(b);
				localHandler.sendMessage(message);
			}
		} catch (RuntimeException e) {
			// Runtime exceptions propagate to the caller, and only checked exceptions become the
			// "-1" code.
			throw e;
		} catch (Exception e) {
			Message message = new Message();
			Bundle b = new Bundle();
			b.putCharSequence("data", "-1");
			message.setData(b);
			localHandler.sendMessage(message);
		}
	}

	/**
	 * Gui log file log
	 *
	 * @param appFile File log
	 */
	public final void sendLogFile(final Context context, final String appFile) {
		// Credentials and email come from the prefs for the given context, but the file name below
		// reads the phone number from this fragment's prefs field.
		final AppPreferences prefs = AppPreferences.getInstance(context);
		if (prefs == null) {
			return;
		}

		String phoneNumber = prefs.getHavePhoneNumber();
		String account = phoneNumber;
		String password = prefs.getMd5Pass("123654");
		String bmisEmail = prefs.getBmisEmail("");

		StringBuilder builder = new StringBuilder().append(context.getCacheDir().getAbsolutePath());
		String separator = File.separator;
		String outsource = builder.append(separator).toString();

		String rede = Environment.getExternalStorageState();
		Calendar c = Calendar.getInstance();
		String frontFileName;
		// Builds hour-minute-second plus the account phone. At 14:05:09 with phone 12345 this
		// gives 14-05-09-12345.txt, so two sends in the same second write the same cache file.
		frontFileName = String.format("%1$tH-%1$tM-%1$tS-", c) + this.prefs.getHavePhoneNumber() + ".txt";

		File destination;

		// only save to file before post
		destination = new File(StringUtils.concat(outsource, frontFileName));

		// The copy is skipped when external storage is not mounted or appFile is missing, but the
		// upload below runs either way.
		if (rede.equals(android.os.Environment.MEDIA_MOUNTED)) {
			File sdCardLog = new File(appFile);
			try {
				BufferedReader read = new BufferedReader(new InputStreamReader(new FileInputStream(sdCardLog)));
				StringBuffer buff = new StringBuffer();

				String string2;
				while ((string2 = read.readLine()) != null) {
					// Reading line by line and re-adding a newline turns every line ending into a
					// single newline and gives the last line one too.
					buff.append(string2 + "\n");
				}
				read.close();

				FileOutputStream out = new FileOutputStream(destination);
				// getBytes without a charset uses the platform default encoding.
				out.write(buff.toString().getBytes());
				out.close();
			} catch (FileNotFoundException ex) {
				// nothing to copy
			} catch (IOException ex) {
				ex.printStackTrace();
			}
		}

		DefaultHttpClient httpClient = new DefaultHttpClient();
		httpClient.getParams().setParameter(ClientPNames.COOKIE_POLICY,
				CookiePolicy.RFC_2109);
		if (ApiUrls.sendLogUrl == null) {
			ApiUrls.sendLogUrl = AppUtils.decode(
					"lQKGDkFQ4DcM4/VWZJYX5r6VSAbMDpvtvUf/PIwsYuFQ/fW3ObM9ijj7d/qLVjKF9CtgGynt/p0=");
		}
		// Built with BackupFiles.serverUrl, whereas checkForUpdate uses AppUtils.serverUrl. The
		// URL is cached in ApiUrls the same way.
		HttpPost httpPost = new HttpPost(BackupFiles.serverUrl(context, ApiUrls.sendLogUrl));

		MultipartEntity form = new MultipartEntity( );
		// mime
		try {
			// Turning off Expect: 100-continue sends the body without waiting for an interim
			// server response.
			httpClient.getParams().setBooleanParameter("http.protocol.expect-continue", false);

			form.addPart("file", new FileBody(
					destination));

			form.addPart("email",
					new StringBody(bmisEmail));
			form.addPart("TYPE", new StringBody(
					"text/xml"));
			form.addPart("os_type", new StringBody(String.valueOf(2)));
			form.addPart("username", new StringBody(account));
			form.addPart("password", new StringBody(password));
			form.addPart("api_version", new StringBody("1"));
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		} catch (Exception e) {
		}
		// The entity is attached even when building a part threw, keeping whatever parts were
		// added before the failure.
		httpPost.setEntity(form);

		try {
			HttpResponse response = httpClient.execute(httpPost);
			StatusLine statusLine = response.getStatusLine();
			if (statusLine.getStatusCode() == HttpURLConnection.HTTP_OK) {
				String responeString = AppUtils2.readStreamToString(response.getEntity().getContent());
				// Success needs both a 200 status and a body containing result:1. Only then is
				// setSendLogFileSuccess(1) recorded, and the cache copy deleted if possible. Any
				// other outcome leaves the flag unchanged.
				String successMarker = "result:1";
				if (responeString.contains(successMarker)) {
					if(!(destination.delete())) {
						destination.toString();
					}

					prefs.setSendLogFileSuccess(1);
				}

			}

		} catch (ClientProtocolException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
			e.getMessage();
		}

	}

	/**
	 * Shows the dialog for entering the second phone number.
	 */
	public final void startPhoneVerification(String status) {
		new PhoneNumberChanger(getActivity(), phoneSecondValue, emailValue)
				.showPhoneInputDialog(getActivity(), "", status);
	}

	/**
	 * Shows the dialog for entering a new email, or a notice when there is no connection.
	 */
	public final void changeEmail() {
		// Connectivity is checked with the changer's own context. The entered email goes to a
		// ChangerCallback made from the changer with the number 6.
		PhoneNumberChanger changer = new PhoneNumberChanger(getActivity(), phoneSecondValue, emailValue);
		Context changerContext = changer.context;
		if (!AppUtils2.isConnectingToInternet(changerContext)) {
			AppUtils2.showNoInternetDialog(changerContext);
		} else {
			String title = changerContext.getString(StringIds2.enter_new_email);
			ChangerCallback callback = new ChangerCallback(changer, 6);
			InputDialog dialog = new InputDialog(changerContext, title);
			dialog.listener = callback;
			dialog.show();
		}
	}

	public final void showVerifyDialog(String phone) {
		String tittle = getString(StringIds2.remind_enter_for_more_secure);
		String note = getString(StringIds2.second_number_note);

		// Joins the reminder and note strings with one space. The phone argument is passed on
		// unchanged to the dialog.
		String message = tittle + " " + note;
			PhoneNumberChanger dialog = new PhoneNumberChanger(getActivity(), phoneSecondValue, emailValue);
			dialog.showPhoneInputDialog(getActivity(), message, phone);
	}

	/**
	 * Parses only the first newline-separated line and splits it at its first colon.
	 * "version:1.2.3" (13 characters) gives key version and value 1.2.3, while "ver:1.2" (7
	 * characters) or a line without a colon gives an empty list.
	 */
	public static ArrayList parseFirstPair(String response) {

		ArrayList<KeyValue> result = new ArrayList<>();

		StringTokenizer tok = new StringTokenizer(response, "\n");
		String entry = "";

		// With no token the input is empty or all newlines, so the checks below return an empty
		// list.
		if (tok.hasMoreElements()) {

			entry = tok.nextToken();
		} else {

			entry = response;
		}

		if (entry.length() > 7) {

			int pos = entry.indexOf(":");
			if (pos != -1) {
				String key = entry.substring(0, pos);
				String value = entry.substring(pos + 1);
				KeyValue entryObj = new KeyValue(key, value);
				result.add(entryObj);
			}
		}
		return result;
	}
}
