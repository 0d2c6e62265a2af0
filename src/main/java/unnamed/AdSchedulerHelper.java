/*
 * Keeps one application context behind a lazily created singleton and runs an ad flow plus several
 * interface callbacks from it. Ad settings sit in preferences under per-type keys (banner 1,
 * notify 2, popup 3). scheduleAdNotify and schedulePopupAd read each type's date and time window
 * and set daily repeating alarms. downloadAdImage caches a type's image on external storage and
 * records its path, showAdNotification posts that image, and clearAdData resets a type's keys.
 * Package signatures are checked against known certificate data, and getValue loads flag overrides
 * from a file on debug-keyed builds.
 */
package unnamed;

import android.app.AlarmManager;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.os.StrictMode;
import android.preference.PreferenceManager;
import android.text.TextUtils;
import android.util.Log;

import com.braverex.ads.AdNotifyClickIntentService;
import com.braverex.ads.AdNotifyService;
import com.braverex.ads.AdPopupService;

import java.io.BufferedInputStream;
import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.URL;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.Random;
import java.util.concurrent.LinkedBlockingDeque;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public final class AdSchedulerHelper implements AppContext, SqliteOpenHelperFactory, DialogCallback, ValueSupplier {
    /**
     * Set once by getInstance under the class lock; being public, it can be read directly and is
     * null until the first getInstance call.
     */
    public static AdSchedulerHelper instance;
    /**
     * Holds the application context for instances built by getInstance and the two-argument
     * constructor; the one-argument constructor keeps whatever context it is given.
     */
    public final Context context;

    /**
     * Stores the context as passed, without converting it to the application context.
     */
    public AdSchedulerHelper(final Context context) {
        this.context = context;
    }

    /**
     * Parses a yyyy-MM-dd string in the default locale and time zone, giving local midnight of
     * that day in epoch milliseconds; an unparseable string prints the stack trace and returns 0.
     */
    public static long parseDateToMillis(final String s) {
        try {
            return new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).parse(s).getTime();
        }
        catch (ParseException ex) {
            ex.printStackTrace();
            return 0L;
        }
    }

    /**
     * Converts "H:M:S" to milliseconds, e.g. "01:30:15" gives (3600 + 1800 + 15) * 1000 = 5415000.
     * Fewer than three parts or a non-numeric part returns 0; parts after the third are ignored.
     */
    public static long parseDurationToMillis(final String s) {
        final String[] split = s.split(":");
        try {
            // The sum and the times-1000 are computed in int and only then widened to long, so
            // durations above Integer.MAX_VALUE ms (about 596 hours) wrap around.
            return (Integer.parseInt(split[0]) * 60 * 60 + Integer.parseInt(split[1]) * 60 + Integer.parseInt(split[2])) * 1000;
        }
        catch (Exception ex) {
            ex.printStackTrace();
            return 0L;
        }
    }

    /**
     * Null-checks the context before locking. The first caller initializes CertificateChecker,
     * then builds the instance through the (context, 0) constructor, which keeps the application
     * context. Later callers get the same object whatever context they pass.
     */
    public static AdSchedulerHelper getInstance(final Context context) {
        AppUtils.checkNotNull(context);
        synchronized (AdSchedulerHelper.class) {
            if (instance == null) {
                // Runs before the instance exists, so any instance obtained here finds
                // CertificateChecker initialized when isUidTrusted calls verify.
                CertificateChecker.initialize(context);
                instance = new AdSchedulerHelper(context, 0);
            }
        }
        return instance;
    }

    /**
     * Returns the first array entry equal to the package's signing certificate. It returns null
     * when signatures are absent, when there is not exactly one signer, or when nothing matches.
     * The signatures field is only filled when the PackageInfo was fetched with
     * PackageManager.GET_SIGNATURES.
     */
    public static CertificateData matchSignature(final PackageInfo packageInfo, final CertificateData... array) {
        if (packageInfo.signatures == null) {
            return null;
        }
        if (packageInfo.signatures.length != 1) {
            return null;
        }
        final ByteCertificateData certificate = new ByteCertificateData(packageInfo.signatures[0].toByteArray());
        for (int i = 0; i < array.length; ++i) {
            // Equality is decided by the CertificateData implementations, compared against a
            // ByteCertificateData wrapping the raw certificate bytes.
            if (array[i].equals(certificate)) {
                return array[i];
            }
        }
        return null;
    }

    /**
     * With b true, the package may match any entry of KnownCertificates.certificates; with b
     * false, only the first entry counts. A null package or null signatures gives false.
     */
    public static boolean hasMatchingSignature(final PackageInfo packageInfo, final boolean b) {
        if (packageInfo != null && packageInfo.signatures != null) {
            if (b) {
                if (matchSignature(packageInfo, KnownCertificates.certificates) != null) {
                    return true;
                }
            }
            else if (matchSignature(packageInfo, KnownCertificates.certificates[0]) != null) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void start2() {
        // Opens a store listing through ACTION_VIEW on a market URI; startActivity throws
        // ActivityNotFoundException if no app handles that scheme.
        final Intent intent = new Intent("android.intent.action.VIEW", Uri.parse("market://details?id=com.acme.android.antispam"));
        this.context.startActivity(intent);
    }

    @Override
    public void initializeAsync(final AnimationBase animationBase) {
        // The executor has no core threads and at most one worker, and extra tasks queue in the
        // unbounded deque. With allowCoreThreadTimeOut, the worker exits after 15 idle seconds, so
        // no thread lingers once the work is done. The executor itself is passed to the
        // FontLoadTask.
        final NamedThreadFactory threadFactory = new NamedThreadFactory("EmojiCompatInitializer", 0);
        final ThreadPoolExecutor executor = new ThreadPoolExecutor(0, 1, 15L, TimeUnit.SECONDS, new LinkedBlockingDeque<Runnable>(), threadFactory);
        executor.allowCoreThreadTimeOut(true);
        executor.execute(new FontLoadTask(this, animationBase, executor));
    }

    @Override
    public OpenHelper createLoader(final OpenHelperConfiguration configuration) {
        final String s = (String) configuration.name;
        final OpenHelperCallback c = (OpenHelperCallback) configuration.callback;
        if (c != null) {
            final Context context = this.context;
            if (context != null) {
                if (!TextUtils.isEmpty((CharSequence) s)) {
                    return new SqliteLoader(context, s, c, true);
                }
                throw new IllegalArgumentException("Must set a non-null database name to a configuration that uses the no backup directory.");
            }
            else {
                throw new IllegalArgumentException("Must set a non-null context to create the configuration.");
            }
        }
        else {
            throw new IllegalArgumentException("Must set a callback to create the configuration.");
        }
    }

    @Override
    public void stop() {
    }

    /**
     * Sets a daily alarm that starts AdNotifyService, but only when the stored notify ad is
     * active. That means id > 0, now is after date_start, now is before date_end plus one day
     * (86400000 ms, which keeps the end day in range when date_end is a local midnight), and
     * frequency > 0. These keys are spelled "nofify". Any exception is swallowed and leaves no
     * alarm set.
     */
    public void scheduleAdNotify() {
        Context context = this.context;
        try {
            SharedPreferences defaultSharedPreferences = PreferenceManager.getDefaultSharedPreferences(context);
            if (defaultSharedPreferences.getInt("ad_nofify_id", 0) > 0 && new Date().getTime() - defaultSharedPreferences.getLong("ad_nofify_date_start", 0) > 0 && (defaultSharedPreferences.getLong("ad_nofify_date_end", 0) + 86400000) - new Date().getTime() > 0 && defaultSharedPreferences.getInt("ad_nofify_frequency", 0) > 0) {
                Intent intent = new Intent(context, AdNotifyService.class);
                PendingIntent pendingIntent = AppUtils2.getServicePendingIntent(context, intent);
                AlarmManager alarmManager = (AlarmManager) context.getSystemService("alarm");
                // The first trigger is date_start + time_start + a random offset in [0, time_end -
                // time_start]. For example, time_start 32400000 (9 h) and time_end 39600000 (11 h)
                // give a trigger between 9:00 and 11:00 after date_start. If time_end < time_start
                // the bound is not positive, nextInt throws IllegalArgumentException, and the
                // catch drops the schedule.
                long nextInt = new Random().nextInt((int) ((defaultSharedPreferences.getLong("ad_nofify_time_end", 0) - defaultSharedPreferences.getLong("ad_nofify_time_start", 0)) + 1)) + defaultSharedPreferences.getLong("ad_nofify_time_start", 0) + defaultSharedPreferences.getLong("ad_nofify_date_start", 0);
                // A day is added only when the trigger is already past and the random offset came
                // out zero, leaving it exactly at date_start + time_start.
                if (nextInt < Calendar.getInstance().getTimeInMillis() && nextInt <= defaultSharedPreferences.getLong("ad_nofify_date_start", 0) + defaultSharedPreferences.getLong("ad_nofify_time_start", 0)) {
                    nextInt += 86400000;
                }
                // Type 0 is AlarmManager.RTC_WAKEUP, so the alarm wakes the device; it repeats
                // every 24 hours starting from nextInt.
                alarmManager.setRepeating(0, nextInt, 86400000, pendingIntent);
            }
        } catch (Exception ignored) {
        }
    }

    /**
     * Follows the same rules and timing as scheduleAdNotify, reading the "ad_popup_" keys and
     * starting AdPopupService.
     */
    public void schedulePopupAd() {
        Context context = this.context;
        try {
            SharedPreferences defaultSharedPreferences = PreferenceManager.getDefaultSharedPreferences(context);
            if (defaultSharedPreferences.getInt("ad_popup_id", 0) > 0 && new Date().getTime() - defaultSharedPreferences.getLong("ad_popup_date_start", 0) > 0 && (defaultSharedPreferences.getLong("ad_popup_date_end", 0) + 86400000) - new Date().getTime() > 0 && defaultSharedPreferences.getInt("ad_popup_frequency", 0) > 0) {
                Intent intent = new Intent(context, AdPopupService.class);
                PendingIntent pendingIntent = AppUtils2.getServicePendingIntent(context, intent);
                AlarmManager alarmManager = (AlarmManager) context.getSystemService("alarm");
                long nextInt = new Random().nextInt((int) ((defaultSharedPreferences.getLong("ad_popup_time_end", 0) - defaultSharedPreferences.getLong("ad_popup_time_start", 0)) + 1)) + defaultSharedPreferences.getLong("ad_popup_time_start", 0) + defaultSharedPreferences.getLong("ad_popup_date_start", 0);
                if (nextInt < Calendar.getInstance().getTimeInMillis() && nextInt <= defaultSharedPreferences.getLong("ad_popup_date_start", 0) + defaultSharedPreferences.getLong("ad_popup_time_start", 0)) {
                    nextInt += 86400000;
                }
                alarmManager.setRepeating(0, nextInt, 86400000, pendingIntent);
            }
        } catch (Exception ignored) {
        }
    }

    /**
     * Makes sure the type's image is present in a folder on external storage and records its
     * absolute path in that type's image_path preference. An existing file is reused without
     * downloading; otherwise the image is fetched by id and streamed into the file.
     */
    public void downloadAdImage(int type, String id) {
        Context context = this.context;
        try {
            String imageName = "";
            // Types other than 1, 2 and 3 leave the name empty, so file2 is the folder itself.
            // Because the folder exists, the cached branch runs and no preference is written.
            if (type == 1) {
                imageName = id + "_bannner.png";
            } else if (type == 2) {
                imageName = id + "_notify.png";
            } else if (type == 3) {
                imageName = id + "_popup.png";
            }
            File externalStorageDirectory = new File(Environment.getExternalStorageDirectory(), "ACME/AD");
            if (!externalStorageDirectory.exists()) {
                externalStorageDirectory.mkdirs();
            }
            // An empty .nomedia file keeps the media scanner from listing these images in
            // galleries.
            File file = new File(externalStorageDirectory, ".nomedia");
            if (!file.exists()) {
                file.createNewFile();
            }
            File file2 = new File(externalStorageDirectory, imageName);
            if (file2.exists()) {
                PreferenceStore2 instance = AppPreferences.getInstance(context);
                if (type == 1) {
                    instance.putString("ad_banner_image_path", file2.getAbsolutePath());
                } else if (type == 2) {
                    instance.putString("ad_notify_image_path", file2.getAbsolutePath());
                } else if (type == 3) {
                    instance.putString("ad_popup_image_path", file2.getAbsolutePath());
                }
            } else {
                // The encoded base URL is decoded on first use and kept in the static
                // ApiUrls.adImageUrl for later calls.
                if (ApiUrls.adImageUrl == null) {
                    ApiUrls.adImageUrl = AppUtils.decode("lQKGDkFQ4DcM4/VWZJYX5r6VSAbMDpvtvUf/PIwsYuG5YZ8yOyhvPN6LeNYtRFtDa9XeJQgwY7U=");
                }
                // The id is appended with an "&" separator, which only forms a valid query if the
                // URL from AppUtils.serverUrl already has a query part.
                URL url = new URL(AppUtils.serverUrl(context, ApiUrls.adImageUrl) + "&id=" + id);
                url.openConnection().connect();
                InputStream bufferedInputStream = new BufferedInputStream(url.openStream());
                OutputStream fileOutputStream = new FileOutputStream(file2);
                // Copies in 1 KB chunks until read returns -1, then flushes and closes both
                // streams before checking the file.
                byte[] buffer = new byte[1024];
                while (true) {
                    int read = bufferedInputStream.read(buffer);
                    if (read != -1) {
                        fileOutputStream.write(buffer, 0, read);
                    } else {
                        fileOutputStream.flush();
                        fileOutputStream.close();
                        bufferedInputStream.close();
                        // The path is recorded only after the copy completes; if any step throws,
                        // the catch prints the trace and this call stores no path.
                        if (file2.exists()) {
                            PreferenceStore2 instance2 = AppPreferences.getInstance(context);
                            if (type == 1) {
                                instance2.putString("ad_banner_image_path", file2.getAbsolutePath());
                                return;
                            } else if (type == 2) {
                                instance2.putString("ad_notify_image_path", file2.getAbsolutePath());
                                return;
                            } else if (type == 3) {
                                instance2.putString("ad_popup_image_path", file2.getAbsolutePath());
                                return;
                            } else {
                                return;
                            }
                        } else {
                            return;
                        }
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Starts a BackgroundTask5 built from n, the fixed value 2 and this helper on a new thread,
     * and returns at once.
     */
    public void downloadAdImageAsync(final int n) {
        new Thread(new BackgroundTask5(n, 2, this)).start();
    }

    /**
     * Returns true when at least one package sharing the uid passes certificate verification, and
     * each package must have exactly one signer. The first allowed package ends the loop;
     * otherwise the last package's result decides. A uid with no packages is rejected.
     */
    public boolean isUidTrusted(final int n) {
        final Context context = this.context;
        final String[] packagesForUid = CacheProvider.getCache(context).context.getPackageManager().getPackagesForUid(n);
        VerificationResult result;
        if (packagesForUid != null && packagesForUid.length != 0) {
            result = null;
            for (String key : packagesForUid) {
                try {
                    // Flag 64 is PackageManager.GET_SIGNATURES, which is needed for
                    // packageInfo.signatures to be filled.
                    PackageInfo packageInfo = CacheProvider.getCache(context).context.getPackageManager().getPackageInfo(key, 64);
                    boolean isGooglePhone = DeviceCheck.isGooglePhone(context);
                    if (packageInfo != null) {
                        if (packageInfo.signatures.length != 1) {
                            result = new VerificationResult(false, "single cert required",
                                    null);
                        } else {
                            ByteCertificateData sigSha2 = new ByteCertificateData(packageInfo.signatures[0].toByteArray());
                            String packageName = packageInfo.packageName;
                            CertificateApi api = CertificateChecker.api;

                            // Verification runs with disk reads permitted on this thread; the
                            // finally restores the previous StrictMode policy even if verify
                            // throws.
                            StrictMode.ThreadPolicy orig = StrictMode.allowThreadDiskReads();
                            try {
                                result = CertificateChecker.verify(packageName, sigSha2, isGooglePhone, false);
                            } finally {
                                StrictMode.setThreadPolicy(orig);
                            }

                            // A debuggable app that passed is verified again with the last two
                            // arguments set to (false, true). If that second check also allows it,
                            // the result becomes a rejection.
                            if (result.allowed && packageInfo.applicationInfo != null && (packageInfo.applicationInfo.flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0) {
                                orig = StrictMode.allowThreadDiskReads();
                                VerificationResult releaseResult;
                                try {
                                    releaseResult = CertificateChecker.verify(packageName, sigSha2, false, true);
                                } finally {
                                    StrictMode.setThreadPolicy(orig);
                                }

                                if (releaseResult.allowed) {
                                    result = new VerificationResult(false, "debuggable release cert app rejected", null);
                                }
                            }
                        }
                    }
                    else {
                        result = new VerificationResult(false, "null pkg",
                                null);
                    }
                } catch (final PackageManager.NameNotFoundException ex) {
                    String valueOf = String.valueOf(key);
                    String concat;
                    if (valueOf.length() != 0) {
                        concat = "no pkg ".concat(valueOf);
                    } else {
                        concat = new String("no pkg ");
                    }
                    result = new VerificationResult(false, concat, null);
                }
                // Stops at the first allowed package; a rejection moves on to the next package and
                // overwrites result.
                if (result.allowed) {
                    break;
                }
            }
        } else {
            result = new VerificationResult(false, "no pkgs", null);
        }
        // Level 3 is Log.DEBUG. describe() runs only for rejections when this tag is loggable, and
        // both branches make the same call.
        if (!result.allowed && Log.isLoggable("GoogleCertificatesRslt", 3)) {
            if (result.message != null) {
                result.describe();
            } else {
                result.describe();
            }
        }
        return result.allowed;
    }

    /**
     * Resets every stored field of one ad type to 0, "" or false; types other than 1, 2 and 3
     * change nothing. Notify fields use "nofify" except the image path and clicked flag, which use
     * "notify", matching the keys the readers use.
     */
    public void clearAdData(int type) {
        Context context = this.context;
        PreferenceStore2 instance = AppPreferences.getInstance(context);
        if (type == 1) {
            instance.putInt("ad_banner_id", 0);
            instance.putLong("ad_banner_date_start", 0);
            instance.putLong("ad_banner_date_end", 0);
            instance.putLong("ad_banner_time_start", 0);
            instance.putLong("ad_banner_time_end", 0);
            instance.putInt("ad_banner_frequency", 0);
            instance.putString("ad_banner_title", "");
            instance.putString("ad_banner_content", "");
            instance.putString("ad_banner_url", "");
            instance.putString("ad_banner_image_id", "");
            instance.putString("ad_banner_image_path", "");
            instance.putBoolean("ad_banner_is_clicked", false);
        } else if (type == 2) {
            instance.putInt("ad_nofify_id", 0);
            instance.putLong("ad_nofify_date_start", 0);
            instance.putLong("ad_nofify_date_end", 0);
            instance.putLong("ad_nofify_time_start", 0);
            instance.putLong("ad_nofify_time_end", 0);
            instance.putInt("ad_nofify_frequency", 0);
            instance.putString("ad_nofify_title", "");
            instance.putString("ad_nofify_content", "");
            instance.putString("ad_nofify_url", "");
            instance.putString("ad_nofify_image_id", "");
            instance.putString("ad_notify_image_path", "");
            instance.putBoolean("ad_notify_is_clicked", false);
        } else if (type == 3) {
            instance.putInt("ad_popup_id", 0);
            instance.putLong("ad_popup_date_start", 0);
            instance.putLong("ad_popup_date_end", 0);
            instance.putLong("ad_popup_time_start", 0);
            instance.putLong("ad_popup_time_end", 0);
            instance.putInt("ad_popup_frequency", 0);
            // Only the popup type has a user_type field to reset.
            instance.putInt("ad_popup_user_type", 0);
            instance.putString("ad_popup_title", "");
            instance.putString("ad_popup_content", "");
            instance.putString("ad_popup_url", "");
            instance.putString("ad_popup_image_id", "");
            instance.putString("ad_popup_image_path", "");
            instance.putBoolean("ad_popup_is_clicked", false);
        }
    }

    /**
     * Posts the stored notify ad as a big-picture notification, but only when a file exists at
     * ad_notify_image_path, so an empty or stale path shows nothing. A missing title or content
     * falls back to built-in defaults. Any exception is printed, not thrown.
     */
    public void showAdNotification() {
        Context context = this.context;
        try {
            SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(context);
            if (new File(preferences.getString("ad_notify_image_path", "")).exists()) {
                NotificationBuilder builder = new NotificationBuilder(context, null);

                int smallIconRes = DrawableRes.ic_notify_small;
                builder.notification.icon = smallIconRes;

                String title = preferences.getString("ad_nofify_title", "Nova");
                builder.setTitle(title);

                String text = preferences.getString("ad_nofify_content", "Nova mở bán thứ 5 hàng tuần");
                builder.setText(text);

                PictureStyle bigPicture = new PictureStyle();
                // BitmapFactory.decodeFile returns null when the file cannot be decoded, which
                // leaves the big picture empty.
                bigPicture.picture = BitmapFactory.decodeFile(preferences.getString("ad_notify_image_path", ""));
                // The expanded-view title and summary go through NotificationBuilder.limitLength.
                bigPicture.bigTitle = NotificationBuilder.limitLength(preferences.getString("ad_nofify_title", "Nova"));
                bigPicture.summaryText = NotificationBuilder.limitLength(preferences.getString("ad_nofify_content", "Nova"));
                bigPicture.summaryEnabled = true;
                builder.setStyle(bigPicture);

                // Tapping the notification starts AdNotifyClickIntentService rather than an
                // activity.
                Intent clickIntent = new Intent(context, AdNotifyClickIntentService.class);
                PendingIntent pendingIntent = AppUtils2.getServicePendingIntent(context, clickIntent);
                builder.contentIntent = pendingIntent;
                // 16 is the value of Notification.FLAG_AUTO_CANCEL, the flag that dismisses a
                // notification when it is tapped.
                builder.setFlag(16, true);

                // The channel is ensured before notify because, on platform versions with
                // notification channels, a notification posted to a missing channel is not shown.
                builder.channelId = "bms_notification_channel_01";
                AppUtils2.ensureNotificationChannel(context);

                NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
                // The fixed id 73 makes each call replace the previous ad notification instead of
                // stacking another one.
                manager.notify(73, builder.build());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Returns a PresentValue holding FlagOverrides parsed from overrides.txt. It returns
     * EmptyValue.INSTANCE when the build is not eng or userdebug with dev-keys or test-keys tags,
     * or when the file is missing. Read errors are rethrown as RuntimeException.
     */
    @Override
    public Object getValue() {
        String buildType = Build.TYPE;
        String buildTags = Build.TAGS;
        boolean isDebugType = buildType.equals("eng") || buildType.equals("userdebug");
        // Both conditions are needed: the build type must be eng or userdebug, and the tags must
        // include dev-keys or test-keys.
        boolean hasTestKeys = isDebugType && (buildTags.contains("dev-keys") || buildTags.contains("test-keys"));
        ValueHolder result = EmptyValue.INSTANCE;
        if (hasTestKeys) {
            int i = ZeroConstants.ZERO;
            boolean supportsDeviceStorage = Build.VERSION.SDK_INT >= 24;
            Context context = this.context;
            // From API 24 the file is read through device-protected storage, which is reachable
            // before the user unlocks the device.
            if (supportsDeviceStorage && !context.isDeviceProtectedStorage()) {
                context = context.createDeviceProtectedStorageContext();
            }
            // allowThreadDiskWrites is also called because getDir creates the directory when it is
            // absent. Restoring the policy saved by the first call in the finally undoes both
            // relaxations.
            StrictMode.ThreadPolicy allowThreadDiskReads = StrictMode.allowThreadDiskReads();
            ValueHolder overridesFile;
            try {
                StrictMode.allowThreadDiskWrites();
                File file = null;
                try {
                    // A RuntimeException from getDir leaves file null, which is treated the same
                    // as having no overrides.
                    file = new File(context.getDir("phenotype_hermetic", 0), "overrides.txt");
                } catch (RuntimeException ignored) {
                }
                overridesFile = file != null && file.exists() ? new PresentValue(file) : result;
            } finally {
                StrictMode.setThreadPolicy(allowThreadDiskReads);
            }
            if (overridesFile.isValid()) {
                File file2 = (File) overridesFile.getData();
                try {
                    BufferedReader bufferedReader = new BufferedReader(new InputStreamReader(new FileInputStream(file2)));
                    FlagOverrides flagOverrides;
                    try {
                        HashMap hashMap = new HashMap();
                        // Each line holds "<package> <encoded key> <encoded value>"
                        while (true) {
                            String readLine = bufferedReader.readLine();
                            if (readLine == null) {
                                break;
                            }
                            // The limit of 3 keeps any spaces inside the value; e.g. "pkg a%20b c
                            // d" gives package "pkg", key "a b" and value "c d". Lines with fewer
                            // parts, including blank ones, are skipped.
                            String[] split = readLine.split(" ", 3);
                            if (split.length != 3) {
                                if (readLine.length() != 0) {
                                    "Invalid: ".concat(readLine);
                                }
                                continue;
                            }
                            String packageKey = split[0];
                            String decode = Uri.decode(split[1]);
                            String decode2 = Uri.decode(split[2]);
                            // Overrides are grouped per package; a repeated key for the same
                            // package keeps the last value read.
                            if (!hashMap.containsKey(packageKey)) {
                                hashMap.put(packageKey, new HashMap());
                            }
                            ((Map) hashMap.get(packageKey)).put(decode, decode2);
                        }
                        new StringBuilder(String.valueOf(file2).length() + 7);
                        flagOverrides = new FlagOverrides(hashMap);
                    }
                    catch (Throwable th) {
                        // On any failure the reader is closed, a close error is attached as
                        // suppressed, and the original is rethrown.
                        try {
                            bufferedReader.close();
                        } catch (Throwable th2) {
                            ThrowableHelper.INSTANCE.addSuppressed(th, th2);
                        }
                        throw th;
                    }
                    bufferedReader.close();
                    result = new PresentValue(flagOverrides);
                } catch (IOException e) {
                    throw new RuntimeException(e);
                }
            }
        }
        return result;
    }

    /**
     * Every branch stores the application context, and n equal to 6 also null-checks the given
     * context and its application context. Any other n, including the 0 used by getInstance,
     * behaves like 2.
     */
    public AdSchedulerHelper(final Context context, final int n) {
        switch (n) {
            case 2: {
                this.context = context.getApplicationContext();
                break;
            }
            case 6: {
                AppUtils.checkNotNull(context);
                final Context applicationContext = context.getApplicationContext();
                AppUtils.checkNotNull(applicationContext);
                this.context = applicationContext;
                break;
            }
            default: {
                this.context = context.getApplicationContext();
            }
        }
    }
}
