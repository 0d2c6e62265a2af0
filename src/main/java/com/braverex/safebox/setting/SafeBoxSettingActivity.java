/*
 * Builds the app-lock settings screen from a preference resource and wires each entry to a
 * handler. Checkbox entries are seeded from PreferenceStore and copy their new state back on
 * click. List entries open a ListDialog whose click listener stores the chosen item and refreshes
 * the entry's summary. onCreate runs the init steps once; onResume re-decides which entries the
 * app-lock category shows, because the lock type, fingerprint enrollment and usage access can
 * change while another screen is on top. A background picker dialog shares its radio, checkbox and
 * image fields with onActivityResult, which finishes a gallery pick by scaling the image for
 * display and copying the file to the stored background path.
 */
package com.braverex.safebox.setting;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.hardware.fingerprint.FingerprintManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.preference.CheckBoxPreference;
import android.preference.Preference;
import android.preference.Preference.OnPreferenceClickListener;
import android.preference.PreferenceActivity;
import android.preference.PreferenceCategory;
import android.provider.MediaStore;
import android.provider.Settings;
import android.util.DisplayMetrics;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.CompoundButton.OnCheckedChangeListener;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import com.braverex.safebox.applock.ListImageCaptureActivity;
import com.braverex.safebox.main.TooltipsActivity;
import com.braverex.util.setting.CreateLockPatternActivity;
import com.braverex.util.setting.CreateLockPinActivity;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.channels.FileChannel;
import java.util.ArrayList;
import java.util.Collections;

import unnamed.ArrayRes;
import unnamed.ListviewClickListener;
import unnamed.LayoutIds;
import unnamed.AppPreferences;
import unnamed.AppLockDatabase;
import unnamed.PreferenceStore;
import unnamed.DrawableIds3;
import unnamed.PreferenceRes;
import unnamed.ListDialog;
import unnamed.ViewIds2;
import unnamed.LockStringIds;
import unnamed.AppUtils2;
import unnamed.ViewIds4;

public class SafeBoxSettingActivity extends PreferenceActivity
        implements SharedPreferences.OnSharedPreferenceChangeListener {
    /**
     * Lock type entry. Its click handler is set in initPreferenceLockType, and its summary is
     * rewritten on every resume from the stored type.
     */
    Preference mPreferenceTypeLock;
    /**
     * Kept in the app-lock category only while the stored lock type is Pattern;
     * initPreferencePatternVisible adds or removes it.
     */
    CheckBoxPreferenceClass mPreferencePatternVisible;
    RingtonePreferenceClass mPreferenceRingtone;
    /**
     * Only one of this checkbox and mPreferenceFingerprintSetup is left in the category when
     * hardware is present, chosen by initPreferenceFingerprint from the enrollment state.
     */
    CheckBoxPreferenceClass mPreferenceFingerprint;
    /**
     * Opens the system security settings so a fingerprint can be enrolled.
     */
    Preference mPreferenceFingerprintSetup;
    /**
     * Shows the chosen lock delay label as its summary; the click opens a list built from
     * lock_time_array.
     */
    Preference mPreferenceLockTime;
    CheckBoxPreferenceClass mPreferenceLockChatMini;
    CheckBoxPreferenceClass mPreferenceNotification;
    Preference mPreferenceChangeBackgroundLockApp;
    Preference mPreferenceTakePictureWrongPassWord;
    Preference mPreferenceShowImageCapture;
    /**
     * Store behind the checkbox, lock type and lock time values; the background, capture count and
     * login values go through AppPreferences instead.
     */
    private PreferenceStore mPreference;
    private Context mContext;
    /**
     * Request code of the gallery pick started by the background dialog, matched in
     * onActivityResult.
     */
    public int KEY_REQUEST_IMAGE_FOR_BACKGROUND_LOCK_APP = 1210;
    /**
     * Drawables for the lock type dialog, in the same order as lock_type_array. The list is
     * rebuilt on each click of the lock type entry and read by IconAdapter.
     */
    ArrayList<Integer> mListIconTypeLock;
    /**
     * Views of the background dialog, kept as fields so onActivityResult can update them after a
     * gallery pick. They are null until the dialog has been opened once, and they are repointed
     * each time it opens.
     */
    RadioButton cbDefault;
    CheckBox cbUseBlur;
    RadioButton cbUseGallery;
    ImageView ivUserChose;
    /**
     * When true, the next onResume records setLoginOk(1) instead of calling
     * AppUtils2.finishIfHidden. onResume clears it every time.
     */
    boolean isRingtoneClick = false;
    /**
     * Request code for the system usage access screen; onActivityResult uses it to set the
     * screen-off checkbox.
     */
    public static final int REQUEST_CODE_USAGE_ACCESS = 2211;
    /**
     * Lock time value from lock_time_array_values that means locking when the screen turns off.
     * Choosing it flags every package in the lock database.
     */
    public static final int KEY_LOCK_APP_SCREEN_OFF = 999;

    @SuppressWarnings("deprecation")
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = this;
        mPreference = PreferenceStore.getInstance(this);
        // initView must run first, because it adds the preference resource that every
        // findPreference call below reads.
        initView();
        // Fetches the Preference fields. The init methods after it dereference those fields, so
        // this order is required.
        initPreference();
        initPreferenceLockType();
        initPreferenceLockTime();
        initChoseBackground();
        initTakePicture();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    public void onPause() {
        super.onPause();
        getPreferenceScreen().getSharedPreferences().unregisterOnSharedPreferenceChangeListener(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Refreshed on every resume because the lock type can change on a screen started from this
        // one.
        if (mPreferenceTypeLock != null) {
            mPreferenceTypeLock.setSummary(getStringLockType());
        }
        // These run on every resume, so the shown entries follow the current lock type,
        // fingerprint enrollment and usage access state.
        initPreferencePatternVisible();
        initPreferenceFingerprint();
        initPreferenceLockWhenScreenOff();
        // Normally AppUtils2.finishIfHidden is consulted on resume. When isRingtoneClick is set,
        // setLoginOk(1) is recorded instead.
        if (!isRingtoneClick) {
            AppUtils2.finishIfHidden(this);
        } else {
            AppPreferences.getInstance(getApplicationContext()).setLoginOk(1);
        }
        // Cleared so the flag affects only a single resume.
        isRingtoneClick = false;
    }

    @Override
    public void onStop() {
        Intent intent = getIntent();
        // A caller that puts isNeedFinish true in the launching intent gets this screen finished
        // as soon as it stops being visible, so it is not left in the back stack.
        if (intent.getBooleanExtra("isNeedFinish", false)) {
            finish();
        }
        super.onStop();
    }

    private void initView() {
        addPreferencesFromResource(PreferenceRes.preference_setting);
        // Swaps the default list layout for one with a banner title, a background image and a back
        // button.
        setContentView(LayoutIds.activity_safe_box_settings);
        TextView textView = (TextView) findViewById(ViewIds2.tv_banner_bms_notice_title);
        textView.setText(getString(LockStringIds.setting_title));
        ImageView ivTitleBg = (ImageView) findViewById(ViewIds2.iv_banner_bms_notice_bg_title);
        ivTitleBg.setBackground(getResources().getDrawable(DrawableIds3.bg_safe_box_setting_title));
        ImageButton btnBack = (ImageButton) findViewById(ViewIds2.ib_banner_bms_notice_back);
        btnBack.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View view) {
                // The banner back button closes the screen the same way the system back key does.
                SafeBoxSettingActivity.this.finish();
            }
        });
    }

    @SuppressWarnings("deprecation")
    private void initPreference() {
        // This entry gets its click handler in initPreferenceLockType and its summary in onResume.
        mPreferenceTypeLock = findPreference(getString(LockStringIds.key_preference_lock_type));
        mPreferencePatternVisible = (CheckBoxPreferenceClass) findPreference(
                getString(LockStringIds.key_setting_make_pattern_visible));
        // Defaults to true when nothing is stored yet. The click handler writes back under the
        // same key, so the checkbox and PreferenceStore stay in step.
        mPreferencePatternVisible.setChecked(mPreference.getBoolean(mPreferencePatternVisible.getKey(), true));
        // By the time this listener runs, the framework has already toggled the checkbox, so
        // isChecked holds the new state that gets stored.
        mPreferencePatternVisible.setOnPreferenceClickListener(new OnPreferenceClickListener() {

            @Override
            public boolean onPreferenceClick(Preference preference) {
                if (preference != null) {
                    mPreference.putBoolean2(mPreferencePatternVisible.getKey(), mPreferencePatternVisible.isChecked());
                }
                // Returning false leaves any further click handling to the framework.
                return false;
            }
        });

        mPreferenceFingerprint = (CheckBoxPreferenceClass) findPreference(
                getString(LockStringIds.key_setting_fingerprint));
        // Defaults to enabled. Whether the entry is visible at all is decided on each resume by
        // initPreferenceFingerprint.
        mPreferenceFingerprint.setChecked(mPreference.getBoolean(mPreferenceFingerprint.getKey(), true));
        mPreferenceFingerprint.setOnPreferenceClickListener(new OnPreferenceClickListener() {

            @Override
            public boolean onPreferenceClick(Preference preference) {
                if (preference != null) {
                    mPreference.putBoolean2(mPreferenceFingerprint.getKey(), mPreferenceFingerprint.isChecked());
                }
                return false;
            }
        });
        mPreferenceFingerprintSetup = findPreference(getString(LockStringIds.key_setting_fingerprint_setup));
        // After the user comes back from system settings, onResume runs initPreferenceFingerprint
        // again. If a fingerprint is now enrolled, the checkbox replaces this entry.
        mPreferenceFingerprintSetup.setOnPreferenceClickListener(new OnPreferenceClickListener() {

            @Override
            public boolean onPreferenceClick(Preference preference) {
                Intent intentFignerPrint = new Intent(Settings.ACTION_SECURITY_SETTINGS);
                startActivity(intentFignerPrint);
                return false;
            }
        });
        mPreferenceLockTime = findPreference(getString(LockStringIds.key_setting_lock_app_time));
        mPreferenceLockChatMini = (CheckBoxPreferenceClass) findPreference(
                getString(LockStringIds.key_setting_lock_chat_mini));
        // Unlike the other checkboxes here, this one defaults to off when nothing is stored.
        mPreferenceLockChatMini.setChecked(mPreference.getBoolean(mPreferenceLockChatMini.getKey(), false));
        mPreferenceLockChatMini.setOnPreferenceClickListener(new OnPreferenceClickListener() {

            @Override
            public boolean onPreferenceClick(Preference preference) {
                if (preference != null) {
                    mPreference.putBoolean2(mPreferenceLockChatMini.getKey(), mPreferenceLockChatMini.isChecked());
                }
                return false;
            }
        });
        mPreferenceNotification = (CheckBoxPreferenceClass) findPreference(
                getString(LockStringIds.key_setting_lock_notification));
        // Defaults to on when nothing is stored; clicks copy the toggled state back under the same
        // key.
        mPreferenceNotification.setChecked(mPreference.getBoolean(mPreferenceNotification.getKey(), true));
        mPreferenceNotification.setOnPreferenceClickListener(new OnPreferenceClickListener() {

            @Override
            public boolean onPreferenceClick(Preference preference) {
                if (preference != null) {
                    mPreference.putBoolean2(mPreferenceNotification.getKey(), mPreferenceNotification.isChecked());
                }
                return false;
            }
        });
        // Its click handler is attached in initChoseBackground.
        mPreferenceChangeBackgroundLockApp = findPreference(
                getString(LockStringIds.key_setting_lock_app_change_background));
        // Its summary and click handler are set up in initTakePicture.
        mPreferenceTakePictureWrongPassWord = findPreference(
                getString(LockStringIds.key_setting_capture_image_wrong_password));

        mPreferenceChangeBackgroundLockApp = findPreference(
                getString(LockStringIds.key_setting_lock_app_change_background));
        mPreferenceTakePictureWrongPassWord = findPreference(
                getString(LockStringIds.key_setting_capture_image_wrong_password));
        mPreferenceShowImageCapture = findPreference(getString(LockStringIds.key_setting_show_image_capture));
        mPreferenceShowImageCapture.setOnPreferenceClickListener(new OnPreferenceClickListener() {

            @Override
            public boolean onPreferenceClick(Preference preference) {
                // Opens the list of images captured by the app lock.
                Intent intent = new Intent(getApplicationContext(), ListImageCaptureActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                startActivity(intent);
                return false;
            }
        });

    }

    private void initPreferenceFingerprint() {
        try {
            // Looked up again on every resume, because entries are added to and removed from this
            // category each time.
            PreferenceCategory preferenceCategoty = (PreferenceCategory) findPreference(
                    getString(LockStringIds.key_categoty_app_lock));
            if (preferenceCategoty == null
                    && mPreferenceFingerprint == null
                    && mPreferenceFingerprintSetup == null) {
                return;
            }

            // Starts disabled and is re-enabled only when fingerprint hardware is detected.
            mPreferenceFingerprint.setEnabled(false);

            // FingerprintManager and FINGERPRINT_SERVICE exist only from API level 23. On older
            // systems the class is missing, and the NoClassDefFoundError caught below lets the
            // screen open anyway.
            FingerprintManager mFingerprintManager = (FingerprintManager) getSystemService(FINGERPRINT_SERVICE);

            if (mFingerprintManager != null && mFingerprintManager.isHardwareDetected()) {
                mPreferenceFingerprint.setEnabled(true);
                // without an enrolled fingerprint only the setup entry is shown
                if (mFingerprintManager.hasEnrolledFingerprints()) {
                    preferenceCategoty.addPreference(mPreferenceFingerprint);
                    preferenceCategoty.removePreference(mPreferenceFingerprintSetup);
                } else {
                    // While nothing is enrolled, the stored value is forced to true and only the
                    // setup entry stays visible.
                    mPreference.putBoolean2(mPreferenceFingerprint.getKey(), true);
                    preferenceCategoty.removePreference(mPreferenceFingerprint);
                    preferenceCategoty.addPreference(mPreferenceFingerprintSetup);
                }
            } else {
                // Without a manager or without hardware, the checkbox stays visible but disabled
                // from the step above, with a summary saying fingerprint is unsupported.
                preferenceCategoty.addPreference(mPreferenceFingerprint);
                preferenceCategoty.removePreference(mPreferenceFingerprintSetup);
                mPreferenceFingerprint.setSummary(getString(LockStringIds.setting_fingerprint_not_support));
            }
        } catch (NoClassDefFoundError e) {
            // Logged only; the entries keep whatever state they had before the lookup failed.
            e.printStackTrace();
        }
    }

    @SuppressWarnings("deprecation")
    private void initPreferenceLockTime() {
        // The summary shows the stored label, or the first lock_time_array entry when nothing has
        // been chosen yet.
        mPreferenceLockTime.setSummary(mPreference.getString(mPreferenceLockTime.getKey(),
                getResources().getStringArray(ArrayRes.lock_time_array)[0]));
        mPreferenceLockTime.setOnPreferenceClickListener(new OnPreferenceClickListener() {
            @Override
            public boolean onPreferenceClick(Preference preference) {
                ListviewClickListener mClick = new ListviewClickListener() {

                    @Override
                    public void OnClickListview(final int position) {
                        // The label and the numeric value come from two parallel arrays at the
                        // same position. For example, position 2 stores lock_time_array[2] as text
                        // and lock_time_array_values[2] parsed as an int.
                        String strTitle = getResources().getStringArray(ArrayRes.lock_time_array)[position];
                        mPreference.putString3(mPreferenceLockTime.getKey(), strTitle);
                        String strValues = getResources().getStringArray(ArrayRes.lock_time_array_values)[position];
                        // parseInt throws NumberFormatException if a value entry is not a plain
                        // integer, so every entry of lock_time_array_values must be one.
                        final int value = Integer.parseInt(strValues);
                        // Note that putInt3 takes the value before the key, unlike putString3.
                        mPreference.putInt3(value, getString(LockStringIds.key_setting_lock_app_time_int));
                        // locking on screen off: flag every locked app
                        if (value == KEY_LOCK_APP_SCREEN_OFF) {
                            Context context = getApplicationContext();
                            try {
                                // The database instance is obtained before the static
                                // getAllPackageNames call reads the locked packages.
                                AppLockDatabase.getInstance(context);
                                ArrayList<String> lstPackageNameInDatabase =
                                        (ArrayList<String>) AppLockDatabase.getAllPackageNames();
                                for (int i = 0; i < lstPackageNameInDatabase.size(); i++) {
                                    // Each package gets its own flag key made of its name plus
                                    // _lock_screen. For example, com.example.app becomes
                                    // com.example.app_lock_screen.
                                    AppPreferences.getInstance(context)
                                            .putBoolean(lstPackageNameInDatabase.get(i) + "_lock_screen", true);
                                }
                            } catch (Exception exception) {
                                // A database failure is only logged. The lock time is already
                                // saved above, and any flags written before the failure stay set.
                                exception.printStackTrace();
                            }
                        }
                        // Reads back the label just stored; the array entry at position is used
                        // only as a fallback.
                        mPreferenceLockTime
                                .setSummary(mPreference
                                        .getString(mPreferenceLockTime.getKey(),
                                                getResources().getStringArray(ArrayRes.lock_time_array)[position]));
                    }
                };

                String strTitle = getString(LockStringIds.setting_title_lock_app_time);
                // The dialog builds its rows from the array resource id. mClick is attached before
                // show so the very first tap is handled.
                ListDialog dialog = new ListDialog(SafeBoxSettingActivity.this, strTitle, ArrayRes.lock_time_array,
                        true);
                dialog.listClickListener = mClick;
                dialog.show();
                return false;
            }
        });
    }

    private void initPreferenceLockWhenScreenOff() {
        // Looked up on every resume, so a fresh listener is attached to the same entry each time.
        final CheckBoxPreferenceClass preferenceLockWhenScreenOff = (CheckBoxPreferenceClass) findPreference(
                getString(LockStringIds.KEY_LOCK_WHEN_SCREEN_OFF));
        preferenceLockWhenScreenOff.setOnPreferenceClickListener(new OnPreferenceClickListener() {
            @Override
            public boolean onPreferenceClick(Preference preference) {
                if (preference != null) {
                    // A checked box is kept only if usage access is already granted. Otherwise the
                    // system usage access screen opens, and onActivityResult later sets the
                    // checkbox from the actual permission.
                    if (preferenceLockWhenScreenOff.isChecked()) {
                        if (AppUtils2.hasUsageStatsPermission(mContext)) {
                            preferenceLockWhenScreenOff.setChecked(true);
                        } else {
                            Intent intent = new Intent(Settings.ACTION_USAGE_ACCESS_SETTINGS);
                            startActivityForResult(intent, REQUEST_CODE_USAGE_ACCESS);
                            // The tooltip is started 600 ms after the settings screen, so that it
                            // opens above the usage access screen launched just before.
                            new Handler().postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    Intent intent = new Intent(mContext, TooltipsActivity.class);
                                    intent.putExtra("message_extras",
                                            getString(LockStringIds.lock_select_enable_usage_access_tooltip));
                                    startActivity(intent);
                                }

                            }, 600);
                        }
                    } else {
                        preferenceLockWhenScreenOff.setChecked(false);
                    }
                    // Stores the current checkbox state right away. While access is still pending
                    // it can be true before the permission exists.
                    mPreference.putBoolean2(preferenceLockWhenScreenOff.getKey(), preferenceLockWhenScreenOff.isChecked());
                }
                return false;
            }
        });
    }

    private void initPreferencePatternVisible() {
        // Returns quietly when the field has not been set.
        if (mPreferencePatternVisible == null) {
            return;
        }
        PreferenceCategory preferenceCategoty = (PreferenceCategory) findPreference(
                getString(LockStringIds.key_categoty_app_lock));
        // An empty default stands for no stored type, which takes the else branch and hides the
        // entry.
        String type = mPreference.getString(getString(LockStringIds.key_preference_lock_type), "");
        // Pattern visibility only matters for the Pattern lock. For every other type the entry is
        // removed and the stored value is reset to true.
        if (type.equals("Pattern")) {
            preferenceCategoty.addPreference(mPreferencePatternVisible);
        } else {
            mPreference.putBoolean2(mPreferencePatternVisible.getKey(), true);
            preferenceCategoty.removePreference(mPreferencePatternVisible);
        }

    }

    /**
     * Pairs mListIconTypeLock drawables with lock_type_array labels for a list of lock types. It
     * can only be used after a lock type click has filled mListIconTypeLock, or getCount fails on
     * a null list.
     */
    public class IconAdapter extends BaseAdapter {

        private IconAdapter() {
        }

        @Override
        public int getCount() {
            // The count follows the icon list, which holds three entries after a lock type click.
            return mListIconTypeLock.size();
        }

        @Override
        public Object getItem(int position) {
            return null;
        }

        @Override
        public long getItemId(int position) {
            // The row position doubles as its id.
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // A new holder is created on every call, then swapped for the cached one when a row
            // view is recycled.
            ViewHolder holder = new ViewHolder();
            if (convertView == null) {
                convertView = LayoutInflater.from(SafeBoxSettingActivity.this)
                        .inflate(LayoutIds.custom_icon_item_layout, null);
                holder.imageView = (ImageView) convertView.findViewById(ViewIds4.custom_icon_icon);
                holder.textView = (TextView) convertView.findViewById(ViewIds4.custom_icon_content);
                // The shared row layout's date and radio button are hidden. The radio reference is
                // still kept in the holder.
                convertView.findViewById(ViewIds4.tv_date).setVisibility(View.GONE);
                convertView.findViewById(ViewIds4.custom_icon_radiobutton).setVisibility(View.GONE);
                holder.radioButton = (RadioButton) convertView.findViewById(ViewIds4.custom_icon_radiobutton);
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }
            // The icon is set as the view's background, not as its image source.
            holder.imageView.setBackgroundResource(mListIconTypeLock.get(position));
            String[] strListValues = getResources().getStringArray(ArrayRes.lock_type_array);
            // Only positions 0 to 2 get a label. A recycled row at any other position keeps
            // whatever text it had.
            switch (position) {
                case 0:
                    holder.textView.setText(strListValues[0]);
                    break;
                case 1:
                    holder.textView.setText(strListValues[1]);
                    break;
                case 2:
                    holder.textView.setText(strListValues[2]);
                    break;
            }
            return convertView;
        }

    }

    /**
     * Caches a row's views in its tag so recycled rows skip the findViewById lookups.
     */
    public static class ViewHolder {
        ImageView imageView;
        TextView textView;
        RadioButton radioButton;

        private ViewHolder() {
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The usage access screen gives no meaningful result code, so the checkbox simply follows
        // whether the permission is granted now.
        if (requestCode == REQUEST_CODE_USAGE_ACCESS) {
            CheckBoxPreference checkBoxPreference = (CheckBoxPreference) findPreference(
                    getString(LockStringIds.KEY_LOCK_WHEN_SCREEN_OFF));
            if (AppUtils2.hasUsageStatsPermission(mContext)) {
                checkBoxPreference.setChecked(true);
            } else {
                checkBoxPreference.setChecked(false);
            }
        }
        if (requestCode == KEY_REQUEST_IMAGE_FOR_BACKGROUND_LOCK_APP) {
            if (resultCode == Activity.RESULT_OK) {
                // setLoginOk(1) is recorded on both outcomes of the gallery pick.
                AppPreferences.getInstance(getApplicationContext()).setLoginOk(1);
                Uri uri = data.getData();
                ImageView destination = ivUserChose;
                AppPreferences preferenceManager = AppPreferences.getInstance(this);
                String path = null;
                InputStream inputStream = null;
                try {
                    // If the stream cannot be opened it stays null. decodeStream then returns
                    // null, and the preview below ends up cleared.
                    inputStream = getContentResolver().openInputStream(uri);
                } catch (Exception e) {
                    // a stream that cannot be opened stays null
                }
                Bitmap mBitmap = BitmapFactory.decodeStream(inputStream);
                DisplayMetrics dm = new DisplayMetrics();
                getWindowManager().getDefaultDisplay().getMetrics(dm);
                // Scaled to the full screen size in pixels, ignoring aspect ratio. For example, a
                // 4000x3000 photo on a 1080x1920 screen becomes 1080x1920. A null bitmap is passed
                // through unchanged.
                mBitmap = mBitmap != null
                        ? Bitmap.createScaledBitmap(mBitmap, dm.widthPixels, dm.heightPixels, false)
                        : mBitmap;
                destination.setImageBitmap(mBitmap);
                // Asks the content resolver for the file path behind the URI. Without a row or a
                // column value, path stays null.
                String[] filePath = { MediaStore.Images.Media.DATA };
                Cursor cursor = this.getContentResolver().query(uri, filePath, null, null, null);
                if (cursor != null) {
                    if (cursor.moveToFirst()) {
                        int columnIndex = cursor.getColumnIndexOrThrow(filePath[0]);
                        path = cursor.getString(columnIndex);
                    }
                    cursor.close();
                }
                // Without a path, the source becomes a file named Not found. Opening it below
                // throws an IOException, which is caught, so no copy is made.
                File Pathsource = new File(path == null ? "Not found" : path);
                String nameA = Pathsource.getName();
                // Any existing background file is handed to deleteFileAndNotify before the new
                // copy is written to the same path.
                if (preferenceManager.getUriBackgroundLockApp() != null) {
                    AppUtils2.deleteFileAndNotify(SafeBoxSettingActivity.this,
                            new File(preferenceManager.getUriBackgroundLockApp()));
                }
                // The destination is the stored background path, so the copy replaces the previous
                // file.
                File nheA = new File((preferenceManager.getUriBackgroundLockApp()));
                try {
                    FileInputStream fis = new FileInputStream(Pathsource);
                    FileOutputStream fos = new FileOutputStream(nheA);
                    FileChannel src = fis.getChannel();
                    FileChannel dst = fos.getChannel();
                    // Copies the file channel to channel, starting at offset 0 and using the
                    // source size as the count.
                    src.transferTo(0L, src.size(), dst);
                    fis.close();
                    fos.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
                // Selects the gallery choice in the dialog and re-enables the image, which was
                // disabled by the click that started the pick.
                cbDefault.setChecked(false);
                cbUseGallery.setChecked(true);
                ivUserChose.setEnabled(true);
            } else {
                AppPreferences.getInstance(getApplicationContext()).setLoginOk(1);
                // On a cancelled pick, the radios fall back to the default choice only when no
                // background path is stored. The image is re-enabled either way.
                if (AppPreferences.getInstance(getApplicationContext()).getUriBackgroundLockApp().equals("")) {
                    cbDefault.setChecked(true);
                    cbUseGallery.setChecked(false);
                }
                ivUserChose.setEnabled(true);
            }
        }
    }

    private String getStringLockType() {
        // Maps the stored type to its display string. A missing or unknown type shows as Password.
        String type = mPreference.getString(getString(LockStringIds.key_preference_lock_type), "");

        switch (type) {
            case "Pattern":
                return getString(LockStringIds.lock_type_pattern);
            case "PIN":
                return getString(LockStringIds.lock_type_pin);
            case "Password":
                return getString(LockStringIds.lock_type_password);
            default:
                return getString(LockStringIds.lock_type_password);
        }
    }

    @SuppressWarnings("deprecation")
    private void initPreferenceLockType() {
        mPreferenceTypeLock.setOnPreferenceClickListener(new OnPreferenceClickListener() {

            @Override
            public boolean onPreferenceClick(Preference preference) {
                // Rebuilt on each click, in the same order as lock_type_array and
                // lock_type_array_values.
                mListIconTypeLock = new ArrayList<>();
                mListIconTypeLock.add(DrawableIds3.ic_lockpattern_dark);
                mListIconTypeLock.add(DrawableIds3.ic_pin);
                mListIconTypeLock.add(DrawableIds3.ic_password);

                ArrayList<String> listTitle = new ArrayList<String>();
                Collections.addAll(listTitle, getResources().getStringArray(ArrayRes.lock_type_array));

                String strTitle = getString(LockStringIds.setting_lock_type_summary);
                ListviewClickListener mClick = new ListviewClickListener() {

                    @Override
                    public void OnClickListview(final int position2) {
                        // Dialog rows map to lock_type_array_values by position. Pattern and PIN
                        // start their setup screens, and onResume refreshes the summary when this
                        // screen returns. Password is stored and shown at once.
                        String type = getResources().getStringArray(ArrayRes.lock_type_array_values)[position2];

                        switch (type) {
                            case "Pattern":
                                Intent intent = new Intent(mContext, CreateLockPatternActivity.class);
                                startActivity(intent);
                                break;

                            case "PIN":
                                Intent intent2 = new Intent(mContext, CreateLockPinActivity.class);
                                startActivity(intent2);
                                break;

                            case "Password":
                                mPreference.putString3(getString(LockStringIds.key_preference_lock_type), "Password");
                                mPreferenceTypeLock.setSummary(getString(LockStringIds.lock_type_password));
                                // Removes the pattern visibility entry now that the type is no
                                // longer Pattern.
                                initPreferencePatternVisible();
                                break;
                        }
                    }
                };

                // Passes the titles and icons as lists, unlike the other dialogs here, which pass
                // an array resource id.
                ListDialog dialog = new ListDialog(SafeBoxSettingActivity.this, strTitle, listTitle, mListIconTypeLock, false);
                dialog.listClickListener = mClick;
                dialog.show();

                return false;
            }
        });
    }

    @Override
    public void onSharedPreferenceChanged(SharedPreferences sharedPreferences, String key) {
        // Every change is forwarded to updatePreference with the changed key.
        updatePreference(key);
    }

    private void updatePreference(String key) {
    }

    public void initChoseBackground() {
        mPreferenceChangeBackgroundLockApp.setOnPreferenceClickListener(new OnPreferenceClickListener() {
            @Override
            public boolean onPreferenceClick(Preference preference) {
                // The dialog view is inflated anew on each click. The shared fields are repointed
                // to its views, so onActivityResult updates the dialog that is currently open.
                LayoutInflater inflater = LayoutInflater.from(SafeBoxSettingActivity.this);
                View settingView = inflater.inflate(LayoutIds.dialog_chose_background_app_lock, null);
                final ImageView ivDefault = (ImageView) settingView.findViewById(ViewIds4.iv_dialog_background_app_lock_default);
                ivUserChose = (ImageView) settingView
                        .findViewById(ViewIds4.iv_dialog_background_app_lock_from_gallery);
                cbDefault = (RadioButton) settingView
                        .findViewById(ViewIds4.rb_dialog_chose_background_app_lock_default);
                cbUseBlur = (CheckBox) settingView
                        .findViewById(ViewIds4.cb_dialog_chose_background_app_lock_blur_background);
                cbUseGallery = (RadioButton) settingView
                        .findViewById(ViewIds4.rb_dialog_chose_background_app_lock_default_from_gallery);
                final LinearLayout llUseDefault = (LinearLayout) settingView
                        .findViewById(ViewIds4.ll_dialog_chose_background_app_lock_default);
                final LinearLayout llUseGallery = (LinearLayout) settingView
                        .findViewById(ViewIds4.ll_dialog_chose_background_app_lock_gallery);
                final Button buttonPreview = (Button) settingView
                        .findViewById(ViewIds4.b_dialog_chose_background_app_lock_preview);
                final Button buttonSave = (Button) settingView
                        .findViewById(ViewIds4.b_dialog_chose_background_app_lock_save_setting);
                final Button btExit = (Button) settingView.findViewById(ViewIds2.b_dialog_info_close);
                final Dialog dialog = new Dialog(SafeBoxSettingActivity.this);
                final AppPreferences bmsPreferenceManager = AppPreferences
                        .getInstance(getApplicationContext());

                // Writes the fixed destination path of the custom background file every time the
                // dialog opens.
                bmsPreferenceManager.putString("uri_bacground_lock_app", "/data/data/"
                        + getApplicationContext().getPackageName() + "/backgroundLockApp.jpg");
                // background types: 1 default blurred, 2 default, 3 gallery, 4 gallery blurred
                final int curentTypeBackground = bmsPreferenceManager.getInt("type_background_lock_app",
                        1);
                // When nothing is stored the default of 1 applies, and any value other than 1, 2
                // or 4 falls to the last branch. These setChecked calls run before the change
                // listeners are attached below, so restoring the state writes nothing.
                if (curentTypeBackground == 1) {
                    cbDefault.setChecked(true);
                    cbUseBlur.setChecked(true);
                } else if (curentTypeBackground == 2) {
                    cbDefault.setChecked(true);
                    cbUseBlur.setChecked(false);
                } else if (curentTypeBackground == 4) {
                    cbUseGallery.setChecked(true);
                    cbUseBlur.setChecked(true);
                } else {
                    cbUseGallery.setChecked(true);
                    cbUseBlur.setChecked(false);
                }
                // Both previews are loaded blurred or plain to match the blur checkbox, so the
                // dialog opens showing what the saved type looks like.
                if (cbUseBlur.isChecked() == false) {
                    ivDefault.setImageDrawable(AppUtils2.getBackgroundDrawable(1,
                            getApplicationContext(), false));
                    ivUserChose.setImageDrawable(AppUtils2.getBackgroundDrawable(2,
                            getApplicationContext(), false));
                } else {
                    ivDefault.setImageDrawable(AppUtils2.getBackgroundDrawable(1,
                            getApplicationContext(), true));
                    ivUserChose.setImageDrawable(AppUtils2.getBackgroundDrawable(2,
                            getApplicationContext(), true));
                }
                // Tapping a row only flips the radios. The change listeners attached below do the
                // storing.
                llUseDefault.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        cbDefault.setChecked(true);
                        cbUseGallery.setChecked(false);
                    }
                });
                llUseGallery.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        cbDefault.setChecked(false);
                        cbUseGallery.setChecked(true);
                    }
                });
                buttonPreview.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent;
                        // The default here is Password, so with no stored type the preview uses
                        // the PIN screen. Any type other than Pattern does the same.
                        String type = mPreference.getString(getString(LockStringIds.key_preference_lock_type), "Password");
                        if (type.equals("Pattern")) {
                            intent = new Intent(mContext, CreateLockPatternActivity.class);
                        } else {
                            intent = new Intent(mContext, CreateLockPinActivity.class);
                        }
                        intent.putExtra("preview", true);
                        startActivity(intent);
                    }
                });

                buttonSave.setOnClickListener(new OnClickListener() {

                    @Override
                    public void onClick(View view) {
                        // A missing gallery image, or one with no intrinsic height (-1, as for a
                        // plain colour drawable), saves type 1 whatever the radios show.
                        if (ivUserChose.getDrawable() == null
                                || (ivUserChose.getDrawable() != null && ivUserChose.getDrawable()
                                        .getIntrinsicHeight() == -1)) {
                            bmsPreferenceManager.setTypeBackgroundLockApp(1);
                            dialog.dismiss();
                        } else {

                            // Both radios are checked independently. If both were on, the gallery
                            // branch runs last and its value is the one kept.
                            if (cbDefault.isChecked()) {
                                if (cbUseBlur.isChecked()) {
                                    bmsPreferenceManager.setTypeBackgroundLockApp(1);
                                } else {
                                    bmsPreferenceManager.setTypeBackgroundLockApp(2);
                                }
                            }
                            if (cbUseGallery.isChecked()) {
                                if (cbUseBlur.isChecked()) {
                                    bmsPreferenceManager.setTypeBackgroundLockApp(4);
                                } else {
                                    bmsPreferenceManager.setTypeBackgroundLockApp(3);
                                }

                            }
                            dialog.dismiss();
                        }
                    }
                });

                btExit.setOnClickListener(new OnClickListener() {

                    @Override
                    public void onClick(View view) {
                        // Closing restores the type that was read when the dialog opened, undoing
                        // what the change listeners wrote while it was open.
                        bmsPreferenceManager.setTypeBackgroundLockApp(curentTypeBackground);
                        dialog.dismiss();
                    }
                });
                // The two radios are kept exclusive by hand. Unchecking the default while the
                // gallery is also off turns it back on, so one of them stays selected.
                cbDefault.setOnCheckedChangeListener(new OnCheckedChangeListener() {
                    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                        if (isChecked) {
                            cbUseGallery.setChecked(false);
                            if (cbUseBlur.isChecked()) {
                                bmsPreferenceManager.setTypeBackgroundLockApp(1);
                            } else {
                                bmsPreferenceManager.setTypeBackgroundLockApp(2);
                            }
                        } else if (!cbUseGallery.isChecked()) {
                            cbDefault.setChecked(true);
                        }
                    }
                });

                cbUseGallery.setOnCheckedChangeListener(new OnCheckedChangeListener() {
                    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                        // no gallery image yet: pick one first
                        if (((ivUserChose.getDrawable() == null) && isChecked) ||
                                ((ivUserChose.getDrawable() != null) &&
                                        ((ivUserChose.getDrawable().getIntrinsicHeight() == -1) || ivUserChose
                                                .getDrawable().getIntrinsicHeight() == 0) && isChecked)) {
                            cbDefault.setChecked(false);
                            Intent intent = new Intent(Intent.ACTION_PICK);
                            intent.setType("image/*");
                            startActivityForResult(intent, KEY_REQUEST_IMAGE_FOR_BACKGROUND_LOCK_APP);

                        } else {
                            // With an image present, checking the gallery stores 4 or 3 according
                            // to the blur box. Unchecking it while the default is also off
                            // re-checks it.
                            if (isChecked) {
                                cbDefault.setChecked(false);
                                if (cbUseBlur.isChecked()) {
                                    bmsPreferenceManager.setTypeBackgroundLockApp(4);
                                } else {
                                    bmsPreferenceManager.setTypeBackgroundLockApp(3);
                                }
                            } else if (!cbDefault.isChecked()) {
                                cbUseGallery.setChecked(true);
                            }
                        }
                    }
                });

                // Swaps both previews to blurred or plain versions and rewrites the type for
                // whichever radio is on. For example, default with blur on gives 1, and gallery
                // with blur off gives 3.
                cbUseBlur.setOnCheckedChangeListener(new OnCheckedChangeListener() {
                    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                        if (isChecked) {
                            ivDefault.setImageDrawable(AppUtils2.getBackgroundDrawable(1,
                                    getApplicationContext(), true));
                            ivUserChose.setImageDrawable(AppUtils2.getBackgroundDrawable(2,
                                    getApplicationContext(), true));
                            if (cbDefault.isChecked()) {
                                bmsPreferenceManager.setTypeBackgroundLockApp(1);
                            }
                            if (cbUseGallery.isChecked()) {
                                bmsPreferenceManager.setTypeBackgroundLockApp(4);
                            }
                        } else {
                            ivDefault.setImageDrawable(AppUtils2.getBackgroundDrawable(1,
                                    getApplicationContext(), false));
                            ivUserChose.setImageDrawable(AppUtils2.getBackgroundDrawable(2,
                                    getApplicationContext(), false));
                            if (cbDefault.isChecked()) {
                                bmsPreferenceManager.setTypeBackgroundLockApp(2);
                            }
                            if (cbUseGallery.isChecked()) {
                                bmsPreferenceManager.setTypeBackgroundLockApp(3);
                            }
                        }
                    }
                });
                // The image stays disabled until onActivityResult re-enables it after the pick
                // returns.
                ivUserChose.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Intent intent = new Intent(Intent.ACTION_PICK);
                        intent.setType("image/*");
                        startActivityForResult(intent, KEY_REQUEST_IMAGE_FOR_BACKGROUND_LOCK_APP);
                        ivUserChose.setEnabled(false);
                    }
                });
                // The back key restores the type read when the dialog opened, just like the close
                // button. Returning false still lets the dialog cancel. A cancel by touching
                // outside does not pass through this listener.
                dialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
                    public boolean onKey(DialogInterface dialogInterface, int keyCode,
                            KeyEvent event) {
                        if (keyCode == KeyEvent.KEYCODE_BACK) {
                            bmsPreferenceManager.setTypeBackgroundLockApp(curentTypeBackground);
                        }
                        return false;
                    }
                });
                dialog.setContentView(settingView);
                dialog.setCancelable(true);
                dialog.setCanceledOnTouchOutside(true);
                dialog.show();
                return false;
            }
        });
    }

    public void initTakePicture() {
        final AppPreferences bmsPreferenceManager = AppPreferences.getInstance(getApplicationContext());
        // The stored count, 3 by default, indexes time_wrong_password directly, so that array
        // needs at least four entries.
        mPreferenceTakePictureWrongPassWord.setSummary(getResources().getStringArray(ArrayRes.time_wrong_password)[(
                bmsPreferenceManager.getInt("time_wrong_input_take_picture", 3))]);
        mPreferenceTakePictureWrongPassWord.setOnPreferenceClickListener(new OnPreferenceClickListener() {
            @Override
            public boolean onPreferenceClick(Preference preference) {
                ListviewClickListener mClick = new ListviewClickListener() {
                    @Override
                    public void OnClickListview(final int position) {
                        // Positions 0 to 3 are stored as they are. Any other position stores
                        // nothing, and the summary keeps showing the old choice.
                        switch (position) {
                            case 0:
                                bmsPreferenceManager.putInt("time_wrong_input_take_picture", 0);
                                break;
                            case 1:
                                bmsPreferenceManager.putInt("time_wrong_input_take_picture", 1);
                                break;
                            case 2:
                                bmsPreferenceManager.putInt("time_wrong_input_take_picture", 2);
                                break;
                            case 3:
                                bmsPreferenceManager.putInt("time_wrong_input_take_picture", 3);
                                break;
                            default:
                                break;
                        }
                        // The summary is re-read from storage so it always matches what was
                        // actually saved.
                        mPreferenceTakePictureWrongPassWord.setSummary(getResources().getStringArray(
                                ArrayRes.time_wrong_password)[(
                                        bmsPreferenceManager.getInt("time_wrong_input_take_picture",
                                                3))]);
                    }
                };
                String strTitle = getString(LockStringIds.title_dialog_chose_number_wrong_password);
                // As in the lock time dialog, the rows come from an array resource id, and mClick
                // is attached before show.
                ListDialog dialog = new ListDialog(SafeBoxSettingActivity.this, strTitle,
                        ArrayRes.time_wrong_password,
                        false);
                dialog.listClickListener = mClick;
                dialog.show();
                return false;
            }
        });

    }

}
