/*
 * Shows SMS threads to choose from, setting the title from the "import_to" extra: 1, the default,
 * or 2. onCreate builds the same restore/delete/cancel bar as the message screen, wires its
 * controls to ButtonClickListener3 codes 0 to 2, binds smsItems to a MultiViewAdapter and starts a
 * BackgroundTask3. The task is started again when the list bottom is reached and on each resume,
 * in both cases only when none is running. onStop sets paused and cancels the task.
 */
package com.braverex.safebox.message;

import android.app.Activity;
import android.content.Intent;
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
import unnamed.BackgroundTask3;
import unnamed.ButtonClickListener3;
import unnamed.DatabaseHelper;
import unnamed.ItemClickDispatcher2;
import unnamed.LayoutIds;
import unnamed.LayoutRes;
import unnamed.LockStringIds;
import unnamed.MultiViewAdapter;
import unnamed.ViewIds2;
import unnamed.ViewIds4;

public class SmsPrivateThreadImportActivity extends Activity implements
        AbsListView.OnScrollListener {
    public static boolean importRunning;
    /**
     * threads is created empty near the end of onCreate, before the first task starts; the adapter
     * is given smsItems, not threads.
     */
    public ArrayList threads, smsItems;
    public MultiViewAdapter threadAdapter;
    public ListView listView;
    public BackgroundTask3 loadTask;
    public DatabaseHelper dbHelper;
    public Button importButton;
    public final Uri smsUri = Uri.parse("content://sms/");
    /**
     * paused is cleared in onResume and set in onStop; while loading is true, onScroll starts no
     * task.
     */
    public boolean paused, loading = false;
    public int importTarget;

    @Override
    public final void onBackPressed() {
        // finish runs before super.onBackPressed, which also finishes; the net effect is only that
        // this screen closes.
        finish();
        super.onBackPressed();
    }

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

        importTarget = getIntent().getIntExtra("import_to", 1);
        TextView title = (TextView) findViewById(ViewIds2.tv_banner_bms_back_title);
        // Any import_to value other than 1 or 2 leaves the title as the layout sets it.
        if (importTarget == 1) {
            title.setText(getResources().getString(
                    LockStringIds.message_select_sms_to_import));
        } else if (importTarget == 2) {
            title.setText(getResources().getString(
                    LockStringIds.contact_get_from_message));
        }

        ImageButton button = (ImageButton) findViewById(ViewIds2.ib_banner_bms_back_back);
        button.setOnClickListener(new ButtonClickListener3(this, 0));

        dbHelper = DatabaseHelper.getInstance(this);
        smsItems = new ArrayList();

        LinearLayout layoutDeleteCancel = (LinearLayout) findViewById(ViewIds4.ll_layout_add_edit_help);
        layoutDeleteCancel.setVisibility(View.GONE);
        layoutDeleteCancel = (LinearLayout) findViewById(ViewIds4.ll_layout_restore_delete_cancel);
        layoutDeleteCancel.setVisibility(View.VISIBLE);

        Button deleteButton = (Button) findViewById(ViewIds2.b_layout_restore_delete_cancel_delete);
        deleteButton.setVisibility(View.GONE);

        importButton = (Button) findViewById(ViewIds2.b_layout_restore_delete_cancel_restore);
        importButton.setText(getText(LockStringIds.button_import));
        importButton.setOnClickListener(new ButtonClickListener3(this, 1));

        Button cancelButton = (Button) findViewById(ViewIds2.b_layout_restore_delete_cancel_cancel);
        cancelButton.setOnClickListener(new ButtonClickListener3(this, 2));

        threadAdapter = new MultiViewAdapter(this, this, LayoutRes.row_main_bms_check_box,
                smsItems, 5);
        listView = (ListView) findViewById(ViewIds4.lv_layout_main_listview_content);
        listView.setAdapter(threadAdapter);
        listView.setOnScrollListener(this);
        // Code 3 routes item clicks to this screen's branch of the shared dispatcher.
        listView.setOnItemClickListener(new ItemClickDispatcher2(this, 3));

        threads = new ArrayList();
        loadTask = new BackgroundTask3(this);
        // This first run passes no arguments, while the runs from onScroll and onResume pass three
        // null Longs.
        loadTask.execute();
    }

    @Override
    public final void onScroll(AbsListView view, int firstVisibleItem,
            int visibleItemCount, int totalItemCount) {
        // Same bottom-of-list test as the message screen: first visible index plus visible count
        // equal to the total.
        if ((firstVisibleItem + visibleItemCount) == totalItemCount
                && !loading) {
            if (loadTask != null
                    && loadTask.getStatus() != AsyncTask.Status.RUNNING) {
                loadTask = new BackgroundTask3(this);
                loadTask.execute((Long) null, (Long) null, (Long) null);
            }
        }
    }

    @Override
    public final void onScrollStateChanged(AbsListView view, int scrollState) {
    }

    @Override
    public final boolean onKeyDown(int keyCode, KeyEvent event) {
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
        paused = false;
        // execute marks a task RUNNING at once, so on the first resume the task from onCreate
        // blocks a duplicate unless it has already finished. On later returns the list is loaded
        // again.
        if (loadTask.getStatus() != AsyncTask.Status.RUNNING) {
            loadTask = new BackgroundTask3(this);
            loadTask.execute((Long) null, (Long) null, (Long) null);
        }

        AppUtils2.finishIfHidden(this);
        super.onResume();
    }

    @Override
    public final void onStop() {
        super.onStop();
        paused = true;
        // paused is set before the task is cancelled with interruption allowed.
        loadTask.cancel(true);
    }
}
