/*
 * Decides whether a number, sender or name matches the user's contacts, a blacklist, a whitelist,
 * time-block rules, a bundled list of sender names or a private contact list. Static caches
 * (contactNames, contactNumbers, blackList, whiteList, ruleList) are filled from the contacts
 * provider or DatabaseAdapter on the first check that finds them null or empty, and stay until a
 * load method replaces them. privateBoxList and brandNames are cached per SpamFilter object
 * instead. Most checks write a debug log when the build-log flag and the SMS- or call-log flag are
 * set, and four of them return false whenever the SMS-collector flag is on.
 */
package unnamed;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.database.Cursor;
import android.net.Uri;
import android.provider.ContactsContract;
import android.telephony.TelephonyManager;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Locale;
import java.util.regex.Pattern;

public final class SpamFilter {
    /**
     * Time-block rules from getTimesBlocks; loadRuleList stores null rather than an empty list,
     * and isInWithinAllowedTime only tests it for null.
     */
    public static ArrayList ruleList;
    /**
     * Decoded, lowercased text of the brand_names raw resource, loaded by the first
     * checkBrandName2 call that gets past its country and sender tests; left empty when reading
     * fails, which turns the lookup off without rereading the file.
     */
    public String brandNames;
    /**
     * Lowercased entries with phone characters stripped; isInBlacklist reloads it when it is null
     * or empty.
     */
    public static ArrayList blackList = null;
    /**
     * Built like blackList from the whitelist table; isInWhitelist reloads it when it is null or
     * empty.
     */
    public static ArrayList whiteList = null;
    /**
     * Lowercase display names of contacts that have a phone number, each followed by ';' after a
     * leading ';', e.g. ";ann;bob;"; null until loaded or after a failed load.
     */
    public static String contactNames = null;
    /**
     * Contact numbers with punctuation removed, each followed by ';' after a leading ';', e.g.
     * ";0911;112;".
     */
    public static String contactNumbers = null;
    /**
     * ';'-joined addresses from the private contact provider, loaded on first use by
     * checkInPrivateBoxList2.
     */
    public String privateBoxList = null;

    /**
     * Loads contactNames when null, then does a plain substring test on the lowercased name, so
     * part of a name also matches: "an" matches ";ann;". Any exception gives false.
     */
    public static boolean isInContactNameList(Context context, String str) {
        String lowerCase = str.toLowerCase(Locale.getDefault());
        boolean result = false;
        try {
            if (contactNames == null) {
                loadContactNameList2(context);
            }
            String names = contactNames;
            boolean found;
            if (names != null && !names.contains(lowerCase)) {
                found = false;
            } else {
                found = true;
            }
            AppPreferences preferences = AppPreferences.getInstance(context);
            Boolean defaultValue = Boolean.FALSE;
            boolean buildLog = preferences.getBuildLog(defaultValue);
            boolean smsLog = preferences.getBuildSmsLog(defaultValue);
            boolean callLog = preferences.getBuildCallLog(defaultValue);
            // The same gate is used throughout: the build-log flag plus either the call-log or
            // SMS-log flag.
            if (buildLog && (callLog || smsLog)) {
                AppUtils2.writeDebugLog("LOG::BkavApplication::checkInContactlist():: kq = " + found);
            }
            result = found;
        } catch (Exception e) {
        }
        return result;
    }

    /**
     * Queries every contact and keeps display_name for rows whose has_phone_number is above 0. Any
     * exception, such as a null cursor or a non-numeric flag, leaves contactNames null.
     */
    public static void loadContactNameList2(Context context) {
        AppPreferences preferences = AppPreferences.getInstance(context);
        Boolean defaultValue = Boolean.FALSE;
        boolean buildLog = preferences.getBuildLog(defaultValue);
        boolean smsLog = preferences.getBuildSmsLog(defaultValue);
        boolean callLog = preferences.getBuildCallLog(defaultValue);
        try {
            // Starts with ';' so every name sits between two separators.
            StringBuilder sb = new StringBuilder(";");
            Cursor cursor = context.getContentResolver().query(ContactsContract.Contacts.CONTENT_URI, null, null, null, null);
            if (cursor.getCount() > 0) {
                while (cursor.moveToNext()) {
                    String string = cursor.getString(cursor.getColumnIndex("display_name"));
                    // has_phone_number is read as a string and parsed; contacts without a number
                    // are left out.
                    if (Integer.parseInt(cursor.getString(cursor.getColumnIndex("has_phone_number"))) > 0) {
                        sb.append(string.toLowerCase(Locale.getDefault()) + ";");
                    }
                }
            }
            contactNames = sb.toString();
        } catch (Exception e) {
            contactNames = null;
        }
        if (buildLog && (callLog || smsLog)) {
            AppUtils2.writeDebugLog("LOG::BkavApplication::loadContactNameList() done");
        }
    }

    /**
     * First asks AppUtils2.getContactNameByNumber: a name of exactly "SPAM" means not a contact,
     * and any other non-empty name means a contact. Only without a name does it search
     * contactNumbers, reloading it when null or empty.
     */
    public static boolean isInContactList(Context context, String str) {
        AppPreferences preferences = AppPreferences.getInstance(context);
        Boolean defaultValue = Boolean.FALSE;
        boolean buildLog = preferences.getBuildLog(defaultValue);
        boolean smsLog = preferences.getBuildSmsLog(defaultValue);
        boolean callLog = preferences.getBuildCallLog(defaultValue);
        String contactName = AppUtils2.getContactNameByNumber(context, str);
        boolean result = false;
        if (contactName != null && contactName.equals("SPAM")) {
            if (buildLog && (callLog || smsLog)) {
                AppUtils2.writeDebugLog("LOG::BkavApplication::checkInContactlist()::phone = " + str + "; kq = in SPAM contact");
            }
            return false;
        }
        boolean hasName;
        if (contactName != null && contactName.length() > 0) {
            hasName = true;
        } else {
            hasName = false;
        }
        if (!hasName) {
            try {
                String numbers = contactNumbers;
                if (numbers == null || numbers.equals("")) {
                    loadContactList2(context);
                }
                String loadedNumbers = contactNumbers;
                if (loadedNumbers != null) {
                    if (!loadedNumbers.contains(str)) {
                        result = false;
                    } else {
                        int length = str.length();
                        // Numbers of 7 or more characters match anywhere as a substring. Shorter
                        // ones use only the first occurrence: "112" in ";0911;112;" is first found
                        // at index 6, with ';' at 5 and 9, so it counts.
                        if (length < 7) {
                            // Short numbers only count when they match a whole ';'-separated entry
                            int index = contactNumbers.indexOf(str);
                            if (index <= 0) {
                                result = false;
                            } else {
                                int end = length + index;
                                if (end >= contactNumbers.length()) {
                                    result = false;
                                } else if (contactNumbers.charAt(index - 1) == ';' && contactNumbers.charAt(end) == ';') {
                                    result = true;
                                }
                            }
                        } else {
                            result = true;
                        }
                    }
                } else {
                    result = true;
                }
            } catch (Exception e) {
                // An exception leaves result false; it is logged only when logging is on.
                if (buildLog && (callLog || smsLog)) {
                    StringHelper.logException(e, new StringBuilder("LOG::BkavApplication::checkInContactlist():: Exception = "));
                }
            }
        } else {
            result = true;
        }
        if (buildLog && (callLog || smsLog)) {
            AppUtils2.writeDebugLog("LOG::BkavApplication::checkInContactlist()::phone = " + str + "; kq = " + result);
        }
        return result;
    }

    /**
     * Reads data1 of every phone row and strips spaces, '-', '(', ')' and ',', so "(091) 234-567"
     * becomes "091234567;".
     */
    public static void loadContactList2(Context context) {
        AppPreferences preferences = AppPreferences.getInstance(context);
        Boolean defaultValue = Boolean.FALSE;
        boolean buildLog = preferences.getBuildLog(defaultValue);
        boolean smsLog = preferences.getBuildSmsLog(defaultValue);
        boolean callLog = preferences.getBuildCallLog(defaultValue);
        StringBuilder sb = new StringBuilder("");
        Uri uri = ContactsContract.CommonDataKinds.Phone.CONTENT_URI;
        Cursor cursor = context.getContentResolver().query(uri, new String[]{"data1"}, null, null, null);
        int error;
        if (cursor != null) {
            while (cursor.moveToNext()) {
                sb.append((cursor.getString(cursor.getColumnIndex("data1")) + ";").replace(" ", "").replace("-", "").replace("(", "").replace(")", "").replace(",", ""));
            }
            cursor.close();
            error = 0;
        } else {
            error = 1;
        }
        // error is only ever 0 or 1, so contactNumbers is always set to ';' plus the collected
        // numbers, which is just ";" when the query returns no cursor.
        if (error < 2) {
            contactNumbers = ";" + sb.toString();
        } else {
            contactNumbers = null;
        }
        if (buildLog && (callLog || smsLog)) {
            AppUtils2.writeDebugLog("LOG::BkavApplication::loadContactList()::error = " + error);
        }
    }

    /**
     * Reloads blackList when it is null or empty, then tests the lowercased input against each
     * entry, first as a substring and then through '*' wildcards. Leaving the labeled block by
     * break keeps found true; falling out of it sets found to false.
     */
    public static boolean isInBlacklist(Context context, String str) {
        ArrayList list = blackList;
        if (list == null || list.size() == 0) {
            loadBlackList2(context);
        }
        ArrayList loadedList = blackList;
        boolean found;
        search: {
            if (loadedList != null && loadedList.size() > 0) {
                String lowerCase = str.toLowerCase(Locale.getDefault());
                for (int i = 0; i < blackList.size(); i++) {
                    String entry = (String) blackList.get(i);
                    // The input must lie inside the entry, not the other way round: "0912" matches
                    // entry "0912345".
                    boolean contains = entry.contains(lowerCase);
                    found = true;
                    if (contains) {
                        break search;
                    }
                    // An entry may hold a '*' wildcard at its start, its end or in between
                    int starIndex = entry.lastIndexOf("*");
                    // Only the last '*' is considered. A leading '*' turns "*99" into the regex
                    // ".*99$", matching any input ending in 99; a trailing '*' turns "09*" into
                    // "^09.*". matches() needs the whole input to fit.
                    if (starIndex == 0 && lowerCase.matches("." + entry + "$") || starIndex == entry.length() - 1
                            && lowerCase.matches("^" + entry.substring(0, entry.length() - 1) + ".*")) {
                        break search;
                    }
                    if (starIndex > 0 && starIndex < entry.length() - 1) {
                        String prefix = entry.substring(0, starIndex);
                        starIndex++;
                        // The '*' stands for any run of characters. For "09*99", the pattern
                        // becomes "^09.*99".
                        if (lowerCase.matches("^" + prefix + ".*" + entry.substring(starIndex))) {
                            break search;
                        }
                    }
                }
            }
            // Reached only when no entry matched or the list is empty.
            found = false;
        }
        AppPreferences preferences = AppPreferences.getInstance(context);
        Boolean defaultValue = Boolean.FALSE;
        if (preferences.getBuildLog(defaultValue)) {
            boolean smsLog = preferences.getBuildSmsLog(defaultValue);
            boolean callLog = preferences.getBuildCallLog(defaultValue);
            if (smsLog || callLog) {
                AppUtils2.writeDebugLog("LOG::BkavApplication::checkInNHCBlacklist():: kq = " + found);
            }
        }
        // The SMS-collector flag forces false; the log above still records the unforced result.
        return !preferences.getBuildSmsCollecter(defaultValue) ? found : false;
    }

    /**
     * Rebuilds blackList from blacklist rows whose column 2 is 2 or 3, plus every call-rule row;
     * column 0 of each goes through AppUtils2.stripAllPhoneChars and is lowercased. The adapter is
     * opened before both queries and closed after both cursors are closed.
     */
    public static void loadBlackList2(Context context) {
        // A fresh list replaces the old one, so a reload doesn't duplicate entries.
        blackList = new ArrayList();
        DatabaseAdapter databaseAdapter = new DatabaseAdapter(context.getApplicationContext());
        databaseAdapter.open2();
        Cursor blacklist = databaseAdapter.getBlacklist();
        if (blacklist != null) {
            while (blacklist.moveToNext()) {
                if (blacklist.getInt(2) == 2 || blacklist.getInt(2) == 3) {
                    blackList.add(AppUtils2.stripAllPhoneChars(blacklist.getString(0)).toLowerCase(Locale.getDefault()));
                }
            }
            blacklist.close();
        }
        Cursor callRules = databaseAdapter.getCallRules();
        if (callRules != null) {
            while (callRules.moveToNext()) {
                blackList.add(AppUtils2.stripAllPhoneChars(callRules.getString(0)).toLowerCase(Locale.getDefault()));
            }
            callRules.close();
        }
        databaseAdapter.close2();
        AppPreferences preferences = AppPreferences.getInstance(context);
        Boolean defaultValue = Boolean.FALSE;
        if (preferences.getBuildLog(defaultValue) && (preferences.getBuildSmsLog(defaultValue) || preferences.getBuildCallLog(defaultValue))) {
            String strJoin = "";
            for (String entry : (ArrayList<String>) blackList) {
                strJoin = StringHelper.join(strJoin, entry);
            }
            AppUtils2.writeDebugLog("LOG::BkavApplication::loadBlackList()::BlackList = " + strJoin);
        }
    }

    /**
     * Splits the SERVER_WHITE_LIST setting on ';' and returns true as soon as one piece, compiled
     * as a regex, matches the whole input. Each piece is compiled on every call, and a piece that
     * isn't valid regex throws PatternSyntaxException to the caller.
     */
    public static boolean matchesServerWhiteList(Context context, String str) {
        String[] patterns = FilterSettings.getInstance(context).getString("SERVER_WHITE_LIST", "").split(";");
        for (String pattern : patterns) {
            if (Pattern.compile(pattern).matcher(str).matches()) {
                return true;
            }
        }
        return false;
    }

    /**
     * Returns true at once when the input contains one of four fixed substrings, or when its
     * suffix appears in the decoded AppUtils.cachedList. Otherwise it tests whiteList entries with
     * the same substring and wildcard rules as isInBlacklist.
     */
    public static boolean isInWhitelist(Context context, String str) {
        String lowerCase = str.toLowerCase(Locale.getDefault());
        boolean contains = lowerCase.contains("bmail.vn");
        boolean result = false;
        boolean found = true;
        search: {
            if (!contains && !lowerCase.contains("bkavgroup#") && !lowerCase.contains("btalk") && !lowerCase.contains("bphone")) {
                // Inputs under 9 characters are passed to StringHelper.wrapWith with ';' on both
                // sides; longer ones keep their last 9 characters plus ';', so "+84912345678"
                // gives "912345678;".
                String suffix = lowerCase.length() < 9 ? StringHelper.wrapWith(";", lowerCase, ";") : lowerCase.substring(lowerCase.length() - 9) + ";";
                if (AppUtils.cachedList == null) {
                    // Decoded once and kept in AppUtils.cachedList for later calls.
                    AppUtils.cachedList = AppUtils.decode("Jg5S1lPibLkNVvBTSA6qLw5zpaZVD+/SrpSVEsstYqbkaHuv7bH3+UNo88JWgKPOOzDZHoRSGEIKLdVizaCtvOGOlTxzLUE7l5fxbpnqXB7TecxCec2cC5R2YcfeZZKfZqwcea5kXw/ytDOzijtn9y/gQfr1utRUwf1Nvx1xyErClmwkwLThay2aYHR/nyIm+q3Ih4Ns3EaSEjb6kFc7QGCAGFEYc+uV/O3/swOObHQyqOlFkCBvui/rydaFTMbswWCqxU0BRixj6QLoT3AmHYZssFvWQhgJYCXFb0bxuGfsI9bmKOho0JK05KkXybgLse0g5g4UDuGTu5yrmrxc/C4fjrxWEpMYF/dCvZckB8r1pMaTX8jx8Me3OGfKhl9FZ/ut23EOkMJgXgm6ymydZvh9/peP8u3fh496Gz7Ihp4lw+EnyeyXLQ==");
                }
                String cachedList = AppUtils.cachedList;
                if (cachedList == null || !cachedList.contains(suffix)) {
                    ArrayList list = whiteList;
                    if (list == null || list.size() == 0) {
                        loadWhiteList2(context);
                    }
                    ArrayList loadedList = whiteList;
                    if (loadedList != null && loadedList.size() > 0) {
                        for (int i = 0; i < whiteList.size(); i++) {
                            String entry = (String) whiteList.get(i);
                            if (entry.contains(lowerCase)) {
                                break search;
                            }
                            // An entry may hold a '*' wildcard at its start, its end or in between
                            int starIndex = entry.lastIndexOf("*");
                            if (starIndex == 0 && lowerCase.matches("." + entry + "$") || starIndex == entry.length() - 1
                                    && lowerCase.matches("^" + entry.substring(0, entry.length() - 1) + ".*")) {
                                break search;
                            }
                            if (starIndex > 0 && starIndex < entry.length() - 1) {
                                String prefix = entry.substring(0, starIndex);
                                starIndex++;
                                if (lowerCase.matches("^" + prefix + ".*" + entry.substring(starIndex))) {
                                    break search;
                                }
                            }
                        }
                    }
                    // Reached only when neither list matched.
                    found = false;
                }
            }
        }
        AppPreferences preferences = AppPreferences.getInstance(context);
        Boolean defaultValue = Boolean.FALSE;
        // result stays false when the SMS-collector flag is on; unlike isInBlacklist, the log
        // shows this forced value.
        if (!preferences.getBuildSmsCollecter(defaultValue)) {
            result = found;
        }
        if (preferences.getBuildLog(defaultValue)) {
            boolean smsLog = preferences.getBuildSmsLog(defaultValue);
            boolean callLog = preferences.getBuildCallLog(defaultValue);
            if (smsLog || callLog) {
                AppUtils2.writeDebugLog("LOG::BkavApplication::checkInNHCWhitelist():: kq = " + result);
            }
        }
        return result;
    }

    /**
     * Rebuilds whiteList from every whitelist row, with column 0 stripped and lowercased. Its
     * debug log is gated on getBuildBphone together with the call- or SMS-log flag.
     */
    public static void loadWhiteList2(Context context) {
        whiteList = new ArrayList();
        DatabaseAdapter databaseAdapter = new DatabaseAdapter(context);
        databaseAdapter.open2();
        Cursor whitelist = databaseAdapter.getWhitelist();
        if (whitelist != null) {
            while (whitelist.moveToNext()) {
                whiteList.add(AppUtils2.stripAllPhoneChars(whitelist.getString(0)).toLowerCase(Locale.getDefault()));
            }
            whitelist.close();
        }
        databaseAdapter.close2();
        AppPreferences preferences = AppPreferences.getInstance(context);
        Boolean defaultValue = Boolean.FALSE;
        if (preferences.getBuildBphone(defaultValue) && (preferences.getBuildCallLog(defaultValue) || preferences.getBuildSmsLog(defaultValue))) {
            String strJoin = "";
            for (String entry : (ArrayList<String>) whiteList) {
                strJoin = StringHelper.join(strJoin, entry);
            }
            AppUtils2.writeDebugLog("LOG::BkavApplication::loadWhiteList()::WhiteList = " + strJoin);
        }
    }

    /**
     * Tells whether the current time falls inside one rule's days and minutes-of-day window, with
     * the rule's fields passed in; ruleList is only tested for null. Modes 1 and 3 use a same-day
     * window, modes 2 and 4 one that crosses midnight, and any other mode gives false.
     */
    public static boolean isInWithinAllowedTime(Context context, int dayMask, int startTime, int endTime, int mode) {
        AppPreferences preferences = AppPreferences.getInstance(context);
        Boolean defaultValue = Boolean.FALSE;
        boolean buildLog = preferences.getBuildLog(defaultValue);
        boolean smsLog = preferences.getBuildSmsLog(defaultValue);
        boolean callLog = preferences.getBuildCallLog(defaultValue);
        boolean allowed;
        if (ruleList != null) {
            int dayOfWeek = Calendar.getInstance().get(Calendar.DAY_OF_WEEK);
            allowed = true;
            if (dayOfWeek == Calendar.SUNDAY) {
                // Calendar gives Sunday as 1; making it 8 puts dayIndex in 0 to 6 with Sunday
                // last.
                dayOfWeek = 8;
            }
            // Bit 0 of the day mask is Monday, bit 6 is Sunday
            int dayIndex = dayOfWeek - 2;
            switch (mode) {
                case 1:
                case 3:
                    // Same-day window: today's bit must be set and now, in minutes since midnight,
                    // must lie in startTime..endTime, e.g. 08:30 is 510, inside 480..1020.
                    if ((dayMask & 1 << dayIndex) <= 0) {
                        allowed = false;
                    } else {
                        int hourMinutes = Calendar.getInstance().get(Calendar.HOUR_OF_DAY) * 60;
                        int now = Calendar.getInstance().get(Calendar.MINUTE) + hourMinutes;
                        if (startTime > now || now > endTime) {
                            allowed = false;
                        }
                    }
                    break;
                case 2:
                case 4:
                    // Overnight window: on a selected day, any time from startTime on passes, and
                    // an earlier time passes only if yesterday's bit is set and now is at most
                    // endTime. With start 1320 and end 360, 05:00 is 300, so it passes when
                    // yesterday is set.
                    if ((1 << dayIndex & dayMask) > 0) {
                        int hourMinutes = Calendar.getInstance().get(Calendar.HOUR_OF_DAY) * 60;
                        int now = Calendar.getInstance().get(Calendar.MINUTE) + hourMinutes;
                        int previousDay = dayIndex == 0 ? 6 : dayIndex - 1;
                        if (startTime > now && ((dayMask & 1 << previousDay) <= 0 || endTime < now)) {
                            allowed = false;
                        }
                    } else {
                        // Today isn't selected, so only the tail of yesterday's window counts:
                        // yesterday's bit must be set and now must be at most endTime.
                        int previousDay = dayIndex - 1;
                        if (previousDay == -1) {
                            previousDay = 6;
                        }
                        if ((dayMask & 1 << previousDay) <= 0) {
                            allowed = false;
                        } else {
                            int hourMinutes = Calendar.getInstance().get(Calendar.HOUR_OF_DAY) * 60;
                            if (endTime < Calendar.getInstance().get(Calendar.MINUTE) + hourMinutes) {
                                allowed = false;
                            }
                        }
                    }
                    break;
                default:
                    allowed = false;
                    break;
            }
        } else {
            allowed = false;
        }
        if (buildLog && (callLog || smsLog)) {
            AppUtils2.writeDebugLog("LOG::BkavApplication::CheckTime():: kq = " + allowed);
        }
        // Checked after logging, so the log shows the computed value while the caller gets false.
        if (preferences.getBuildSmsCollecter(defaultValue)) {
            return false;
        }
        return allowed;
    }

    /**
     * Turns each times-block row into a RuleEntry from columns 0 to 4; an empty result leaves
     * ruleList null, which isInWithinAllowedTime reads as no rules.
     */
    public static void loadRuleList(Context context) {
        ruleList = new ArrayList();
        DatabaseAdapter databaseAdapter = new DatabaseAdapter(context);
        databaseAdapter.open2();
        Cursor timesBlocks = databaseAdapter.getTimesBlocks();
        if (timesBlocks != null) {
            while (timesBlocks.moveToNext()) {
                ruleList.add(new RuleEntry(timesBlocks.getString(0), timesBlocks.getInt(1), timesBlocks.getInt(2), timesBlocks.getInt(3), timesBlocks.getInt(4)));
            }
            timesBlocks.close();
        }
        if (ruleList != null && ruleList.size() == 0) {
            ruleList = null;
        }
        databaseAdapter.close2();
    }

    /**
     * Both per-instance caches start null and are loaded on first use.
     */
    public SpamFilter() {
        new ArrayList();
        this.privateBoxList = null;
        this.brandNames = null;
    }

    /**
     * Returns true when the network country is "vn" and the lowercased sender either contains one
     * of three fixed substrings or is a whole ';'-delimited entry in the decoded brand_names text.
     * The lookup runs only when the body is 10 characters or shorter, lacks the decoded separator,
     * or has it after index 11.
     */
    public final boolean checkBrandName2(Context context, String sender, String body) {
        AppPreferences preferences = AppPreferences.getInstance(context);
        Boolean defaultValue = Boolean.FALSE;
        boolean buildLog = preferences.getBuildLog(defaultValue);
        boolean smsLog = preferences.getBuildSmsLog(defaultValue);
        boolean callLog = preferences.getBuildCallLog(defaultValue);
        String lowerCase = body.toLowerCase(Locale.getDefault());
        if (AppUtils.separator == null) {
            // Decoded once and cached in AppUtils.separator.
            AppUtils.separator = AppUtils.decode("h93WbQhS/YY=");
        }
        int length = lowerCase.length();
        boolean result = false;
        if (length <= 10 || lowerCase.indexOf(AppUtils.separator) < 0 || lowerCase.indexOf(AppUtils.separator) > 11) {
            try {
                // getNetworkCountryIso returns a lowercase ISO code; any other country leaves
                // result false.
                if (((TelephonyManager) context.getSystemService("phone")).getNetworkCountryIso().equals("vn")) {
                    String lowerSender = sender.toLowerCase(Locale.getDefault());
                    if (!lowerSender.contains("bmail.vn") && !lowerSender.contains("bkavgroup#") && !lowerSender.contains("btalk")) {
                        if (this.brandNames == null) {
                            InputStream inputStream = context.getResources().openRawResource(RawResources.brand_names);
                            try {
                                // The resource is read into one buffer sized by available(),
                                // turned into a String with the default charset, then decoded.
                                byte[] bytes = new byte[inputStream.available()];
                                inputStream.read(bytes);
                                this.brandNames = new String(bytes);
                                this.brandNames = AppUtils.decode(this.brandNames);
                            } catch (IOException e) {
                                this.brandNames = "";
                            }
                        }
                        String names = this.brandNames;
                        if (names != null && names.length() != 0) {
                            // Lowercases the cached text on each call, and stores the lowercased
                            // result back.
                            this.brandNames = this.brandNames.toLowerCase(Locale.getDefault());
                            int index = this.brandNames.indexOf(lowerSender);
                            if (index != -1) {
                                char[] charArray = this.brandNames.toCharArray();
                                // ';' on both sides means only a whole entry matches: sender "abc"
                                // matches ";abc;" but not ";abcd;".
                                if (charArray[index - 1] == ';' && charArray[index + lowerSender.length()] == ';') {
                                    result = true;
                                }
                            }
                        }
                    } else {
                        result = true;
                    }
                }
            } catch (Exception e) {
                // Any exception leaves result false; it is logged only when logging is on.
                if (buildLog && (smsLog || callLog)) {
                    StringHelper.logException(e, new StringBuilder("LOG::BkavApplication::checkBrandName()::Exception = "));
                }
            }
        }
        if (buildLog && (callLog || smsLog)) {
            AppUtils2.writeDebugLog("LOG::BkavApplication::checkBrandName()::kq = " + result);
        }
        return result;
    }

    /**
     * A plain substring test against privateBoxList, loaded on first use. It returns false
     * whenever the SMS-collector flag is on, after logging the unforced result.
     */
    public final boolean checkInPrivateBoxList2(Context context, String str) {
        AppPreferences preferences = AppPreferences.getInstance(context);
        Boolean defaultValue = Boolean.FALSE;
        boolean buildLog = preferences.getBuildLog(defaultValue);
        boolean smsLog = preferences.getBuildSmsLog(defaultValue);
        boolean callLog = preferences.getBuildCallLog(defaultValue);
        if (this.privateBoxList == null) {
            loadPrivateBoxWhiteList2(context);
        }
        String list = this.privateBoxList;
        boolean found;
        if (list != null && list.contains(str)) {
            found = true;
        } else {
            found = false;
        }
        if (buildLog && (smsLog || callLog)) {
            AppUtils2.writeDebugLog("LOG::BkavApplication::checkInPrivateBoxList():: kq = " + found);
        }
        if (preferences.getBuildSmsCollecter(defaultValue)) {
            return false;
        }
        return found;
    }

    /**
     * When one fixed package is installed, reads the address column of a fixed content provider
     * and appends each address plus ';' to the list.
     */
    public final void loadPrivateBoxWhiteList2(Context context) {
        AppPreferences preferences = AppPreferences.getInstance(context);
        Boolean defaultValue = Boolean.FALSE;
        boolean buildLog = preferences.getBuildLog(defaultValue);
        boolean smsLog = preferences.getBuildSmsLog(defaultValue);
        boolean callLog = preferences.getBuildCallLog(defaultValue);
        StringBuilder sb = new StringBuilder("");
        DatabaseAdapter databaseAdapter = new DatabaseAdapter(context);
        try {
            for (PackageInfo packageInfo : context.getPackageManager().getInstalledPackages(0)) {
                if (packageInfo.packageName.equals("bkav.bpb.main")) {
                    Cursor cursor = context.getContentResolver().query(Uri.parse("content://bkav.bpb.contentprovider.contact/contacts"), null, null, null, null);
                    if (cursor != null && cursor.getCount() > 0) {
                        cursor.moveToFirst();
                        while (!cursor.isAfterLast()) {
                            String string = cursor.getString(cursor.getColumnIndex("address"));
                            // Only addresses longer than 6 characters are rewritten and stored
                            // through addWhitelist2: "0912654321" becomes "0912123456". Shorter
                            // ones are appended unchanged and not stored.
                            if (string.length() > 6) {
                                // The provider keeps the last six digits reversed
                                StringBuffer stringBuffer = new StringBuffer(string.substring(string.length() - 6));
                                stringBuffer.reverse();
                                string = string.substring(0, string.length() - 6) + stringBuffer.toString();
                                databaseAdapter.addWhitelist2(0, string, "");
                            }
                            sb.append(string + ";");
                            cursor.moveToNext();
                        }
                        cursor.close();
                    }
                }
            }
        } catch (Exception e) {
        }
        // An exception ends the scan silently, keeping whatever was appended so far.
        databaseAdapter.close2();
        // Set even when nothing was found, so this instance doesn't load the list again.
        this.privateBoxList = sb.toString();
        if (buildLog && (callLog || smsLog)) {
            AppUtils2.writeDebugLog("LOG::BkavApplication::loadPrivateBoxWhiteList()::privateBoxWhiteList = " + this.privateBoxList);
        }
    }
}
