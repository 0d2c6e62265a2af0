/*
 * Shows one rule list chosen by the "view_list_rule" extra: 1 for the blacklist, 2 for the
 * whitelist, and any other value for the keyword list. onCreate sets the title and binds a mode-2
 * adapter to ruleList. It then reads the matching database rows synchronously on the main thread
 * into SpamRuleItems and refreshes the adapter. Item taps go to an ItemClickDispatcher with code
 * 2.
 */
package com.braverex.antispam;

import android.app.Activity;
import android.app.backup.BackupManager;
import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.view.KeyEvent;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.TextView;

import java.util.ArrayList;

import unnamed.AppPreferences;
import unnamed.AppStringRes;
import unnamed.AppUtils2;
import unnamed.CallSmsRuleDb;
import unnamed.FilterSettings;
import unnamed.ActionClickListener4;
import unnamed.ItemClickDispatcher;
import unnamed.LayoutIds3;
import unnamed.MultiTypeRowAdapter;
import unnamed.SpamRuleItem;
import unnamed.StringIds2;
import unnamed.ViewIds2;
import unnamed.ViewIdConstants;

/**
 * @desc : Danh sách quy tắc chặn: danh sách đen, danh sách trắng hoặc từ khóa
 */
public class ListRuleSpamActivity extends Activity
{
	public int ruleListType;
	/**
	 * This is the adapter's backing list. Rows are added after the adapter is built, which is why
	 * each branch calls notifyDataSetChanged at the end.
	 */
	public ArrayList ruleList = null;
	public MultiTypeRowAdapter adapter;
	public TextView titleView;
	/**
	 * Created only when getBuildBphone is true. Otherwise it stays null.
	 */
	public BackupManager backupManager;

	public AppPreferences appConfig;
	public FilterSettings prefs;


	@Override
	public final void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);

		// Đọc thông tin cấu hình của ứng dụng
		this.appConfig = AppPreferences.getInstance(this);

		this.prefs = FilterSettings.getInstance(this);

		Intent intent = this.getIntent();
		this.ruleListType = intent.getIntExtra("view_list_rule", 1); // =1: blacklist || =2: whitelist


		this.setContentView(LayoutIds3.activity_list_rule_spam);
		//Khởi tạo đối tượng của các thành phần trên giao diện
		ImageButton backBtn = (ImageButton)this.findViewById(ViewIds2.ib_banner_bms_back_back);
		backBtn.setOnClickListener(new ActionClickListener4(this, 2));
		this.titleView = (TextView)this.findViewById(ViewIds2.tv_banner_bms_back_title);

		if (this.ruleListType == 1)
		{
			this.titleView.setText(this.getString(AppStringRes.click_to_remove_black_title));
		}
		else if (this.ruleListType == 2)
		{
			this.titleView.setText(this.getString(AppStringRes.click_to_remove_white_title));
		}
		else
		{
			this.titleView.setText(this.getString(AppStringRes.click_to_remove_word_title));
		}

		this.ruleList = new ArrayList();
                this.adapter = new MultiTypeRowAdapter(
				this,
				this,
				LayoutIds3.row_rule_spam_info,
				this.ruleList, 2);
		ListView lv = (ListView)this.findViewById(ViewIdConstants.lv_activity_list_rule_spam_content);
		TextView emptyTv = (TextView) this.findViewById(ViewIdConstants.tv_activity_list_rule_spam_empty);
		emptyTv.setText(StringIds2.empty_list_2);
		// The list hides and this text shows whenever the adapter has no rows, including after a
		// query that returned nothing or failed.
		lv.setEmptyView(emptyTv);
		lv.setAdapter(this.adapter);
		//Khởi tạo sự kiện khi người dùng có chạm vào item trên list
		lv.setOnItemClickListener(new ItemClickDispatcher(this, 2));
		if (this.ruleListType == 1) // Blacklist
		{
			// SQLITE: Import data
			CallSmsRuleDb db  = new CallSmsRuleDb(this);
			// The database is opened before the query and closed only after the cursor is closed.
			// The finally block releases the cursor even if a row read throws.
			db.open2();
			Cursor cur = db.getBlacklist();
			if(cur!=null){
				try {
					// Exactly getCount rows are read with moveToNext. Blacklist columns are 0
					// number, 1 name and 2 block type.
					int count = cur.getCount();
					if(count>0){
						SpamRuleItem item;
						cur.moveToFirst();
						for(int i=0;i<count; i++){
							String ruleName = cur.getString(1);
							item = new SpamRuleItem();
							item.name = ruleName;
							int ruleType = cur.getInt(2);
                            // Block type 1 maps to the SMS text, 2 to the call text and 3 to both.
                            // Any other value leaves content null.
                            switch (ruleType) {
							case 1:
                                item.content = this.getString(AppStringRes.sms_block_);
                                break;
							case 2:
                                item.content = this.getString(AppStringRes.call_block_);
                                break;
							case 3:
                                item.content = this.getString(AppStringRes.sms_call_block);
                                break;
							}
							item.number = cur.getString(0);
							this.ruleList.add(item);
							cur.moveToNext();
						}
					}
				}catch(Exception e){
                    e.printStackTrace();
                }
				finally
				{
					cur.close();
				}
			}
			db.close2();

			/**
			 * Thực hiện việc cập nhật giao diện
			 */
			this.adapter.notifyDataSetChanged();
		}
		else if (this.ruleListType == 2) // Whitelist
		{
			// SQLITE: Import data
			CallSmsRuleDb db  = new CallSmsRuleDb(this);
			db.open2();
			Cursor cur = db.getWhitelist();
			if(cur!=null){
				try {
					int count = cur.getCount();
					if(count>0){
						SpamRuleItem item;
						cur.moveToFirst();
						for(int i=0;i<count; i++){
							String ruleName = cur.getString(1);
							item = new SpamRuleItem();
							item.name = ruleName;
							item.number = cur.getString(0);
							// Whitelist rows have no block type, so content is set to empty
							// instead of being left null.
							item.content = "";
							this.ruleList.add(item);
							cur.moveToNext();
						}
					}
				}catch(Exception e){
                    e.printStackTrace();
                }
				finally
				{
					cur.close();
				}
			}
			db.close2();

			/**
			 * Thực hiện việc cập nhật giao diện
			 */
			this.adapter.notifyDataSetChanged();
		}
		else
		{
			// SQLITE: Import data
			CallSmsRuleDb db  = new CallSmsRuleDb(this);
			db.open2();
			// Keyword rows carry a single column, index 0.
			Cursor cur = db.getWords();
			if(cur!=null){
				try {
					int count = cur.getCount();
					if(count>0){
						SpamRuleItem item;
						cur.moveToFirst();
						for(int i=0;i<count; i++){
							item = new SpamRuleItem();
							// Keyword rows only carry the word itself, which the row, the
							// removal prompt and the removal read under their own names.
							item.word = item.keyword = item.content = cur.getString(0);
							this.ruleList.add(item);
							cur.moveToNext();
						}
					}
				}catch(Exception e){
                    e.printStackTrace();
                }
				finally
				{
					cur.close();
				}
			}
			db.close2();

			/**
			 * Thực hiện việc cập nhật giao diện
			 */
			this.adapter.notifyDataSetChanged();
		}


		// The BackupManager is created at most once per activity instance, and only for builds
		// where getBuildBphone is true.
		if (this.appConfig.getBuildBphone(false) && this.backupManager == null)
		{
			this.backupManager = new BackupManager(this.getApplicationContext());
		}
	}

	@Override
	public final void onStart()
	{
		if(this.appConfig.getBuildLog(false)){
			AppUtils2.writeDebugLog("LOG::ViewList::onStart()");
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
}
