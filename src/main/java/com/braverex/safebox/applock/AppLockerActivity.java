/*
 * Shows the list of apps held in the app-lock database and lets the user remove them from it.
 * onCreate wires the shared list layout, builds an adapter over the appItems list and creates an
 * AppLockLoadTask. onResume replaces that task with a fresh one and runs it whenever none is
 * running, so the list reloads on every return to the screen. The editMode field switches between
 * the add/help bar and the unlock/cancel bar, and the back key leaves edit mode before it leaves
 * the screen. Rows are removed through a long-press context menu that deletes from the database
 * first and then from appItems. When usage access is missing, a confirm dialog is shown at
 * creation, and a second prompt follows a successful return for request code 1.
 */
package com.braverex.safebox.applock;

import android.app.Activity;
import android.app.Dialog;
import android.app.admin.DevicePolicyManager;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.PersistableBundle;
import android.text.Html;
import android.util.DisplayMetrics;
import android.view.ContextMenu;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import java.util.ArrayList;

import unnamed.ActionClickListener2;
import unnamed.AppLockItem;
import unnamed.AppLockLoadTask;
import unnamed.AppUtils;
import unnamed.AppUtils2;
import unnamed.ArrayRes;
import unnamed.Callback;
import unnamed.ContextMenuLongClickListener;
import unnamed.DialogUtils;
import unnamed.DrawableIds;
import unnamed.IdRes;
import unnamed.IdRes2;
import unnamed.ItemClickDispatcher;
import unnamed.LayoutRes;
import unnamed.AppLockDatabase;
import unnamed.MultiTypeRowAdapter;
import unnamed.PreferenceStore;
import unnamed.ListEntry;
import unnamed.StringIds2;

public class AppLockerActivity extends Activity {
    /**
     * Request code tested in onActivityResult; onClickAdd passes the same value, 1, when it starts
     * SelectAppActivity.
     */
    public static final int WAITING_CHECK_USAGE_ACCESS = 1;
    public LinearLayout editLayout;
    public RelativeLayout descriptionLayout;
    public LinearLayout addHelpLayout;
    public ListView listView;
    /**
     * Raw list of ListEntry rows whose data is an AppLockItem. The adapter is built over this same
     * list, so changes here need a notifyDataSetChanged or a new adapter before they show.
     */
    public ArrayList appItems;
    public MultiTypeRowAdapter adapter;
    public PreferenceStore prefs;
    public Button unlockButton;
    public AppLockerActivity activityContext;
    public AppLockLoadTask loadTask;
    public AppLockDatabase lockManager;
    public Dialog usageAccessDialog;
    public int pendingFlag;
    /**
     * 0 for the normal view and 1 while the unlock/cancel bar is shown. onBackPressed, onClickEdit
     * and the delete path each change it together with the visibility of the two bars.
     */
    public int editMode;

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful result for request code 1 is handled; any other code or a cancelled
        // result is ignored.
        if (resultCode == RESULT_OK && requestCode == WAITING_CHECK_USAGE_ACCESS) {
            // Access may still be missing after the user returns, so a second, custom dialog is
            // built from the prompt layout instead of the confirm dialog used in onCreate.
            if (!AppUtils2.hasUsageAccess(this)) {
                View v = View.inflate(activityContext, LayoutRes.dialog_prompt_usage_access, null);

                TextView mTitle = v.findViewById(IdRes2.dialog_info_title);
                TextView mMessage = v.findViewById(IdRes2.dialog_info_message);
                Button mCancel = v.findViewById(IdRes2.dialog_info_btn_cancle);
                Button mAccept = v.findViewById(IdRes2.dialog_info_btnok);

                mTitle.setText(getResources().getString(StringIds2.lock_app_title));
                mMessage.setText(getResources().getString(StringIds2.lock_enable_usage_access_dialog));

                usageAccessDialog = new Dialog(activityContext);
                DialogUtils.setWindowBackground(usageAccessDialog, android.R.color.transparent);
                usageAccessDialog.setContentView(v);
                DisplayMetrics displayMetrics = getResources().getDisplayMetrics();
                int width = displayMetrics.widthPixels;
                usageAccessDialog.getWindow().setGravity(Gravity.CENTER_VERTICAL);
                // The window width is derived from the screen width in pixels, and the height
                // wraps the content.
                DialogUtils.setWindowSize(width, 13, 14, usageAccessDialog.getWindow(), WindowManager.LayoutParams.WRAP_CONTENT);
                usageAccessDialog.setCancelable(true);
                usageAccessDialog.show();
                // Both buttons use ActionClickListener2 with this activity and differ only by the
                // index passed.
                mAccept.setOnClickListener(new ActionClickListener2(this, 3));
                mCancel.setOnClickListener(new ActionClickListener2(this, 4));
            }
        }
    }

    @Override
    public final void onBackPressed() {
        // Back first leaves edit mode and redraws the rows; only a back press outside edit mode
        // closes the screen.
        if (editMode == 1) {
            editMode = 0;
            addHelpLayout.setVisibility(View.VISIBLE);
            editLayout.setVisibility(View.GONE);
            adapter.notifyDataSetChanged();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        activityContext = this;
        // The same layout is used by SelectAppActivity, which sets up these views differently.
        setContentView(LayoutRes.layout_main_notice_listview_not_home);
        TextView txtTitle = findViewById(IdRes.tv_banner_bms_notice_title);
        txtTitle.setText(getResources().getString(StringIds2.lock_app_header));
        ImageView imgTitleBg = findViewById(IdRes.iv_banner_bms_notice_bg_title);
        imgTitleBg.setBackground(getResources().getDrawable(DrawableIds.bg_safe_box_app_lock_title));
        ImageButton bnAdd = findViewById(IdRes.ib_banner_bms_notice_back);
        bnAdd.setOnClickListener(new ActionClickListener2(this, 0));
        editMode = 0;
        lockManager = AppLockDatabase.getInstance(this);
        prefs = PreferenceStore.getInstance(this);
        @SuppressWarnings("unused")
        DevicePolicyManager dpm = (DevicePolicyManager) getSystemService(DEVICE_POLICY_SERVICE);
        editLayout = (LinearLayout) findViewById(IdRes2.ll_layout_restore_delete_cancel);
        addHelpLayout = (LinearLayout) findViewById(IdRes2.ll_layout_add_edit_help);
        descriptionLayout = (RelativeLayout) findViewById(IdRes2.layout_description);

        TextView description = (TextView) findViewById(IdRes2.description_tv);
        description.setText(Html.fromHtml(getResources().getString(StringIds2.lock_description)));

        Button delete = findViewById(IdRes.b_layout_restore_delete_cancel_delete);
        // Only the middle button is used here, relabelled as unlock; the delete button is hidden.
        delete.setVisibility(View.GONE);
        unlockButton = findViewById(IdRes.b_layout_restore_delete_cancel_restore);
        unlockButton.setText(getResources().getString(StringIds2.lock_unlock));
        unlockButton.setOnClickListener(new ActionClickListener2(this, 1));
        Button cancel = findViewById(IdRes.b_layout_restore_delete_cancel_cancel);
        cancel.setOnClickListener(new ActionClickListener2(this, 2));
        listView = (ListView) findViewById(IdRes2.lv_layout_main_listview_content);
        appItems = new ArrayList<>();
        adapter = new MultiTypeRowAdapter(this, this, LayoutRes.row_lock_app, appItems, 6);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(new ItemClickDispatcher(this, 12));
        // Long presses open the context menu, whose options are built in onCreateContextMenu and
        // handled in onContextItemSelected.
        listView.setOnItemLongClickListener(new ContextMenuLongClickListener(this, 0));

        // The task is only created here, not run; onResume sees that it is not RUNNING, replaces
        // it and executes the new one.
        loadTask = new AppLockLoadTask(this, this);

        // Usage access is checked on every creation; when it is missing a confirm dialog is shown,
        // and loading still goes ahead in onResume.
        if (!AppUtils2.hasUsageAccess(this)) {
            AppUtils2.showConfirmDialog(this, getResources().getString(StringIds2.lock_enable_usage_access_dialog),
                    new Callback(this, 26));
        }
    }

    @Override
    public final void onCreateContextMenu(ContextMenu menu, View v, ContextMenu.ContextMenuInfo menuInfo) {
        // Only the app list gets a menu. Each option's id and order are its index in the string
        // array, so id 0 is the array's first entry.
        if (v.getId() == IdRes2.lv_layout_main_listview_content) {
            String[] options = getResources().getStringArray(ArrayRes.lock_context_menu);
            for (int i = 0; i < options.length; i++) {
                menu.add(0, i, i, options[i]);
            }
        }
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        if (loadTask != null) {
            // Cancelling with interrupt asks a load still running after the screen is gone to
            // stop.
            loadTask.cancel(true);
        }
    }

    @Override
    public final boolean onContextItemSelected(MenuItem item) {
        AdapterView.AdapterContextMenuInfo info = (AdapterView.AdapterContextMenuInfo) item
                .getMenuInfo();
        int itemId = item.getItemId();
        // The menu position indexes appItems directly, so the list and the adapter must hold the
        // same rows in the same order.
        ListEntry ri = (ListEntry) appItems.get(info.position);
        AppLockItem aih = (AppLockItem) ri.data;
        if (itemId == 0) {
            // Only option 0 acts, and the row leaves the list only when the database reports at
            // least one deleted row; a count of 0 leaves the screen unchanged.
            if (lockManager.deleteById(aih.id) > 0) {
                appItems.remove(ri);
                // A new adapter over the same list replaces the old one, which also redraws the
                // rows.
                adapter = new MultiTypeRowAdapter(this, activityContext,
                        LayoutRes.row_lock_app, appItems, 6);
                listView.setAdapter(adapter);
                // When the last row goes, the description replaces the list, edit mode ends, both
                // bars are hidden and the stored flag is cleared.
                if (adapter.isEmpty()) {
                    descriptionLayout.setVisibility(View.VISIBLE);
                    listView.setVisibility(View.GONE);
                    if (editMode == 1) {
                        editMode = 0;
                        editLayout.setVisibility(View.GONE);
                    }
                    addHelpLayout.setVisibility(View.GONE);
                    prefs.putBoolean2("key_protect_has_app", false);
                }
                String msg = activityContext.getResources().getString(StringIds2.lock_unlocked);
                msg = String.format(msg, aih.packageName);
                Toast.makeText(activityContext, msg, Toast.LENGTH_SHORT).show();
                // Other parts of the app are told that the locked set changed after each
                // successful delete.
                AppUtils.notifyLockedAppsChanged(activityContext);
            }
        }
        // The superclass result is returned whether or not a row was removed.
        return super.onContextItemSelected(item);
    }

    @Override
    public final boolean onKeyDown(int keyCode, KeyEvent event) {
        // check press key Home in device

        if (keyCode == KeyEvent.KEYCODE_HOME) {
            // A home key press opens the launcher and finishes this screen; the key event is still
            // passed to the superclass.
            Intent launchNextActivity;
            launchNextActivity = new Intent(Intent.ACTION_MAIN);
            launchNextActivity.addCategory(Intent.CATEGORY_HOME);
            startActivity(launchNextActivity);
            finish();
        }

        return super.onKeyDown(keyCode, event);
    }

    @Override
    public final void onPostCreate(Bundle savedInstanceState, PersistableBundle persistentState) {
        super.onPostCreate(savedInstanceState, persistentState);
    }

    @Override
    public final void onResume() {
        // A new task is made each time because an AsyncTask runs only once. If the previous one is
        // still RUNNING, no second load starts. For example, after onCreate the task is PENDING,
        // so the first resume executes a fresh one.
        if (loadTask != null && !loadTask.getStatus().equals(AsyncTask.Status.RUNNING)) {
            loadTask = new AppLockLoadTask(this, this);
            loadTask.execute(new Long[]{null, null, null});
        }
        // The shared resume hooks run before super.onResume().
        AppUtils.onActivityResume(this);
        AppUtils2.checkOnResume(this);
        super.onResume();
    }

    public void onClickAdd(View v) {
        // This screen finishes before it opens the picker, and SelectAppActivity's finish() starts
        // a new AppLockerActivity, so the two screens replace each other rather than stack.
        finish();
        Intent intent = new Intent(activityContext, SelectAppActivity.class);
        startActivityForResult(intent, 1);
        // No transition animation is played between the two screens.
        overridePendingTransition(0, 0);

    }

    public void onClickEdit(View v) {
        // Entering edit mode swaps the add/help bar for the unlock bar and resets the unlock
        // button to its label and to disabled; leaving swaps the bars back. Either way the rows
        // are redrawn.
        if (editMode == 0) {
            editMode = 1;
            addHelpLayout.setVisibility(View.GONE);
            editLayout.setVisibility(View.VISIBLE);
            unlockButton.setText(getResources().getString(StringIds2.lock_unlock));
            unlockButton.setEnabled(false);
        } else {
            editMode = 0;
            addHelpLayout.setVisibility(View.VISIBLE);
            editLayout.setVisibility(View.GONE);
        }
        adapter.notifyDataSetChanged();
    }

    public void onClickHelp(View v) {
        String content = getResources().getString(StringIds2.help_lock_app);
        // The help text is shown with an empty title.
        AppUtils2.showMessageDialog(this, "", content);
    }
}
