/*
 * Worker that may show a purchase invitation through AutoProtect.showBuyNotification and then
 * records the time under MOI_MUA_LAST_DATE_MILISECOND. An invitation needs an unpurchased app, a
 * non-empty account name, invitations enabled and at least seven days since the last invitation
 * or, failing a record, since install. When it completes, it returns success whether or not
 * anything was shown.
 */
package com.braverex.core;

import android.content.Context;

import androidx.work.Data;
import androidx.work.Worker;
import androidx.work.WorkerParameters;

import unnamed.AppPreferences;
import unnamed.AppUtils2;
import unnamed.StringIds2;

public class NotifyBuyProWeekly extends Worker {

    public NotifyBuyProWeekly(Context context, WorkerParameters workerParams) {
        super(context, workerParams);
    }

    @Override
    public final Result doWork() {
        Context context = getApplicationContext();
        AppPreferences preferences = AppPreferences.getInstance(context);

        // The invitation is considered unless getBuildFpt and FPT_Version_Upgrade are both true.
        if (!preferences.getBuildFpt(false)
                || !preferences.getBoolean("FPT_Version_Upgrade",
                false)) {
            int location = preferences.getAccountLocation(0);

            // Accounts whose stored location is 3 never get an invitation.
            if (location == 3) {
                return Result.success(Data.EMPTY);
            }

            int callCount = AppUtils2.callCount;
            boolean check;
            try {
                AppPreferences appPreferences = AppPreferences.getInstance(context.getApplicationContext());
                if (!appPreferences.isPurchased()) {
                    long currentTime = System.currentTimeMillis();
                    long lastDate = appPreferences.getLong("MOI_MUA_LAST_DATE_MILISECOND", 0L);
                    String packageName = context.getApplicationContext().getPackageName();
                    long firstInstallTime = context.getApplicationContext().getPackageManager()
                            .getPackageInfo(packageName, 0).firstInstallTime;
                    // With no stored date, the install time starts the seven-day clock; installed
                    // 8 days ago and never invited, the gap is above 604800000 ms and the other
                    // conditions decide.
                    if (lastDate <= 0L) {
                        lastDate = firstInstallTime;
                    }
                    // At most one invitation per week
                    check = AppPreferences.getInstance(context).getAccountName("").length() != 0
                            && appPreferences.isInvitationEnabled(false)
                            && currentTime - lastDate >= 604800000L;
                } else {
                    check = false;
                }
            } catch (Exception e) {
                // Any failure, such as the package lookup throwing, means no invitation this run.
                check = false;
            }

            if (check) {
                AutoProtect.showBuyNotification(
                        context,
                        AppPreferences.getInstance(context).getString("contentOfInvitation",
                                context.getString(StringIds2.invite_content_default)));

                // Saved only after showing, so a run that shows nothing leaves the seven-day clock
                // where it was.
                AppPreferences.getInstance(context).putLong("MOI_MUA_LAST_DATE_MILISECOND", System
                        .currentTimeMillis());
            }
        }

        return Result.success(Data.EMPTY);
    }
}
