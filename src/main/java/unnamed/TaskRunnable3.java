package unnamed;

import android.app.Application;
import android.app.backup.BackupManager;
import android.app.job.JobParameters;
import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Environment;
import android.os.Message;
import android.view.View;
import android.view.Window;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import androidx.appcompat.view.menu.MenuBuilder;


import com.braverex.antivirus.JobScanService;
import com.braverex.antivirus.ReportScanVirusActivity;
import com.braverex.antivirus.ScanService;
import com.braverex.antivirus.receiver.SDCardBroadcastReceiver;
import com.braverex.core.AutoProtect;
import com.braverex.core.NetworkTimerJob;
import com.braverex.mobile.bms.batman.gcm.GcmCommon;
import com.braverex.setting.ChangePassActivity;
import com.braverex.setup.GetPhoneNumber;
import com.braverex.setup.KeyRequestActivity;
import com.braverex.setup.LoginActivity;
import com.braverex.setup.WelcomeSony;
import com.braverex.support.tooltip.accessibility.AccessActiveActivity;
import com.braverex.support.tooltip.notifylistener.NotifyActiveActivity;
import com.braverex.support.tooltip.usageaccess.UsageAccessActiveActivity;
import com.braverex.util.view.pattern.PatternView;
import com.google.android.datatransport.runtime.scheduling.jobscheduling.JobInfoSchedulerService;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.lang.reflect.Method;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.StringTokenizer;

public final class TaskRunnable3 implements Runnable {
    public final int kind;
    public final Object target;
    public final Object extra;

    public TaskRunnable3(int i, Object o, Object o1) {
        this.kind = i;
        this.target = o;
        this.extra = o1;
    }

    public TaskRunnable3(Object o, Object o1, int i) {
        this.kind = i;
        this.extra = o;
        this.target = o1;
    }

    @Override
    public final void run() {
        int f = this.kind;
        int i = 1;
        switch (f) {
            case 0: {
                ActionBarOverflow h = (ActionBarOverflow) this.target;
                MenuBuilder menu = h.menu;
                if (menu != null) {
                    menu.changeMenuMode();
                }
                View anchor = (View) h.anchorView;
                if (anchor != null && anchor.getWindowToken() != null) {
                    PopupAnchor popup = (PopupAnchor) this.extra;
                    if (!popup.isPopupShowing()) {
                        if (popup.anchorView == null) {
                            i = 0;
                        } else {
                            popup.showPopup(0, 0, false, false);
                        }
                    }
                    if (i != 0) {
                        h.overflowPopup = popup;
                    }
                }
                h.postedOpenRunnable = null;
                return;
            }
            case 1:
                ((ActivityLeakFixer) this.extra).pendingToken = this.target;
                return;
            case 2:
                ((Application) this.extra).unregisterActivityLifecycleCallbacks((ActivityLeakFixer) this.target);
                return;
            case 3:
                // Only the expected "Unable to stop" runtime failure is rethrown; everything else is ignored
                try {
                    Method method = RecreateHelper.recreateMethod;
                    Object target = this.target;
                    Object extra = this.extra;
                    try {
                        if (method != null) {
                            method.invoke(extra, target, Boolean.FALSE, "AppCompat recreation");
                        } else {
                            RecreateHelper.recreateFallbackMethod.invoke(extra, target, Boolean.FALSE);
                        }
                        return;
                    } catch (RuntimeException e) {
                        if (e.getClass() == RuntimeException.class && e.getMessage() != null) {
                            if (!e.getMessage().startsWith("Unable to stop")) {
                                return;
                            }
                            throw e;
                        }
                        return;
                    } catch (Throwable th) {
                        return;
                    }
                } catch (RuntimeException e) {
                    if (e.getClass() == RuntimeException.class && e.getMessage() != null) {
                        if (!e.getMessage().startsWith("Unable to stop")) {
                            return;
                        }
                        throw e;
                    }
                    return;
                } catch (Throwable th) {
                    return;
                }
            case 4:
                ((BoxUtils) this.target).applyTypeface((Typeface) this.extra);
                return;
            case 5:
                ((ActionHolder) this.target).getClass();
                throw null;
            case 6: {
                Object target = this.target;
                try {
                    ((Runnable) this.extra).run();
                } finally {
                    StringUtils.release(target);
                }
                return;
            }
            case 7: {
                Logger3 c = Logger3.get();
                int tagId = WorkScheduler.logTagId;
                Object[] objArr = new Object[1];
                androidx.work.impl.model.WorkSpec spec = (androidx.work.impl.model.WorkSpec) this.extra;
                objArr[0] = spec.id;
                String.format("Scheduling work %s", objArr);
                c.flush();
                ((WorkScheduler) this.target).scheduler.schedule(spec);
                return;
            }
            case 8:
                for (TrackedTask task : (List<TrackedTask>) this.extra) {
                    Object value = ((TaskOwner) this.target).value;
                    task.result = value;
                    task.updateCallback(task.callback, value);
                }
                return;
            case 9: {
                Object serial = this.extra;
                try {
                    ((Runnable) this.target).run();
                } finally {
                    ((SerialExecutor) serial).scheduleNext();
                }
                return;
            }
            case 10:
                notifyWorkerState();
                return;
            case 11: {
                Context context = (Context) this.extra;
                AppUtils.refreshScanData(context.getApplicationContext());
                AppUtils.backupDatabase(context.getApplicationContext(), "virus_diary.db");
                JobScanService service = (JobScanService) this.target;
                if (AppPreferences.getInstance(service.getApplicationContext()).isAutoBackupEnabled(Boolean.FALSE)) {
                    BackupHelper2.backupData(context.getApplicationContext());
                    if (service.backupManager == null) {
                        service.backupManager = new BackupManager(service.getApplicationContext());
                    }
                    service.backupManager.dataChanged();
                    return;
                }
                return;
            }
            case 12: {
                Context context2 = (Context) this.extra;
                AppUtils.refreshScanData(context2.getApplicationContext());
                AppUtils.backupDatabase(context2.getApplicationContext(), "virus_diary.db");
                ScanService scanService = (ScanService) this.target;
                if (AppPreferences.getInstance(scanService.getApplicationContext()).isAutoBackupEnabled(Boolean.FALSE)) {
                    BackupHelper2.backupData(context2.getApplicationContext());
                    if (scanService.backupManager == null) {
                        scanService.backupManager = new BackupManager(scanService.getApplicationContext());
                    }
                    scanService.backupManager.dataChanged();
                    return;
                }
                return;
            }
            case 13: {
                Context context3 = (Context) this.extra;
                if (AppPreferences.getInstance(context3).isDebugLogEnabled(Boolean.FALSE)) {
                    AppUtils2.writeDebugLog("LOG::SDCardBroadcastReceiver:: start thread scan");
                }
                Context applicationContext = context3.getApplicationContext();
                ArrayList arrayList = FileScanner.cachedPaths;
                try {
                    String[] storageDirectories = SDCardBroadcastReceiver.getStorageDirectories(applicationContext);
                    if ("mounted".equals(Environment.getExternalStorageState())) {
                        ArrayList<ScanItem> infected = new ArrayList<>();
                        int totalFiles = 0;
                        int virusCount = 0;
                        for (String str : storageDirectories) {
                            File[] files = new File(str).listFiles();
                            if (files != null) {
                                totalFiles += files.length;
                                for (File file : files) {
                                    if (!file.isDirectory() && file.canRead()) {
                                        if (file.getName().equalsIgnoreCase("Autorun.inf") || file.getName().endsWith(".lnk")) {
                                            String hash = ScanUtil.shortFileHash(file.getAbsolutePath());
                                            if (AppUtils2.deleteFileAndNotify(applicationContext, file)) {
                                                virusCount++;
                                                infected.add(new ScanItem(file.getName(), "MB.SC.", hash, 13));
                                                continue;
                                            }
                                        }
                                        FileInputStream fileInputStream = new FileInputStream(file);
                                        try {
                                            try {
                                                // The first 20 bytes are checked for an infected executable header
                                                byte[] header = new byte[20];
                                                if (fileInputStream.read(header, 0, 20) >= 20 && BackupHelper2.isInfectedHeader(file.getAbsolutePath(), header)) {
                                                    String hash = ScanUtil.shortFileHash(file.getAbsolutePath());
                                                    if (AppUtils2.deleteFileAndNotify(applicationContext, file)) {
                                                        virusCount++;
                                                        infected.add(new ScanItem(file.getName(), "MB.PE.", hash, 9));
                                                    }
                                                }
                                            } catch (Exception e) {
                                                e.printStackTrace();
                                            }
                                        } finally {
                                            try {
                                                fileInputStream.close();
                                            } catch (IOException e) {
                                                e.printStackTrace();
                                            }
                                        }
                                    }
                                }
                            }
                        }
                        if (virusCount > 0) {
                            String summary = applicationContext.getString(StringRes2.total_file_scan) + " <b>" + Integer.toString(totalFiles) + "</b>";
                            String message = summary + "<br></br>" + applicationContext.getString(StringIds.virus_found) + " <b>" + Integer.toString(virusCount) + "</b>";
                            Intent intent = new Intent(applicationContext.getApplicationContext(), ReportScanVirusActivity.class);
                            intent.setFlags(268435460);
                            intent.putExtra("extra_content_message", message);
                            applicationContext.getApplicationContext().startActivity(intent);
                            ScanUtil.startNotifyService(applicationContext);
                            if (VirusDiaryHelper.getInstance(applicationContext) == null) {
                                return;
                            }
                            VirusDiaryHelper.insertSession(Calendar.getInstance().getTimeInMillis(), 2, infected.size(), ScanUtil.scannedCount, infected);
                            DatabaseAdapter database = new DatabaseAdapter(applicationContext.getApplicationContext());
                            database.open();
                            for (int index = 0; index < infected.size(); index++) {
                                database.addReport(3, 109, new Date().getTime(), infected.get(index).description + "||");
                            }
                            database.close();
                            return;
                        }
                        return;
                    }
                    return;
                } catch (FileNotFoundException e) {
                    e.printStackTrace();
                    return;
                }
            }
            case 14: {
                String path = ((PooledValue) this.extra).title;
                File file2 = new File(path);
                if (file2.exists()) {
                    file2.delete();
                }
                ReportSender presenter = (ReportSender) this.target;
                presenter.cleanListener.onCountChanged(presenter.countSelected(), presenter.selectedSize + presenter.clipboardSize);
                return;
            }
            case 15:
                AutoProtect.checkNewVersion(((NetworkTimerJob) this.target).getApplicationContext());
                return;
            case 16:
                GcmCommon.sendRegistrationIdToBackend((Context) ((ProxyTask) this.target).primary, (String) this.extra);
                return;
            case 17: {
                String str = "";
                Object activity = this.target;
                try {
                    try {
                        String username = "username=" + URLEncoder.encode(((ChangePassActivity) activity).settings.getUsername(), "utf-8");
                        String password = "&password=" + URLEncoder.encode(((ChangePassActivity) activity).settings.getSavedPassword(), "utf-8");
                        String newPassword = "&newpassword=" + URLEncoder.encode((String) this.extra, "utf-8");
                        int imeiMode = AppUtils2.imeiMode;
                        String imei = "&imei=" + URLEncoder.encode("", "utf-8");
                        str = username + password + newPassword + imei + "&api_version=1";
                    } catch (UnsupportedEncodingException e) {
                        AppUtils2.writeDebugLog(e.getLocalizedMessage());
                    }
                    if (ApiUrls.changePasswordUrl == null) {
                        ApiUrls.changePasswordUrl = AppUtils.decode("");
                    }
                    String response = AppUtils2.postVerifyRequest(((ChangePassActivity) activity).getApplicationContext(), ApiUrls.changePasswordUrl, str);
                    if (response == null) {
                        Message message = new Message();
                        Bundle bundle = new Bundle();
                        bundle.putCharSequence("data", "-1");
                        message.setData(bundle);
                        ((ChangePassActivity) activity).helper.sendMessage(message);
                    } else if (!response.equals("result:imei:0") && !response.equals("result:imei:0\n")) {
                        ArrayList entries = parseEntries(response);
                        if (entries.isEmpty()) {
                            Message message = new Message();
                            Bundle bundle = new Bundle();
                            bundle.putCharSequence("data", "-1");
                            message.setData(bundle);
                            ((ChangePassActivity) activity).helper.sendMessage(message);
                        } else {
                            boolean found = false;
                            for (int index = 0; index < entries.size(); index++) {
                                KeyValue entry = (KeyValue) entries.get(index);
                                if ("result".equalsIgnoreCase(entry.key)) {
                                    Message message = new Message();
                                    Bundle bundle = new Bundle();
                                    if (entry.value.equals("1")) {
                                        ((ChangePassActivity) activity).getClass();
                                        bundle.putCharSequence("data", "7");
                                    } else {
                                        bundle.putCharSequence("data", "0");
                                    }
                                    message.setData(bundle);
                                    ((ChangePassActivity) activity).helper.sendMessage(message);
                                    found = true;
                                }
                            }
                            if (!found) {
                                Message message = new Message();
                                Bundle bundle = new Bundle();
                                bundle.putCharSequence("data", "-1");
                                message.setData(bundle);
                                ((ChangePassActivity) activity).helper.sendMessage(message);
                            }
                        }
                    } else {
                        Message message = new Message();
                        Bundle bundle = new Bundle();
                        bundle.putCharSequence("data", "-2");
                        message.setData(bundle);
                        ((ChangePassActivity) activity).helper.sendMessage(message);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return;
            }
            case 18:
                requestPhoneVerification();
                return;
            case 19:
                requestKeyActivation();
                return;
            case 20:
                sendPasswordChange();
                return;
            case 21:
                requestKeyCheck();
                return;
            case 22:
                ((AccessActiveFragment) this.target).activity.spareOffset = ((View) this.extra).getHeight();
                return;
            case 23: {
                AccessActiveFragment fragment = (AccessActiveFragment) this.target;
                fragment.activity.spareHeight = ((View) this.extra).getHeight();
                Rect rect = new Rect();
                Window window = fragment.getActivity().getWindow();
                window.getDecorView().getWindowVisibleDisplayFrame(rect);
                fragment.activity.actionBarSize = rect.top;
                window.findViewById(android.R.id.content).getTop();
                AccessActiveActivity g = fragment.activity;
                int h3 = g.actionBarSize;
                g.handler.sendEmptyMessage(g.spareHeight);
                return;
            }
            case 24:
                updateHeight();
                return;
            case 25:
                updateInputOffset();
                return;
            case 26:
                openUsageAccessSettings();
                return;
            case 27:
                showKeyboard();
                return;
            case 28:
                dispatchPatternEvent();
                return;
            default:
                finishJob();
                return;
        }
    }

    private void notifyWorkerState() {
        synchronized (((ConstraintTrackingWorker) this.target).mLock) {
            if (((ConstraintTrackingWorker) this.target).mAreConstraintsUnmet) {
                ConstraintTrackingWorker constraintTrackingWorker = (ConstraintTrackingWorker) this.target;
                WorkResult result = new WorkResult();
                constraintTrackingWorker.mFuture.set(result);
            } else {
                ((ConstraintTrackingWorker) this.target).mFuture.setFuture((WorkFailure) this.extra);
            }
        }
    }

    private void requestPhoneVerification() {
        Object activity = this.target;
        String str = "";
        try {
            try {
                String number = "number=" + URLEncoder.encode(((String) this.extra).substring(1), "utf-8");
                String language = "&lag=" + URLEncoder.encode(((GetPhoneNumber) activity).preferences.getString("phone_language", "vi"), "utf-8");
                str = number + language + "&api_version=1";
            } catch (UnsupportedEncodingException e2) {
                AppUtils2.writeDebugLog(e2.getLocalizedMessage());
            }
            if (ApiUrls.phoneNumberUrl == null) {
                ApiUrls.phoneNumberUrl = AppUtils.decode("");
            }
            if (AppUtils2.postVerifyRequest(((GetPhoneNumber) activity).getApplicationContext(), ApiUrls.phoneNumberUrl, str) == null) {
                ProviderFactory.phoneStatus = 13;
            } else {
                ProviderFactory.phoneStatus = 11;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void requestKeyActivation() {
        Object activity = this.target;
        String sb2;
        String str;
        try {
            if (ApiUrls.keyRequestUrl == null) {
                ApiUrls.keyRequestUrl = AppUtils.decode("");
            }
            String username = URLEncoder.encode(((KeyRequestActivity) activity).accountStore.getUsername(), "utf-8");
            ((KeyRequestActivity) activity).getApplicationContext();
            int imeiMode = AppUtils2.imeiMode;
            sb2 = "username=" + username + "&imei=" + URLEncoder.encode("", "utf-8") + "&key="
                    + URLEncoder.encode((String) this.extra, "utf-8") + "&api_version=1";
            str = null;
        } catch (UnsupportedEncodingException e4) {
            e4.printStackTrace();
            return;
        } catch (IllegalStateException e5) {
            e5.printStackTrace();
            return;
        }
        try {
            str = AppUtils2.postVerifyRequest(((KeyRequestActivity) activity).getApplicationContext(), ApiUrls.keyRequestUrl, sb2);
        } catch (Exception e1) {
            // a failed request falls back to the backup URL below
        }
        try {
            if (str == null || str.length() == 0) {
                if (ApiUrls.keyRequestBackupUrl == null) {
                    ApiUrls.keyRequestBackupUrl = AppUtils.decode("");
                }
                str = AppUtils2.postVerifyRequest(((KeyRequestActivity) activity).getApplicationContext(), ApiUrls.keyRequestBackupUrl, sb2);
            }
            if (str == null || str.length() == 0) {
                Message message = new Message();
                Bundle bundle = new Bundle();
                bundle.putCharSequence("data", "-1");
                message.setData(bundle);
                ((KeyRequestActivity) activity).listener.sendMessage(message);
                return;
            }
            ArrayList parseEntries = parseEntries(str);
            if (parseEntries.isEmpty()) {
                Message message = new Message();
                Bundle bundle = new Bundle();
                bundle.putCharSequence("data", "-1");
                message.setData(bundle);
                ((KeyRequestActivity) activity).listener.sendMessage(message);
                return;
            }
            for (int i = 0; i < parseEntries.size(); i++) {
                KeyValue entry = (KeyValue) parseEntries.get(i);
                String key = entry.key;
                if ("result".equalsIgnoreCase(key)) {
                    Message message = new Message();
                    Bundle bundle = new Bundle();
                    bundle.putCharSequence("data", entry.value);
                    message.setData(bundle);
                    ((KeyRequestActivity) activity).listener.sendMessage(message);
                } else if ("active".equalsIgnoreCase(key)) {
                    if (entry.value.equals("1")) {
                        ((KeyRequestActivity) activity).accountStore.setActive(true);
                        AppUtils2.onLicenseActivated(((KeyRequestActivity) activity).getApplicationContext());
                    } else {
                        ((KeyRequestActivity) activity).accountStore.setActive(false);
                    }
                } else if ("phone_flag".equalsIgnoreCase(key)) {
                    if (entry.value.equals("1")) {
                        ((KeyRequestActivity) activity).accountStore.putBoolean("full_active", true);
                        ((KeyRequestActivity) activity).accountStore.setActive(true);
                        ((KeyRequestActivity) activity).accountStore.setTrial(false);
                    } else {
                        ((KeyRequestActivity) activity).accountStore.putBoolean("full_active", false);
                    }
                }
            }
        } catch (Exception e2) {
            e2.printStackTrace();
        }
    }

    private void sendPasswordChange() {
        String str = "";
        Object activity = this.target;
        try {
            try {
                String username = URLEncoder.encode(((LoginActivity) activity).accountStore.getUsername(), "utf-8");
                String password = URLEncoder.encode(((LoginActivity) activity).accountStore.getPassword(""), "utf-8");
                String newPassword = URLEncoder.encode((String) this.extra, "utf-8");
                int imeiMode = AppUtils2.imeiMode;
                str = "username=" + username + "&password=" + password + "&newpassword=" + newPassword + "&imei="
                        + URLEncoder.encode("", "utf-8") + "&api_version=1";
            } catch (UnsupportedEncodingException e1) {
                AppUtils2.writeDebugLog(e1.getLocalizedMessage());
            }
            if (ApiUrls.loginPasswordUrl == null) {
                ApiUrls.loginPasswordUrl = AppUtils.decode("");
            }
            String response = AppUtils2.postVerifyRequest(((LoginActivity) activity).getApplicationContext(), ApiUrls.loginPasswordUrl, str);
            if (response == null || response.length() == 0) {
                Message message = new Message();
                Bundle bundle = new Bundle();
                bundle.putCharSequence("data", "-1");
                message.setData(bundle);
                ((LoginActivity) activity).listener.sendMessage(message);
            } else if (!response.equals("result:imei:0") && !response.equals("result:imei:0\n")) {
                ArrayList parseKeyValueLines = LoginActivity.parseKeyValueList((LoginActivity) activity, response);
                if (parseKeyValueLines.isEmpty()) {
                    Message message = new Message();
                    Bundle bundle = new Bundle();
                    bundle.putCharSequence("data", "-1");
                    message.setData(bundle);
                    ((LoginActivity) activity).listener.sendMessage(message);
                    return;
                }
                boolean found = false;
                for (int i = 0; i < parseKeyValueLines.size(); i++) {
                    KeyValue entry = (KeyValue) parseKeyValueLines.get(i);
                    if ("result".equalsIgnoreCase(entry.key)) {
                        Message message = new Message();
                        Bundle bundle = new Bundle();
                        if (entry.value.equals("1")) {
                            bundle.putCharSequence("data", "4");
                        } else {
                            bundle.putCharSequence("data", "0");
                        }
                        message.setData(bundle);
                        ((LoginActivity) activity).listener.sendMessage(message);
                        found = true;
                    }
                }
                if (!found) {
                    Message message = new Message();
                    Bundle bundle = new Bundle();
                    bundle.putCharSequence("data", "-1");
                    message.setData(bundle);
                    ((LoginActivity) activity).listener.sendMessage(message);
                }
            } else {
                Message message = new Message();
                Bundle bundle = new Bundle();
                bundle.putCharSequence("data", "-2");
                message.setData(bundle);
                ((LoginActivity) activity).listener.sendMessage(message);
            }
        } catch (IllegalStateException e) {
            e.printStackTrace();
        }
    }

    private void requestKeyCheck() {
        Object activity = this.target;
        String str = "";
        try {
            try {
                str = "key=" + URLEncoder.encode((String) this.extra, "utf-8") + "&api_version=1";
            } catch (UnsupportedEncodingException e1) {
                AppUtils2.writeDebugLog(e1.getLocalizedMessage());
            }
            if (ApiUrls.checkKeyUrl == null) {
                ApiUrls.checkKeyUrl = AppUtils.decode("");
            }
            String response = AppUtils2.postVerifyRequest(((WelcomeSony) ((SetupHost) activity).owner).getApplicationContext(), ApiUrls.checkKeyUrl, str);
            if (response == null) {
                Message message = new Message();
                Bundle bundle = new Bundle();
                bundle.putCharSequence("data", "-2");
                message.setData(bundle);
                ((WelcomeSony) ((SetupHost) activity).owner).listener.sendMessage(message);
                return;
            }
            ArrayList parseEntries = parseEntries(response);
            if (parseEntries.isEmpty()) {
                Message message = new Message();
                Bundle bundle = new Bundle();
                bundle.putCharSequence("data", "-2");
                message.setData(bundle);
                ((WelcomeSony) ((SetupHost) activity).owner).listener.sendMessage(message);
                return;
            }
            for (int i = 0; i < parseEntries.size(); i++) {
                try {
                    KeyValue entry = (KeyValue) parseEntries.get(i);
                    String key = entry.key;
                    if ("result".equalsIgnoreCase(key)) {
                        Message message = new Message();
                        Bundle bundle = new Bundle();
                        bundle.putCharSequence("data", entry.value);
                        message.setData(bundle);
                        ((WelcomeSony) ((SetupHost) activity).owner).listener.sendMessage(message);
                    } else if ("active".equalsIgnoreCase(entry.key)) {
                        if (entry.value.equals("1")) {
                            ((WelcomeSony) ((SetupHost) activity).owner).accountStore.setActive(true);
                            AppUtils2.onLicenseActivated(((WelcomeSony) ((SetupHost) activity).owner).getApplicationContext());
                        } else {
                            ((WelcomeSony) ((SetupHost) activity).owner).accountStore.setActive(false);
                        }
                    }
                } catch (Exception e2) {
                    e2.printStackTrace();
                    return;
                }
            }
        } catch (Exception e3) {
            e3.printStackTrace();
        }
    }

    private void updateHeight() {
        ((AccessActiveFragment) this.target).activity.spareCount = ((View) this.extra).getHeight();
    }

    private void updateInputOffset() {
        Object activity = this.target;
        ((NotifyActiveActivity) ((SettingsFragment) activity).activity).prefHeight = ((View) this.extra).getHeight();
        Rect rect = new Rect();
        Window window = ((SettingsFragment) activity).getActivity().getWindow();
        window.getDecorView().getWindowVisibleDisplayFrame(rect);
        ((NotifyActiveActivity) ((SettingsFragment) activity).activity).actionBarHeight = rect.top;
        window.findViewById(android.R.id.content).getTop();
        NotifyActiveActivity g = (NotifyActiveActivity) ((SettingsFragment) activity).activity;
        int h = ((NotifyActiveActivity) ((SettingsFragment) activity).activity).actionBarHeight;
        g.getClass();
        ((NotifyActiveActivity) ((SettingsFragment) activity).activity).handler.sendEmptyMessage(((NotifyActiveActivity) ((SettingsFragment) activity).activity).prefHeight);
    }

    private void openUsageAccessSettings() {
        Object activity = this.target;
        ((UsageAccessActiveActivity) ((SettingsFragment) activity).activity).statusBarHeight = ((View) this.extra).getHeight();
        Rect rect = new Rect();
        ((SettingsFragment) activity).getActivity().getWindow().getDecorView().getWindowVisibleDisplayFrame(rect);
        ((UsageAccessActiveActivity) ((SettingsFragment) activity).activity).actionBarHeight = rect.top;
        UsageAccessActiveActivity usageAccessActiveActivity = (UsageAccessActiveActivity) ((SettingsFragment) activity).activity;
        usageAccessActiveActivity.getClass();
        Intent intent = new Intent("android.settings.USAGE_ACCESS_SETTINGS");
        intent.addFlags(268435456);
        intent.addFlags(65536);
        usageAccessActiveActivity.startActivity(intent);
        ((UsageAccessActiveActivity) ((SettingsFragment) activity).activity).handler.sendEmptyMessage(((UsageAccessActiveActivity) ((SettingsFragment) activity).activity).statusBarHeight);
    }

    private void showKeyboard() {
        ((InputMethodManager) ((Context) this.extra).getSystemService("input_method")).showSoftInput((EditText) this.target, 1);
    }

    private void dispatchPatternEvent() {
        PatternView patternView = (PatternView) this.target;
        int centerX = patternView.viewWidth / 2;
        int centerY = patternView.viewHeight / 2;
        patternView.startAnimation(centerX, centerY, 192L, patternView.animationState, (PatternListener) this.extra, null);
    }

    private void finishJob() {
        JobInfoSchedulerService jobScheduler = (JobInfoSchedulerService) this.extra;
        JobParameters jobParameters = (JobParameters) this.target;
        jobScheduler.jobFinished(jobParameters, false);
    }

    public final KeyValue parseEntry(String str) {
        switch (this.kind) {
            case 17:
                StringTokenizer stringTokenizer = new StringTokenizer(str, ":");
                if (stringTokenizer.countTokens() == 2) {
                    return new KeyValue(stringTokenizer.nextToken(), stringTokenizer.nextToken());
                }
                return null;
            default:
                StringTokenizer stringTokenizer2 = new StringTokenizer(str, ":");
                if (stringTokenizer2.countTokens() == 2) {
                    return new KeyValue(stringTokenizer2.nextToken(), stringTokenizer2.nextToken());
                }
                return null;
            case 19:
                StringTokenizer stringTokenizer3 = new StringTokenizer(str, ":");
                if (stringTokenizer3.countTokens() == 2) {
                    return new KeyValue(stringTokenizer3.nextToken(), stringTokenizer3.nextToken());
                }
                return null;
        }
    }

    public final ArrayList parseEntries(String str) {
        switch (this.kind) {
            case 17:
                ArrayList arrayList = new ArrayList();
                StringTokenizer stringTokenizer = new StringTokenizer(str, "\n");
                while (stringTokenizer.hasMoreElements()) {
                    KeyValue parseEntry = parseEntry(stringTokenizer.nextToken());
                    if (parseEntry != null) {
                        arrayList.add(parseEntry);
                    }
                }
                return arrayList;
            default:
                ArrayList arrayList2 = new ArrayList();
                StringTokenizer stringTokenizer2 = new StringTokenizer(str, "\n");
                while (stringTokenizer2.hasMoreElements()) {
                    KeyValue parseEntry2 = parseEntry(stringTokenizer2.nextToken());
                    if (parseEntry2 != null) {
                        arrayList2.add(parseEntry2);
                    }
                }
                return arrayList2;
            case 19:
                ArrayList arrayList3 = new ArrayList();
                StringTokenizer stringTokenizer3 = new StringTokenizer(str, "\n");
                while (stringTokenizer3.hasMoreElements()) {
                    KeyValue parseEntry3 = parseEntry(stringTokenizer3.nextToken());
                    if (parseEntry3 != null) {
                        arrayList3.add(parseEntry3);
                    }
                }
                return arrayList3;
        }
    }
}
