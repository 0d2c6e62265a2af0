/*
 * Receives the sent-status callback for an outgoing SMS and stores the result code in a static
 * field. For success and each listed SmsManager error, it sets AppUtils2.enabledFlag when
 * registeredFlag is set. It also writes a debug line naming the outcome.
 */
package com.braverex.receiver;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.telephony.SmsManager;

import unnamed.AppUtils2;

/**
 * Receiver xử lý các gửi tin
 */
public class SendingBroadcastReceiver extends BroadcastReceiver {
    /**
     * Left unchanged on RESULT_CANCELED or any unlisted code, so it keeps the previous outcome. It
     * starts as 0, which is also the value of RESULT_CANCELED.
     */
    public static int lastSendResult;

    @Override
    public final void onReceive(Context context, Intent intent) {
        switch (getResultCode()) {
            case Activity.RESULT_OK:
                lastSendResult = Activity.RESULT_OK;
                // Success and every listed failure set the flag the same way; only lastSendResult
                // and the log text tell them apart.
                if (AppUtils2.registeredFlag) {
                    AppUtils2.enabledFlag = true;
                }
                AppUtils2.writeDebugLog("VerifySMS: Activity.RESULT_OK");
                return;
            case SmsManager.RESULT_ERROR_GENERIC_FAILURE:
                lastSendResult = SmsManager.RESULT_ERROR_GENERIC_FAILURE;
                if (AppUtils2.registeredFlag) {
                    AppUtils2.enabledFlag = true;
                }
                AppUtils2.writeDebugLog("VerifySMS: SmsManager.RESULT_ERROR_GENERIC_FAILURE");
                return;
            case SmsManager.RESULT_ERROR_RADIO_OFF:
                lastSendResult = SmsManager.RESULT_ERROR_RADIO_OFF;
                if (AppUtils2.registeredFlag) {
                    AppUtils2.enabledFlag = true;
                }
                AppUtils2.writeDebugLog("VerifySMS: SmsManager.RESULT_ERROR_RADIO_OFF");
                return;
            case SmsManager.RESULT_ERROR_NULL_PDU:
                lastSendResult = SmsManager.RESULT_ERROR_NULL_PDU;
                if (AppUtils2.registeredFlag) {
                    AppUtils2.enabledFlag = true;
                }
                AppUtils2.writeDebugLog("VerifySMS: SmsManager.RESULT_ERROR_NULL_PDU");
                return;
            case SmsManager.RESULT_ERROR_NO_SERVICE:
                lastSendResult = SmsManager.RESULT_ERROR_NO_SERVICE;
                if (AppUtils2.registeredFlag) {
                    AppUtils2.enabledFlag = true;
                }
                AppUtils2.writeDebugLog("VerifySMS: SmsManager.RESULT_ERROR_NO_SERVICE");
                return;
            case Activity.RESULT_CANCELED:
            default:
                return;
        }
    }
}
