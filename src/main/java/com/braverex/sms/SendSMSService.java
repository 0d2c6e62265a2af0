package com.braverex.sms;

import android.app.IntentService;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.telephony.SmsManager;

import com.braverex.receiver.DeliveryBroadcastReceiver;
import com.braverex.receiver.SendingBroadcastReceiver;

import java.util.ArrayList;
import java.util.Collections;

import unnamed.AppUtils2;
import unnamed.TaskRunnable2;

/**
 * Sends one SMS given by the "phone number" and "content" extras (anti-theft replies, password
 * reset notices, licence registration messages), retrying for a few seconds when sending fails.
 */
public class SendSMSService extends IntentService {

    public SendSMSService() {
        super("SendSMSService");
    }

    @Override
    public void onHandleIntent(Intent intent) {
        if (intent == null) {
            return;
        }
        String phoneNumber = intent.getStringExtra("phone number");
        String content = intent.getStringExtra("content");
        if (phoneNumber == null || phoneNumber.isEmpty() || content == null) {
            return;
        }
        // Task 15 retries sendSms up to seven times, one second apart.
        new TaskRunnable2(this, phoneNumber, content, 15).run();
    }

    /**
     * Hands the message to the platform's SMS manager, split into parts when it is long.
     *
     * @return 1 when the message was handed over, 0 when sending failed
     */
    public static int sendSms(Context context, String phoneNumber, String message) {
        try {
            SmsManager smsManager = context.getSystemService(SmsManager.class);
            if (smsManager == null) {
                smsManager = SmsManager.getDefault();
            }
            // The platform reports each part's sending and delivery to the app's receivers, with
            // the outcome as the broadcast's result code.
            PendingIntent sent = AppUtils2.getBroadcastPendingIntent(0, context, new Intent(context, SendingBroadcastReceiver.class));
            PendingIntent delivered = AppUtils2.getBroadcastPendingIntent(0, context, new Intent(context, DeliveryBroadcastReceiver.class));
            ArrayList<String> parts = smsManager.divideMessage(message);
            if (parts.size() > 1) {
                smsManager.sendMultipartTextMessage(phoneNumber, null, parts,
                        new ArrayList<>(Collections.nCopies(parts.size(), sent)),
                        new ArrayList<>(Collections.nCopies(parts.size(), delivered)));
            } else {
                smsManager.sendTextMessage(phoneNumber, null, message, sent, delivered);
            }
            return 1;
        } catch (RuntimeException e) {
            AppUtils2.writeDebugLog("SendSMSService::sendSms: " + e.getLocalizedMessage());
            return 0;
        }
    }
}
