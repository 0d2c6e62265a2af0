/*
 * Shows the messages of one SMS thread so the user can pick some to import. The thread id, message
 * count and number come in as intent extras. onCreate wires the back, import and cancel controls
 * to ImportClickListener2 with codes 0, 1 and 2, binds smsItems to a MultiViewAdapter and starts a
 * DataLoadTask2. onScroll starts a fresh task whenever the bottom of the list is visible and no
 * task is running, and onStop sets isDestroyed and cancels the current task. The fields are
 * public, so the listeners, adapter and task that receive this activity can reach them.
 */
package com.braverex.safebox.message;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.AbsListView;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import java.util.ArrayList;

import unnamed.AppUtils2;
import unnamed.DataLoadTask2;
import unnamed.ImportClickListener2;
import unnamed.ItemClickDispatcher2;
import unnamed.LayoutIds;
import unnamed.LockStringIds;
import unnamed.MultiViewAdapter;
import unnamed.DatabaseHelper;
import unnamed.ViewIds2;
import unnamed.ViewIds4;

public class SmsPrivateImportActivity extends Activity implements
        AbsListView.OnScrollListener {
    /**
     * Rows shown by smsAdapter; created empty in onCreate before the adapter is built with it.
     */
    public ArrayList smsItems;
    public MultiViewAdapter smsAdapter;
    public ListView listView;
    public DataLoadTask2 loadTask;
    public DatabaseHelper dbHelper;
    public Button importButton;
    /**
     * smsSource holds the "thread_id" extra, or -1 when it is absent, and is the thread matched in
     * getSmsTotal; msgCount holds "msg_count", or 0 when it is absent.
     */
    public int smsSource, msgCount;
    public String phoneNumber;

    /**
     * Only isLoading is set explicitly here; isDestroyed starts false by default, is cleared in
     * onResume and is set in onStop. While isLoading is true, onScroll starts no new load.
     */
    public boolean isDestroyed, isLoading = false;
    /**
     * currentPage defaults to 0 but is set to 1 in onCreate; the two counters start at zero.
     */
    public int currentPage, loadedCount = 0, selectedCount = 0;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(LayoutIds.layout_main_listview_not_home);

        // Force-load the AsyncTask class
        try {
            Class.forName("android.os.AsyncTask");
        } catch (ClassNotFoundException e) {
            e.printStackTrace();
        }

        Intent data = getIntent();
        smsSource = data.getIntExtra("thread_id", -1);
        msgCount = data.getIntExtra("msg_count", 0);
        phoneNumber = data.getStringExtra("number");
        currentPage = 1;

        TextView title = (TextView) findViewById(ViewIds2.tv_banner_bms_back_title);
        title.setText(getResources().getString(
                LockStringIds.message_select_sms_to_import));

        ImageButton button = (ImageButton) findViewById(ViewIds2.ib_banner_bms_back_back);
        button.setOnClickListener(new ImportClickListener2(this, 0));

        dbHelper = DatabaseHelper.getInstance(this);
        smsItems = new ArrayList();

        // The shared list layout has an add/edit/help bar and a restore/delete/cancel bar; this
        // screen hides the first and shows the second, then hides its delete button and relabels
        // its restore button as import.
        LinearLayout layoutDeleteCancel = (LinearLayout) findViewById(ViewIds4.ll_layout_add_edit_help);
        layoutDeleteCancel.setVisibility(View.GONE);
        layoutDeleteCancel = (LinearLayout) findViewById(ViewIds4.ll_layout_restore_delete_cancel);
        layoutDeleteCancel.setVisibility(View.VISIBLE);

        Button deleteButton = (Button) findViewById(ViewIds2.b_layout_restore_delete_cancel_delete);
        deleteButton.setVisibility(View.GONE);

        importButton = (Button) findViewById(ViewIds2.b_layout_restore_delete_cancel_restore);
        importButton.setText(getText(LockStringIds.button_import));
        importButton.setOnClickListener(new ImportClickListener2(this, 1));

        Button cancelButton = (Button) findViewById(ViewIds2.b_layout_restore_delete_cancel_cancel);
        cancelButton.setOnClickListener(new ImportClickListener2(this, 2));

        smsAdapter = new MultiViewAdapter(this, this,
                LayoutIds.row_sms_detail, smsItems, 4);
        listView = (ListView) findViewById(ViewIds4.lv_layout_main_listview_content);
        listView.setAdapter(smsAdapter);
        listView.setOnScrollListener(this);
        // Item clicks go through ItemClickDispatcher2 with code 2, the same dispatcher class that
        // the thread and note screens use with codes 3 and 4.
        listView.setOnItemClickListener(new ItemClickDispatcher2(this, 2));

        loadTask = new DataLoadTask2(this);
        // The first load starts here and later loads come from onScroll; three null Long values
        // are passed as the task's parameters.
        loadTask.execute((Long) null, (Long) null, (Long) null);
    }

    @Override
    public final void onScroll(AbsListView view, int firstVisibleItem,
            int visibleItemCount, int totalItemCount) {
        // The bottom is reached when the first visible index plus the visible count equals the
        // total, e.g. 10 + 8 == 18. An empty list also passes, since 0 + 0 == 0.
        if ((firstVisibleItem + visibleItemCount) == totalItemCount
                && !isLoading) {
            // A new task object is needed because an AsyncTask instance can execute only once. One
            // is created only when the previous task is not RUNNING, so loads started here never
            // overlap.
            if (loadTask != null
                    && loadTask.getStatus() != AsyncTask.Status.RUNNING) {
                loadTask = new DataLoadTask2(this);
                loadTask.execute((Long) null, (Long) null, (Long) null);
            }
        }
    }

    @Override
    public final void onScrollStateChanged(AbsListView view, int scrollState) {
    }

    @Override
    public final boolean onKeyDown(int keyCode, KeyEvent event) {
        // Home is handled by launching the home screen explicitly and finishing; the event still
        // goes on to the default handler.
        if (keyCode == KeyEvent.KEYCODE_HOME) {
            Intent startMain = new Intent(Intent.ACTION_MAIN);
            startMain.addCategory(Intent.CATEGORY_HOME);
            startActivity(startMain);
            finish();
        }

        return super.onKeyDown(keyCode, event);
    }

    @Override
    public final void onResume() {
        isDestroyed = false;
        AppUtils2.finishIfHidden(this);
        super.onResume();
    }

    @Override
    public final void finish() {
        super.finish();
        // Passing 0, 0 removes the close animation; doing it inside finish covers every exit path,
        // including Home and Back.
        overridePendingTransition(0, 0);
    }

    @Override
    public final void onBackPressed() {
        // Back starts the thread list as a new activity instead of returning to the previous one,
        // then closes this screen.
        Intent intent = new Intent(this, SmsPrivateThreadImportActivity.class);
        startActivity(intent);
        this.finish();
    }

    /** The messages of the thread in the phone's SMS store. */
    public final int getSmsTotal() {
        // Only _id is projected because only the row count is used. smsSource is bound as
        // thread_id, so with the default -1 the query counts rows whose thread_id is -1. The
        // finally block closes the cursor even though the count is returned from inside try.
        Cursor cursor = getContentResolver().query(Uri.parse("content://sms/"), new String[]{"_id"},
                "thread_id=?", new String[]{String.valueOf(smsSource)}, null);
        try {
            return cursor.getCount();
        } finally {
            cursor.close();
        }
    }

    @Override
    public final void onStop() {
        super.onStop();
        // The task is cancelled with interruption allowed. onResume does not restart it here; only
        // a later onScroll does.
        isDestroyed = true;
        loadTask.cancel(true);
    }
}
