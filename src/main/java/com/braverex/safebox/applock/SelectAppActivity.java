/*
 * Lets the user pick apps to lock, reusing AppLockerActivity's list layout with the edit bar
 * always shown and its middle button labelled lock. An AppLockTask started in onCreate works with
 * the adapter built over appItems, and a scroll listener is attached to the list. Every exit shown
 * here goes through finish(), which starts AppLockerActivity again, so the two screens swap places
 * instead of stacking.
 */
package com.braverex.safebox.applock;

import android.app.Activity;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import java.util.ArrayList;

import unnamed.AppLockTask;
import unnamed.DrawableIds;
import unnamed.IdRes;
import unnamed.IdRes2;
import unnamed.IndexedClickListener;
import unnamed.ItemClickDispatcher;
import unnamed.LayoutRes;
import unnamed.ListScrollListener;
import unnamed.MultiTypeRowAdapter;
import unnamed.StringIds2;

public class SelectAppActivity extends Activity {

    public ArrayList appItems;
    public MultiTypeRowAdapter appAdapter;
    public ListView listView;
    public int selectedCount = 0;
    public Button lockButton;
    public AppLockTask loadTask;
    public boolean hasChanges = false;
    public int loadedCount = 0;
    public boolean loadingAllowed = true;

    @Override
    public final void finish() {
        super.finish();
        Intent intent = new Intent(this, AppLockerActivity.class);
        startActivity(intent);
        overridePendingTransition(0, 0);
    }

    @Override
    public final void onBackPressed() {
        // finish() reopens AppLockerActivity; super.onBackPressed() would finish through it a
        // second time and start AppLockerActivity twice.
        finish();
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(LayoutRes.layout_main_notice_listview_not_home);

        TextView tvTitle = findViewById(IdRes.tv_banner_bms_notice_title);
        tvTitle.setText(getString(StringIds2.lock_select_app_title));
        ImageView imgTitleBg = findViewById(IdRes.iv_banner_bms_notice_bg_title);
        imgTitleBg.setBackground(getResources().getDrawable(DrawableIds.bg_safe_box_app_lock_title));
        ImageButton bnAdd = findViewById(IdRes.ib_banner_bms_notice_back);
        bnAdd.setOnClickListener(new IndexedClickListener(this, 0));
        LinearLayout pencilOptionLayout = findViewById(IdRes2.ll_layout_restore_delete_cancel);
        // The edit bar is forced visible and the add/help bar hidden, the reverse of
        // AppLockerActivity's normal state.
        pencilOptionLayout.setVisibility(View.VISIBLE);
        LinearLayout addHelp = findViewById(IdRes2.ll_layout_add_edit_help);
        addHelp.setVisibility(View.GONE);
        Button delete = findViewById(IdRes.b_layout_restore_delete_cancel_delete);
        delete.setVisibility(View.GONE);
        lockButton = findViewById(IdRes.b_layout_restore_delete_cancel_restore);
        lockButton.setText(getString(StringIds2.lock_lock));
        lockButton.setOnClickListener(new IndexedClickListener(this, 1));

        Button cancelButton = findViewById(IdRes.b_layout_restore_delete_cancel_cancel);
        cancelButton.setOnClickListener(new IndexedClickListener(this, 2));
        listView = findViewById(IdRes2.lv_layout_main_listview_content);
        appItems = new ArrayList<>();
        // The adapter is built over appItems, so rows added to that list appear after the adapter
        // is notified.
        appAdapter = new MultiTypeRowAdapter(this, this, appItems);
        listView.setAdapter(appAdapter);
        listView.setOnScrollListener(new ListScrollListener(this, 5));

        listView.setOnItemClickListener(new ItemClickDispatcher(this, 15));


        loadTask = new AppLockTask(this, this);
        // A freshly created task is PENDING, so this check passes and one load starts here. The
        // task is replaced before it runs because an AsyncTask may execute only once.
        if (!loadTask.getStatus().equals(AsyncTask.Status.RUNNING)) {
            loadTask = new AppLockTask(this, this);
            loadTask.execute(new Long[]{null, null, null});
        }
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        if (loadTask != null) {
            // Cancelling with interrupt asks a load that outlives the screen to stop.
            loadTask.cancel(true);
        }
    }

    @Override
    public final boolean onKeyDown(int keyCode, KeyEvent event) {
        // check press key Home in device

        if (keyCode == KeyEvent.KEYCODE_HOME) {
            Intent launchNextActivity;
            launchNextActivity = new Intent(Intent.ACTION_MAIN);
            launchNextActivity.addCategory(Intent.CATEGORY_HOME);
            startActivity(launchNextActivity);
            // Because finish() is overridden, this also starts AppLockerActivity after the home
            // intent.
            finish();
        }

        return super.onKeyDown(keyCode, event);
    }

    @Override
    public final void onResume() {
        // On each resume the lock button starts disabled with its lock label, and stays disabled
        // until something re-enables it.
        lockButton.setEnabled(false);
        lockButton.setText(getResources().getString(StringIds2.lock_lock));

        super.onResume();
    }
}
