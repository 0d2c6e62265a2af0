package unnamed;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.BaseBundle;
import android.os.Handler;
import android.telephony.SmsMessage;
import android.util.Log;

import com.braverex.bms.disturbblock.notification.ui.NotificationsListActivity;
import com.braverex.core.AutoProtect;
import com.braverex.mobile.bms.batman.common.AntiTheftPreferencesManager;
import com.braverex.mobile.bms.batman.operating.CameraActivity;
import com.braverex.safebox.message.BkavMessageActivity;
import com.braverex.safebox.message.SmsPrivateActivity;

/**
 * One receiver class serves many owners. The type picks which cast is applied to target, so a type
 * paired with the wrong target type throws ClassCastException on the first broadcast.
 */
public final class MultiActionReceiver extends BroadcastReceiver {
    // Selects which owner the broadcast is dispatched to.
    public final int type;
    public final Object target;

    public MultiActionReceiver(Object target, int type) {
        this.type = type;
        this.target = target;
    }

    /**
     * Type 10 falls to the default branch, which handles airplane mode and connectivity changes
     * for a ServiceHandlerHolder.
     */
    public MultiActionReceiver(ServiceHandlerHolder target) {
        this.type = 10;
        this.target = target;
    }

    @Override
    public final void onReceive(Context context, Intent intent) {
        switch (type) {
            case 0:
                TaskRunner taskRunner = (TaskRunner) target;
                taskRunner.onChange();
                break;
            case 1:
                ServiceCallback serviceCallback = (ServiceCallback) target;
                if (intent != null) {

                    serviceCallback.handleIntent(intent);
                }
                break;
            case 2:
                ConnectivityReceiverHelper connectivityReceiverHelper = (ConnectivityReceiverHelper) target;
                if (intent != null && intent.getAction() != null && intent.getAction().equals(
                        "android.net.conn.CONNECTIVITY_CHANGE")) {
                    Logger3.get().debug();
                    connectivityReceiverHelper.notifyConnectivity(connectivityReceiverHelper.isConnected());

                }
                break;
            case 3:

                NotificationsListActivity activity = (NotificationsListActivity) target;
                NotificationBlockItem item = null;
                NotificationBlockDb notificationBlockDb = NotificationBlockDb.getInstance(activity.getApplicationContext());
                // Query only the newest row. The loop breaks after one row, and item stays null
                // when the table is empty or the read fails.
                NotificationBlockDb.ensureDatabase();
                String query = "SELECT * FROM notification_block ORDER BY notification_time DESC LIMIT 1";
                Cursor cursor = null;
                try {
                    cursor = NotificationBlockDb.database.rawQuery(query,null);

                    while (cursor.moveToNext()) {
                        item = new NotificationBlockItem();

                        item.id = cursor.getLong(0);
                        item.title = cursor.getString(1);
                        item.content = cursor.getString(2);
                        item.packageName = cursor.getString(3);
                        item.time = cursor.getLong(4);
                        item.notifyId = cursor.getLong(5);
                        try
                        {
                            // If the icon fails to decode, the row is still kept without an icon.
                            item.icon = AppUtils2.decodeBitmap(cursor.getBlob(6));
                        } catch (Exception e)
                        {
                            e.printStackTrace();
                        }
                        break;

                    }
                } catch (Exception e) {
                    e.printStackTrace();
                } finally {
                    if (cursor != null) {
                        cursor.close();
                    }
                }

                // Newest-first order, so the new row goes to the top of the list.
                if (item != null) {
                    activity.items.add(0,item);
                    activity.adapter.notifyDataSetChanged();
                }
                break;

            case 4:
                Context context1 = (AutoProtect) target;
                String receiverTitle = AppPreferences.getInstance(context)
                        .getString("contentOfInvitation",
                                context1.getString(StringIds2.invite_content_default));
                AutoProtect.showBuyNotification(context1.getApplicationContext(), receiverTitle);
                break;

            case 5:
                CameraActivity.getLogger().warn("Time out => stop CameraActivity");
                CameraActivity cameraActivity = (CameraActivity) target;
                cameraActivity.setIntent(intent);
                cameraActivity.response(2, "Time out!", null);
                AntiTheftPreferencesManager.getInstance(context).putBoolean(
                        "com.braverex.mobile.bms.prefs.PREF_CAMERA_ACTIVITY_STATUS", false);
                cameraActivity.stopCapture();
                break;

            case 6:
                // Unlike cases 1 and 2, this does not check intent or its action for null, so a
                // missing action throws.
                if (intent.getAction().equals("bkav.bpb.main.update.sms")) {
                    BaseBundle bundle = intent.getExtras();
                    SmsMessage[] msg = null;
                    String now = "";
                    if (bundle != null) {
                        // A bundle without "pdus" makes pdus null and throws on its length.
                        Object[] pdus = (Object[]) bundle.get("pdus");
                        msg = new SmsMessage[pdus.length];
                        for (int i = 0; i < pdus.length; i++) {
                            msg[i] = SmsMessage.createFromPdu((byte[]) pdus[i]);
                        }
                        StringBuffer bodyText = new StringBuffer();
                        if (msg.length > 0) {
                            now = msg[0].getOriginatingAddress();
                            // Only the leading run of parts from the first sender is joined.
                            // Collection stops at the first part from a different address.
                            for (int i = 0; i < msg.length; i++) {
                                if (now.equals(msg[i].getOriginatingAddress())) {
                                    bodyText.append(msg[i].getMessageBody());
                                } else {
                                    break;
                                }
                            }
                        }
                        System.currentTimeMillis();
                    }
                    String number1;
                    // Compares only the last 8 digits, so a local and an international form of the
                    // same number still match. With no bundle, now stays "", and every thread
                    // number ends with "".
                    if (now.length() > 8) {
                        number1 = now.substring(now.length() - 8, now.length());
                    } else {
                        number1 = now;
                    }
                    BkavMessageActivity bkavMessageActivity = (BkavMessageActivity) target;
                    if (bkavMessageActivity.address.endsWith(number1)) {
                        bkavMessageActivity.actionHandler.sendMessage(
                                bkavMessageActivity.actionHandler.obtainMessage());
                    }
                    BkavMessageActivity.messageDb.markThreadRead(bkavMessageActivity.threadId);
                }
                break;

            case 7:
                if (intent.getAction().equals("bkav.bpb.main.update.sms")) {
                    try {
                        // Blocks the thread running onReceive for one second before notifying the
                        // activity.
                        Thread.sleep(1000);
                    } catch (InterruptedException e) {
                    }
                    SmsPrivateActivity smsPrivateActivity = (SmsPrivateActivity) target;
                    smsPrivateActivity.backListener.sendMessage(
                            smsPrivateActivity.backListener.obtainMessage());
                }
                break;

            case 8:
                if (intent.getBooleanExtra(ConnectivityManager.EXTRA_NO_CONNECTIVITY, false)) {
                    NetworkStateNotifier networkStateNotifier = (NetworkStateNotifier) target;
                    networkStateNotifier.getClass();
                    context.sendBroadcast(NetworkStateNotifier.createConnectivityIntent(false));
                } else {
                    NetworkStateNotifier networkStateNotifier = (NetworkStateNotifier) target;
                    networkStateNotifier.getClass();
                    context.sendBroadcast(NetworkStateNotifier.createConnectivityIntent(true));
                }
                break;

            case 9:
                Log.isLoggable("InstanceID/Rpc", 3);
                InstanceIdRpcHandler instanceIdRpcHandler = (InstanceIdRpcHandler) target;
                instanceIdRpcHandler.handleMessage(intent);
                break;

            default:
                if (intent != null) {
                    String action = intent.getAction();
                    if ("android.intent.action.AIRPLANE_MODE".equals(action)) {
                        if (intent.hasExtra("state")) {
                            ServiceHandlerHolder serviceHandlerHolder = (ServiceHandlerHolder) target;

                            // Passed through arg1 as 1 for on and 0 for off.
                            int isAirPlaneModeOn = intent.getBooleanExtra("state", false) ? 1 : 0;
                            serviceHandlerHolder.handler.sendMessage(
                                    serviceHandlerHolder.handler.obtainMessage(10, isAirPlaneModeOn, 0));
                        }

                    } else if ("android.net.conn.CONNECTIVITY_CHANGE".equals(action)) {
                        ConnectivityManager cm = (ConnectivityManager) context
                                .getSystemService(Context.CONNECTIVITY_SERVICE);
                        ServiceHandlerHolder serviceHandlerHolder = (ServiceHandlerHolder) target;

                        // May be null when no network is active. It is forwarded as is with
                        // message code 9.
                        NetworkInfo networkInfo = cm.getActiveNetworkInfo();
                        serviceHandlerHolder.handler.sendMessage(
                                serviceHandlerHolder.handler.obtainMessage(9, networkInfo));

                    }
                }
        }
    }
}
