/*
 * On an alarm broadcast, opens the private-number blocked summary and forwards the "Rule's mName"
 * extra, with null replaced by an empty string.
 */
package com.braverex.antispam;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import unnamed.AppPreferences;
import unnamed.AppUtils2;

public class NotifyPrivateAlarmReceiver extends BroadcastReceiver
{
	@Override
	public final void onReceive(Context context, Intent intent)
	{

		AppPreferences appConfig = AppPreferences.getInstance(context);

		if(appConfig.getBuildLog(false)){
			AppUtils2.writeDebugLog("LOG::NotifyPrivateAlarmReceiver::onReceive()");
		}

		String ruleName = intent.getStringExtra("Rule's mName");
		if (ruleName == null)
		{
			ruleName = "";
		}


		// The application context and FLAG_ACTIVITY_NEW_TASK are used because a receiver's context
		// has no activity task to start into.
		Intent notifyPrivateBlockedIntent = new Intent(context.getApplicationContext(), NotifyPrivateBlockedActivity.class);
		notifyPrivateBlockedIntent.putExtra("Rule's mName", ruleName);
		// Set flag
		notifyPrivateBlockedIntent.setFlags(
				Intent.FLAG_ACTIVITY_NEW_TASK |
						Intent.FLAG_FROM_BACKGROUND
		);

		context.getApplicationContext().startActivity(notifyPrivateBlockedIntent);

	}
}
