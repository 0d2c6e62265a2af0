/*
 * Turns an incoming SMS into an AntiTheftMessage and runs the anti-theft handling when the
 * message's properties mark it as an anti-theft command.
 */
package com.braverex.mobile.bms.batman;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.BaseBundle;
import android.telephony.SmsMessage;

import com.braverex.mobile.bms.batman.common.AntiTheftMessage;
import com.braverex.mobile.bms.batman.common.SmsAntiTheft;

public class SmsReceiver extends BroadcastReceiver {

	/*
	 * (non-Javadoc)
	 * @see android.content.BroadcastReceiver#onReceive(android.content.Context,
	 * android.content.Intent)
	 */
	@Override
	public void onReceive(Context context, Intent intent) {
		BaseBundle bundle = intent.getExtras();
		if (bundle == null) {
			return;
		}

		Object[] pdus = (Object[]) bundle.get("pdus");
		if (pdus != null && pdus.length > 0) {
			// Only the first PDU is decoded, so for a multipart message only the first part's body
			// is used.
			SmsMessage smsMessage = SmsMessage.createFromPdu((byte[]) pdus[0]);
			if (smsMessage == null) {
				return;
			}

			AntiTheftMessage message = new AntiTheftMessage.Builder()
					.setAddress(smsMessage.getOriginatingAddress())
					.setBody(smsMessage.getMessageBody())
					.setType(1)
					.setDate(System.currentTimeMillis()).build();

			SmsAntiTheft sms = new SmsAntiTheft(context, message);
			if (sms.getProperties().isAntiTheft()) {
				sms.doAntiTheft();
			}
		}
	}
}
