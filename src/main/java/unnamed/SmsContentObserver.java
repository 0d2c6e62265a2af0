/*
 * Reacts to changes in the SMS provider by reading the first row of AppUtils2.smsUri. onChange
 * skips this while a backup, an import or a private-thread import is running, or while the app is
 * in the background. Otherwise processLatestSms builds an AntiTheftMessage from the row and sends
 * anti-theft messages to ApiUrls.handleAntiTheftSms. For rows that are not type 1 and have
 * protocol null or "0", it may store the newest provider message through ApiUrls.storeSms and then
 * calls dispatchSmsAction. Exceptions are caught inside both methods.
 */
package unnamed;

import android.content.Context;
import android.database.ContentObserver;
import android.database.Cursor;
import android.os.Handler;
import android.os.SystemClock;
import android.provider.Telephony;
import android.text.TextUtils;

import com.braverex.mobile.bms.batman.common.AntiTheftMessage;
import com.braverex.mobile.bms.batman.common.SmsAntiTheft;
import com.braverex.safebox.message.SmsPrivateThreadImportActivity;

public final class SmsContentObserver extends ContentObserver {
    public final Context context;

    public SmsContentObserver(Context context, Handler handler) {
        super(handler);
        this.context = context;
    }

    /**
     * Acts only for type 2 or 5 with a non-empty address. A match on both literals clears the
     * renewed-Thailand preference, and every such call stores the address through
     * AppUtils2.storeRecord.
     */
    public final void dispatchSmsAction(int type, String address, String body) {
        if (type == 2 || type == 5) {
            if (!TextUtils.isEmpty(address)) {
                if (address.equals("4844390")) {
                    if (body.equals("Stop BK")) {
                        AppPreferences.getInstance(this.context).setRenewedThailand(false);
                    }
                }
                AppUtils2.storeRecord(this.context, address);
            }
        }
    }

    public final void processLatestSms() {
        Context context = this.context;
        Cursor data = null;
        try {
            Cursor query = context.getContentResolver().query(AppUtils2.smsUri, null, null, null, null);
            data = query;
            // A null or empty result ends processing here; the outer finally still closes any
            // non-null cursor.
            if (query == null || !query.moveToFirst()) {
                return;
            }
            String protocol = data.getString(data.getColumnIndex("protocol"));
            int smsType = data.getInt(data.getColumnIndex("type"));
            int timeStamp = data.getColumnIndex("date");
            int bodyIndex = data.getColumnIndex("body");
            int addressIndex = data.getColumnIndex("address");
            System.currentTimeMillis();
            data.getLong(timeStamp);
            String address = data.getString(addressIndex);
            String messageBody = data.getString(bodyIndex);
            // The message date is the current time, not the row's date column.
            AntiTheftMessage message = new AntiTheftMessage.Builder().setAddress(address).setBody(messageBody).setType(smsType).setDate(System.currentTimeMillis()).build();
            SmsAntiTheft antiTheft = new SmsAntiTheft(context, message);
            if (antiTheft.getProperties().isAntiTheft()) {
                ApiUrls.handleAntiTheftSms(context, address, messageBody);
            }
            // Type 1 rows stop here after the anti-theft check, so they never reach storage or
            // dispatch.
            if (smsType == 1) {
                return;
            }
            if (protocol == null || protocol.equals("0")) {
                // The contact lookup runs only when ContactLookup's cache is non-null; a null
                // threadInfo skips the second query.
                ThreadInfo threadInfo = ContactLookup.getCache(context) != null ? ContactLookup.lookup(context, address) : null;
                int type = -1;
                // An anti-theft message takes precedence: it sets type 12 and skips the thread
                // lookup branch.
                if (antiTheft.getProperties().isAntiTheft()) {
                    type = 12;
                } else if (threadInfo != null) {
                    Cursor query2 = null;
                    try {
                        // Sorting by date descending makes the first row the newest message in the
                        // provider.
                        query2 = context.getContentResolver().query(Telephony.Sms.CONTENT_URI, null, null, null, "date DESC");
                        Cursor latest = query2;
                        if (latest.moveToFirst()) {
                            int smsId = latest.getInt(latest.getColumnIndex("type"));
                            int timestamp = latest.getColumnIndex("date");
                            int body = latest.getColumnIndex("body");
                            int msg = latest.getColumnIndex("address");
                            int smsSyncState = latest.getInt(latest.getColumnIndex("status"));
                            String phoneNo = BoxUtils.normalizeAddress(latest.getString(msg));
                            String latestBody = latest.getString(body);
                            // Types 5, 6 and 1 and statuses 32 and 64 are skipped; for example,
                            // type 2 with status 0 is stored.
                            if (smsId != 5 && smsId != 6 && smsId != 1 && smsSyncState != 32 && smsSyncState != 64) {
                                if (smsId == -1) {
                                    // A type of -1 waits one second before the message is stored.
                                    SystemClock.sleep(1000L);
                                }
                                ApiUrls.storeSms(context, phoneNo, latestBody, latest.getLong(timestamp), smsId);
                            }
                        }
                    } catch (Exception e) {
                        // Any failure in the second query returns at once, so neither the call
                        // below nor dispatchSmsAction runs; finally still closes query2.
                        return;
                    } finally {
                        if (query2 != null && !query2.isClosed()) {
                            query2.close();
                        }
                    }
                }
                // Anti-theft messages reach handleAntiTheftSms here as well as in the earlier
                // call.
                if (type == 12 || type == 16) {
                    ApiUrls.handleAntiTheftSms(context, address, messageBody);
                }
                dispatchSmsAction(type, address, messageBody);
            }
        } catch (Exception e) {
        } finally {
            if (data != null) {
                data.close();
            }
        }
    }

    @Override
    public final void onChange(boolean selfChange) {
        // Each of these four flags skips processing entirely, and super.onChange is not called in
        // that case either.
        if (BackupFiles.backupInProgress) {
            return;
        }
        if (ImportState.loading) {
            return;
        }
        if (AppState.background) {
            return;
        }
        if (SmsPrivateThreadImportActivity.importRunning) {
            return;
        }
        // Exceptions from processing are dropped, so super.onChange still runs afterwards.
        try {
            processLatestSms();
        } catch (Exception exception) {
        }
        super.onChange(selfChange);
    }
}
