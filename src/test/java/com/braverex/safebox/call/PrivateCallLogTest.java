package com.braverex.safebox.call;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.widget.ListView;

import com.braverex.safebox.PhoneStandIn;
import com.braverex.safebox.PrivateBoxSupport;
import com.braverex.safebox.SafeBoxTestSupport;
import com.braverex.safebox.contact.ContactPrivateDetailActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import unnamed.AppState;
import unnamed.CallLogStore;
import unnamed.FileEntry;
import unnamed.InfoDialog;
import unnamed.ViewIds;
import unnamed.ViewIds4;

/** Private call logs: the import from the phone's call log, the list, the detail and restore. */
@RunWith(RobolectricTestRunner.class)
public class PrivateCallLogTest {
    private Application app;

    @Before
    public void setUp() throws Exception {
        app = PrivateBoxSupport.start();
        PhoneStandIn.call("0901111111", 1000, 30, 1);
        PhoneStandIn.call("0901111111", 5000, 0, 3);
        PhoneStandIn.call("0902222222", 3000, 60, 2);
    }

    private int rowOf(java.util.List<?> rows, String number) {
        for (int i = 0; i < rows.size(); i++) {
            if (number.equals(((FileEntry) rows.get(i)).name)) {
                return i;
            }
        }
        throw new AssertionError(number + " not listed");
    }

    /** The duration the call detail shows in a row. */
    private static String duration(CallLogPrivateDetailActivity detail, int row) {
        android.widget.ListAdapter rows = detail.callLogList.getAdapter();
        return ((android.widget.TextView) rows.getView(row, null, detail.callLogList)
                .findViewById(ViewIds4.tv_row_calllog_private_detail_duration)).getText().toString();
    }

    @Test
    public void importedCallsLeaveThePhoneAndComeBackOnRestore() {
        ActivityController<CallLogPrivateActivity> listController = Robolectric.buildActivity(CallLogPrivateActivity.class).setup();
        CallLogPrivateActivity list = listController.get();
        SafeBoxTestSupport.settle();
        list.onClickAdd(null);
        Intent request = shadowOf(list).getNextStartedActivityForResult().intent;
        CallLogPrivateImportActivity picker = Robolectric.buildActivity(CallLogPrivateImportActivity.class, request).setup().get();
        SafeBoxTestSupport.settle();
        assertEquals(3, picker.callLogs.size());
        int row = rowOf(picker.callLogs, "0901111111");
        picker.callLogList.performItemClick(picker.callLogAdapter.getView(row, null, picker.callLogList), row, row);
        int other = rowOf(picker.callLogs, "0902222222");
        picker.callLogList.performItemClick(picker.callLogAdapter.getView(other, null, picker.callLogList), other, other);
        picker.importButton.performClick();
        SafeBoxTestSupport.settle();

        assertTrue(picker.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(picker).getResultCode());
        assertEquals(0, PhoneStandIn.count("calls", "number = '0901111111'"));
        assertEquals(0, PhoneStandIn.count("calls", null));
        CallLogStore.getInstance(app);
        assertEquals(2, CallLogStore.countCallsForNumber("0901111111"));

        listController.pause().resume();
        SafeBoxTestSupport.settle();
        assertEquals(2, list.callLogs.size());

        Intent detailIntent = new Intent(app, CallLogPrivateDetailActivity.class)
                .putExtra("extra_phone_number", "0901111111").putExtra("extra_name", "0901111111");
        CallLogPrivateDetailActivity detail = Robolectric.buildActivity(CallLogPrivateDetailActivity.class, detailIntent).setup().get();
        SafeBoxTestSupport.settle();
        assertEquals(2, detail.callLogs.size());
        // newest first: the missed call of 0 s, then the 30 s one
        assertEquals("00:00:00", duration(detail, 0));
        assertEquals("00:00:30", duration(detail, 1));

        list.onClickEdit(null);
        row = rowOf(list.callLogs, "0901111111");
        list.callLogList.performItemClick(list.callLogAdapter.getView(row, null, list.callLogList), row, row);
        list.restoreButton.performClick();
        SafeBoxTestSupport.settle();
        assertEquals(2, PhoneStandIn.count("calls", "number = '0901111111'"));
        assertEquals(0, CallLogStore.countCallsForNumber("0901111111"));

        // the other number is deleted from the box after the confirmation
        list.callLogList.performItemClick(list.callLogAdapter.getView(0, null, list.callLogList), 0, 0);
        list.deleteButton.performClick();
        ShadowDialog.getLatestDialog().findViewById(ViewIds4.dialog_info_btnok).performClick();
        SafeBoxTestSupport.settle();
        assertEquals(0, list.callLogs.size());
        assertEquals(0, CallLogStore.countCallsForNumber("0902222222"));
        assertEquals(0, PhoneStandIn.count("calls", "number = '0902222222'"));
    }

    @Test
    public void aCallLogIsListedOnceWhenTheScreenComesBackDuringADelete() {
        AppState.importCallLog(app, "0901111111");
        AppState.importCallLog(app, "0902222222");
        ActivityController<CallLogPrivateActivity> listController = Robolectric.buildActivity(CallLogPrivateActivity.class).setup();
        CallLogPrivateActivity list = listController.get();
        SafeBoxTestSupport.settle();
        // the first load counts each of the two numbers once
        assertEquals(2, list.offset);
        list.onClickEdit(null);
        int row = rowOf(list.callLogs, "0902222222");
        list.callLogList.performItemClick(list.callLogAdapter.getView(row, null, list.callLogList), row, row);
        list.deleteButton.performClick();
        ShadowDialog.getLatestDialog().findViewById(ViewIds4.dialog_info_btnok).performClick();
        // the screen is left and shown again before the delete has run
        listController.pause().resume();
        SafeBoxTestSupport.settle();

        assertEquals(1, list.callLogs.size());
        assertEquals("0901111111", ((FileEntry) list.callLogs.get(0)).name);
        assertEquals(1, list.offset);
    }

    @Test
    public void thePickerListsEachCallOnceAfterComingBackToIt() {
        ActivityController<CallLogPrivateImportActivity> picker = Robolectric.buildActivity(CallLogPrivateImportActivity.class).setup();
        SafeBoxTestSupport.settle();
        picker.pause().stop().restart().start().resume();
        SafeBoxTestSupport.settle();
        assertEquals(3, picker.get().callLogs.size());
    }

    @Test
    public void addingAPrivateCallersNumberToContactsOffersToMoveItsHistory() {
        AppState.importCallLog(app, "0902222222");
        PhoneStandIn.sms("0902222222", "See you at 7", 1, 7000);
        CallLogPrivateActivity list = Robolectric.buildActivity(CallLogPrivateActivity.class).setup().get();
        SafeBoxTestSupport.settle();
        list.callLogList.getOnItemLongClickListener().onItemLongClick(list.callLogList, null, 0, 0);
        ((ListView) list.confirmDialog.findViewById(ViewIds.dialog_listview_content)).performItemClick(null, 0, 0);
        Intent add = shadowOf(list).getNextStartedActivityForResult().intent;
        ContactPrivateDetailActivity detail = Robolectric.buildActivity(ContactPrivateDetailActivity.class, add).setup().get();
        detail.nameField.setText("Minh");
        detail.saveButton.performClick();
        SafeBoxTestSupport.settle();
        shadowOf(list).receiveResult(add, shadowOf(detail).getResultCode(), shadowOf(detail).getResultIntent());

        // the contact screen was never opened: the question shows on the call log screen
        InfoDialog question = (InfoDialog) ShadowDialog.getLatestDialog();
        assertTrue(question.isShowing() && question.content.contains("0902222222"));
        // OK moves the number's messages into the safe box from this screen too
        question.confirmButton.performClick();
        SafeBoxTestSupport.settle();
        assertEquals(0, PhoneStandIn.count("sms", "address = '0902222222'"));
    }

    @Test
    public void theLongPressMenuDeletesACallLog() {
        AppState.importCallLog(app, "0902222222");
        unnamed.ContactLookup.insertContact(app, "Minh", "0902222222");
        CallLogPrivateActivity list = Robolectric.buildActivity(CallLogPrivateActivity.class).setup().get();
        SafeBoxTestSupport.settle();
        assertEquals(1, list.callLogs.size());
        list.callLogList.getOnItemLongClickListener().onItemLongClick(list.callLogList, null, 0, 0);
        // a number kept as a private contact gets the menu that views the contact
        assertEquals("View contact", ((ListView) list.confirmDialog.findViewById(ViewIds.dialog_listview_content)).getAdapter().getItem(0));
        ((ListView) list.confirmDialog.findViewById(ViewIds.dialog_listview_content)).performItemClick(null, 4, 4);
        SafeBoxTestSupport.settle();
        assertEquals(0, list.callLogs.size());
        assertEquals(0, CallLogStore.countCallsForNumber("0902222222"));
    }
}
