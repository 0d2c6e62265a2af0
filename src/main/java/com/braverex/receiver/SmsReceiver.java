/*
 * Handles incoming SMS broadcasts. If both the permission check and the default-SMS-app check
 * pass, it decodes the PDUs and joins adjacent parts from the same sender into one body. It then
 * drops a repeat of the previous sender and body seen within 9 seconds. Each remaining message
 * goes to the anti-theft path, to the blocked-content path, or to handleSms and startSmsReceiver.
 * Static fields carry the last sender, body and time between broadcasts in the same process, and a
 * preference counter limits how often the permission notice is shown.
 */
package com.braverex.receiver;

import android.Manifest;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.BaseBundle;
import android.telephony.SmsMessage;

import com.braverex.mobile.bms.batman.common.AntiTheftMessage;
import com.braverex.mobile.bms.batman.common.SmsAntiTheft;

import unnamed.AnimationBase;
import unnamed.AppPreferences;
import unnamed.ApiUrls;

/**
 * Receiver xứ lý sự kiện nhận tin
 */

public class SmsReceiver extends BroadcastReceiver {
    /**
     * Together with lastSmsAddress and lastSmsTime, this forms the duplicate-check key. The fields
     * are static, so the key lives across receiver instances for the life of the process.
     */
    public static String lastMessageBody = "";
    public static long lastSmsTime;
    public static String lastSmsAddress = "";
    /**
     * These are static scratch fields that each sender group overwrites.
     */
    public static String messageBody, senderAddress;
    @Override
    public final void onReceive(Context context, Intent intent) {
        // When this flag is true, the missing-permission path returns without any notice.
        boolean dbuild = AppPreferences.getInstance(context).getBuildBphone(false);
        boolean checkPermission = AnimationBase.hasSmsPermission(context);
        if (!(checkPermission && AnimationBase.isDefaultSmsApp(context))) {
            /*không phải là ứng dụng mặc định của tin nhắn  hoặc chưa cho app đọc permission*/
            if (!dbuild) {
                //Kiểm tra permission và gửi thông báo người dùng cần bật permission
                int countcheck = AppPreferences.getInstance(context).getInt("COUNT_SMS_CHECK_NOT_PERMISSION", 0);
                // The stored count cycles from 0 to 5, and the notice fires only at 0. For
                // example, a stored 5 becomes 6, which wraps to 0, so the notice shows on every
                // sixth unpermitted broadcast.
                if (countcheck == 0) {
                    AnimationBase.showNotifyActivePermissionSpam(context);
                }
                countcheck++;
                if (countcheck > 5){
                    countcheck = 0;
                }
                AppPreferences.getInstance(context).putInt("COUNT_SMS_CHECK_NOT_PERMISSION",countcheck);
            }
            return;
        }
        // The returned instance is not used.
        AppPreferences.getInstance(context);
        // Any exception in this block, such as a null action or a missing pdus array, is caught
        // and ignored, so the broadcast is silently dropped.
        try {
            BaseBundle bundle = intent.getExtras();
            String action = intent.getAction();
            String type = intent.getType();
            // Processing continues only when the type is null or not the MMS type and the extras
            // exist.
            if (!(action.equals("android.provider.Telephony.WAP_PUSH_RECEIVED") && type != null && !type.equals("application/vnd.wap.mms-message"))) {
                if ((type == null || !type.equals("application/vnd.wap.mms-message")) && bundle != null) {
                    //Lấy action và kiểm tra nội dung tin nhắn
                    //Filter broadcast intent of sms messages
                    if (action.equals("android.provider.Telephony.SMS_RECEIVED") || action.equals("bkav.btalk.SMS_RECEIVED_ACTION")) {
                        // The btalk action passes the filter above but stops here, so only the
                        // platform SMS_RECEIVED action is processed.
                        if (action.equals("bkav.btalk.SMS_RECEIVED_ACTION")) {
                            return;
                        }
                        SmsMessage[] msgs;
                        Object[] pdus = (Object[]) bundle.get("pdus");
                        msgs = new SmsMessage[pdus.length];
                        senderAddress = "";
                        for (int i = 0; i < pdus.length; i++) {
                            msgs[i] = SmsMessage.createFromPdu((byte[]) pdus[i]);
                        }
                        // Parts are grouped by runs of the same sender. For senders A, A, B, the
                        // first pass joins parts 0 and 1 and leaves j at 2, the decrement sets it
                        // back to 1, and the loop increment moves to part 2 for B. Non-adjacent
                        // parts from one sender become separate groups.
                        for (int j = 0; j < pdus.length; j++) {
                            senderAddress = msgs[j].getOriginatingAddress();
                            messageBody = "";
                            while (j < pdus.length && senderAddress.equals(msgs[j].getOriginatingAddress())) {
                                //Get message
                                messageBody += msgs[j].getMessageBody().toString();
                                j++;
                            }
                            j--;
                            // A duplicate returns rather than skipping, so any later groups in the
                            // same broadcast are also not processed.
                            if (messageBody.equals(lastMessageBody) && senderAddress.equals(lastSmsAddress) && System.currentTimeMillis() - lastSmsTime < 9000) {
                                return;
                            }
                            // The key is updated only after the check passes, so the 9000 ms
                            // window is measured from the last accepted group.
                            lastSmsTime = System.currentTimeMillis();
                            lastSmsAddress = senderAddress;
                            lastMessageBody = messageBody;
                            Intent antiTheftBroadcastIntent = new Intent();
                            // The copied extras are the whole original broadcast, including every
                            // PDU, not just this group.
                            antiTheftBroadcastIntent.putExtras(intent.getExtras());
                            antiTheftBroadcastIntent.setAction("bkav.bms.SPAM_SMS_RECEIVED_ACTION");
                            AntiTheftMessage antiTheftMessage = new AntiTheftMessage.Builder()
                                                                    .setAddress(senderAddress)
                                                                    .setBody(messageBody)
                                                                    .setType(1)
                                                                    .setDate(System.currentTimeMillis())
                                                                    .build();
                            SmsAntiTheft smsAntiTheft = new SmsAntiTheft(context, antiTheftMessage);
                            // When the anti-theft path runs, it also ends processing of any
                            // remaining groups.
                            if (smsAntiTheft.getProperties().isAntiTheft()) {
                                AnimationBase.enableTemporarySilence(context, 12);
                                context.sendBroadcast(antiTheftBroadcastIntent, Manifest.permission.RECEIVE_SMS);
                                smsAntiTheft.doAntiTheft();
                                return;
                            } else {
                                if (!ApiUrls.isBlockedContent(context, senderAddress, messageBody)) {
                                    // A result of -1 skips silencing. Every result, including -1,
                                    // is passed to startSmsReceiver along with the original
                                    // intent.
                                    int checkSpamMessage = AnimationBase.handleSms(context, senderAddress, messageBody);
                                    if (checkSpamMessage != -1) {
                                        AnimationBase.enableTemporarySilence(context, checkSpamMessage);
                                    }
                                    AnimationBase.startSmsReceiver(checkSpamMessage, context, intent);
                                } else {
                                    // Blocked content is silenced with 16 and rebroadcast, but it
                                    // never reaches handleSms.
                                    AnimationBase.enableTemporarySilence(context, 16);
                                    context.sendBroadcast(antiTheftBroadcastIntent, Manifest.permission.RECEIVE_SMS);
                                }
                            }
                        }
                    }
                }
            }
        } catch (Exception e3) {
        }
    }
}
