package com.braverex;

import android.content.Intent;
import android.os.IInterface;
import android.provider.Telephony;

import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;

import com.android.internal.telephony.ISms;

import org.robolectric.shadows.ShadowServiceManager;

/**
 * Builds the SMS_RECEIVED broadcast that the phone's radio layer sends for an incoming SMS: one
 * GSM SMS-DELIVER PDU (3GPP 23.040) with the sender's number and a UCS-2 body. Also gives the
 * phone its SMS service, which Robolectric lacks, so that SmsManager can send (ShadowSmsManager
 * records what is sent).
 */
public final class SmsPdu {

    private SmsPdu() {}

    public static byte[] deliver(String from, String body) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        out.write(0x00);                            // no SMSC address
        out.write(0x04);                            // SMS-DELIVER, no more messages
        boolean international = from.startsWith("+");
        String digits = international ? from.substring(1) : from;
        out.write(digits.length());
        out.write(international ? 0x91 : 0x81);
        for (int i = 0; i < digits.length(); i += 2) {
            int low = digits.charAt(i) - '0';
            int high = i + 1 < digits.length() ? digits.charAt(i + 1) - '0' : 0x0F;
            out.write((high << 4) | low);
        }
        out.write(0x00);                            // protocol id
        out.write(0x08);                            // UCS-2
        byte[] timestamp = {0x52, 0x10, 0x21, 0x01, 0x00, 0x00, 0x00};
        out.write(timestamp, 0, timestamp.length);
        byte[] text = body.getBytes(StandardCharsets.UTF_16BE);
        out.write(text.length);
        out.write(text, 0, text.length);
        return out.toByteArray();
    }

    /** Registers the phone's SMS service (its default subscription is 0). */
    public static void installSmsService() {
        ShadowServiceManager.addBinderService("isms", ISms.class, (IInterface) () -> null);
    }

    public static Intent received(String from, String body) {
        Intent intent = new Intent(Telephony.Sms.Intents.SMS_RECEIVED_ACTION);
        intent.putExtra("pdus", new Object[] {deliver(from, body)});
        intent.putExtra("format", "3gpp");
        return intent;
    }
}
