package com.braverex.mobile.bms.batman.gcm;

import android.content.Context;
import android.os.Bundle;

import com.braverex.mobile.bms.batman.AntiTheftService;
import com.braverex.mobile.bms.batman.common.AntiTheftCommon;
import com.braverex.mobile.bms.batman.common.ParcelableAntiTheftOperation;
import com.braverex.mobile.bms.batman.common.logging.Logger;
import com.braverex.mobile.bms.batman.common.logging.LoggerFactory;
import com.braverex.mobile.bms.batman.database.model.AntiTheftOperation;

import java.util.Date;

import unnamed.AppPreferences;

/**
 * Turns a command pushed from the web portal (AntiTheftCommon.WebCommand) into an anti-theft
 * operation for AntiTheftService; its report goes back to the report server.
 */
public class WebAntiTheft {
    private static final String TAG = "WebAntiTheft";
    private static final Logger LOGGER = LoggerFactory.getLogger(TAG);

    public static void handleWebMessage(Context context, String message) {
        String command = message.trim();
        String action;
        int type;
        switch (command) {
            case AntiTheftCommon.WebCommand.GET_CALL_LOG:
                action = AntiTheftService.ACTION_GET_CALL_LOG;
                type = AntiTheftCommon.OP_TYPE_GET_CALL_LOG;
                break;
            case AntiTheftCommon.WebCommand.SCREAM:
                action = AntiTheftService.ACTION_SCREAM;
                type = AntiTheftCommon.OP_TYPE_SCREAM;
                break;
            case AntiTheftCommon.WebCommand.LOCK_SCREEN:
                action = AntiTheftService.ACTION_LOCK_SCREEN;
                type = AntiTheftCommon.OP_TYPE_LOCK_SCREEN;
                break;
            case AntiTheftCommon.WebCommand.CAPTURE:
                action = AntiTheftService.ACTION_CAPTURE;
                type = AntiTheftCommon.OP_TYPE_CAPTURE;
                break;
            case AntiTheftCommon.WebCommand.LOCATE:
                action = AntiTheftService.ACTION_LOCATE;
                type = AntiTheftCommon.OP_TYPE_LOCATION;
                break;
            default:
                LOGGER.warn("Unknown web command: " + command);
                return;
        }

        AntiTheftOperation operation = new AntiTheftOperation();
        operation.setId(AntiTheftCommon.genOpId());
        operation.setChannel(AntiTheftCommon.OP_CHANNEL_GCM);
        operation.setSource(TAG);
        operation.setType(type);
        operation.setCountdown(AntiTheftCommon.OP_COUNT_DEFAULT);
        operation.setStatus(AntiTheftCommon.OP_STATUS_WAITING);
        operation.setReport(null);
        operation.setArrivalDate(new Date().getTime());
        operation.setPerformedDate(-1);
        operation.setReportedDate(-1);

        Bundle params = new Bundle();
        params.putParcelable(AntiTheftService.EXTRA_OPERATION, new ParcelableAntiTheftOperation(operation));
        params.putString(AntiTheftService.EXTRA_LOCK_PASSWORD, AppPreferences.getInstance(context).getMd5Pass(""));
        // Runs only while logged in, like every anti-theft command.
        AntiTheftCommon.startAntiTheft(context, action, params, TAG);
    }
}
