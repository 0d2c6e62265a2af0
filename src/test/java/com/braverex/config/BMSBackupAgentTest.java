package com.braverex.config;

import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.app.backup.BackupDataInput;
import android.os.ParcelFileDescriptor;

import com.braverex.core.FreshHost;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.BackupAgentController;
import org.robolectric.shadows.BackupDataEntity;
import org.robolectric.shadows.BackupDataInputBuilder;

import java.io.File;

import unnamed.AppUtils2;

/**
 * The backup agent that the manifest names, created as the backup host creates it. (The platform's
 * FileBackupHelper copies the files in native code, which Robolectric does not run; what the agent
 * adds is the restore flag and the lock it shares with the config backup service.)
 */
@RunWith(RobolectricTestRunner.class)
public class BMSBackupAgentTest {
    private Application app;

    @Before
    public void setUp() throws Exception {
        app = FreshHost.start();
        AppUtils2.running = false;
    }

    @After
    public void tearDown() throws Exception {
        FreshHost.reset();
    }

    @Test
    public void restoreOfTheRulesFilesIsFlagged() throws Exception {
        BMSBackupAgent agent = BackupAgentController.of(new BMSBackupAgent()).create().get();
        File state = new File(app.getCacheDir(), "state");
        state.createNewFile();
        BackupDataInput data = BackupDataInputBuilder.newBuilder()
                .addEntity(BackupDataEntity.create(BMSBackupAgent.FILES_BACKUP_KEY + ":bl.bmm", "0900000001\n".getBytes("UTF-8")))
                .build();

        agent.onRestore(data, 1, ParcelFileDescriptor.open(state, ParcelFileDescriptor.MODE_READ_WRITE));

        assertTrue(AppUtils2.running);
    }
}
