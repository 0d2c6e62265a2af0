/*
 * Shows up to three time-based blocking rules read from the database, each as a text summary with
 * a checkbox, and offers static helpers that change or remove a rule through the time_block
 * content URI. onCreate opens the DatabaseAdapter and reads the cursor from getTimesBlocks. For
 * each of the first three rows it builds a summary with describeRule, which uses formatTime for
 * the start and end minutes, stores the rule's name and signed type, and sets its checkbox. Rows
 * with no rule are hidden. Checkbox changes go to TimeBlockSwitchListener with indices 0 to 2, and
 * taps on the back button and the summaries go to DeleteRuleClickListener with indices 0 to 3.
 */
package com.braverex.antispam;

import android.app.Activity;
import android.app.backup.BackupManager;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.KeyEvent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import unnamed.AppPreferences;
import unnamed.AppStringRes;
import unnamed.AppUtils2;
import unnamed.DatabaseAdapter;
import unnamed.DeleteRuleClickListener;
import unnamed.LayoutIds3;
import unnamed.TimeBlockSwitchListener;
import unnamed.ViewIdConstants;
import unnamed.ViewIds2;

public class TimeBlockRules extends Activity
{
    public RelativeLayout rule1Layout, rule2Layout, rule3Layout;
    public CheckBox rule1Checkbox, rule2Checkbox, rule3Checkbox;
    public TextView rule1Text, rule2Text, rule3Text;
    public SharedPreferences preferences;
    public SharedPreferences.Editor preferencesEditor;
    public boolean rule1Toggled, rule2Toggled;
    public DatabaseAdapter ruleDb;
    public Cursor ruleCursor;
    /**
     * Column 0 (the rule name) of the first, second and third cursor rows, set in onCreate; a slot
     * the cursor has no row for stays null.
     */
    public String rule1Id, rule2Id, rule3Id, pendingRuleId;
    /**
     * The signed block type from column 4 of each shown row; onCreate leaves a checkbox unchecked
     * when this is negative, while describeRule ignores the sign.
     */
    public int rule1Type, rule2Type, rule3Type;
    /**
     * Set in onCreate when a rule's type is next-day (2 or 4, either sign) and its end minute is
     * greater than its start minute; that rule's checkbox is then unchecked whatever its sign.
     */
    public boolean rule1NextDay, rule2NextDay, rule3NextDay;
    
    public AppPreferences appSettings;
    /**
     * Stays null unless onCreate finds getBuildBphone(false) true.
     */
    public BackupManager backupManager = null;
    
    /**
     * Sends the rule name and new block type as values to the time_block URI with no selection or
     * arguments, so which row changes rests on how the provider reads those values. Any exception
     * is caught and printed, so the caller gets no sign of failure.
     */
    public static void updateRule(TimeBlockRules context, String idRule, int typeBlock)
    {
        try
        {
            ContentResolver cr = context.getContentResolver();
            
            Uri target = Uri.parse("content://com.braverex.antispam.provider/time_block");
            ContentValues cv = new ContentValues();
            cv.put("name_rule", idRule);
            cv.put("type_block", typeBlock);
            cr.update(target, cv, null, null);
            
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
    }
    
    /**
     * Removes each time_block row whose name_rule equals idRule, passing the name as a bound
     * argument. A name that matches no row deletes nothing, and exceptions are caught and printed.
     */
    public static void deleteRule(TimeBlockRules context, String idRule)
    {
        try
        {
            ContentResolver cr = context.getContentResolver();
            
            Uri target = Uri.parse("content://com.braverex.antispam.provider/time_block");
            cr.delete(target, "name_rule = ?", new String[] {idRule});
            
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
    }
    
    // Cursor columns: 0 rule name, 1 day bit mask, 2 start minute, 3 end minute, 4 block type
    public final String describeRule(Cursor ruleCursor)
    {
        String returnString = "";
        String days = "";
        int rule;
        
        returnString = getString(AppStringRes.name) + " " + ruleCursor.getString(0) + "\n";
        returnString += getString(AppStringRes.dayisblocked) + " ";
        
        // Each of the seven low bits adds one short day label, in order from bit 1 to bit 0x40; a
        // mask of 5 (bits 1 and 4) gives the THU2_SHORT and THU4_SHORT labels. Higher bits are
        // ignored.
        rule = ruleCursor.getInt(1);
        if ((rule & 1) > 0)
        {
            days = days + getString(AppStringRes.THU2_SHORT) + ", ";
        }
        if ((rule & 2) > 0)
        {
            days = days + getString(AppStringRes.THU3_SHORT) + ", ";
        }
        if ((rule & 4) > 0)
        {
            days = days + getString(AppStringRes.THU4_SHORT) + ", ";
        }
        if ((rule & 8) > 0)
        {
            days = days + getString(AppStringRes.THU5_SHORT) + ", ";
        }
        if ((rule & 0x10) > 0)
        {
            days = days + getString(AppStringRes.THU6_SHORT) + ", ";
        }
        if ((rule & 0x20) > 0)
        {
            days = days + getString(AppStringRes.THU7_SHORT) + ", ";
        }
        if ((rule & 0x40) > 0)
        {
            days = days + getString(AppStringRes.THU8_SHORT) + ", ";
        }
        // Cuts the trailing comma and space. The mask needs at least one of the seven bits set:
        // with none, days is empty and substring(0, -2) throws StringIndexOutOfBoundsException.
        returnString = returnString + days.substring(0, days.length() - 2) + "\n";      
        
        returnString = returnString + getString(AppStringRes.start_time) + " " + formatTime(ruleCursor.
                getInt(2)) + "\n";
        returnString = returnString + getString(AppStringRes.end_time) + " " + formatTime(ruleCursor
                .getInt(3)) + "\n";
        
        // Dropping the sign gives a negative type the same text as its positive form. Types 1 and
        // 3 read as today, 2 and 4 as next day; 1 and 2 add except_contact, 3 and 4 add
        // include_contact; any other value adds nothing.
        int subType = Math.abs(ruleCursor.getInt(4));
        if (subType == 1)
        {
            returnString = returnString + getString(AppStringRes.block_today) + "\n" + getString(AppStringRes.except_contact);
        }
        else if(subType == 2)
        {
            returnString = returnString + getString(AppStringRes.block_next_day) + "\n" + getString(AppStringRes.except_contact);
        }
        else if(subType == 3)
        {
            returnString = returnString + getString(AppStringRes.block_today) + "\n" + getString(AppStringRes.include_contact);
        }
        else if(subType == 4)
        {
            returnString = returnString + getString(AppStringRes.block_next_day) + "\n" + getString(AppStringRes.include_contact);
        }

        return returnString;
    }

    /**
     * Turns minutes since midnight into a 12-hour string. AM is chosen for hours below 12, and
     * only hours above 12 are reduced, so 0 stays 0 and 12 shows as 12 PM. Minutes are not padded:
     * 545 gives 9:5 AM, and 1390 gives hour 23, shown as 11:10 PM.
     */
    public final String formatTime(int time)
    {
        String timeString = "";
        int hour = time / 60;
        int minute = time % 60;
        boolean firstHalf = hour < 12 ? true : false;

        if (hour > 12)
        {
            hour = hour - 12;
        }
        timeString = Integer.toString(hour) + ":" + Integer.toString(minute) + " ";
        if (firstHalf)
        {
            timeString = timeString + getString(AppStringRes.AM);
        }
        else
        {
            timeString = timeString + getString(AppStringRes.PM);
        }

        return timeString;
    }
    
    @Override
    public final void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(LayoutIds3.timeblock);

        appSettings = AppPreferences.getInstance(TimeBlockRules.this);
        
        //Init DB
        ruleDb = new DatabaseAdapter(this.getApplicationContext());
        // The database must be open before getTimesBlocks is called below; close2 follows once the
        // rows are read.
        ruleDb.open2();
        
        //Init Title
        TextView tvTitle = (TextView) findViewById(ViewIdConstants.tv_banner_bms_back_title);
        tvTitle.setText(getString(AppStringRes.ruleset) + "\n" + getString(AppStringRes.removerule));
        
        ImageButton btBack = (ImageButton) findViewById(ViewIdConstants.ib_banner_bms_back_back);
        btBack.setOnClickListener(new DeleteRuleClickListener(this, 0));
        
        rule1Layout = (RelativeLayout) findViewById(ViewIds2.rule1Layout);
        rule2Layout = (RelativeLayout) findViewById(ViewIds2.rule2Layout);
        rule3Layout = (RelativeLayout) findViewById(ViewIds2.rule3Layout);

        rule1Checkbox = (CheckBox) findViewById(ViewIds2.rule1Checkbox);
        rule2Checkbox = (CheckBox) findViewById(ViewIds2.rule2Checkbox);
        rule3Checkbox = (CheckBox) findViewById(ViewIds2.rule3Checkbox);

        // These listeners are attached before the checked states are set below, and a
        // CompoundButton calls its listener whenever setChecked changes its state, so that setup
        // can reach TimeBlockSwitchListener.
        rule1Checkbox.setOnCheckedChangeListener(new TimeBlockSwitchListener(this, 0));
        rule2Checkbox.setOnCheckedChangeListener(new TimeBlockSwitchListener(this, 1));
        rule3Checkbox.setOnCheckedChangeListener(new TimeBlockSwitchListener(this, 2));

        rule1Text = (TextView)findViewById(ViewIds2.textView_rule1);
        rule2Text = (TextView)findViewById(ViewIds2.textView_rule2);
        rule3Text = (TextView)findViewById(ViewIds2.textView_rule3);        

        //Retrieve current preferences and set UI accordingly
        preferences = PreferenceManager.getDefaultSharedPreferences(this.getApplicationContext());
        preferencesEditor = preferences.edit();
        rule1Toggled = false;
        rule2Toggled = false;

        int count;
        // Rows come in the order the adapter returns them; only the first three are shown, and any
        // further rows are ignored.
        ruleCursor = ruleDb.getTimesBlocks();
        
        //Set UI for time block rules
        if (ruleCursor != null)
        {
            count = ruleCursor.getCount();
            if (count > 0)
            {
                ruleCursor.moveToFirst();
                String ruleText = "";

                //Set up rule 1
                ruleText = describeRule(ruleCursor);
                rule1Text.setText(ruleText);
                rule1Id = ruleCursor.getString(0);
                rule1Type = ruleCursor.getInt(4);
                rule1NextDay = false;
                
                if (rule1Type < 0)
                {
                    rule1Checkbox.setChecked(false);
                }
                else
                {
                    rule1Checkbox.setChecked(true);
                }
                
                // A next-day type (2 or 4, either sign) whose end minute (column 3) exceeds its
                // start minute (column 2) is flagged and unchecked, overriding the check just
                // above. For example, type 2 with start 600 and end 720 ends unchecked with
                // rule1NextDay true.
                if (((rule1Type == 2 || rule1Type == 4)
                    || (rule1Type == -2 || rule1Type == -4))
                    && (ruleCursor.getInt(3) > ruleCursor
                        .getInt(2)))
                {
                    rule1NextDay = true;
                    rule1Checkbox.setChecked(false);
                }

                // Each later slot is filled only if moveToNext succeeds, so with one or two rows
                // the later rule fields keep their defaults.
                if (ruleCursor.moveToNext())
                {
                    //Set up rule 2
                    ruleText = describeRule(ruleCursor);
                    rule2Text.setText(ruleText);
                    rule2Id = ruleCursor.getString(0);
                    rule2Type = ruleCursor.getInt(4);
                    rule2NextDay = false;
                    
                    if (rule2Type < 0)
                    {
                        rule2Checkbox.setChecked(false);
                    }
                    else
                    {
                        rule2Checkbox.setChecked(true);
                    }
                    
                    if (((rule2Type == 2 || rule2Type == 4)
                        || (rule2Type == -2 || rule2Type == -4))
                        && (ruleCursor.getInt(3) > ruleCursor
                            .getInt(2)))
                    {
                        rule2Checkbox.setChecked(false);
                        rule2NextDay = true;
                    }
                    
                    if (ruleCursor.moveToNext())
                    {
                        //Set up rule 3
                        ruleText = describeRule(ruleCursor);
                        rule3Text.setText(ruleText);
                        rule3Id = ruleCursor.getString(0);
                        rule3Type = ruleCursor.getInt(4);
                        rule3NextDay = false;
                        
                        if (rule3Type < 0)
                        {
                            rule3Checkbox.setChecked(false);
                        }
                        else
                        {
                            rule3Checkbox.setChecked(true);
                        }
                        
                        if (((rule3Type == 2 || rule3Type == 4)
                            || (rule3Type == -2 || rule3Type == -4))
                            && (ruleCursor.getInt(3) > ruleCursor
                                .getInt(2)))
                        {
                            rule3Checkbox.setChecked(false);
                            rule3NextDay = true;
                        }
                    }
                }
            }

            //Change number of rows showed on UI based on rule count
            if (count == 0)
            {
                rule1Layout.setVisibility(View.GONE);
                rule2Layout.setVisibility(View.GONE);
                rule3Layout.setVisibility(View.GONE);
            }

            if (count == 1)
            {
                rule2Layout.setVisibility(View.GONE);
                rule3Layout.setVisibility(View.GONE);
            }

            if (count == 2)
            {
                rule3Layout.setVisibility(View.GONE);
            }
    
            ruleDb.close2();
        }

        if (ruleCursor != null)
        {
            ruleCursor.close();
        }
        
        //Set Listeners for rule texts
        rule1Text.setOnClickListener(new DeleteRuleClickListener(this, 1));
        rule2Text.setOnClickListener(new DeleteRuleClickListener(this, 2));
        rule3Text.setOnClickListener(new DeleteRuleClickListener(this, 3));        

        // The backup manager is created at most once, and only when getBuildBphone(false) returns
        // true.
        if(appSettings.getBuildBphone(false))
        {
            if(backupManager == null){
                backupManager = new BackupManager(getApplicationContext());
            }
        }
    }
    
    @Override
    public final void onPause()
    {
        super.onPause();
    }
    
    @Override
    public final void onStart()
    {
        // Logs only when getBuildLog(false) is true, before the framework's onStart runs.
        if (appSettings.getBuildLog(false))
            AppUtils2.writeDebugLog("LOG::TimeBlockRules::onStart()");
        
        super.onStart();
    }
    
    @Override
    public final boolean onKeyDown(int keyCode, KeyEvent event)
    {
        return super.onKeyDown(keyCode, event);
    }
}
