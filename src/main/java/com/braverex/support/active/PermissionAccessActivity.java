/*
 * Walks the user through granting runtime permissions and special accesses, one request per tap.
 * onResume rebuilds pendingPermissions from the current grant state and finishes at once when
 * nothing is missing. onClickActive asks for the listed runtime permissions, or, once that list is
 * empty, opens the next missing special-access screen in a fixed order. Each step returns after
 * launching one request, so every return to the screen passes through onResume again. The denyMode
 * read from the launching intent decides what closing does.
 */
package com.braverex.support.active;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.Settings;
import android.text.Html;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import java.util.ArrayList;

import unnamed.AnimationBase;
import unnamed.StringIds2;
import unnamed.ViewIds2;
import unnamed.LayoutRes;
import unnamed.AppUtils2;

@SuppressLint("InlinedApi")
public class PermissionAccessActivity extends Activity {
    /**
     * Read from the intent extra in onCreate. On close, 1 returns RESULT_OK with the same extra
     * set to 1, 2 makes closeWithResult go home, and 0 (the default when the extra is absent) just
     * finishes.
     */
    public int denyMode = 0;
    /**
     * Runtime permissions still ungranted, refilled by onResume. While it is non-empty it takes
     * priority over the special-access screens.
     */
    public final ArrayList<String> pendingPermissions = new ArrayList<>();

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        denyMode = getIntent().getIntExtra(BKAV_IS_DENY_GOTO_BACK, 0);
        setContentView(LayoutRes.activity_permission_access);
        TextView tv = findViewById(ViewIds2.tv_banner_bms_notice_title);
        tv.setText(getText(StringIds2.permission_title_2));
        tv = findViewById(ViewIds2.tv_activity_permission_access_content);
        // The content string is formatted with the OK label as its argument and rendered as HTML,
        // so markup in the resource shows as styled text.
        String s = getString(StringIds2.permission_title_ggp, getString(StringIds2.permission_ok));
        tv.setText(Html.fromHtml(s));
    }


    public void onClickActive(View view) {

        // All pending runtime permissions go into one system dialog with request code 9191.
        // Special accesses are only opened once this list is empty.
        if (pendingPermissions != null && pendingPermissions.size() > 0) {
            if (pendingPermissions.size() != 0) {
                int len = pendingPermissions.size();
                String[] permissions = pendingPermissions.toArray(new String[len]);
                requestPermissions(permissions, 9191);
            }
        } else {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                // Background location is only asked for once foreground location is granted
                boolean hasPermission = true;
                // On Android 11 (R) and later this returns after the request, so the all-files,
                // write-settings and overlay screens wait for a later tap.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R && AnimationBase.hasLocationPermission(this)
                        && checkSelfPermission(Manifest.permission.ACCESS_BACKGROUND_LOCATION) != PackageManager.PERMISSION_GRANTED) {
                    hasPermission = false;
                }
                if (!hasPermission) {
                    requestPermissions(new String[]{Manifest.permission.ACCESS_BACKGROUND_LOCATION}, 9191);
                    return;
                }
                boolean allowStorage = true;
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                    allowStorage = Environment.isExternalStorageManager();
                }
                if (!allowStorage) {
                    Intent intent = new Intent("android.settings.MANAGE_APP_ALL_FILES_ACCESS_PERMISSION");
                    Uri uri = Uri.parse("package:" + getPackageName());
                    intent.setData(uri);
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                    startActivityForResult(intent, 9191);
                    return;
                }

            }

            // Write-settings and overlay access are checked on every version. Each opens its own
            // settings screen for this package and returns, so one tap shows at most one screen.
            if (!Settings.System.canWrite(this)) {
                Intent intent = new Intent(Settings.ACTION_MANAGE_WRITE_SETTINGS);
                Uri uri = Uri.parse("package:" + getPackageName());
                intent.setData(uri);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                startActivityForResult(intent, 9191);
                return;
            }

            if (!Settings.canDrawOverlays(this)) {
                Intent intent = new Intent("android.settings.action.MANAGE_OVERLAY_PERMISSION",
                        Uri.parse("package:" + getPackageName()));
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                startActivityForResult(intent, 9191);
                return;
            }

            // Reached only when everything is granted. Mode 0 just finishes, and mode 1 also hands
            // RESULT_OK with the extra set to 1 back to the caller.
            if (denyMode == 0) {
                finish();
            } else if (denyMode == 1) {
                Intent intent = new Intent();
                intent.putExtra(BKAV_IS_DENY_GOTO_BACK, 1);

                setResult(RESULT_OK, intent);
                finish();
            }
        }

    }

    /**
     * Shared by cancel and the back key. Mode 1 returns RESULT_OK with the extra and mode 2 goes
     * home through AppUtils2.goHome; every mode then finishes.
     */
    public final void closeWithResult() {
        if (denyMode == 1) {
            Intent intent = new Intent();
            intent.putExtra(BKAV_IS_DENY_GOTO_BACK, 1);

            setResult(RESULT_OK, intent);
        } else if (denyMode == 2) {
            AppUtils2.goHome(this);
        }
        finish();
    }

    public void onClickCancel(View view) {
        closeWithResult();
    }

    @Override
    public final boolean dispatchKeyEvent(KeyEvent event) {

        // Back closes through closeWithResult so that it follows denyMode, and the event is still
        // handed to the default dispatch afterwards.
        if (event.getKeyCode() == KeyEvent.KEYCODE_BACK) {
            closeWithResult();
        }
        return super.dispatchKeyEvent(event);
    }

    @Override
    public final void finish() {
        super.finish();
        // Passing 0 for both animations removes the exit transition, and every close path ends
        // here.
        overridePendingTransition(0, 0);

    }

    @Override
    public final void onResume() {
        super.onResume();
        // Cleared first so that repeated resumes don't stack duplicate entries.
        pendingPermissions.clear();


        if (!AnimationBase.hasContactsPermission(this)) {
            pendingPermissions.add(Manifest.permission.READ_CONTACTS);
            pendingPermissions.add(Manifest.permission.WRITE_CONTACTS);
        }

        if (!AnimationBase.hasLocationPermission(this)) {
            pendingPermissions.add(Manifest.permission.ACCESS_FINE_LOCATION);
            pendingPermissions.add(Manifest.permission.ACCESS_COARSE_LOCATION);
        }

        if (!AnimationBase.hasPhoneStatePermission(this)) {
            pendingPermissions.add(Manifest.permission.READ_PHONE_STATE);
        }

        boolean check = (checkSelfPermission(Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED);
        if (!check) {
            pendingPermissions.add(Manifest.permission.CAMERA);
        }

        if (!AnimationBase.hasStoragePermission(this)) {
            pendingPermissions.add(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        }

        boolean checkAnswerPhone = checkSelfPermission(Manifest.permission.ANSWER_PHONE_CALLS) == PackageManager.PERMISSION_GRANTED;
        // ANSWER_PHONE_CALLS is listed only on Android 9 (P) and later, and CALL_PHONE only on 8
        // (O) and later.
        if (!checkAnswerPhone && Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            pendingPermissions.add(Manifest.permission.ANSWER_PHONE_CALLS);
        }

        boolean checkCall = checkSelfPermission(Manifest.permission.CALL_PHONE) == PackageManager.PERMISSION_GRANTED;
        if (!checkCall && Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            pendingPermissions.add(Manifest.permission.CALL_PHONE);
        }

        // True only when write-settings and overlay access are held and, on R and later, all-files
        // access too. Together with an empty list, this means nothing is left to ask for.
        boolean allowNothing = Settings.System.canWrite(this)
                && Settings.canDrawOverlays(this);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R)
            allowNothing &= Environment.isExternalStorageManager();

        if (pendingPermissions.isEmpty() && allowNothing) {
            finish();
        }

    }

    public static final String BKAV_IS_DENY_GOTO_BACK = "is_deny_goto_back";

    @Override
    public final void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Only forwards to super. The pending list is rebuilt when the activity resumes after the
        // dialog.
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }
}
