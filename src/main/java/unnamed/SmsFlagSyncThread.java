package unnamed;

import android.content.Context;
import android.os.SystemClock;

import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.StringTokenizer;

/**
 * Background thread that syncs account flags and license dates from the server.
 */
public final class SmsFlagSyncThread extends Thread {
    public final AppPreferences prefs;
    public final Context context;
    public boolean viettelSmsEnabled = false;

    public SmsFlagSyncThread(Context _context, AppPreferences _prefs) {
        prefs = _prefs;
        context = _context;
    }

    public static ArrayList parseKeyValues(String s) {
        ArrayList arraylist1 = new ArrayList();

        for (StringTokenizer stringtokenizer1 = new StringTokenizer(s, "\n"); stringtokenizer1.hasMoreElements(); )
        {
            String s1 = (String)stringtokenizer1.nextToken();
            KeyValue keyvalue;
            StringTokenizer stringtokenizer = new StringTokenizer(s1, ":");
            if(stringtokenizer.countTokens() != 2)
            {
                keyvalue = null;
            } else
            {
                String s2 = stringtokenizer.nextToken();
                keyvalue = new KeyValue(s2, stringtokenizer.nextToken());
            }
            if(keyvalue != null)
            {
                arraylist1.add(keyvalue);
            }
        }

        return arraylist1;
    }

    @Override
    public final void run() {
        Context mycontext = context;
        AppPreferences mysharedprefs = prefs;

        try {
            viettelSmsEnabled = prefs.getBoolean("VIETTEL_SMS_FLAG", false);

            //Lấy username
            String username = prefs.getUsername();
            if (username.length() == 0)
                return;

            //Lấy imei
            String s = "";

            String params = (new StringBuilder("username=")).append(URLEncoder.encode(username, "utf-8")).toString();
            int callCount = AppUtils2.callCount;
            params = (new StringBuilder(String.valueOf(params))).append("&imei=").append(URLEncoder.encode(s, "utf-8"))
                    .toString();
            params = (new StringBuilder(String.valueOf(params))).append("&api_version=1").toString();

            if (ApiUrls.stringS2 == null)
                ApiUrls.stringS2 = AppUtils.decryptString("");

            String urls = AppUtils2.postVerifyRequest(mycontext, ApiUrls.stringS2, params);
            if (urls != null && urls.length() != 0) {
                if (urls.equals("result:imei:0") || urls.equals("result:imei:0\n")) {
                    AppUtils2.openVerifyAccountHelp(mycontext);
                    return;
                }

                ArrayList arraylist = parseKeyValues(urls);
                for (int i = 0; i < arraylist.size(); i++) {
                    KeyValue keyvalue = (KeyValue) arraylist.get(i);
                    String key = keyvalue.key;
                    String value = keyvalue.value;

                    switch (key) {
                        case "sgtc":
                            try {
                                mysharedprefs.putInt("SGTC_FLAG", Integer.parseInt(value));
                            } catch (NumberFormatException e) {
                                mysharedprefs.putInt("SGTC_FLAG", 0);
                            }
                            break;
                        case "result":
                            if (value.equals("0"))
                                break;
                            int index = value.indexOf("||");
                            if (index <= 0 || index + 2 == value.length())
                                break;
                            mysharedprefs.setTimerValue(Long.parseLong(value.substring(index + 2)));

                            AppUtils2.lastCheckTime = Long.parseLong(value.substring(0, index));
                            mysharedprefs.putLong("timer server", AppUtils2.lastCheckTime);

                            if (mysharedprefs.getDateEnd(-1) == -1) {
                                break;
                            }

                            if (AppUtils2.lastCheckTime > mysharedprefs.getDateEnd(0)) {
                                mysharedprefs.setExperied(true);
                                mysharedprefs.setUserBeginExpiredLicense(SystemClock.currentThreadTimeMillis());
                                AppUtils2.timeoutSeconds = 0;
                            } else {
                                mysharedprefs.setExperied(false);
                                AppUtils2.timeoutSeconds = (mysharedprefs.getDateEnd(0) - AppUtils2.lastCheckTime) / 1000 / 3600 / 24;
                                if ((mysharedprefs.getDateEnd(0) - AppUtils2.lastCheckTime) % 86400000 != 0) {
                                    AppUtils2.timeoutSeconds += 1;
                                }
                            }
                            break;
                        case "sms_flag":
                            mysharedprefs.putBoolean("VIETTEL_SMS_FLAG", value.equals("1"));
                            break;
                    }
                }

                //Update date renew (sms)
                if (!viettelSmsEnabled && prefs.getBoolean("VIETTEL_SMS_FLAG", false))
                    prefs.putLong("VIETTEL_SMS_DATE_RENEW", Calendar.getInstance().getTimeInMillis());

                if (prefs.getBoolean("full_active", false)) {
                    prefs.setActive(true);
                    prefs.setExperied(false);
                }
            }

            if (prefs.getUsername().contains("1234500001") || prefs.getUsername().contains("1234500002") || prefs.getUsername().contains("1234500003"))
                AppUtils2.writeDebugLog("AppUtils::UpdateDateEnd()");

        } catch (RuntimeException runtimeexception) {
            runtimeexception.printStackTrace();
        } catch (Exception exception) {
            exception.printStackTrace();
        }
    }
}
