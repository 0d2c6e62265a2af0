/*
 * Shows one SMS conversation and lets the user reply. onCreate clears notification 1118 and
 * records dual-SIM details in simInfo. It resolves the incoming number to a contact's stored
 * number, shows the contact name or number, wires the grid, input and send button, then starts
 * MessageLoadTask for threadId. The static messages list and adapter are shared with
 * BroadcastSendSms, which writes send and delivery status into an entry by position, and the
 * static inForeground flag lets ShowNotifySafeBoxService skip its notification while this screen
 * is showing. onResume registers the update receiver and reloads, onPause unregisters it, and
 * onStop cancels the load so the next resume starts over.
 */
package com.braverex.safebox.message;

import android.app.Activity;
import android.app.Dialog;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.text.ClipboardManager;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshGridView;

import java.util.ArrayList;

import unnamed.ActionBarClickListener;
import unnamed.ActionClickListener;
import unnamed.AppUtils;
import unnamed.AppUtils2;
import unnamed.ArrayRes;
import unnamed.BoxUtils;
import unnamed.ContactCallback;
import unnamed.ContactLookup;
import unnamed.ContextMenuLongClickListener;
import unnamed.DatabaseHelper;
import unnamed.DialogOkListener;
import unnamed.ItemClickDispatcher2;
import unnamed.LayoutIds;
import unnamed.LegacyInit;
import unnamed.MessageCountWatcher;
import unnamed.MessageException;
import unnamed.MessageLoadTask;
import unnamed.MultiActionReceiver;
import unnamed.MultiTypeAdapter;
import unnamed.PhoneRemindListener;
import unnamed.PostTask;
import unnamed.SmsUtils;
import unnamed.ThreadInfo;
import unnamed.ViewIds4;

public class BkavMessageActivity extends Activity {
  public static DatabaseHelper messageDb;
  public MessageLoadTask loadTask;
  public GridView gridView;
  public PullToRefreshGridView pullRefreshGrid;
  /**
   * Static so BroadcastSendSms can refresh it after changing a message's status; onCreate replaces
   * it each time the screen is built.
   */
  public static MultiTypeAdapter adapter;
  public int threadId;
  public String address;
  public String contactName;
  public EditText messageInput;
  /**
   * Static list that BroadcastSendSms indexes by the session_id extra; each onResume reload clears
   * it first, so positions are only valid for the current load.
   */
  public static ArrayList messages;
  public ClipboardManager clipboard;
  public SmsUtils simInfo;
  public Resources resources;
  public int menuMode;
  public String[] contextMenuItems;
  public int displayMode = 1;
  /**
   * True from onResume until onPause; ShowNotifySafeBoxService posts no conversation notification
   * while it is set.
   */
  public static boolean inForeground;
  public IntentFilter intentFilter;
  public MultiActionReceiver smsReceiver;
  /**
   * Both counters go back to 0 whenever onResume starts a fresh load.
   */
  public int messageOffset = 0;
  public int messageCount = 0;
  public BkavMessageActivity activity;
  public boolean openFromContact = false;
  public Dialog dialog;
  public final ContactCallback actionHandler = new ContactCallback(this, 7);
  /**
   * Set to 1 in onCreate; onResume finishes the screen if it holds any other value.
   */
  public int openState;
  public PendingIntent sendIntent;
  public PendingIntent deliveredIntent;
  public TextView phoneNumberView;

  @Override
  public final void onBackPressed() {
    finish();
    super.onBackPressed();
  }

  @Override
  public final void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(LayoutIds.detail_sms);

    NotificationManager notificationManager = (NotificationManager) getApplicationContext()
        .getSystemService(Context.NOTIFICATION_SERVICE);
    // 1118 is the id ShowNotifySafeBoxService uses for message notifications, so opening the
    // conversation removes that alert.
    notificationManager.cancel(1118);

    SmsUtils tmpStatusInfo = new SmsUtils();
    tmpStatusInfo.active = false;
    try {
      tmpStatusInfo.firstSlotValue = SmsUtils.getSlotValue(0, this);
      String secondSlotValue = SmsUtils.getSlotValue(1, this);
      String firstSlotValue = tmpStatusInfo.firstSlotValue;
      // Two readable, different slot values (for example "a" and "b") set slotsDiffer and active;
      // equal values or a null on either slot leave both false.
      if (firstSlotValue != null && secondSlotValue != null
          && !firstSlotValue.equals(secondSlotValue)) {
        tmpStatusInfo.slotsDiffer = true;
        tmpStatusInfo.active = true;
      }
    } catch (MessageException e) {
      try {
        throw new RuntimeException("Stub!");
      } catch (Exception ee) {
        try {
          if (SmsUtils.getSecondSmsManager() != null) {
            tmpStatusInfo.deliveryReport = true;
            tmpStatusInfo.active = true;
          }
        } catch (Exception ex) {
          // If even the second SmsManager check throws, simInfo ends up null rather than partly
          // filled.
          tmpStatusInfo = null;
        }
      }
    }
    simInfo = tmpStatusInfo;

    this.openFromContact = getIntent().getBooleanExtra("open_from_contact", false);

    openState = 1;
    ImageView btnBack = (ImageView) findViewById(ViewIds4.action_bar_avatar);
    btnBack.setOnClickListener(new ActionBarClickListener(this, 0));

    Intent intent = getIntent();
    // Gives -1 when the extra is missing; onResume then looks the thread up by address before
    // loading.
    threadId = intent.getIntExtra("thread_id", -1);
    address = intent.getStringExtra("number");
    // An empty string stands in for a missing number, so normalizeNumber and the later lookups
    // never receive null.
    if (address == null) {
      address = "";
    }

    // Any failure in the contact lookup is treated as no contact, and address keeps the value from
    // the intent.
    String primaryNumber = null;
    try {
      String normalizedNumber = BoxUtils.normalizeNumber(address);
      primaryNumber = ContactLookup.getInstance(this).findContact(this, normalizedNumber).number;
    } catch (Exception e) {
      // no contact
    }

    // A matching contact's number replaces the incoming one in normalized form, so the name,
    // thread and send lookups below all use it.
    if (primaryNumber != null) {
      address = BoxUtils.normalizeNumber(primaryNumber);
    }

    activity = this;
    contactName = AppUtils.getContactName(this, address);
    phoneNumberView = (TextView) findViewById(ViewIds4.action_bar_phone_number);
    if (contactName == null || contactName.equals("")) {
      phoneNumberView.setText(address);
    } else {
      phoneNumberView.setText(contactName);
    }
    ImageView btnCall = (ImageView) findViewById(ViewIds4.action_bar_call);
    btnCall.setOnClickListener(new ActionBarClickListener(this, 1));

    menuMode = 0;
    clipboard = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
    resources = getResources();
    messageDb = DatabaseHelper.getInstance(this);
    // Opening the conversation marks its thread as read before the messages are loaded.
    messageDb.markThreadRead(threadId);
    // Passed to the send button's listener below.
    ThreadInfo threadModel = ContactLookup.getInstance(activity).findContact(activity, address);

    intentFilter = new IntentFilter();
    intentFilter.setPriority(Integer.MAX_VALUE);
    intentFilter.addAction("bkav.bpb.main.update.sms");
    smsReceiver = new MultiActionReceiver(this, 6);

    messages = new ArrayList();
    adapter = new MultiTypeAdapter(this);

    pullRefreshGrid = (PullToRefreshGridView) findViewById(ViewIds4.detail_list);
    pullRefreshGrid.setMode(PullToRefreshBase.Mode.PULL_FROM_START);

    pullRefreshGrid.setOnRefreshListener(new PhoneRemindListener(this, 1));
    pullRefreshGrid.setOnRefreshListener(new DialogOkListener(this, 6));



    gridView = pullRefreshGrid.getRefreshableView();
    registerForContextMenu(gridView);
    gridView.setAdapter(adapter);
    // Mode 1 is TRANSCRIPT_MODE_NORMAL: the grid scrolls to new items only when the last item is
    // already visible.
    gridView.setTranscriptMode(1);
    gridView.setOnItemClickListener(new ItemClickDispatcher2(this, 0));
    gridView.setOnItemLongClickListener(new ContextMenuLongClickListener(this, 6));



    TextView charCount = (TextView) findViewById(ViewIds4.message_num_count);


    messageInput = (EditText) findViewById(ViewIds4.sms_input);
    messageInput.addTextChangedListener(new MessageCountWatcher(this, charCount, 1));

    InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
    // Hides any open keyboard and keeps it hidden when the window first gets focus, so the
    // conversation is not covered on entry.
    imm.hideSoftInputFromWindow(messageInput.getWindowToken(), 0);
    this.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);


    findViewById(ViewIds4.talk_sms_send)
        .setOnClickListener(new ActionClickListener(this, threadModel, imm, 1));
    // First load; the onResume that follows skips its own reload while this task is still running.
    loadTask = new MessageLoadTask(this, this, 12, threadId);
    loadTask.execute(null, null, null);
  }

  @Override
  public final boolean onKeyDown(int keyCode, KeyEvent event) {
    // Only the first Back press, not key repeats, leaves menu mode 1: it restores the normal
    // context menu items, redraws and consumes the key.
    if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0 && menuMode == 1) {
      menuMode = 0;
      contextMenuItems = resources.getStringArray(ArrayRes.message_detail_context_menu);
      adapter.notifyDataSetChanged();
      return true;
    } else if (keyCode == KeyEvent.KEYCODE_HOME) {
      Intent i = new Intent(Intent.ACTION_MAIN);
      i.addCategory(Intent.CATEGORY_HOME);
      startActivity(i);
      finish();
    }
    return super.onKeyDown(keyCode, event);
  }

  @Override
  public final void onPause() {
    inForeground = false;
    unregisterReceiver(smsReceiver);
    super.onPause();
  }

  @Override
  public final void onResume() {
    if (1 != openState) {
      finish();
    }
    inForeground = true;
    // Work for PostTask runs on a plain background thread so onResume does not block on it.
    new Thread(new PostTask(this, 15)).start();
    // On API levels above 33 the receiver is registered with flag 2, Context.RECEIVER_EXPORTED;
    // older levels use the two-argument form.
    if (Build.VERSION.SDK_INT > Build.VERSION_CODES.TIRAMISU) {
      registerReceiver(smsReceiver, intentFilter, 2);
    } else {
      registerReceiver(smsReceiver, intentFilter);
    }

    // Each resume reloads from offset 0 into an emptied list, unless a load is still running. A
    // running load that was not cancelled is left to finish.
    if (loadTask != null
        && (loadTask.getStatus() != AsyncTask.Status.RUNNING || loadTask.isCancelled())) {
      messageOffset = 0;
      messageCount = 0;
      messages.clear();
      // For example, a screen opened with thread_id -1 gets its thread id from the address here
      // before the load starts.
      if (threadId <= 0) {
        threadId = DatabaseHelper.getInstance(activity).getThreadId(address);
      }
      loadTask = new MessageLoadTask(this, this, 12, threadId);
      loadTask.execute(null, null, null);
    }
    AppUtils2.finishIfHidden(this);
    super.onResume();
  }

  @Override
  public final void onStop() {
    super.onStop();
    // Cancelling makes isCancelled() true, so the next onResume reloads from offset 0 even if the
    // task had not finished.
    loadTask.cancel(true);
  }

  @Override
  public final void onConfigurationChanged(Configuration newConfig) {
    super.onConfigurationChanged(newConfig);
  }

  @Override
  public final void onDestroy() {
    super.onDestroy();
  }

  public void onMessageBack(View view) {
    finish();
  }



  static {
    // Creates a LegacyInit once, when the class is first loaded.
    new LegacyInit();
  }
}
