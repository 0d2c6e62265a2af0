/*
 * Scans a batch of installed packages one at a time on a background thread and reports each
 * verdict on the UI thread. doInBackground skips excluded packages, runs a PackageScanThread for
 * each remaining one, and waits up to 15 seconds before publishing that thread's result together
 * with the package's info. onProgressUpdate turns a type-0 verdict into a "not malware"
 * notification. It turns a positive malware type into a database record, a warning notification, a
 * report row and a virus-diary session. The scanner supplies the Context, strings and static
 * caches used on both sides.
 */
package unnamed;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.AsyncTask;

import com.braverex.antivirus.ScanUpdateBackgound;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;

public final class PackageScanTask extends AsyncTask
{
    public Context context = null;
    public final ScanUpdateBackgound scanner;
    public PackageInfo packageInfo;
    public PackageManager packageManager;
    /**
     * Passed to every PackageScanThread; the constructor sets it from its argument after first
     * resetting it.
     */
    public boolean rescanOnly = false;
    /**
     * The scan thread for the package currently being checked; it is replaced for each package in
     * the batch.
     */
    public PackageScanThread pendingThread;

    public PackageScanTask(ScanUpdateBackgound scanUpdate, Context context, boolean rescanOnly)
    {
        super();
        this.scanner = scanUpdate;
        this.rescanOnly = false;
        this.packageManager = null;
        this.packageInfo = null;
        this.pendingThread = null;
        this.context = context;
        this.rescanOnly = rescanOnly;
        // Resolved once from the application context; getPackageInfo in doInBackground uses it,
        // while labels in onProgressUpdate go through the scanner's package managers.
        this.packageManager = context.getApplicationContext().getPackageManager();
    }

    @Override
    public final Object doInBackground(Object[] objects)
    {
        // The params are package names; a failure for one package is printed and the loop
        // continues with the next one.
        String[] packageNames = (String[]) objects;
        Context c = this.scanner;

        for (String pkgName : packageNames)
        {
            try
            {
                if (ApiUrls.isExcluded(c.getApplicationContext(), pkgName))
                {
                    continue;
                }
                // The package info is published together with its result, so onProgressUpdate
                // reads the package that was scanned.
                PackageInfo info = this.packageManager.getPackageInfo(pkgName, 4167);
                this.pendingThread = new PackageScanThread(context, info, rescanOnly);
                this.pendingThread.start();
                PackageScanThread thread = this.pendingThread;
                // Waits at most 15000 ms; if the thread is still running, whatever its result
                // field holds at that moment is published.
                thread.join(15000);
                publishProgress(new Object[]
                {
                    this.pendingThread.result, info
                });
                continue;
            }
            catch (Exception e)
            {
                e.printStackTrace();
            }
        }

        return null;
    }

    @Override
    public final void onProgressUpdate(Object[] malwareResults)
    {
        // Rewraps the single result so the superclass receives an array of MalwareInfo; the
        // package info replaces the field on every update.
        MalwareInfo[] results = new MalwareInfo[] { (MalwareInfo) malwareResults[0] };
        this.packageInfo = (PackageInfo) malwareResults[1];
        super.onProgressUpdate(results);
        MalwareInfo malwareInfo = results[0];
        // A null result does nothing, and a negative malwareType also falls through both branches
        // without action.
        if (malwareInfo != null)
        {
            int type = malwareInfo.malwareType;
            ScanUpdateBackgound scanner = this.scanner;
            if (type == 0)
            {
                // Type 0 produces the "not malware" notification, but never for the app's own
                // package.
                if (!this.packageInfo.packageName.equals(scanner.getApplicationInfo().packageName))
                {
                    Context c = scanner.context.getApplicationContext();
                    String title = scanner.context.getString(ScanStrings.scan_virus_for) + this.packageInfo.applicationInfo.loadLabel(ScanUpdateBackgound.packageManager);
                    StringBuilder result = new StringBuilder();
                    StringUtils.appendString(scanner.context, ScanStrings.report, result, " ");
                    result.append(this.packageInfo.applicationInfo.loadLabel(ScanUpdateBackgound.packageManager));
                    result.append(" ");
                    result.append(scanner.context.getString(ScanStrings.is_not_malware));
                    ScanUpdateBackgound.showScanNotify2(c, title, result.toString(), this.packageInfo);
                }
            }
            else if (type > 0)
            {
                // Hashes the installed APK file at sourceDir; the same hash goes into the database
                // record and into the report detail.
                String pkgMD5 = ScanUtil.computeFileMd5(this.packageInfo.applicationInfo.sourceDir);
                ScanUtil.startNotifyService(scanner.getApplicationContext());
                ScanUpdateBackgound.scanCache = MalwareDatabase.getInstance(scanner.getApplicationContext());
                // Without a MalwareDatabase instance the rest is skipped, so no record,
                // notification, report or diary entry is written even though the notify service
                // has already started.
                if (ScanUpdateBackgound.scanCache == null)
                {
                    return;
                }

                String label = this.packageInfo.applicationInfo.loadLabel(ScanUpdateBackgound.packageManager).toString();
                MalwareInfo mi = results[0];
                String pkgName = mi.packageName;
                int malwareType = mi.malwareType;
                MalwareRecord record = new MalwareRecord(label, malwareType, 1, pkgName, pkgMD5);
                MalwareDatabase.insertEntry(record);
                Context appCtx = scanner.context.getApplicationContext();
                String notifyTitle = scanner.context.getString(ScanStrings.scan_virus_for) + this.packageInfo.applicationInfo.loadLabel(ScanUpdateBackgound.packageManager);
                StringBuilder infoBuilder = new StringBuilder();
                StringUtils.appendString(scanner.context, ScanStrings.report, infoBuilder, " ");
                infoBuilder.append(this.packageInfo.applicationInfo.loadLabel(ScanUpdateBackgound.packageManager));
                infoBuilder.append(" ");
                infoBuilder.append(scanner.context.getString(ScanStrings.scan_diary_cmt));
                ScanUpdateBackgound.showScanNotify2(appCtx, notifyTitle, infoBuilder.toString(), this.packageInfo);
                Context scanctx = scanner.getApplicationContext();
                DatabaseAdapter adapter = new DatabaseAdapter(scanctx);
                adapter.open2();
                // Report kind 3, with the malware type offset by 100, the current time and a
                // detail string joined by '|'; type 2 for package p at version 1.0 gives 102 and
                // "p|1.0|<md5>".
                adapter.addReport(3, results[0].malwareType + 100, (new Date()).getTime(), results[0].packageName + "|" + this.packageInfo.versionName + "|" + pkgMD5);
                adapter.close2();
                ArrayList<ScanItem> list = new ArrayList();
                // The list holds at most this one package and stays empty for the app's own
                // package, which then skips the diary session and the backup.
                if (!results[0].packageName.equals(scanner.getApplicationInfo().packageName))
                {
                    ScanItem scanItem = new ScanItem(this.packageInfo.applicationInfo.loadLabel(scanner.getPackageManager()).toString(), results[0].packageName, ScanUtil.computeFileMd5(this.packageInfo.applicationInfo.sourceDir), results[0].malwareType);
                    list.add(scanItem);
                }
                if (list.size() > 0 && VirusDiaryHelper.getInstance(scanner.getApplicationContext()) != null)
                {
                    // Stores a diary session stamped with the current time and the list's count,
                    // then backs up the virus_diary.db file.
                    VirusDiaryHelper.insertSession(Calendar.getInstance().getTimeInMillis(), 3, list.size(), 100, list);
                    AppUtils.backupDatabase(scanner.getApplicationContext(), "virus_diary.db");
                }
            }
        }

    }
}
