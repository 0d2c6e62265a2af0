/*
 * Lists private SMS entries and offers add, edit, restore and delete. onCreate clears notification
 * 1118, sets up the banner, and on non-Bphone builds records the default SMS package. It then
 * connects the list to SmsPrivateAdapter over items and starts BackgroundTask3 to fill it.
 * editMode switches between the add/edit/help bar and the restore/delete/cancel bar. On resume,
 * when needsRefresh is set and the app may write SMS, selected entries leave the list and go to
 * DefaultSmsContext; the list is then reloaded unless a load is still running. The update receiver
 * is registered in onResume and removed in onPause.
 */
package com.braverex.safebox.message;

import android.app.Activity;
import android.app.Dialog;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.res.Resources;
import android.database.Cursor;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.provider.Telephony;
import android.text.Html;
import android.view.KeyEvent;
import android.view.View;
import android.widget.AbsListView;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.braverex.safebox.contact.ContactPrivateActivity;

import java.util.ArrayList;

import unnamed.AppPreferences;
import unnamed.AppUtils2;
import unnamed.BackgroundTask3;
import unnamed.ContactLookup;
import unnamed.ContactTaskHolder;
import unnamed.ContextMenuLongClickListener;
import unnamed.DatabaseHelper;
import unnamed.DefaultSmsContext;
import unnamed.DrawableIds3;
import unnamed.ItemClickDispatcher2;
import unnamed.LayoutIds;
import unnamed.LockStringIds;
import unnamed.MultiActionReceiver;
import unnamed.PreferenceStore;
import unnamed.SmsActionListener;
import unnamed.SmsClickListener;
import unnamed.SmsEntry;
import unnamed.SmsPrivateAdapter;
import unnamed.ViewIds2;
import unnamed.ViewIds4;

public class SmsPrivateActivity extends Activity {
  public ListView listView;
  public SmsPrivateAdapter adapter;
  /**
   * Backing list shared with the adapter; cleared and refilled on each reload.
   */
  public ArrayList<SmsEntry> items;
  public boolean inBackground;
  public PreferenceStore preferences;
  public LinearLayout addEditBar;
  public RelativeLayout descriptionLayout;
  public LinearLayout restoreBar;
  public Resources resources;
  /**
   * 0 shows the add/edit bar; 1 shows the restore/delete/cancel bar and row selection.
   */
  public int editMode;
  public BackgroundTask3 loadTask;
  public Button restoreButton;
  public Button deleteButton;
  public Cursor cursor;
  public SmsPrivateActivity activity;
  /**
   * -1 means no entry is selected.
   */
  public int selectedIndex;
  public ContactLookup contactDb;
  public DatabaseHelper messageDb;
  /**
   * Checked and reset in onResume, so each request triggers at most one pass there.
   */
  public boolean needsRefresh = false;
  public Dialog dialog;
  public int pendingCount;
  public Dialog confirmDialog;
  public IntentFilter intentFilter;
  public MultiActionReceiver smsReceiver;
  public final SmsActionListener backListener =
      new SmsActionListener(this, 0);

  @Override
  public final void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    // -1 is Activity.RESULT_OK; cancelled results and results without data are ignored.
    if (resultCode == -1 && data != null) {
      if (requestCode != 5) {
        // 111 is the request from onClickAdd; the picked numbers go to the add-contacts
        // confirmation.
        if (requestCode == 111) {
          ContactPrivateActivity.confirmAddContacts(this, 1,
              data.getStringArrayListExtra("number_list"));
        }
      } else {
        // Request 5 shows the added-contacts dialog; a missing number_count is read as 0.
        ArrayList<String> list = data.getStringArrayListExtra("number_list");
        ContactPrivateActivity.showContactAddedDialog(this,
            data.getIntExtra("number_count", 0), list);
      }
    }

  }

  @Override
  public final void onDestroy() {
    // Dismissing a dialog that is still showing keeps its window from outliving the activity.
    if (dialog != null && dialog.isShowing()) {
      dialog.dismiss();
    }
    super.onDestroy();
  }

  @Override
  public final void onBackPressed() {
    finish();
    // Edit mode is left and the normal bar restored before super handles Back.
    if (editMode == 1) {
      editMode = 0;
      addEditBar.setVisibility(View.VISIBLE);
      restoreBar.setVisibility(View.GONE);
      adapter.notifyDataSetChanged();
    }
    super.onBackPressed();
  }

  public void onClickAdd(View v) {
    // The result returns to onActivityResult with request code 111.
    Intent launchIntent = new Intent(activity, SmsPrivateThreadImportActivity.class);
    startActivityForResult(launchIntent, 111);

  }

  public void onClickEdit(View v) {
    if (editMode == 0) {
      editMode = 1;
      // Restore and delete start disabled until an entry is selected.
      addEditBar.setVisibility(View.GONE);
      restoreBar.setVisibility(View.VISIBLE);
      restoreButton.setText(resources.getString(LockStringIds.button_restore));
      restoreButton.setEnabled(false);
      deleteButton.setText(resources.getString(LockStringIds.button_delete));
      deleteButton.setEnabled(false);
    } else {
      editMode = 0;
      addEditBar.setVisibility(View.VISIBLE);
      restoreBar.setVisibility(View.GONE);
    }
    // Redraws the rows so they reflect the new mode.
    adapter.notifyDataSetChanged();
  }

  public void onClickHelp(View view) {
    AppUtils2.showTitledDialog(this, "",
        getString(LockStringIds.help_message));
  }

  @Override
  public final void onCreate(Bundle bundle) {
    super.onCreate(bundle);
    needsRefresh = false;
    setContentView(LayoutIds.layout_main_notice_listview_not_home);

    NotificationManager notificationManager = (NotificationManager) getApplicationContext()
        .getSystemService(Context.NOTIFICATION_SERVICE);
    notificationManager.cancel(1118);

    TextView tvTitle = (TextView) findViewById(ViewIds2.tv_banner_bms_notice_title);
    tvTitle.setText(getString(LockStringIds.message_msg_call));
    ImageView imgBackground = (ImageView) findViewById(
        ViewIds2.iv_banner_bms_notice_bg_title);
    imgBackground.setBackground(
        getResources().getDrawable(DrawableIds3.bg_safe_box_sms_title));
    ImageButton btnBack = (ImageButton) findViewById(
        ViewIds2.ib_banner_bms_notice_back);
    btnBack.setOnClickListener(new SmsClickListener(this, 0));

    resources = getResources();
    preferences = PreferenceStore.getInstance(this);
    ContactTaskHolder.initialize(this);
    contactDb = ContactLookup.getInstance(this);
    messageDb = DatabaseHelper.getInstance(this);
    activity = this;
    editMode = 0;
    selectedIndex = -1;

    addEditBar = (LinearLayout) findViewById(ViewIds4.ll_layout_add_edit_help);
    restoreBar = (LinearLayout) findViewById(ViewIds4.ll_layout_restore_delete_cancel);
    addEditBar.setVisibility(View.VISIBLE);
    restoreBar.setVisibility(View.GONE);

    // Non-Bphone builds save the current default SMS app's package under "default_sms".
    if (!AppPreferences.getInstance(activity).getBuildBphone(false)) {
      String packageName = Telephony.Sms.getDefaultSmsPackage(activity);
      preferences.putString3("default_sms", packageName);
    }

    descriptionLayout = (RelativeLayout) findViewById(ViewIds4.layout_description);
    TextView descriptionText = (TextView) findViewById(ViewIds4.description_tv);
    // fromHtml turns markup in the description string into styled text.
    descriptionText.setText(Html.fromHtml(getString(LockStringIds.message_description)));

    items = new ArrayList();
    messageDb = DatabaseHelper.getInstance(this);

    adapter = new SmsPrivateAdapter(this, items);
    listView = (ListView) findViewById(ViewIds4.lv_layout_main_listview_content);
    listView.setAdapter(adapter);
    // Disabled so loading or adding entries does not auto-scroll the list.
    listView.setTranscriptMode(AbsListView.TRANSCRIPT_MODE_DISABLED);
    listView.setOnItemClickListener(new ItemClickDispatcher2(this, 1));
    listView.setOnItemLongClickListener(new ContextMenuLongClickListener(this, 7));

    restoreButton = (Button) findViewById(ViewIds2.b_layout_restore_delete_cancel_restore);
    restoreButton.setOnClickListener(new SmsClickListener(this, 1));
    deleteButton = (Button) findViewById(ViewIds2.b_layout_restore_delete_cancel_delete);
    deleteButton.setOnClickListener(new SmsClickListener(this, 2));
    Button btnCancel = (Button) findViewById(
        ViewIds2.b_layout_restore_delete_cancel_cancel);
    btnCancel.setOnClickListener(new SmsClickListener(this, 3));

    intentFilter = new IntentFilter();
    // Highest priority for the update broadcast among receivers that share this action.
    intentFilter.setPriority(Integer.MAX_VALUE);
    intentFilter.addAction("bkav.bpb.main.update.sms");
    smsReceiver = new MultiActionReceiver(this, 7);

    // First load; the onResume that follows does not start another while this one is running.
    loadTask = new BackgroundTask3(this, this);
    loadTask.execute(null, null, null);
  }

  @Override
  public final boolean onKeyDown(int keyCode, KeyEvent event) {
    if (keyCode == KeyEvent.KEYCODE_HOME) {
      Intent i = new Intent(Intent.ACTION_MAIN);
      i.addCategory(Intent.CATEGORY_HOME);
      startActivity(i);
      finish();
    }
    return super.onKeyDown(keyCode, event);
  }

  @Override
  public final void onPause() {
    unregisterReceiver(smsReceiver);
    super.onPause();
  }

  @Override
  public final void onResume() {
    super.onResume();
    inBackground = false;


    if (needsRefresh) {
      needsRefresh = false;
      // Writes to the SMS provider are allowed only for the default SMS app, so the restore pass
      // runs only in that case or on Bphone builds.
      if (AppPreferences.getInstance(activity).getBuildBphone(false)
          || activity.getPackageName().equals(Telephony.Sms.getDefaultSmsPackage(activity))) {
        int length = items.size();
        ArrayList tmpSMSEntries = new ArrayList();
        // Selected entries are gathered into a separate list before removeAll, so items is not
        // changed while being walked; for example, 5 entries with 2 selected leave 3 rows and hand
        // 2 to the task.
        for (int i = 0; i < length; i++) {
          if (items.get(i).selected) {
            tmpSMSEntries.add(items.get(i));
          }
        }
        length = tmpSMSEntries.size();
        if (length > 0) {
          items.removeAll(tmpSMSEntries);
          adapter.notifyDataSetChanged();
          // The removed entries go to DefaultSmsContext together with restoreListener.
          DefaultSmsContext tmpContext = new DefaultSmsContext(this,
              activity, tmpSMSEntries, restoreListener, 1);
          tmpContext.execute(null, null, null);
        }
      }
    }
    // API levels above 33 register with flag 2, Context.RECEIVER_EXPORTED; older levels use the
    // two-argument form.
    if (Build.VERSION.SDK_INT > Build.VERSION_CODES.TIRAMISU) {
      registerReceiver(smsReceiver, intentFilter, 2);
    } else {
      registerReceiver(smsReceiver, intentFilter);
    }

    // As in BkavMessageActivity, each resume reloads the list from scratch unless a load that was
    // not cancelled is still running.
    if (loadTask != null
        && (loadTask.getStatus() != AsyncTask.Status.RUNNING || loadTask.isCancelled())) {
      // The list is emptied and redrawn before the new load, so stale rows are never shown next to
      // fresh ones.
      items.clear();
      adapter.notifyDataSetChanged();
      loadTask = new BackgroundTask3(this, this);
      loadTask.execute(null, null, null);
    }
    AppUtils2.finishIfHidden(this);

  }

  @Override
  public final void onStop() {
    super.onStop();
    // Cancelling the load lets the next onResume start a fresh one even if this task had not
    // finished.
    inBackground = true;
    loadTask.cancel(true);
  }
  /**
   * Field initializers run at construction, before onCreate, so this listener already exists when
   * onResume uses it.
   */
  public final SmsActionListener restoreListener =
      new SmsActionListener(this, 1);

}
