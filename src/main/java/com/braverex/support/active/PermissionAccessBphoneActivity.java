/*
 * Shows which permissions and special accesses the app still lacks as one HTML text rebuilt on
 * every resume, and closes itself once nothing is missing. onResume starts from a title string and
 * appends one line for each missing item, checked in a fixed order from contacts through
 * accessibility. The OK and cancel buttons hand their work to PermissionAccessClickListener.
 * closeWithResult applies the same denyMode rules as PermissionAccessActivity and shares its
 * intent extra key.
 */
package com.braverex.support.active;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.provider.Settings;
import android.text.Html;
import android.view.KeyEvent;
import android.widget.Button;
import android.widget.TextView;

import unnamed.AnimationBase;
import unnamed.StringUtils;
import unnamed.StringIds2;
import unnamed.ViewIds2;
import unnamed.LayoutRes;
import unnamed.AppUtils2;

/**
 * Lists every missing permission and special access as text; the buttons are wired through
 * PermissionAccessClickListener with ids 0 and 1.
 */
public class PermissionAccessBphoneActivity extends Activity {
    /**
     * Fallback for denyMode when the launching intent carries no extra.
     */
    public static final int DEFAULT_VALUE = 0;
    public TextView contentText;
    public int denyMode = DEFAULT_VALUE;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        denyMode = getIntent().getIntExtra(PermissionAccessActivity.BKAV_IS_DENY_GOTO_BACK, DEFAULT_VALUE);
        setContentView(LayoutRes.activity_permission_access);
        TextView tv = findViewById(ViewIds2.tv_banner_bms_notice_title);
        tv.setText(getText(StringIds2.permission_title_2));
        contentText = findViewById(ViewIds2.tv_activity_permission_access_content);
        Button btn = findViewById(ViewIds2.b_activity_permission_access_ok);
        btn.setOnClickListener(new PermissionAccessClickListener(this, 0));
        btn = findViewById(ViewIds2.b_activity_permission_access_cancel);
        btn.setOnClickListener(new PermissionAccessClickListener(this, 1));
        AppUtils2.setHomepageClick(this);
    }

    /**
     * Mode 1 returns RESULT_OK with the shared extra set to 1, and mode 2 goes home through
     * AppUtils2.goHome. Any other value only finishes.
     */
    public final void closeWithResult() {
        if (denyMode == 1) {
            Intent intent = new Intent();
            intent.putExtra(PermissionAccessActivity.BKAV_IS_DENY_GOTO_BACK, 1);

            setResult(RESULT_OK, intent);
        } else if (denyMode == 2) {
            AppUtils2.goHome(this);
        }
        finish();
    }

    @Override
    public final boolean dispatchKeyEvent(KeyEvent event) {
        // Back routes through closeWithResult before the default dispatch, so it follows denyMode.
        if (event.getKeyCode() == KeyEvent.KEYCODE_BACK) {
            closeWithResult();
        }
        return super.dispatchKeyEvent(event);
    }

    @Override
    public final void finish() {
        super.finish();
        // Zero animation ids remove the exit transition for every close path.
        overridePendingTransition(0, 0);
    }

    @Override
    public final void onResume() {
        super.onResume();

        // Turns true as soon as any check fails, and decides between showing the list and
        // finishing.
        boolean show = false;

        // Each missing item appends its string to text, so the listed order follows the order of
        // these checks. For example, if only camera and overlay are missing, the result is the
        // title, then the camera line, then the overlay line.
        String text = getString(StringIds2.permission_title);

        boolean hasContactPermission = AnimationBase.hasContactsPermission(this);
        if (!hasContactPermission) {
            show = true;
            text = StringUtils.builderOf(text).append(getString(StringIds2.permission_contacts)).toString();
        }

        boolean hasReadSmsPermission = checkSelfPermission(Manifest.permission.READ_SMS) == PackageManager.PERMISSION_GRANTED;
        if (!hasReadSmsPermission) {
            show = true;
            text = StringUtils.builderOf(text).append(getString(StringIds2.permission_sms)).toString();
        }

        boolean hasLocationPermission = AnimationBase.hasLocationPermission(this);
        if (!hasLocationPermission) {
            show = true;
            text = StringUtils.builderOf(text).append(getString(StringIds2.permission_location)).toString();
        }

        boolean hasPhoneStatePermission = AnimationBase.hasPhoneStatePermission(this);
        if (!hasPhoneStatePermission) {
            show = true;
            text = StringUtils.builderOf(text).append(getString(StringIds2.permission_phone)).toString();
        }

        boolean hasCameraPermission = (checkSelfPermission(Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED);
        if (!hasCameraPermission) {
            show = true;
            text = StringUtils.builderOf(text).append(getString(StringIds2.permission_camera)).toString();
        }

        boolean hasStoragePermission = AnimationBase.hasStoragePermission(this);
        if (!hasStoragePermission) {
            show = true;
            text = StringUtils.builderOf(text).append(getString(StringIds2.permission_file)).toString();
        }

        // From here on the checks cover accesses granted in system settings rather than through
        // the runtime dialog: notification listener, usage access, overlay, write settings and
        // accessibility.
        boolean hasNotificationListener = AppUtils2.isNotificationListenerEnabled(this);
        if (!hasNotificationListener) {
            show = true;
            text = StringUtils.builderOf(text).append(getString(StringIds2.permission_notification_listener)).toString();
        }

        boolean hasAppUsagePermission = AppUtils2.hasUsageStatsPermission(this);
        if (!hasAppUsagePermission) {
            show = true;
            text = StringUtils.builderOf(text).append(getString(StringIds2.permission_app_usage_access)).toString();
        }

        boolean hasDrawOverlayPermission = Settings.canDrawOverlays(this);
        if (!hasDrawOverlayPermission) {
            show = true;
            text = StringUtils.builderOf(text).append(getString(StringIds2.permission_draw_overlay)).toString();
        }

        boolean hasWriteSettingPermission = Settings.System.canWrite(this);
        if (!hasWriteSettingPermission) {
            show = true;
            text = StringUtils.builderOf(text).append(getString(StringIds2.permission_write_setting)).toString();
        }

        boolean hasAccessibilityPermission = AppUtils2.isAccessibilityServiceEnabled(this);
        if (!hasAccessibilityPermission) {
            show = true;
            text = StringUtils.builderOf(text).append(getString(StringIds2.permission_accessibility)).toString();
        }

        if (show) {
            // Rendered as HTML so that markup inside the string resources is styled.
            contentText.setText(Html.fromHtml(text));
        } else {
            // With nothing missing the screen closes on any resume where every check passes,
            // including a return from settings.
            finish();
        }
    }

    @Override
    public final void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        for (String permission : permissions) {
            // shouldShowRequestPermissionRationale returns false both for a permission never asked
            // and for one denied with don't-ask-again. For those permissions the grant state is
            // checked again before the result goes to super.
            if (!shouldShowRequestPermissionRationale(permission)) {
                checkSelfPermission(permission);
            }
        }
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }
}
