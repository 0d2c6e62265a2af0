package com.braverex.safebox.message;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import java.util.ArrayList;

import unnamed.ChatMessage;
import unnamed.SmsHelper;

public class BroadcastSendSms extends BroadcastReceiver {
  @Override
  public final void onReceive(Context context, Intent intent) {
    // Status 2 marks a failure, 3 sent.
    setStatus(context, intent, getResultCode() == Activity.RESULT_OK ? 3 : 2);
  }

  /**
   * The private conversation screen sends with row_id (the stored message) and session_id (its
   * place in the open conversation); both get the status.
   */
  static void setStatus(Context context, Intent intent, int status) {
    long rowId = intent.getLongExtra("row_id", -1L);
    int sessionId = intent.getIntExtra("session_id", -1);
    if (rowId > 0) {
      SmsHelper.updateStatus(rowId, context, status);
    }
    ArrayList messages = BkavMessageActivity.messages;
    if (messages != null && sessionId >= 0 && sessionId < messages.size()
        && messages.get(sessionId) instanceof ChatMessage) {
      ((ChatMessage) messages.get(sessionId)).retryCount = status;
      if (BkavMessageActivity.adapter != null) {
        BkavMessageActivity.adapter.notifyDataSetChanged();
      }
    }
  }

}
