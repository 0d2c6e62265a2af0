package com.braverex.safebox.message;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.NotificationManager;
import android.content.Intent;
import android.database.Cursor;
import android.telephony.SmsManager;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ListView;
import android.widget.TextView;

import com.braverex.SmsPdu;
import com.braverex.safebox.PhoneStandIn;
import com.braverex.safebox.PrivateBoxSupport;
import com.braverex.safebox.SafeBoxTestSupport;
import com.braverex.safebox.main.PrivateContentLoginActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowSmsManager;
import org.robolectric.shadows.ShadowTelephony;

import java.util.ArrayList;
import java.util.List;

import unnamed.BmsViewIds;
import unnamed.ChatMessage;
import unnamed.ContactItem;
import unnamed.ContactLookup;
import unnamed.LockStringIds;
import unnamed.SmsHelper;
import unnamed.ViewIds;
import unnamed.ViewIds4;

/** Private message threads: the import from the phone, incoming messages, sending. */
@RunWith(RobolectricTestRunner.class)
public class PrivateMessagesTest {
    private Application app;

    @Before
    public void setUp() throws Exception {
        app = PrivateBoxSupport.start();
    }

    /** The private messages of an address, oldest first, as the box decrypts them. */
    private List<ChatMessage> boxMessages(String address) {
        SmsHelper.getInstance(app);
        SmsHelper.ensureDatabase();
        List<ChatMessage> messages = new ArrayList<>();
        try (Cursor cursor = SmsHelper.database.rawQuery("select * from sms where address = ? order by date", new String[] {address})) {
            while (cursor.moveToNext()) {
                messages.add(SmsHelper.readMessage(app, cursor));
            }
        }
        return messages;
    }

    private static int status(long rowId) {
        try (Cursor cursor = SmsHelper.database.rawQuery("select status from sms where _id = " + rowId, null)) {
            cursor.moveToFirst();
            return cursor.getInt(0);
        }
    }

    @Test
    public void importedThreadLeavesThePhoneForTheBox() {
        PhoneStandIn.sms("0901111111", "see you", 1, 1000);
        PhoneStandIn.sms("0901111111", "ok", 2, 2000);
        PhoneStandIn.sms("0902222222", "ad", 1, 3000);
        SmsPrivateThreadImportActivity picker = Robolectric.buildActivity(SmsPrivateThreadImportActivity.class).setup().get();
        SafeBoxTestSupport.settle();
        assertEquals(2, picker.smsItems.size());
        int row = ((ContactItem) picker.smsItems.get(0)).address.equals("0901111111") ? 0 : 1;
        View view = picker.threadAdapter.getView(row, null, picker.listView);
        ((CheckBox) view.findViewById(BmsViewIds.cb_row_main_bms_check_box)).performClick();
        picker.importButton.performClick();
        SafeBoxTestSupport.settle();

        assertTrue(picker.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(picker).getResultCode());
        assertEquals(0, PhoneStandIn.count("sms", "address = '0901111111'"));
        assertEquals(1, PhoneStandIn.count("sms", "address = '0902222222'"));
        List<ChatMessage> box = boxMessages("0901111111");
        assertEquals(2, box.size());
        assertEquals("see you", box.get(0).body);
        // stored encrypted
        try (Cursor cursor = SmsHelper.database.rawQuery("select body from sms", null)) {
            while (cursor.moveToNext()) {
                assertFalse(cursor.getString(0).contains("see you"));
            }
        }

        // the private thread list shows the new conversation
        SmsPrivateActivity list = Robolectric.buildActivity(SmsPrivateActivity.class).setup().get();
        SafeBoxTestSupport.settle();
        assertEquals(1, list.items.size());
        assertEquals("0901111111", list.items.get(0).address);
    }

    @Test
    public void onlyTheTickedMessagesAreImported() {
        long first = PhoneStandIn.sms("0901111111", "keep me", 1, 1000);
        PhoneStandIn.sms("0901111111", "leave me", 1, 2000);
        // A tap on the thread opens its messages.
        SmsPrivateThreadImportActivity threads = Robolectric.buildActivity(SmsPrivateThreadImportActivity.class).setup().get();
        SafeBoxTestSupport.settle();
        threads.listView.performItemClick(threads.threadAdapter.getView(0, null, threads.listView), 0, 0);
        Intent intent = shadowOf(threads).getNextStartedActivity();
        assertEquals(SmsPrivateImportActivity.class.getName(), intent.getComponent().getClassName());
        SmsPrivateImportActivity picker = Robolectric.buildActivity(SmsPrivateImportActivity.class, intent).setup().get();
        SafeBoxTestSupport.settle();
        assertEquals(2, picker.smsItems.size());
        int row = ((ChatMessage) picker.smsItems.get(0)).id == first ? 0 : 1;
        picker.listView.performItemClick(picker.smsAdapter.getView(row, null, picker.listView), row, row);
        picker.importButton.performClick();
        SafeBoxTestSupport.settle();

        assertTrue(picker.isFinishing());
        List<ChatMessage> box = boxMessages("0901111111");
        assertEquals(1, box.size());
        assertEquals("keep me", box.get(0).body);
        assertEquals(1, PhoneStandIn.count("sms", "address = '0901111111'"));
        assertEquals(1, PhoneStandIn.count("sms", "body = 'leave me'"));
    }

    @Test
    public void messageFromAPrivateContactGoesToTheBox() {
        ContactLookup.insertContact(app, "Minh", "0904444444");
        ContactLookup.insertContact(app, "Lan", "0901111111");
        app.sendBroadcast(SmsPdu.received("0901111111", "only for you"));
        app.sendBroadcast(SmsPdu.received("0903333333", "for anyone"));
        ShadowLooper.idleMainLooper();
        SafeBoxTestSupport.settle();

        assertEquals(1, boxMessages("0901111111").size());
        assertEquals("only for you", boxMessages("0901111111").get(0).body);
        assertTrue(boxMessages("0903333333").isEmpty());
        assertEquals(0, PhoneStandIn.count("sms", "body = 'only for you'"));
        // the private thread list shows it, whichever private contact sent it
        SmsPrivateActivity list = Robolectric.buildActivity(SmsPrivateActivity.class).setup().get();
        SafeBoxTestSupport.settle();
        assertEquals(1, list.items.size());

        Intent notify = null;
        for (Intent started; (started = shadowOf(app).getNextStartedService()) != null; ) {
            if (ShowNotifySafeBoxService.class.getName().equals(started.getComponent().getClassName())) {
                notify = started;
            }
        }
        assertNotNull(notify);
        Robolectric.buildIntentService(ShowNotifySafeBoxService.class, notify).create().get().onHandleIntent(notify);
        NotificationManager manager = (NotificationManager) app.getSystemService(Application.NOTIFICATION_SERVICE);
        Intent open = shadowOf(shadowOf(manager).getNotification(1118).contentIntent).getSavedIntent();
        assertEquals(PrivateContentLoginActivity.class.getName(), open.getComponent().getClassName());
        assertEquals("0901111111", open.getStringExtra("number"));
        assertEquals(0, open.getIntExtra("open_type", -1));
    }

    @Test
    public void aLongMessageToANumberWithoutAContactIsSent() {
        Intent intent = new Intent(app, BkavMessageActivity.class).putExtra("number", "0907777777");
        BkavMessageActivity thread = Robolectric.buildActivity(BkavMessageActivity.class, intent).setup().get();
        SafeBoxTestSupport.settle();
        String text = "see you at the station at five, bring the tickets please";

        thread.messageInput.setText(text);
        thread.findViewById(ViewIds4.talk_sms_send).performClick();
        assertEquals(text, shadowOf(SmsManager.getDefault()).getLastSentTextMessageParams().getText());
        assertEquals(text, boxMessages("0907777777").get(0).body);
    }

    @Test
    public void restoringAThreadWithNoDefaultSmsAppAsksForOne() {
        ContactLookup.insertContact(app, "Lan", "0901111111");
        app.sendBroadcast(SmsPdu.received("0901111111", "meet at noon"));
        ShadowLooper.idleMainLooper();
        SafeBoxTestSupport.settle();
        SmsPrivateActivity list = Robolectric.buildActivity(SmsPrivateActivity.class).setup().get();
        SafeBoxTestSupport.settle();
        ShadowTelephony.ShadowSms.setDefaultSmsPackage(null);

        // the long-press menu's fourth entry restores the thread
        list.listView.getOnItemLongClickListener().onItemLongClick(list.listView, null, 0, 0);
        ListView menu = list.confirmDialog.findViewById(ViewIds.dialog_listview_content);
        menu.performItemClick(null, 3, 3);
        TextView message = ShadowDialog.getLatestDialog().findViewById(ViewIds4.dialog_info_no_cancle_message);
        assertEquals(app.getString(LockStringIds.set_default_sms), message.getText().toString());
        assertEquals(1, list.items.size());
    }

    @Test
    public void aPendingRestoreOnAnEmptyListStillReloadsItOnReturn() {
        ActivityController<SmsPrivateActivity> screen = Robolectric.buildActivity(SmsPrivateActivity.class).setup();
        SafeBoxTestSupport.settle();
        SmsPrivateActivity list = screen.get();
        assertEquals(0, list.items.size());
        // a restore waits on the default-SMS prompt, where this app is made the default
        list.needsRefresh = true;
        ShadowTelephony.ShadowSms.setDefaultSmsPackage(app.getPackageName());
        screen.pause();
        ContactLookup.insertContact(app, "Lan", "0901111111");
        app.sendBroadcast(SmsPdu.received("0901111111", "meet at noon"));
        ShadowLooper.idleMainLooper();
        SafeBoxTestSupport.settle();

        screen.resume();
        SafeBoxTestSupport.settle();
        assertEquals(1, list.items.size());
        screen.pause();
    }

    @Test
    public void sendingGoesThroughSmsManagerAndRecordsItsStatus() throws Exception {
        ContactLookup.insertContact(app, "Lan", "0901111111");
        Intent intent = new Intent(app, BkavMessageActivity.class).putExtra("number", "0901111111");
        BkavMessageActivity thread = Robolectric.buildActivity(BkavMessageActivity.class, intent).setup().get();
        SafeBoxTestSupport.settle();
        ShadowSmsManager sms = shadowOf(SmsManager.getDefault());

        thread.messageInput.setText("at five");
        thread.findViewById(ViewIds4.talk_sms_send).performClick();
        ShadowSmsManager.TextSmsParams sent = sms.getLastSentTextMessageParams();
        assertEquals("0901111111", sent.getDestinationAddress());
        assertEquals("at five", sent.getText());
        assertEquals("", thread.messageInput.getText().toString());
        long rowId = boxMessages("0901111111").get(0).id;
        assertEquals(1, status(rowId));

        sent.getSentIntent().send(app, Activity.RESULT_OK, null);
        ShadowLooper.idleMainLooper();
        assertEquals(3, status(rowId));
        sent.getDeliveryIntent().send(app, Activity.RESULT_OK, null);
        ShadowLooper.idleMainLooper();
        assertEquals(4, status(rowId));

        thread.messageInput.setText("no signal");
        thread.findViewById(ViewIds4.talk_sms_send).performClick();
        ShadowSmsManager.TextSmsParams failed = sms.getLastSentTextMessageParams();
        failed.getSentIntent().send(app, SmsManager.RESULT_ERROR_NO_SERVICE, null);
        ShadowLooper.idleMainLooper();
        assertEquals(2, status(boxMessages("0901111111").get(1).id));
        assertEquals(2, ((ChatMessage) BkavMessageActivity.messages.get(BkavMessageActivity.messages.size() - 1)).retryCount);

        // the multi-select delete of the message menu removes the ticked messages from the box
        thread.menuMode = 1;
        ((ChatMessage) BkavMessageActivity.messages.get(0)).enabled = true;
        thread.gridView.getOnItemLongClickListener().onItemLongClick(thread.gridView, null, 0, 0);
        ListView menu = thread.dialog.findViewById(ViewIds.dialog_listview_content);
        menu.performItemClick(null, 0, 0);
        SafeBoxTestSupport.settle();
        assertEquals(1, boxMessages("0901111111").size());
        assertEquals("no signal", boxMessages("0901111111").get(0).body);

        // a message of type 0 gets the six-item menu, whose item 2 copies the text
        thread.menuMode = 0;
        BkavMessageActivity.messages.add(new ChatMessage(99L, 1L, 0, "draft"));
        int last = BkavMessageActivity.messages.size() - 1;
        thread.gridView.getOnItemLongClickListener().onItemLongClick(thread.gridView, null, last, last);
        menu = thread.dialog.findViewById(ViewIds.dialog_listview_content);
        assertEquals("Copy", menu.getAdapter().getItem(2));
        menu.performItemClick(null, 2, 2);
        assertEquals("draft", thread.clipboard.getText().toString());
    }
}
