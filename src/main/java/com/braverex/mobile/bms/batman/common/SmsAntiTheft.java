/*
 * Decides whether an SMS is an anti-theft command or report, then hands a command to
 * AntiTheftService. getProperties must run first: it splits the body into a command word and an
 * optional password, stores them in mParts, and checks the password against the PIN and then a
 * salted MD5 hash. It also checks the sender against the trusted-number list and returns the
 * outcome as Properties flags. doAntiTheft then reads mParts, requires the command's feature to be
 * enabled, builds an AntiTheftOperation and starts the service with the matching action. Three
 * static maps, all keyed by the lower-case command words, give each command its feature key,
 * intent action and numeric operation type.
 */
package com.braverex.mobile.bms.batman.common;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.telephony.PhoneNumberUtils;

import com.braverex.mobile.bms.batman.AntiTheftService;
import com.braverex.mobile.bms.batman.R;
import com.braverex.mobile.bms.batman.common.logging.Logger;
import com.braverex.mobile.bms.batman.common.logging.LoggerFactory;
import com.braverex.mobile.bms.batman.database.model.AntiTheftOperation;
import com.braverex.mobile.bms.batman.report.AntiTheftReport;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.StringTokenizer;

import unnamed.AppPreferences;
import unnamed.AppUtils2;
import unnamed.ContactLookup;
import unnamed.ContactNotFoundException;

/**
 * Anti-theft SMS processing class
 */
public class SmsAntiTheft {
    private static final String TAG = "SmsAntiTheft";
    private static final Logger LOGGER = LoggerFactory.getLogger(TAG);

    /**
     * Validates command words in getProperties. Every entry must also be a key in all three maps,
     * or doAntiTheft would look up null for its feature, action or type.
     */
    private static final List<String> sAllSmsCommands =
            Arrays.asList("backup", "saoluu", "takepicture", "chupanh", "calllog"
                    , "nhatky", "scream", "chuong", "location", "toado"
                    , "unlock", "mokhoa", "lock", "khoa", "wipe", "xoa");

    public static final String CMD_HEADER_ANTI_THEFT = "BMSCS";
    public static final String CMD_HEADER_ANTI_THEFT_VERSION = "2";
    public static final String CMD_HEADER_ANTI_THEFT_END = "##";
    public static final int NOT_CMD_ANTI_THEFT = 0;
    public static final int CMD_ANTI_THEFT = 1;
    public static final int CMD_ANTI_THEFT_TOKEN_WRONG = 2;
    public static final int CMD_ANTI_THEFT_EXIST = 3;

    private static final int REPORT_INDEX = 0;

    /**
     * These indexes are shared by the token list and mParts: the command word goes in slot 0 and
     * the password in slot 1.
     */
    private static final int CMD_INDEX = 0;
    private static final int PASS_INDEX = 1;

    /**
     * Maps a command to the preference feature key that doAntiTheft checks before acting; paired
     * words share one feature.
     */
    private static final Map<String, String> sCommandFeatures = new HashMap<String, String>();
    private static final Map<String, String> sCommandActions = new HashMap<String, String>();
    /**
     * Maps a command to the operation type stored on the AntiTheftOperation. doAntiTheft unboxes
     * the value, so a missing key would throw there.
     */
    private static final Map<String, Integer> sCommandTypes = new HashMap<String, Integer>();

    private Context mContext;
    /**
     * Filled only by getProperties. Before that, both slots hold "", so the map lookups in
     * doAntiTheft find nothing.
     */
    private String[] mParts;

    private AntiTheftMessage mMessage;

    /**
     * Properties of an anti-theft SMS message.
     */
    public static class Properties {
        private boolean mValidCommand = false;
        private boolean mValidReport = false;
        private boolean mValidPassword = false;
        private boolean mHasPassword = false;
        private boolean mTrusted = false;

        public static void setValidReport(Properties p, boolean value) {
            p.mValidReport = value;
        }

        public static boolean getValidCommand(Properties p) {
            return p.mValidCommand;
        }

        public static void setValidCommand(Properties p, boolean value) {
            p.mValidCommand = value;
        }

        public static boolean getHasPassword(Properties p) {
            return p.mHasPassword;
        }

        public static void setHasPassword(Properties p, boolean value) {
            p.mHasPassword = value;
        }

        public static boolean getValidPassword(Properties p) {
            return p.mValidPassword;
        }

        public static void setValidPassword(Properties p, boolean value) {
            p.mValidPassword = value;
        }

        public static boolean getTrusted(Properties p) {
            return p.mTrusted;
        }

        public static void setTrusted(Properties p, boolean value) {
            p.mTrusted = value;
        }

        public boolean iValidReport() {
            return mValidReport;
        }

        public boolean isAntiTheft() {
            return mValidCommand || mValidReport;
        }

        public boolean isValidCommand() {
            return mValidCommand;
        }
    }

    /**
     * Constructor
     *
     * @param context the context that been interacted with.
     * @param message an SMS that need processing for AntiTheft.
     */
    public SmsAntiTheft(Context context, AntiTheftMessage message) {
        this.mMessage = message;
        mContext = context;
        // Filling with "" keeps toLowerCase and equals in doAntiTheft and getProperties from
        // meeting a null slot.
        mParts = new String[2];
        Arrays.fill(mParts, "");
    }

    static {
        sCommandFeatures.put("backup", "BackupDataMode");
        sCommandFeatures.put("saoluu", "BackupDataMode");
        sCommandFeatures.put("takepicture", "TakePictureMode");
        sCommandFeatures.put("chupanh", "TakePictureMode");
        sCommandFeatures.put("calllog", "UseCallLog");
        sCommandFeatures.put("nhatky", "UseCallLog");
        sCommandFeatures.put("scream", "SCREAMMODE");
        sCommandFeatures.put("chuong", "SCREAMMODE");
        sCommandFeatures.put("location", "UseLocationRemote");
        sCommandFeatures.put("toado", "UseLocationRemote");
        sCommandFeatures.put("unlock", "UseLockRemote");
        sCommandFeatures.put("mokhoa", "UseLockRemote");
        sCommandFeatures.put("lock", "UseLockRemote");
        sCommandFeatures.put("khoa", "UseLockRemote");
        sCommandFeatures.put("wipe", "UseWipeRemote");
        sCommandFeatures.put("xoa", "UseWipeRemote");
    }

    static {
        sCommandActions.put("backup", "com.braverex.mobile.bms.batman.action.BACKUP");
        sCommandActions.put("saoluu", "com.braverex.mobile.bms.batman.action.BACKUP");
        sCommandActions.put("takepicture", "com.braverex.mobile.bms.batman.action.CAPTURE");
        sCommandActions.put("chupanh", "com.braverex.mobile.bms.batman.action.CAPTURE");
        sCommandActions.put("calllog", "com.braverex.mobile.bms.batman.action.GET_CALL_LOG");
        sCommandActions.put("nhatky", "com.braverex.mobile.bms.batman.action.GET_CALL_LOG");
        sCommandActions.put("scream", "com.braverex.mobile.bms.batman.action.SCREAM");
        sCommandActions.put("chuong", "com.braverex.mobile.bms.batman.action.SCREAM");
        sCommandActions.put("location", "com.braverex.mobile.bms.batman.action.LOCATE");
        sCommandActions.put("toado", "com.braverex.mobile.bms.batman.action.LOCATE");
        sCommandActions.put("unlock", "com.braverex.mobile.bms.batman.action.UNLOCK");
        sCommandActions.put("mokhoa", "com.braverex.mobile.bms.batman.action.UNLOCK");
        sCommandActions.put("lock", "com.braverex.mobile.bms.batman.action.LOCK_SCREEN");
        sCommandActions.put("khoa", "com.braverex.mobile.bms.batman.action.LOCK_SCREEN");
        sCommandActions.put("wipe", "com.braverex.mobile.bms.batman.action.WIPE");
        sCommandActions.put("xoa", "com.braverex.mobile.bms.batman.action.WIPE");
    }

    static {
        sCommandTypes.put("backup", 6);
        sCommandTypes.put("saoluu", 6);
        sCommandTypes.put("takepicture", 2);
        sCommandTypes.put("chupanh", 2);
        sCommandTypes.put("calllog", 3);
        sCommandTypes.put("nhatky", 3);
        sCommandTypes.put("scream", 4);
        sCommandTypes.put("chuong", 4);
        sCommandTypes.put("location", 1);
        sCommandTypes.put("toado", 1);
        sCommandTypes.put("unlock", 9);
        sCommandTypes.put("mokhoa", 9);
        sCommandTypes.put("lock", 8);
        sCommandTypes.put("khoa", 8);
        sCommandTypes.put("wipe", 10);
        sCommandTypes.put("xoa", 10);
    }

    /**
     * Splits the stored list on runs of non-digits and compares each piece with
     * PhoneNumberUtils.compare. For example, "0911;0922" yields "0911" and "0922". A stored number
     * written with inner spaces, such as "091 1234", splits into two pieces, and neither will
     * match the whole number.
     */
    private static boolean containsContactId(String contactIds, String contactId) {
        if (contactIds == null) {
            return false;
        }
        for (String id : contactIds.split("\\D+")) {
            if (PhoneNumberUtils.compare(id, contactId)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Returns false for a null or empty body, and for any body whose type is not 2. Otherwise a
     * body matches if it equals the new-SIM report text or the message of any stored operation's
     * report, ignoring case in both checks.
     */
    private boolean isValidReport() {
        if (mMessage.body != null && mMessage.type != 2
                || (mMessage.body != null && mMessage.body.isEmpty())) {
            return false;
        }
        if (mMessage.body != null) {
            if (mMessage.body.equalsIgnoreCase(
                    AntiTheftCommon.LocaleConfiguration.getInstance(mContext).
                    getString(R.string.report_new_sim))) {
                return true;
            } else {
                // Scans every stored operation on each call, skipping reports that fail to parse
                // or have an empty message.
                List<AntiTheftOperation> operations = AntiTheftCommon.getAllOperations(mContext);
                if (operations != null && !operations.isEmpty()) {
                    AntiTheftReport report;
                    for (AntiTheftOperation op : operations) {
                        report = AntiTheftReport.parse(op.getReport());
                        if (report != null && !report.getMessage().isEmpty() &&
                                mMessage.body.equalsIgnoreCase(report.getMessage())) {
                            return true;
                        }
                    }
                }
            }
        }
        return false;
    }

    /**
     * Perform anti-theft operation.
     */
    public void doAntiTheft() {
        AntiTheftPreferencesManager prefs = AntiTheftPreferencesManager.getInstance(mContext);

        // The body keeps its original case, so the command is lower-cased here to match the map
        // keys; "LOCATION" becomes "location".
        String command = mParts[CMD_INDEX].toLowerCase();
        LOGGER.debug("Command " + command);

        if (!prefs.isEnableFeature(sCommandFeatures.get(mParts[CMD_INDEX].toLowerCase()))) {
            LOGGER.info("Feature " + sCommandFeatures.get(command) + " is not enable.");
            return;
        }

        Bundle extras = new Bundle();
        // Paired words map to the same action, so "location" and its partner start the same
        // service handler.
        String action = sCommandActions.get(command);
        // Build operation
        AntiTheftOperation antiTheftOperation = new AntiTheftOperation();
        // A new operation id is generated for each SMS, so two identical SMS commands produce two
        // separate operations.
        antiTheftOperation.setId(AntiTheftCommon.genOpId());
        antiTheftOperation.setChannel(1);
        // The source records the sender address carried by the message.
        antiTheftOperation.setSource(this.mMessage.address);
        antiTheftOperation.setType(sCommandTypes.get(command));
        antiTheftOperation.setCountdown(10);
        antiTheftOperation.setStatus(1);
        antiTheftOperation.setReport(null);
        // The arrival date is the current time in epoch milliseconds; the performed and reported
        // dates start at -1.
        antiTheftOperation.setArrivalDate(new Date().getTime());
        antiTheftOperation.setPerformedDate(-1);
        antiTheftOperation.setReportedDate(-1);

        antiTheftOperation.getType();

        // Extras
        extras.putParcelable("com.braverex.mobile.bms.batman.extra.PARAM_ANTI_THEFT_OPERATION",
                new ParcelableAntiTheftOperation(antiTheftOperation));
        // Passes the stored MD5 password from AppPreferences, or "" when none is stored, and not
        // the password typed in the SMS.
        extras.putString("com.braverex.mobile.bms.batman.extra.PARAM_LOCK_PASSWORD"
        		, AppPreferences.getInstance(mContext).getMd5Pass(""));
        extras.putString("com.braverex.mobile.bms.batman.extra.PARAM_REQUEST_COMP_NAME", TAG);

        // The explicit service class together with the action chosen above decides which handler
        // runs.
        Intent intent = new Intent(mContext, AntiTheftService.class);
        intent.setAction(action);
        intent.putExtras(extras);

        mContext.startService(intent);
    }

    /**
     * Check if this SMS is valid anti-theft message.
     *
     * @return instance of {@link com.braverex.mobile.bms.batman.common.SmsAntiTheft.Properties}.
     */
    public Properties getProperties() {
        Properties properties = new Properties();

        // Type 2 messages are checked only as reports, so their command and password flags stay
        // false.
        if (mMessage.type == 2) {
            Properties.setValidReport(properties, isValidReport());
            return properties;
        }

        // Only type 1 messages are parsed as commands; any other type returns with every flag
        // false.
        if (mMessage.type != 1) {
            Properties.setValidCommand(properties, false);
            return properties;
        }

        if (mMessage.body == null) {
            return properties;
        }

        // StringTokenizer splits on whitespace, so "lock 1234" gives two tokens. "lock 1234 x" is
        // rejected as soon as a third token appears.
        StringTokenizer tokenizer = new StringTokenizer(mMessage.body);
        List<String> tokens = new ArrayList<String>(2);
        int nTokens = 0;
        while (tokenizer.hasMoreElements()) {
            // More than 2 parts is not valid
            if (nTokens >= 2) {
                Properties.setValidCommand(properties, false);
                return properties;
            }
            tokens.add(tokenizer.nextToken());
            ++nTokens;
        }

        // A body made only of whitespace yields no tokens and is rejected here.
        if (tokens.size() < 1) {
            Properties.setValidCommand(properties, false);
            return properties;
        }

        mParts[CMD_INDEX] = tokens.get(CMD_INDEX);

        /* Check if valid command */
        boolean lockCommand = false;
        // Matching ignores case. lockCommand is set only for the two lock words, which are the
        // only commands that require a password.
        for (String command : sAllSmsCommands) {
            if (mParts[CMD_INDEX].equalsIgnoreCase(command)) {
                lockCommand = command.equals("lock") || command.equals("khoa");
                Properties.setValidCommand(properties, true);
                break;
            }
        }

        if (!Properties.getValidCommand(properties)) {
            return properties;
        }

        // Lock command can't not has password
        if (lockCommand && tokens.size() < 2) {
            Properties.setValidCommand(properties, false);
            return properties;
        }

        if (tokens.size() < 2) {
            Properties.setHasPassword(properties, false);
        } else {
            // Without a second token, slot 1 keeps its initial "".
            mParts[PASS_INDEX] = tokens.get(PASS_INDEX);
            Properties.setHasPassword(properties, true);
        }

        /* Check password */
        if (Properties.getHasPassword(properties)) {
            // Plain PIN code
            String validPwd = AntiTheftPreferencesManager.getInstance(mContext).getPinCode();
            Properties.setValidPassword(properties, mParts[PASS_INDEX].equals(validPwd));
            if (!Properties.getValidPassword(properties)) {
                // Salted password hash
                mParts[PASS_INDEX] = AppUtils2.md5Hex(("<salt_prefix>"
                        + mParts[PASS_INDEX] + "<salt_suffix>").getBytes());
                validPwd = AppPreferences.getInstance(mContext).getMd5Pass("");
                Properties.setValidPassword(properties, mParts[PASS_INDEX].equals(validPwd));
            }
        }

        // If use password but it is invalid
        if (!Properties.getValidPassword(properties) && Properties.getHasPassword(properties)) {
            Properties.setValidCommand(properties, false);
            return properties;
        }

        // Check if trusted
        AntiTheftPreferencesManager prefs = AntiTheftPreferencesManager.getInstance(mContext);
        boolean trustedFeatureEnabled =
                prefs.isEnableFeature("com.braverex.mobile.bms.prefs.PREF_FEATURE_TRUSTED_NUMBER");
        ContactLookup contactLookup = ContactLookup.getInstance();

        // A sender not found among contacts counts as untrusted. Otherwise the contact's number is
        // compared against the stored trusted list.
        try {
            String number = String.valueOf(contactLookup.findContact(mMessage.address)
                    .number);
            Properties.setTrusted(properties,
                    containsContactId(prefs.getTrustedNumber(""), number));
        } catch (ContactNotFoundException ex) {
            Properties.setTrusted(properties, false);
        }

        // Trusted and not set password
        if (Properties.getTrusted(properties) && !Properties.getHasPassword(properties)) {
            Properties.setValidCommand(properties, true);
            LOGGER.debug("Trusted without password.");
            return properties;
        }

        // Use trusted number feature but number not trusted
        if (trustedFeatureEnabled && !Properties.getTrusted(properties)) {
            Properties.setValidCommand(properties, false);
            return properties;
        }

        // Trusted but invalid password
        if (Properties.getTrusted(properties) && !Properties.getValidPassword(properties)) {
            LOGGER.debug("Trusted but invalid password");
            Intent intent = new Intent("AntiTheft");
            intent.setComponent(new ComponentName(mContext, "com.braverex.sms.SendSMSService"));

            Bundle bund = new Bundle();
            bund.putString("phone number", mMessage.address);
            bund.putString("content", mContext.getString(R.string.incorrect_password_sms));
            intent.putExtras(bund);
            mContext.startService(intent);
            Properties.setValidCommand(properties, false);
            Properties.setValidPassword(properties, false);
            return properties;
        }

        // On reaching this line, validPassword is true only when a password was given and matched.
        // An untrusted sender with no password, such as "location" with the feature off, therefore
        // ends with an invalid command.
        Properties.setValidCommand(properties, Properties.getValidPassword(properties));
        LOGGER.debug("Valid password: " + Properties.getValidPassword(properties));

        return properties;
    }
}
