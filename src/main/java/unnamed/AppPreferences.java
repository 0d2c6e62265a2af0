/*
 * Holds the app's settings as one shared key-value store built on PreferenceStore2, created lazily
 * through getInstance or initialize under the class lock. Each typed getter and setter maps to one
 * string key and calls the inherited getInt, getString, getBoolean, getLong or put method for it.
 * The default is either fixed in the method or passed by the caller. The later methods are alias
 * names that route onto the same keys, so several names can read or write one stored value.
 * getKeys lists a subset of the keys.
 */
package unnamed;

import android.content.Context;

public final class AppPreferences extends PreferenceStore2{

	/**
	 * The shared object, null until initialize or getInstance first runs; it is public, so code
	 * reading it directly can see null before then.
	 */
	public static AppPreferences instance;
	private static final String KEY_WRONG_COOPERATE_VERSION = "WRONG_COOPERATE_VERSION";
	private static final String KEY_REG_AGAIN_PHONE = "REG_AGAIN_PHONE";
	private static final String KEY_REG_AGAIN_REPASSWORD = "REG_AGAIN_REPASSWORD";
	private static final String KEY_REG_AGAIN_CUSTOMER_NAME = "REG_AGAIN_CUSTOMER_NAME";
	private static final String KEY_CUSTOMER_PRO_INFO_CARD = "customerProInfoCard";
	private static final String KEY_CUSTOMER_PRO_INFO_PHONE_NUMBER = "customerProInfoPhoneNumber";
	private static final String KEY_CUSTOMER_PRO_INFO_EMAIL = "customerProInfoEmail";
	private static final String KEY_CUSTOMER_PRO_INFO_NAME = "customerProInfoName";
	private static final String KEY_CHECK_EXIST_USER_SUCCESS = "checkExistUserSuccess";
	/**
	 * The stored key text is used exactly as it stands; a different spelling would read a
	 * separate, empty setting.
	 */
	private static final String KEY_USER_REGISTERED_WITH_OTHER_NUMBER = "User_dang_ky_voi_so_khac";
	private static final String KEY_USER_EXISTED_SUCCESS = "USER_EXISTED_SUCCESS";
	private static final String KEY_SHOW_GIA_HAN_POPUP = "IS_SHOW_GIA_HAN_POPUP";
	private static final String KEY_LOGIN_OK = "LoginOk";
	private static final String KEY_MD5PASS = "MD5Pass";
	private static final String KEY_PLAIN_TEXT_PASS = "PLAIN_TEXT_PASS";
	private static final String KEY_HAVE_PHONE_NUMBER = "HavePhoneNumber";
	private static final String KEY_HAVE2_PHONE_NUMBER = "Have2PhoneNumber";
	private static final String KEY_ACCOUNT_CONFLICT = "account conflict";
	private static final String KEY_ACCOUNT_LOCATION = "Account's Location";
	private static final String KEY_ACTIVE="active";
	private static final String KEY_REMIND_TRUSTED_PHONE = "REMIND_TRUSTED_PHONE";
	public final static String KEY_LANG = "language";
    /**
     * Public so other code can name the key; getSkipLoginCounter reads it with a default of 3.
     */
    public static final String KEY_SKIP_LOGIN_COUNTER = "SKIP_LOGIN_COUNTER";
	private static final String KEY_COUNTRY_CODE = "countrycode";
	private static final String KEY_MAX_RULE_UPDATED = "MAXRULEUPDATED";

    public static final String KEY_ORDER_TYPE = "order_type";
    public static final String KEY_BUILD_LOG = "build_log";
	public static final String KEY_BUILD_CALL_LOG = "build_call_log";
	public static final String KEY_BUILD_SMS_LOG = "build_sms_log";
	public static final String KEY_BUILD_BACKUP_LOG = "build_backup_log";
	public static final String KEY_BUILD_BPHONE = "build_bphone";
	public static final String KEY_BUILD_SMS_COLLECTED = "build_sms_collecter";
	public static final String KEY_BUILD_VIRUS_LOG = "build_virus_log";
	public static final String KEY_BUILD_FPT = "build_fpt";

    public final static String REPORT_VERSION = "reportVersion";
    public final static String LAST_TIME_UPDATE = "Last time update";
    public final static String BMIS_EMAIL = "BMISEmail";
    public final static String SALEOFF_POPUP = "BKAV_SALEOFF_POPUP";
    public final static String IS_RENEWED = "Renewed ThaiLand";
	public final static String OLDER_DAY = "OlderDayTime";
	public final static String KEY_REPORT_VERSION_COUNTER = "report_version_counter";
	public final static String KEY_DATE_END="date_end";
	public final static String KEY_USER_BEGIN_EXPIRED_LIESENCE="user_begin_expired_liesence";
	public final static String KEY_EXPIRED = "experied";
	public final static String WAP_PUSH = "wap_push";
	public final static String KEY_NUM_SEND_LOG_FILE_SUCCESS= "SendLogFileSuccess";
	public final static String KEY_TYPE_BACKGROUND_LOCK_APP = "type_background_lock_app";
	public final static String KEY_TYPE_SHOW = "type_show";
	public final static String KEY_URI_BACGROUND_LOCK_APP = "uri_bacground_lock_app";
	public final static String KEY_USE_LOCK_REMOTE= "UseLockRemote";
	public final static String KEY_USE_WIPE_REMOTE = "UseWipeRemote";

	public final static String KEY_EXCEPT_BLOCK_CONTACT = "except_block_contact";

	public final static String KEY_BLUKC = "blukc";
	public final static String KEY_TIME_BLUKC = "timeblukc";
	public final static String KEY_SCANING = "Scanning";

	public final static String KEY_NUMBER_BLACKLIST= "number_blacklist";

	public final static String KEY_NUMBER_WHITELIST= "number_whitelist";

	public final static String KEY_NUMBER_CONTENTLIST= "number_contentlist";
	public final static String KEY_TEMP_KEY_LOGIN= "temp_login";

	public static final String KEY_SDCARD_SCAN_CHECKBOX = "sdcardScanCheckBox";
	public static final String KEY_SIGN_UP_VERIFY_NUMBER_FAILURE = "verifyNumberFailure";

	public static final String KEY_BLACK_LIST_SHOW_NOTIFICATION = "black_list_show_notification";
	
	public static final String KEY_XAC_THUC_CHUA_CO_PASS = "xac_thuc_chua_co_pass";

	/**
	 * Builds a new array on every call, so a caller that changes it does not affect the next
	 * caller. It holds 26 keys in a fixed order, mixing private and public constants; keys such as
	 * KEY_LANG or KEY_HAVE2_PHONE_NUMBER are not in it.
	 */
	public static String[] getKeys()
	{
		String[] keys = new String[] {
				KEY_EXPIRED,
				KEY_COUNTRY_CODE,
				KEY_ACTIVE,
				KEY_NUMBER_BLACKLIST,
				KEY_USER_EXISTED_SUCCESS,
				KEY_NUMBER_CONTENTLIST,
				KEY_ACCOUNT_LOCATION,
				KEY_CHECK_EXIST_USER_SUCCESS,
				KEY_CUSTOMER_PRO_INFO_PHONE_NUMBER,
				KEY_HAVE_PHONE_NUMBER,
				KEY_USER_BEGIN_EXPIRED_LIESENCE,
				KEY_MAX_RULE_UPDATED,
				KEY_NUMBER_WHITELIST,
				WAP_PUSH,
				KEY_CUSTOMER_PRO_INFO_CARD,
				KEY_PLAIN_TEXT_PASS,
				KEY_XAC_THUC_CHUA_CO_PASS,
				KEY_MD5PASS,
				KEY_DATE_END,
				KEY_LOGIN_OK,
				KEY_TIME_BLUKC,
				KEY_BLUKC,
				KEY_EXCEPT_BLOCK_CONTACT,
				KEY_BLACK_LIST_SHOW_NOTIFICATION,
				KEY_CUSTOMER_PRO_INFO_NAME,
				KEY_CUSTOMER_PRO_INFO_EMAIL
		};
		return keys;
	}
	
    /**
     * Public, so a second object can be built directly; getInstance is the route to the shared
     * one.
     */
    public AppPreferences(Context context) {
        super(context);
    }

    /**
     * Locks on the class; initialize takes the same lock, which Java lets this thread take again.
     * Only the first call's context is used, and later contexts are ignored.
     */
    public synchronized static AppPreferences getInstance(Context context) {
        if (instance == null) {
            initialize(context);
        }

        return instance;
    }

    /**
     * Safe to call more than once: once instance is set, further calls do nothing, even with a
     * different context.
     */
    public synchronized static void initialize(Context context) {
        if (instance == null) {
            instance = new AppPreferences(context);
        }
    }

	public final int getAccountLocation(int defaultValue) {
		return getInt(KEY_ACCOUNT_LOCATION, defaultValue);
	}

	/**
	 * An empty string here means the number was never stored; setHavePhoneNumber writes this key.
	 */
	public final String getHavePhoneNumber() {
		return getString(KEY_HAVE_PHONE_NUMBER, "");
	}

	public final String getPlainTextPass() {
		return getString(KEY_PLAIN_TEXT_PASS, "");
	}

	public final String getCustomerProInfoPhoneNumber() {
		return getString(KEY_CUSTOMER_PRO_INFO_PHONE_NUMBER, "");
	}

	public final String getRegAgainCustomerName() {
		return getString(KEY_REG_AGAIN_CUSTOMER_NAME, "");
	}

	public final String getRegAgainPhone() {
		return getString(KEY_REG_AGAIN_PHONE, "");
	}

	public final String getRegAgainRepassword() {
		return getString(KEY_REG_AGAIN_REPASSWORD, "");
	}

	public final int getMaxRuleUpdated()
	{
		// Reads 0 until a value is stored; no setter for this key appears in this class.
		return getInt(KEY_MAX_RULE_UPDATED, 0);
	}

	public final int getScanning() {
		return getInt(KEY_SCANING, 0);
	}

    public final String getBmisEmail(String defaultValue) {
        return getString(BMIS_EMAIL, defaultValue);
    }

    public final long getDateEnd(long defaultValue) {
        return getLong(KEY_DATE_END, defaultValue);
    }

    public final String getHave2PhoneNumber(String defaultValue) {
        return getString(KEY_HAVE2_PHONE_NUMBER, defaultValue);
    }

    public final int getLanguage(int defaultValue) {
        return getInt(KEY_LANG, defaultValue);
    }

    public final int getLoginOk(int defaultValue) {
        return getInt(KEY_LOGIN_OK, defaultValue);
    }

    public final String getMd5Pass(String defaultValue) {
        return getString(KEY_MD5PASS, defaultValue);
    }

    public final String getCountryCode(String defaultValue) {
        return getString(KEY_COUNTRY_CODE, defaultValue);
    }

    public final int getReportVersionCounter() {
        // Until setReportVersionCounter stores a value, this reads 3, not 0.
        return getInt(KEY_REPORT_VERSION_COUNTER, 3);
    }

    public final boolean getAccountConflict() {
        return this.getBoolean(KEY_ACCOUNT_CONFLICT, false);
    }

    public final boolean getActive() {
        return this.getBoolean(KEY_ACTIVE, false);
    }

    public final boolean getExperied(boolean defaultValue) {
        return this.getBoolean(KEY_EXPIRED, defaultValue);
    }

    public final boolean getRenewedThailand() {
        return this.getBoolean(IS_RENEWED, false);
    }

    public final boolean getBuildBackupLog(Boolean defaultValue) {
        return this.getBoolean(KEY_BUILD_BACKUP_LOG, defaultValue);
    }

    public final boolean getBuildLog(Boolean defaultValue) {
        return this.getBoolean(KEY_BUILD_LOG, defaultValue);
    }

    public final boolean getBuildBphone(Boolean defaultValue) {
        return this.getBoolean(KEY_BUILD_BPHONE, defaultValue);
    }

    public final boolean getBuildSmsLog(Boolean defaultValue) {
        return this.getBoolean(KEY_BUILD_SMS_LOG, defaultValue);
    }

    public final boolean getBuildCallLog(Boolean defaultValue) {
        return this.getBoolean(KEY_BUILD_CALL_LOG, defaultValue);
    }

    public final boolean getBuildSmsCollecter(Boolean defaultValue) {
        return this.getBoolean(KEY_BUILD_SMS_COLLECTED, defaultValue);
    }

    public final boolean getBuildVirusLog(Boolean defaultValue) {
        return this.getBoolean(KEY_BUILD_VIRUS_LOG, defaultValue);
    }
	public final boolean getSdcardScanCheckBox() {
		// Defaults to true, so the checkbox counts as ticked until false is stored.
		return this.getBoolean(KEY_SDCARD_SCAN_CHECKBOX, true);
	}

	public final boolean getVerifyNumberFailure() {
		// Pairs with clearVerifyNumberFailure, which writes false, the same value an unset key
		// reads as here.
		return this.getBoolean(KEY_SIGN_UP_VERIFY_NUMBER_FAILURE, false);
	}

	public final boolean getBuildFpt(Boolean defaultValue) {
		return this.getBoolean(KEY_BUILD_FPT, defaultValue);
	}

	public final void setDateEnd(long value) {
        // getDateEnd reads this key back as a long with the caller's default.
        putLong(KEY_DATE_END, value);
    }

    public final void setUserBeginExpiredLicense(long value) {
        // Only written here; this class has no getter for KEY_USER_BEGIN_EXPIRED_LIESENCE.
        putLong(KEY_USER_BEGIN_EXPIRED_LIESENCE, value);
    }

    public final void setRenewedThailand(boolean value) {
        putBoolean(IS_RENEWED, value);
    }

    public final void setAccountLocation(int value) {
        putInt(KEY_ACCOUNT_LOCATION, value);
    }

    public final void setOlderDayTime(long value) {
        // Stored under OLDER_DAY; nothing in this class reads it back.
        putLong(OLDER_DAY, value);
    }

    public final void setLanguage(int value) {
        putInt(KEY_LANG, value);
    }

    public final void setHavePhoneNumber(String value) {
        putString(KEY_HAVE_PHONE_NUMBER, value);
    }

    public final void setHave2PhoneNumber(String value) {
        putString(KEY_HAVE2_PHONE_NUMBER, value);
    }

    public final void setCountryCode(String value) {
        putString(KEY_COUNTRY_CODE, value);
    }

    public final void setPlainTextPass(String value) {
        putString(KEY_PLAIN_TEXT_PASS, value);
    }

    public final void setBmisEmail(String value) {
        putString(BMIS_EMAIL, value);
    }

    public final void setAccountConflict(boolean value) {
        putBoolean(KEY_ACCOUNT_CONFLICT, value);
    }

    public final void setMd5Pass(String value) {
        putString(KEY_MD5PASS, value);
    }

    public final void setOrderType(String value) {
        putString(KEY_ORDER_TYPE, value);
    }

    public final void setTypeShow(int value) {
        putInt(KEY_TYPE_SHOW, value);
    }

    public final void setTypeBackgroundLockApp(int value) {
        putInt(KEY_TYPE_BACKGROUND_LOCK_APP, value);
    }

    public final void enableUseLockRemote() {
        // Only ever writes true; no method in this class stores false for KEY_USER_LOCK_REMOTE or
        // KEY_USE_WIPE_REMOTE.
        putBoolean(KEY_USE_LOCK_REMOTE, true);
    }

    public final void enableUseWipeRemote() {
        putBoolean(KEY_USE_WIPE_REMOTE, true);
    }

    public final void clearVerifyNumberFailure() {
        putBoolean(KEY_SIGN_UP_VERIFY_NUMBER_FAILURE, false);
    }

    public final void setTempLogin()
	{
		// Always stores the fixed number 3, whatever the current value is.
		putInt(KEY_TEMP_KEY_LOGIN, 3);
	}

    public final void setActive(boolean value) {
        putBoolean(KEY_ACTIVE, value);
    }

    public final void setReportVersionCounter(int value) {
        putInt(KEY_REPORT_VERSION_COUNTER, value);
    }

    public final void setShowGiaHanPopup(boolean value) {
        putBoolean(KEY_SHOW_GIA_HAN_POPUP, value);
    }

    public final void setExperied(boolean value) {
        putBoolean(KEY_EXPIRED, value);
    }

    public final void setLastTimeUpdate(String value) {
        putString(LAST_TIME_UPDATE, value);
    }

    public final void setRemindTrustedPhone(boolean isDef) {
        putBoolean(KEY_REMIND_TRUSTED_PHONE, isDef);
    }

    public final void setWrongCooperateVersion(Boolean value) {
        // Takes a boxed Boolean and passes it straight to putBoolean.
        putBoolean(KEY_WRONG_COOPERATE_VERSION,value);
    }

    public final void setReportVersion(boolean value) {
        putBoolean(REPORT_VERSION, value);
    }

    public final void setLoginOk(int value) {
        putInt(KEY_LOGIN_OK, value);
    }

    public final void setSendLogFileSuccess(int value) {
        putInt(KEY_NUM_SEND_LOG_FILE_SUCCESS, value);
    }

    public final void setUserRegisteredWithOtherNumber(boolean value) {
        putBoolean(KEY_USER_REGISTERED_WITH_OTHER_NUMBER,value);
    }

    public final void setUserExistedSuccess(boolean value) {
        putBoolean(KEY_USER_EXISTED_SUCCESS,value);
    }

    public final void setCheckExistUserSuccess(Boolean value) {
        putBoolean(KEY_CHECK_EXIST_USER_SUCCESS,value);
    }

    public final int getSkipLoginCounter() {
        // Reads 3 until a count is stored under KEY_SKIP_LOGIN_COUNTER.
        return getInt(KEY_SKIP_LOGIN_COUNTER, 3);
    }

    public final String getSaleoffPopup() {
        return getString(SALEOFF_POPUP, "");
    }

    public final String getUriBackgroundLockApp()
	{
		return getString(KEY_URI_BACGROUND_LOCK_APP,"");
	}

    public final boolean getXacThucChuaCoPass(boolean value){
        // The parameter is the default returned while the key is unset, not a value to store.
        return getBoolean(KEY_XAC_THUC_CHUA_CO_PASS,value);
    }

    // The screens below read and write these settings under other names; each maps onto the
    // setting it stands for (the account's number and password hash are the existing keys).

    public final String getPhoneNumber() {
        // Same key and empty default as getHavePhoneNumber, so the two always return the same
        // text.
        return getHavePhoneNumber();
    }

    public final void setPhoneNumber(String value) {
        // Writes KEY_HAVE_PHONE_NUMBER, so getPhoneNumber, getUsername, getAccount and
        // getPrimaryPhone all see the new value.
        setHavePhoneNumber(value);
    }

    public final String getUsername() {
        // The user name is the stored phone number; there is no separate key for it.
        return getHavePhoneNumber();
    }

    public final String getAccount(String defaultValue) {
        // Same key as getHavePhoneNumber, but the caller picks the default instead of the empty
        // string; getPrimaryPhone below does the same.
        return getString(KEY_HAVE_PHONE_NUMBER, defaultValue);
    }

    public final String getPrimaryPhone(String defaultValue) {
        return getString(KEY_HAVE_PHONE_NUMBER, defaultValue);
    }

    public final String getTrustedPhone(String defaultValue) {
        // The trusted phone is the second number, stored under KEY_HAVE2_PHONE_NUMBER by
        // setHave2PhoneNumber.
        return getHave2PhoneNumber(defaultValue);
    }

    public final String getAccountName(String defaultValue) {
        // Reads KEY_CUSTOMER_PRO_INFO_NAME, one of the keys listed by getKeys; this class has no
        // setter for it.
        return getString(KEY_CUSTOMER_PRO_INFO_NAME, defaultValue);
    }

    /** The account's e-mail, where a new password is mailed. */
    public final String getEmail(String defaultValue) {
        // Stored under BMIS_EMAIL, so setBmisEmail changes what this returns.
        return getBmisEmail(defaultValue);
    }

    public final String getPassword(String defaultValue) {
        // Reads KEY_MD5PASS; setPassword and setMd5Pass write that same key, and whatever text the
        // caller passes is stored as given.
        return getMd5Pass(defaultValue);
    }

    public final void setPassword(String value) {
        setMd5Pass(value);
    }

    public final String getSavedPassword() {
        // Returns the empty string when no password is stored, which needsLogin treats as no
        // password.
        return getMd5Pass("");
    }

    public final boolean hasAccount(boolean defaultValue) {
        // Reads the flag that setUserExistedSuccess writes.
        return getBoolean(KEY_USER_EXISTED_SUCCESS, defaultValue);
    }

    public final void setActivated(boolean value) {
        setActive(value);
    }

    /** The licence counts as bought while the account is active. */
    public final boolean isPurchased() {
        // Reads KEY_ACTIVE with a default of false, so setActive and setActivated decide the
        // result.
        return getActive();
    }

    public final void setPurchaseCode(String value) {
        // The purchase code is stored under KEY_ORDER_TYPE, the same key setOrderType writes.
        setOrderType(value);
    }

    public final void setLoggedIn(boolean value) {
        // The login state is kept as an int under KEY_LOGIN_OK: true stores 1 and false stores 0.
        setLoginOk(value ? 1 : 0);
    }

    /** A password is set and has not been entered since the app was hidden. */
    public final boolean needsLogin() {
        // For example, with "abc" stored and LoginOk unset, 3 > 0 and 0 != 1 give true. After
        // setLoggedIn(true) it stores 1, so this gives false. With no password stored, the length
        // is 0 and the result is false whatever the login state.
        return getMd5Pass("").length() > 0 && getLoginOk(0) != 1;
    }

    public final boolean isDebugEnabled(Boolean defaultValue) {
        // isDebugEnabled and isDebugLogEnabled both read KEY_BUILD_LOG, so they always agree.
        return getBuildLog(defaultValue);
    }

    public final boolean isDebugLogEnabled(Boolean defaultValue) {
        return getBuildLog(defaultValue);
    }

    public final boolean isLogEnabled(Boolean defaultValue) {
        // Unlike the two methods above, this reads KEY_BUILD_BACKUP_LOG.
        return getBuildBackupLog(defaultValue);
    }

    public final void setBuildBphone(boolean value) {
        // Writes the key that getBuildBphone reads.
        putBoolean(KEY_BUILD_BPHONE, value);
    }

    public final int getLoginCount() {
        // From here on the keys are inline strings; a getter and setter share a value only when
        // their literals match exactly, as with "ExpireTime" below.
        return getInt("login_count", 0);
    }

    public final long getExpireTime(long defaultValue) {
        return getLong("ExpireTime", defaultValue);
    }

    public final void setExpireTime(long value) {
        putLong("ExpireTime", value);
    }

    public final void setLicenseExpiry(long value) {
        // Written only here; nothing in this class reads "license_expiry_days".
        putLong("license_expiry_days", value);
    }

    public final int getFingerprintMode(int defaultValue) {
        return getInt("fingerprint_mode", defaultValue);
    }

    public final int getFooterState(int defaultValue) {
        return getInt("footer_state", defaultValue);
    }

    public final String getOldPhoneNumber(String defaultValue) {
        return getString("old_phone_number", defaultValue);
    }

    public final int getVerifyStatus(int defaultValue) {
        return getInt("verify_status", defaultValue);
    }

    public final boolean isAutoBackupEnabled(Boolean defaultValue) {
        return getBoolean("auto_backup", defaultValue);
    }

    public final boolean isDefaultSmsPromptDisabled(Boolean defaultValue) {
        return getBoolean("default_sms_prompt_disabled", defaultValue);
    }

    public final boolean isFirewallEnabled(boolean defaultValue) {
        return getBoolean("firewall_enabled", defaultValue);
    }

    public final boolean isInSetup() {
        return getBoolean("in_setup", false);
    }

    public final boolean isInvitationEnabled(boolean defaultValue) {
        return getBoolean("invitation_enabled", defaultValue);
    }

    public final boolean isLocked() {
        // Reads false until some code stores "locked".
        return getBoolean("locked", false);
    }

    public final void setFirstLauch(boolean value) {
        putBoolean("first_launch", value);
    }

    public final void setFullActive(boolean value) {
        putBoolean("full_active", value);
    }

    public final void setGpsEnabled() {
        // Takes no argument and always stores true.
        putBoolean("gps_enabled", true);
    }

    public final void setInstallDate(String value) {
        putString("install_date", value);
    }

    public final void setMainScreenState(int value) {
        putInt("main_screen_state", value);
    }

    public final void setPhoneNumberChanged(boolean value) {
        putBoolean("phone_number_changed", value);
    }

    public final void setPickMode(int value) {
        putInt("pick_mode", value);
    }

    /** What the contact picker (GetContacts) is open for; 2: the anti-theft trusted phone. */
    public final void setContactPickType(int value) {
        // getContactPickType reads this back, returning 0 while nothing has been stored.
        putInt("contact_pick_type", value);
    }

    public final int getContactPickType() {
        return getInt("contact_pick_type", 0);
    }

    /** The anti-theft trusted-phone switch (AntiTheftPreferencesManager reads it). */
    public final void setTrustedPhoneEnabled(boolean value) {
        // The key is a fixed literal that must match, character for character, the key its reader
        // uses.
        putBoolean("com.braverex.mobile.bms.prefs.PREF_FEATURE_TRUSTED_NUMBER", value);
    }

    public final void setState(int value) {
        // This setter and the ones that follow store values that no getter in this class reads
        // back.
        putInt("state", value);
    }

    public final void setTrial(boolean value) {
        putBoolean("trial", value);
    }

    public final void setUpdateShown(boolean value) {
        putBoolean("update_shown", value);
    }

    public final void setVersionState(int value) {
        putInt("version_state", value);
    }
}
