/*
 * Runs the anti-theft screen, a fragment that toggles between a password login panel and a main
 * panel of feature checkboxes. Entering a password is checked against a stored MD5 hash, then
 * against a four-digit PIN, and finally by a PasswordCheckTask. Each checkbox mirrors an enable
 * flag in AntiTheftPreferencesManager, and changes go through listener objects built with this
 * fragment, which reach its private members through the static accessors. A nested Handler bound
 * to the main looper turns message codes from background work, such as updating the trusted phone
 * number on a server, into progress dialogs, alerts and preference changes.
 */
package com.braverex.mobile.bms.batman.ui;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.preference.PreferenceManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.braverex.mobile.bms.batman.R;
import com.braverex.mobile.bms.batman.common.AntiTheftPreferencesManager;
import com.braverex.mobile.bms.batman.common.logging.Logger;
import com.braverex.mobile.bms.batman.common.logging.LoggerFactory;
import com.braverex.mobile.bms.batman.gcm.GcmCommon;
import com.braverex.setting.GetContacts;
import com.braverex.util.view.ObservableScrollView;
import com.google.firebase.iid.FirebaseInstanceId;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.Locale;

import unnamed.EditorActionListener;
import unnamed.AppPreferences;
import unnamed.PasswordCheckTask;
import unnamed.TaskImpl;
import unnamed.StringIds;
import unnamed.AppUtils;
import unnamed.AntiTheftClickListener;
import unnamed.ActionDispatcher;
import unnamed.AppUtils2;
import unnamed.LocalBroadcastHelper;
import unnamed.ProxyTask;
import unnamed.TaskExecutorHolder;
import unnamed.AntiTheftCheckListener;
import unnamed.CheckedChangeDispatcher;
import unnamed.TextChangeWatcher;
import unnamed.FocusChangeHandler;

public class AntiTheftFragment extends androidx.fragment.app.Fragment {
    private static final Logger LOGGER = LoggerFactory.getLogger("AntiTheftFragment");
    /**
     * Set only through setOpened; when it goes false the soft keyboard is hidden.
     */
    private boolean isOpened = false;
    private CheckBox cbTrustedPhone;
    private CheckBox cbLocation;
    private CheckBox cbWipe;
    private CheckBox cbScream;
    private CheckBox cbLock;
    private CheckBox cbCallLog;
    private CheckBox cbCapture;
    private CheckBox cbBackup;
    private CheckBox cbPinCode;
    private EditText etPassword;
    private Button bLogin;
    private Button bForgetPass;
    private Button bChangePin;
    /**
     * Handler supplied from outside through setHandler; close only posts to it when it is
     * non-null. It is separate from mFragmentHandler.
     */
    private Handler mHandler;
    private LinearLayout llPinCode;
    private ImageButton bMainHelp;
    /**
     * Cached on first use by getPreference; use that method rather than this field, which starts
     * out null.
     */
    private AppPreferences mBmsPreference;
    private CheckBox cbSimAlert;
    private InputMethodManager inputMethodManager;
    private RelativeLayout rlLoginAntiTheft;
    private RelativeLayout rlMainAntiTheft;
    private RelativeLayout rlGuildAntiTheft;
    private ObservableScrollView osvScrollView;
    private View mViewTab;
    /**
     * Created at the start of onCreateView, so it is null until the view exists and is replaced
     * each time the view is rebuilt.
     */
    private AntiTheftFragmentHandler mFragmentHandler;
    /**
     * Public and filled lazily by getAntiTheftPrefs; code that assigns it directly replaces the
     * instance every feature lookup in this class uses.
     */
    public AntiTheftPreferencesManager antiTheftPrefs;

    /**
     * Posts what=1 to the outside handler, then hides the keyboard using the password field's
     * window token; it needs etPassword to be set, which onCreateView does.
     */
    private void close() {
        LOGGER.debug("close()");
        if (getHandler() != null) {
            Message message = getHandler().obtainMessage(1);
            getHandler().sendMessage(message);
        }
        if (inputMethodManager != null) {
            inputMethodManager.hideSoftInputFromWindow(etPassword.getWindowToken(),
                    InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }

    /**
     * Requests the FCM token when the device is not registered yet.
     */
    private void getFcmToken(Context context) {
        if (!GcmCommon.isRegistered(context)) {
            TaskImpl instanceIdTask = FirebaseInstanceId.getInstance().getInstanceId();
            // The listener is given code 13 and the context, and runs on
            // TaskExecutorHolder.executor when the instance-id task completes. Nothing is
            // requested once GcmCommon reports the device as registered.
            ProxyTask listener = new ProxyTask(13, this, context);
            instanceIdTask.addCompleteListener(TaskExecutorHolder.executor, listener);
        }
    }

    /**
     * Lazily caches the AppPreferences singleton; getContext must be non-null the first time, so
     * the fragment has to be attached.
     */
    private AppPreferences getPreference() {
        if (mBmsPreference == null)
            mBmsPreference = AppPreferences.getInstance(getContext());
        return mBmsPreference;
    }

    /**
     * Picks the help text by PIN state: a stored PIN of exactly four characters, e.g. "1234",
     * selects the PIN help; null or any other length, e.g. "123", selects the general help.
     */
    private void help() {
        LOGGER.debug("help()");
        Intent intent = new Intent();
        intent.setClassName(getContext(), "com.braverex.ui.activity.HelpActivity");
        String pinCode = getAntiTheftPrefs().getPinCode();
        if (pinCode != null && pinCode.length() == 4) {
            intent.putExtra("bms.main.help_content", getString(R.string.help_anti_theft_pin));
        } else {
            intent.putExtra("bms.main.help_content", getString(R.string.help_anti_theft));
        }
        intent.putExtra("bms.main.help_title", getString(StringIds.help));
        // NEW_TASK is added because the activity is started from getContext rather than from an
        // activity.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        getContext().startActivity(intent);
        // Gives the activity's scroll view and tab view to the helper once the help screen has
        // been launched.
        AppUtils2.scheduleScrollUpdate(getContext(), osvScrollView, mViewTab);
    }

    /**
     * Copies each stored enable flag into its checkbox. Once listeners are attached, any box whose
     * state actually changes fires its listener, so calling this again can trigger the same
     * handlers a user tap would.
     */
    private void initValueViewItemOption() {
        cbTrustedPhone.setChecked(getAntiTheftPrefs()
                .isEnableFeature("com.braverex.mobile.bms.prefs.PREF_FEATURE_TRUSTED_NUMBER"));
        cbLocation.setChecked(getAntiTheftPrefs().isEnableFeature("UseLocationRemote"));
        cbWipe.setChecked(getAntiTheftPrefs().isEnableFeature("UseWipeRemote"));
        cbScream.setChecked(getAntiTheftPrefs().isEnableFeature("SCREAMMODE"));
        cbLock.setChecked(getAntiTheftPrefs().isEnableFeature("UseLockRemote"));
        cbCallLog.setChecked(getAntiTheftPrefs().isEnableFeature("UseCallLog"));
        cbCapture.setChecked(getAntiTheftPrefs().isEnableFeature("TakePictureMode"));
        cbBackup.setChecked(getAntiTheftPrefs().isEnableFeature("BackupDataMode"));
        cbSimAlert.setChecked(getAntiTheftPrefs()
                .isEnableFeature("com.braverex.mobile.bms.prefs.SIM_NOTIFICATION"));
    }

    private void initViewItemLogin(View view) {
        etPassword = (EditText) view.findViewById(R.id.edit_text_password);
        bLogin = (Button) view.findViewById(R.id.login_button);
        bForgetPass = (Button) view.findViewById(R.id.forgot_password_button);
        // Starts from an empty field so a password is never kept across view creation.
        etPassword.setText("");
        etPassword.addTextChangedListener(new TextChangeWatcher(this, 2));
        etPassword.setOnEditorActionListener(new EditorActionListener(this));
        etPassword.setOnFocusChangeListener(new FocusChangeHandler(this, 1));

        // The second argument selects which action the shared click listener performs: 4 is login
        // here and 2 is forgot-password.
        bLogin.setOnClickListener(new AntiTheftClickListener(this, 4, 0));

        bForgetPass.setOnClickListener(new AntiTheftClickListener(this, 2, 0));
    }

    /**
     * Binds the option views and sets the boxes from preferences before attaching any listener, so
     * this first load does not fire the change handlers.
     */
    private void initViewItemOption(View view) {
        bMainHelp = (ImageButton) view.findViewById(R.id.button_main_help);
        llPinCode = (LinearLayout) view.findViewById(R.id.layout_pin_code);
        bChangePin = (Button) view.findViewById(R.id.button_change_pin);
        cbPinCode = (CheckBox) view.findViewById(R.id.checkbox_pin_code);
        cbTrustedPhone = (CheckBox) view.findViewById(R.id.checkbox_trusted_phone);
        cbLocation = (CheckBox) view.findViewById(R.id.checkbox_location);
        cbWipe = (CheckBox) view.findViewById(R.id.checkbox_wipe);
        cbScream = (CheckBox) view.findViewById(R.id.checkbox_scream);
        cbLock = (CheckBox) view.findViewById(R.id.checkbox_lock);
        cbCallLog = (CheckBox) view.findViewById(R.id.checkbox_call_log);
        cbCapture = (CheckBox) view.findViewById(R.id.checkbox_capture);
        cbBackup = (CheckBox) view.findViewById(R.id.checkbox_backup);
        cbSimAlert = (CheckBox) view.findViewById(R.id.checkbox_sim_alert);

        AppPreferences.getInstance(getContext()).setBuildBphone(false);
        // Must run before the listeners below are attached; swapping the order would run each
        // box's handler at startup.
        initValueViewItemOption();
        bMainHelp.setOnClickListener(new AntiTheftClickListener(this, 3, 0));

        LinearLayout llAntiTheftViewLogLocation = (LinearLayout) view
                .findViewById(R.id.ll_fragment_anti_theft_view_log_location);
        llAntiTheftViewLogLocation.setOnClickListener(new AntiTheftClickListener(this, 1, 0));

        bChangePin.setOnClickListener(new AntiTheftClickListener(this, 0));

        // The PIN box has its own dispatcher; handlePinCodeCheckedChanged is the accessor that
        // reaches onPinCodeCheckBoxCheckedChanged.
        cbPinCode.setOnCheckedChangeListener(new CheckedChangeDispatcher(this, 2));

        // Every feature box shares one listener class with mode 2, and each gets its own box so
        // the listener knows which feature it is changing.
        cbTrustedPhone.setOnCheckedChangeListener(new AntiTheftCheckListener(2, this,
                cbTrustedPhone));
        cbLocation.setOnCheckedChangeListener(new AntiTheftCheckListener(2, this, cbLocation));
        cbWipe.setOnCheckedChangeListener(new AntiTheftCheckListener(2, this, cbWipe));
        cbScream.setOnCheckedChangeListener(new AntiTheftCheckListener(2, this, cbScream));
        cbLock.setOnCheckedChangeListener(new AntiTheftCheckListener(2, this, cbLock));
        cbCallLog.setOnCheckedChangeListener(new AntiTheftCheckListener(2, this, cbCallLog));
        cbCapture.setOnCheckedChangeListener(new AntiTheftCheckListener(2, this, cbCapture));
        cbBackup.setOnCheckedChangeListener(new AntiTheftCheckListener(2, this, cbBackup));
        cbSimAlert.setOnCheckedChangeListener(new AntiTheftCheckListener(2, this, cbSimAlert));
    }

    /**
     * Login order: request GCM registration if a password hash exists, read and clear the field,
     * then compare the salted MD5 hash, then the PIN, and finally fall back to the async check.
     */
    private void login() {
        LOGGER.debug("login()");

        // An empty stored hash (default "") means no account password has been set, so no
        // registration broadcast is sent.
        if (getPreference().getMd5Pass("").length() > 0) {
            // request GCM id registration
            LocalBroadcastHelper broadcastHelper = LocalBroadcastHelper.getInstance(getContext());
            Intent intent = new Intent("com.braverex.mobile.bms.batman.action.REGISTER_GCM_ID");
            intent.putExtras(new Bundle());
            broadcastHelper.sendBroadcast(intent);
        }

        String sPass = etPassword.getText().toString();
        // The typed text is cleared before any comparison, so a failed attempt also empties the
        // field.
        clearPassword();
        String sOldPass = getPreference().getMd5Pass("");

        String password = "<salt_prefix>" + sPass + "<salt_suffix>";
        // getBytes uses the platform default charset. The hex digest is compared with the stored
        // value, so both sides must be built with the same prefix, suffix and encoding.
        password = AppUtils2.md5Hex(password.getBytes());

        // login thanh cong
        if (password.equals(sOldPass)) {
            // Only this branch records a successful login and keeps the plain password, which
            // updateTrustedNumber later sends to the server.
            getPreference().setLoginOk(1);
            getPreference().setPlainTextPass(sPass);
            showViewMain();
        } else { // khong dung thong tin user password, kiem tra voi pin
            // A PIN match shows the main panel but does not set the login flag. For example, with
            // the PIN feature on and "1234" stored, entering 1234 opens the panel, yet the next
            // onResume calls showViewContent, sees the flag is not 1 and shows the login panel
            // again.
            if (getAntiTheftPrefs().isEnableFeature("com.braverex.mobile.bms.prefs.PREF_FEATURE_PIN_CODE")
                    && sPass.equals(getAntiTheftPrefs().getPinCode())) {
                showViewMain();
            } else if (getActivity() != null) {
                // khong dung ca so sanh voi password trong antiTheftPrefs
                new PasswordCheckTask(getActivity(), sPass, rlLoginAntiTheft, rlMainAntiTheft).check();
            }
        }
    }

    /**
     * When turned on, the PIN row is shown only if a four-character PIN already exists; otherwise
     * it is hidden again and a dialog is shown whose callback is ActionDispatcher code 29. Turning
     * it off hides the row and clears the PIN feature flag, but turning it on never sets that flag
     * here.
     */
    private void onPinCodeCheckBoxCheckedChanged(boolean isChecked) {
        if (isChecked) {
            llPinCode.setVisibility(View.VISIBLE);

            String pinCode = getAntiTheftPrefs().getPinCode();
            if (pinCode == null || pinCode.length() != 4) {
                llPinCode.setVisibility(View.GONE);
                AppUtils2.showDialogWithCallback(
                        getActivity(),
                        getString(R.string.msg_pin_info),
                        new ActionDispatcher(this, 29));
            }
        } else {
            llPinCode.setVisibility(View.GONE);
            getAntiTheftPrefs().setEnableFeature("com.braverex.mobile.bms.prefs.PREF_FEATURE_PIN_CODE", false);
        }
    }

    private void showViewLogin() {
        rlLoginAntiTheft.setVisibility(View.VISIBLE);
        rlMainAntiTheft.setVisibility(View.GONE);
        rlGuildAntiTheft.setVisibility(View.GONE);
    }

    /**
     * Opens the numpad in create-PIN mode; its result does not come back through onActivityResult
     * because startActivity is used, not startActivityForResult.
     */
    private void startChangePin() {
        Intent intent = new Intent(getContext(), NumpadActivity.class);
        intent.setAction("com.braverex.mobile.bms.batman.action.CREATE_PIN");
        startActivity(intent);
    }

    public void clearPassword() {
        if (etPassword != null) {
            etPassword.setText("");
        }
    }

    /**
     * Lazy singleton lookup like getPreference, with the same need for an attached context on
     * first call.
     */
    public AntiTheftPreferencesManager getAntiTheftPrefs() {
        if (antiTheftPrefs == null) {
            antiTheftPrefs = AntiTheftPreferencesManager.getInstance(getContext());
        }
        return antiTheftPrefs;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Request 3003 is the only one handled. Any result other than RESULT_OK, including cancel,
        // leaves the PIN box off; OK ticks it, shows the row and opens help, which then picks the
        // PIN help text. setChecked fires the PIN listener only when the state actually changes.
        if (requestCode == 3003) {
            if (resultCode != Activity.RESULT_OK) {
                cbPinCode.setChecked(false);
                llPinCode.setVisibility(View.GONE);
            } else {
                cbPinCode.setChecked(true);
                llPinCode.setVisibility(View.VISIBLE);
                help();
            }
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Created first because the handler's constructor reads getActivity and getContext, and
        // the listeners made below can fetch it through getFragmentHandler.
        mFragmentHandler = new AntiTheftFragmentHandler(this);
        inputMethodManager = (InputMethodManager) getActivity().getSystemService(
                Context.INPUT_METHOD_SERVICE);
        View view = inflater.inflate(R.layout.fragment_anti_theft, container, false);
        //Scroll View
        osvScrollView = (ObservableScrollView) getActivity().findViewById(
                getResources().getIdentifier("osv_activity_main_scroll", "id",
                        getActivity().getPackageName()));
        //View Tab
        mViewTab = getActivity().findViewById(
                getResources().getIdentifier("l_activity_main_anti_theft", "id",
                        getActivity().getPackageName()));
        rlLoginAntiTheft = (RelativeLayout) view.findViewById(R.id.rl_anti_theft_login);
        rlMainAntiTheft = (RelativeLayout) view.findViewById(R.id.rl_anti_theft_main);
        rlGuildAntiTheft = (RelativeLayout) view.findViewById(R.id.rl_anti_theft_guild);

        // Login views first, then option views; both need the three panels above to be bound
        // already.
        initViewItemLogin(view);
        initViewItemOption(view);

        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Decides on every resume which panel to show from the stored login flag.
        showViewContent();
        getFcmToken(getContext());
        // Back from the contact picker that the trusted-phone dialog opened (pick type 2): the
        // dialog opens again, its number field holding the picked number.
        if (getPreferenceManager(this).getContactPickType() == 2 && GetContacts.selectedNumber.length() > 0) {
            // The pick type is reset before the box is ticked so a later resume does not repeat
            // the reopen; ticking only fires the trusted-phone listener if the box was off.
            getPreferenceManager(this).setContactPickType(0);
            cbTrustedPhone.setChecked(true);
        }
    }

    public void setOpened(boolean opened) {
        isOpened = opened;
        if (!opened) {
            if (inputMethodManager != null) {
                inputMethodManager.hideSoftInputFromWindow(etPassword.getWindowToken(),
                        InputMethodManager.HIDE_NOT_ALWAYS);
            }
        }
    }

    /**
     * Login flag 1 shows the main panel; any other value, including the default 0, shows the login
     * panel.
     */
    public void showViewContent() {
        if (getPreference().getLoginOk(0) == 1) {
            showViewMain();
        } else {
            showViewLogin();
        }
    }

    public void showViewMain() {
        // The fingerprint lock image belongs to the activity layout and may be missing, so it is
        // hidden only when found.
        ImageView ivLock = (ImageView) getActivity().findViewById(
                getResources().getIdentifier("iv_layout_anti_theft_fingerprint", "id",
                        getActivity().getPackageName()));
        if (ivLock != null)
            ivLock.setVisibility(View.GONE);
        rlLoginAntiTheft.setVisibility(View.GONE);
        rlMainAntiTheft.setVisibility(View.VISIBLE);
        rlGuildAntiTheft.setVisibility(View.GONE);

        boolean enablePin = getAntiTheftPrefs().isEnableFeature("com.braverex.mobile.bms.prefs.PREF_FEATURE_PIN_CODE");
        String pinCode = getAntiTheftPrefs().getPinCode();
        // The PIN row is shown when a four-character PIN exists but is never hidden here, so it
        // stays as last set when the PIN is missing.
        if (pinCode != null && pinCode.length() == 4) {
            llPinCode.setVisibility(View.VISIBLE);
        }
        // If this changes the box, its listener runs: unticking clears the flag and hides the row,
        // and ticking with no valid PIN shows the info dialog.
        cbPinCode.setChecked(enablePin);

        initValueViewItemOption();
    }

    /**
     * Reapplies the login and forgot-password labels; either button may still be null before
     * onCreateView, hence the checks.
     */
    public void updateLanguage() {
        // update view
        if (bLogin != null)
            bLogin.setText(StringIds.login);
        if (bForgetPass != null)
            bForgetPass.setText(StringIds.forgot_pass);
    }

    /**
     * The static accessors that follow let outside code, such as the listeners built with this
     * fragment, read private views and call private methods; they return null for views that are
     * not bound yet.
     */
    public static View getViewTab(AntiTheftFragment fragment) {
        return fragment.mViewTab;
    }

    public static RelativeLayout getLoginLayout(AntiTheftFragment fragment) {
        return fragment.rlLoginAntiTheft;
    }

    public static RelativeLayout getMainLayout(AntiTheftFragment fragment) {
        return fragment.rlMainAntiTheft;
    }

    public static void openHelp(AntiTheftFragment fragment) {
        fragment.help();
    }

    public static InputMethodManager getInputMethodManager(AntiTheftFragment fragment) {
        return fragment.inputMethodManager;
    }

    public static CheckBox getLocationCheckBox(AntiTheftFragment fragment) {
        return fragment.cbLocation;
    }

    public static CheckBox getWipeCheckBox(AntiTheftFragment fragment) {
        return fragment.cbWipe;
    }

    public static CheckBox getScreamCheckBox(AntiTheftFragment fragment) {
        return fragment.cbScream;
    }

    public static CheckBox getLockCheckBox(AntiTheftFragment fragment) {
        return fragment.cbLock;
    }

    public static CheckBox getCallLogCheckBox(AntiTheftFragment fragment) {
        return fragment.cbCallLog;
    }

    public static CheckBox getCaptureCheckBox(AntiTheftFragment fragment) {
        return fragment.cbCapture;
    }

    public static CheckBox getBackupCheckBox(AntiTheftFragment fragment) {
        return fragment.cbBackup;
    }

    public static AppPreferences getPreferenceManager(AntiTheftFragment fragment) {
        return fragment.getPreference();
    }

    public static AntiTheftFragmentHandler getFragmentHandler(AntiTheftFragment fragment) {
        return fragment.mFragmentHandler;
    }

    public static void openChangePin(AntiTheftFragment fragment) {
        fragment.startChangePin();
    }

    public static void handlePinCodeCheckedChanged(AntiTheftFragment fragment, boolean isChecked) {
        fragment.onPinCodeCheckBoxCheckedChanged(isChecked);
    }

    public static CheckBox getPinCodeCheckBox(AntiTheftFragment fragment) {
        return fragment.cbPinCode;
    }

    public static EditText getPasswordEditText(AntiTheftFragment fragment) {
        return fragment.etPassword;
    }

    public static CheckBox getTrustedPhoneCheckBox(AntiTheftFragment fragment) {
        return fragment.cbTrustedPhone;
    }

    public static CheckBox getSimAlertCheckBox(AntiTheftFragment fragment) {
        return fragment.cbSimAlert;
    }

    public static Logger getLogger() {
        return LOGGER;
    }

    public static void doLogin(AntiTheftFragment fragment) {
        fragment.login();
    }

    public static ObservableScrollView getScrollView(AntiTheftFragment fragment) {
        return fragment.osvScrollView;
    }

    /**
     * Applies the same flag test as showViewContent without changing any view.
     */
    public boolean checkLogInAntiTheft() {
        return getPreference().getLoginOk(0) == 1;
    }

    public EditText getEditTextPassword() {
        return etPassword;
    }

    public Handler getHandler() {
        return mHandler;
    }

    public boolean isOpened() {
        return isOpened;
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    public void setHandler(Handler mHandler) {
        this.mHandler = mHandler;
    }
    /**
     * Runs on the main looper so that messages sent from worker threads are handled on the UI
     * thread, where dialogs can be shown. Codes: 2 and 5 start a worker with a number, 6 and 7
     * show and dismiss the progress dialog, 3 applies a successful trusted-number update and 4
     * handles a failed one with a reason string in obj.
     */
    public static class AntiTheftFragmentHandler extends Handler {
        public static final String TAG = "AntiTheftFragmentHandler";
        /**
         * Reason strings carried in Message.obj: SUCCESS goes with code 3 and the others with code
         * 4; "-1" means no response and "-2" means the server reported an IMEI mismatch.
         */
        private static final String SUCCESS = "changePhoneSuccess";
        private static final String ERROR_UNKNOWN = "changePhoneFailure";
        private static final String ERROR_CLIENT_IMEI_DOESNT_MATCH = "-2";
        private static final String ERROR_NONE_RESPONSE = "-1";
        /**
         * One dialog is created per handler and reused, so codes 6 and 7 must be sent in pairs.
         */
        public final ProgressDialog progressDialog;
        private Context mContext;
        private AntiTheftFragment mAntiTheftFragment;
        private AppPreferences mBMSPreferenceManager;

        public AntiTheftFragmentHandler(AntiTheftFragment antiTheftFragment) {
            // Uses the activity's main looper and context, so the fragment must be attached when
            // onCreateView builds this handler.
            super(antiTheftFragment.getActivity().getMainLooper());
            mAntiTheftFragment = antiTheftFragment;
            mContext = antiTheftFragment.getContext();
            mBMSPreferenceManager = AppPreferences.getInstance(mContext);
            progressDialog = new ProgressDialog(mContext);
            progressDialog.setMessage(mContext.getString(StringIds.changing));
        }

        /**
         * "-1" and "-2" fall through into the general failure case, so all three known reasons end
         * in the same alert; any other reason shows nothing. In every case both the trusted-number
         * and SIM-alert features are then disabled and their boxes unticked.
         */
        private void processUpdateTrustedNumberFailed(Message message) {
            String response = (String) message.obj;
            switch (response) {
                case ERROR_NONE_RESPONSE:
                case ERROR_CLIENT_IMEI_DOESNT_MATCH:
                    Message msgUnknowError = new Message();
                    Bundle bdUnknowError = new Bundle();
                    bdUnknowError.putCharSequence("data", String.valueOf(message.arg1));
                    // falls through
                case ERROR_UNKNOWN:
                    Message msgServerError = new Message();
                    Bundle bdServerError = new Bundle();
                    bdServerError.putCharSequence("data", ERROR_UNKNOWN);
                    msgServerError.setData(bdServerError);

                    // alert change phone fails
                    String unSuccess = mAntiTheftFragment.getActivity().getString(StringIds.unsuccess);
                    alertMessage(unSuccess);
                    break;
                default:
                    break;
            }

            // Un Check the Trusted phone number
            mAntiTheftFragment.getAntiTheftPrefs()
                    .setEnableFeature("com.braverex.mobile.bms.prefs.PREF_FEATURE_TRUSTED_NUMBER", false);
            // Unticking fires each box's own change listener if it was ticked.
            AntiTheftFragment.getTrustedPhoneCheckBox(mAntiTheftFragment).setChecked(false);
            mAntiTheftFragment.getAntiTheftPrefs()
                    .setEnableFeature("com.braverex.mobile.bms.prefs.SIM_NOTIFICATION", false);
            AntiTheftFragment.getSimAlertCheckBox(mAntiTheftFragment).setChecked(false);
        }
        /**
         * Blocking network call that posts its outcome back as messages, so it must run off the UI
         * thread. It sends 6, builds form parameters, posts the request, sends 7, then sends 3 on
         * success or 4 with a reason.
         */
        private void updateTrustedNumber(String newNumber) {
            String username;
            String password;
            String emei;
            String imei;
            String paramsStr;

            PreferenceManager.getDefaultSharedPreferences(mContext);

            sendMessage(obtainMessage(6));
            try {
                // Values are form-encoded as UTF-8; for example a new number "+1 555" becomes
                // "%2B1+555". The username comes from getHavePhoneNumber and the password from the
                // plain text saved at login.
                username = URLEncoder.encode(mBMSPreferenceManager.getHavePhoneNumber(), "utf-8");
                password = URLEncoder.encode(mBMSPreferenceManager.getPlainTextPass(), "utf-8");
                emei = URLEncoder.encode(newNumber, "utf-8");
                imei = URLEncoder.encode("", "utf-8");
                paramsStr = "username=" + username + "&password=" + password + "&emei=" + emei + "&imei="
                        + imei + "&api_version=1";
            } catch (UnsupportedEncodingException e) {
                AntiTheftFragment.getLogger().error("Error while build params. Should never happen.", e);
                Message message = obtainMessage(4);
                sendMessage(message);
                return;
            }

            String serverUrl = AppUtils.decode("lQKGDkFQ4DcM4/VWZJYX5r6VSAbMDpvtvUf/PIwsYuGrLqd8N5gFM9902tyVKT6k9rVEeTLEk+g=");
            // The URL is decoded at runtime by AppUtils.decode and the request is sent
            // synchronously; a null or empty return counts as no response.
            String response = AppUtils2.postVerifyRequest(mContext, serverUrl, paramsStr);

            // The progress dialog is dismissed before the response is inspected, so every path
            // below ends with it closed.
            sendMessage(obtainMessage(7));
            if (response == null || "".equals(response)) {
                AntiTheftFragment.getLogger().error("Response is null or empty.");
                Message msg = obtainMessage(4);
                msg.obj = ERROR_NONE_RESPONSE;
                sendMessage(msg);
                return;
            } else if (response.startsWith("result:imei:0")) {
                AntiTheftFragment.getLogger().error("IMEIs don't match.");
                Message msg = obtainMessage(4);
                msg.obj = ERROR_CLIENT_IMEI_DOESNT_MATCH;
                sendMessage(msg);
                return;
            }

            // Lines are lowercased and split on newlines, and trailing empty lines are dropped by
            // split. For example "RESULT:1\n" becomes the single line "result:1", which is treated
            // as success.
            String[] lines = response.toLowerCase(Locale.getDefault()).split("\n");
            for (String line : lines) {
                // Any line without the "result:" prefix ends processing with an unknown-error
                // failure.
                if (!line.startsWith("result:")) {
                    AntiTheftFragment.getLogger()
                            .error("Invalid response from server."
                                    + "It doesn't start with \"result\" keyword."
                                    + "Response line: " + line);
                    Message msg = obtainMessage(4);
                    msg.obj = ERROR_UNKNOWN;
                    sendMessage(msg);
                    return;
                }
                String substr = line.substring("result:".length());
                // Only "result:1" is success; the number is saved before code 3 is sent, because
                // case 3 reads it back from preferences.
                if (substr.equals("1")) {
                    AntiTheftFragment.getLogger().error("Updated trusted number on server.");
                    // save trusted phone number
                    AntiTheftPreferencesManager.getInstance(mContext).setTrustedNumber(newNumber);
                    // message change phone successfully
                    Message msg = obtainMessage(3);
                    msg.obj = SUCCESS;
                    sendMessage(msg);
                    return;
                } else {
                    AntiTheftFragment.getLogger().error("Unknown error. Response line: " + line);
                    Message msg = obtainMessage(4);
                    msg.obj = ERROR_UNKNOWN;
                    sendMessage(msg);
                }
            }
        }

        /**
         * Builds a titled dialog on the fragment's activity with a single OK button whose listener
         * is EmptyDialogClickListener; the fragment must still be attached.
         */
        public void alertMessage(String text) {
            String title = mAntiTheftFragment.getActivity().getString(StringIds.title);
            AlertDialog.Builder builder = new AlertDialog.Builder(mAntiTheftFragment.getActivity());
            builder.setTitle(title);
            builder.setMessage(text);
            builder.setPositiveButton("OK", new EmptyDialogClickListener());
            builder.show();
        }

        @Override
        public void handleMessage(Message message) {
            // obj is cast to String for every code; codes 6 and 7 carry no obj, so number is null
            // there and unused.
            String number = (String) message.obj;
            switch (message.what) {
                case 2:
                    // A null or empty number starts no worker thread.
                    if ((number != null) && (!"".equals(number))) {
                        new Thread(new AntiTheftNotifyRunnable(this, number)).start();
                    }
                    break;
                case 5:
                    if ((number != null) && (!"".equals(number))) {
                        new Thread(new AntiTheftMessageRunnable(this, number)).start();
                    }
                    break;
                case 3:
                    // On success both the trusted-number and SIM-alert features are enabled, then
                    // the stored trusted number (default "") is broadcast to the rest of the app
                    // and a success alert is shown.
                    mAntiTheftFragment.getAntiTheftPrefs()
                            .setEnableFeature("com.braverex.mobile.bms.prefs.PREF_FEATURE_TRUSTED_NUMBER", true);
                    mAntiTheftFragment.getAntiTheftPrefs()
                            .setEnableFeature("com.braverex.mobile.bms.prefs.SIM_NOTIFICATION", true);
                    Intent intentCall = new Intent("bkav.bms.PHONE_NUMBER_RECEIVED_ACTION");
                    intentCall.putExtra("bms_number", mAntiTheftFragment
                            .getAntiTheftPrefs()
                            .getTrustedNumber(""));
                    mAntiTheftFragment.getActivity().sendBroadcast(intentCall);
                    alertMessage(mAntiTheftFragment.getActivity().getString(
                            StringIds.change_2phone_success));
                    break;
                case 4:
                    processUpdateTrustedNumberFailed(message);
                    break;
                case 6:
                    progressDialog.show();
                    break;
                case 7:
                    progressDialog.dismiss();
                    break;
                default:
                    break;
            }
        }

        /**
         * Static entry point that runs updateTrustedNumber on the caller's thread; callers must
         * not be on the main thread because the request blocks.
         */
        public static void runUpdateTrustedNumber(AntiTheftFragmentHandler handler, String newNumber) {
            handler.updateTrustedNumber(newNumber);
        }
    }


}
