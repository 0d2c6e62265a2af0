/*
 * Lists recent calls or SMS senders to add from. The "type_add" extra picks the call log (1) or
 * SMS (2), and only the matching list is created and bound to the adapter. Rows are filled by a
 * DataLoadTask2 started at the end of onCreate and cancelled when the activity finishes.
 * findLatestSms builds one item from the newest incoming message in an SMS thread.
 */
package com.braverex.antispam;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.KeyEvent;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.TextView;

import java.util.ArrayList;

import unnamed.AppPreferences;
import unnamed.AppUtils2;
import unnamed.CallLogItem;
import unnamed.DataLoadTask2;
import unnamed.FilterSettings;
import unnamed.ActionClickListener4;
import unnamed.ItemClickDispatcher;
import unnamed.ListScrollListener;
import unnamed.LayoutRes;
import unnamed.MultiTypeRowAdapter;
import unnamed.StringIds2;
import unnamed.ViewIds2;

public class CallLogSmsActivity extends Activity
{
    /**
     * Any addType other than 1 or 2 leaves both lists and the adapter null, so the ListView is
     * given no adapter and shows no rows.
     */
    public int addType;
    /**
     * At most one of callLogList and smsList is created, matching addType. The other stays null.
     */
    public ArrayList callLogList = null;
    public ArrayList smsList = null;
    public MultiTypeRowAdapter adapter;
    public int loadedCount = 0;

    public boolean loaded = false;
    public DataLoadTask2 loadTask;

    public AppPreferences appConfig;

    @Override
    public final void finish() {
        super.finish();

        // The task is cancelled after super.finish() with interruption allowed, so a running load
        // stops instead of filling the adapter of a closing activity.
        AsyncTask task = this.loadTask;

        if(task != null) {
            task.cancel(true);
        }
    }


    @Override
    public final void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);

        // Đọc thông tin cấu hình của ứng dụng
        this.appConfig = AppPreferences.getInstance(this);

        FilterSettings.getInstance(this);

        Intent intent = this.getIntent();
        this.addType = intent.getIntExtra("type_add", 1); // =1: add tu call log || =2: add tu sms


        this.setContentView(LayoutRes.activity_sms_calllog_list);
        //Khởi tạo đối tượng của các thành phần trên giao diện
        ImageButton backBtn = (ImageButton)this.findViewById(ViewIds2.ib_banner_bms_back_back);
        backBtn.setOnClickListener(new ActionClickListener4(this, 1));
        TextView titleTV = (TextView)this.findViewById(ViewIds2.tv_banner_bms_back_title);
        if (this.addType == 1)
        {
            titleTV.setText(this.getString(StringIds2.add_from_call_log));
            this.callLogList = new ArrayList();
        }
        else if (this.addType == 2)
        {
            titleTV.setText(this.getString(StringIds2.add_from_sms));
            this.smsList = new ArrayList();
        }

        if (this.addType == 1)
        {
            // Both cases use the same row layout and mode 1. Only the backing list differs.
            this.adapter = new MultiTypeRowAdapter(this, this, LayoutRes.row_main_bms, this.callLogList, 1);
        }
        else if (this.addType == 2)
        {
            this.adapter = new MultiTypeRowAdapter(this, this, LayoutRes.row_main_bms, this.smsList, 1);
        }
        ListView lv = (ListView)this.findViewById(ViewIds2.lv_listview_layout_content);
        lv.setAdapter(this.adapter);
        lv.setOnScrollListener(new ListScrollListener(this, 1));

        //Khởi tạo sự kiện khi người dùng có chạm vào item trên list
        lv.setOnItemClickListener(new ItemClickDispatcher(this, 1));


        this.loadTask = new DataLoadTask2(this);
        // The task is started with three null Void arguments, which is what its background method
        // receives.
        this.loadTask.execute(new Void[] { null, null, null });
    }

    @Override
    public final void onStart()
    {
        if(this.appConfig.getBuildLog(false)){
            AppUtils2.writeDebugLog("LOG::BlackList::onStart()");
        }
        super.onStart();
    }

    @Override
    public final boolean onKeyDown(int keyCode, KeyEvent event)
    {
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public final void onPause()
    {
        super.onPause();
    }

    /**
     * Queries received messages (type 1) in one thread, newest first. The "limit 1" appended to
     * the sort order returns at most one row; for id 42 the selection is "thread_id=42 AND type =
     * 1". The result is null when the cursor is null, has no rows, or the address is null. A null
     * body becomes empty content. Column indexes follow the projection order: 1 is address and 4
     * is body.
     */
    public static CallLogItem findLatestSms(CallLogSmsActivity activity, Context context, long id){
        CallLogItem item = null;
        Uri smsUri = Uri.parse("content://sms");
        Cursor cur=context.getContentResolver().query(smsUri,
                new String[] { "thread_id","address","person","date","body", "type"},
                "thread_id="+Long.toString(id)+" AND type = 1", null, "date desc limit 1");
        if(cur==null)
        {
        }
        else
        {
            if(cur.getCount()>0)
            {
                cur.moveToFirst();
                String address = cur.getString(1);
                if(address!=null)
                {
                    item = new CallLogItem();
                    item.number = address;
                    // The contact name is looked up through the activity's application context;
                    // the context argument is used only for the SMS query.
                    item.name = AppUtils2.getContactNameByNumber(activity.getApplicationContext(),
                            address);
                    item.content = cur.getString(4)==null ? "" : cur.getString(4);
                }
            }
            cur.close();
        }
        return item;
    }
}
