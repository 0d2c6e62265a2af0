/*
 * Runnable that reloads the rule list, refreshes the rules and uploads the configuration, then
 * asks Android's backup service for a backup when the build setting reports true. Both switch
 * branches run the same steps, so the hash value does not change what happens.
 */
package unnamed;

import android.app.backup.BackupManager;

import com.braverex.antispam.TimeBlockRules;

import java.util.ArrayList;

public final class BackupNotifier implements Runnable {

    public final int hash;

    public final TimeBlockSwitchListener subject;

    public BackupNotifier(TimeBlockSwitchListener objIn, int hashIn) {
        hash=hashIn;
        subject=objIn;
    }

    @Override
    public final void run() {
        switch (hash)
        {
            case 0:
                {
                    new ArrayList<>();
                    // The steps run in a fixed order: load the rule list, refresh the rules,
                    // upload the configs, then the optional backup.
                    SpamFilter.loadRuleList(subject.rules.getApplicationContext());

                    TimeBlockRules objData = subject.rules;
                    BackupHelper2.refreshRules(objData);

                    ConfigFileManager.uploadConfigs(objData);

                    // getBuildBphone is passed Boolean.FALSE, and only a true result runs the
                    // time-limited backup and the backup request.
                    if (objData.appSettings.getBuildBphone(Boolean.FALSE)) {
                        ApiUrls.backupTimeLimited(objData);
                        // The BackupManager is created once and cached on the rules object, so
                        // later runs reuse it.
                        if(objData.backupManager == null) {
                            BackupManager backupMgrObj = new BackupManager(objData.getApplicationContext());
                            objData.backupManager = backupMgrObj;
                        }
                        BackupManager mgrObj = objData.backupManager;
                        // dataChanged only requests a backup; the platform schedules the actual
                        // backup later.
                        mgrObj.dataChanged();
                    }
                }
                break;
            default:
                {
                    new ArrayList<>();
                    SpamFilter.loadRuleList(subject.rules.getApplicationContext());

                    TimeBlockRules objRf = subject.rules;
                    BackupHelper2.refreshRules(objRf);

                    ConfigFileManager.uploadConfigs(objRf);

                    if (objRf.appSettings.getBuildBphone(Boolean.FALSE)) {
                        ApiUrls.backupTimeLimited(objRf);
                        if(objRf.backupManager == null) {
                            BackupManager newMgrObj = new BackupManager(objRf.getApplicationContext());
                            objRf.backupManager = newMgrObj;
                        }
                        BackupManager mgrObj = objRf.backupManager;
                        mgrObj.dataChanged();
                    }
                }
        }
    }

}
