package com.braverex.core;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;

import android.app.Application;
import android.content.Intent;
import android.os.IBinder;
import android.os.Parcel;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Files;

/**
 * The config backup service, bound with the action its manifest filter names: a client reads the
 * app's rule files out and writes them back.
 */
@RunWith(RobolectricTestRunner.class)
public class BackupRestoreConfigRemoteServiceTest {
    private static final String ACTION = "bms.main.intent.action.bindBackupRestoreService";
    private Application app;

    @Before
    public void setUp() throws Exception {
        app = FreshHost.start();
    }

    @After
    public void tearDown() throws Exception {
        FreshHost.reset();
    }

    private IBinder bind(String action) {
        Intent intent = new Intent(action).setPackage(app.getPackageName());
        return Robolectric.buildService(BackupRestoreConfigRemoteService.class, intent).create().bind().get().onBind(intent);
    }

    @Test
    public void rulesFilesGoOutAndComeBack() throws Exception {
        byte[] blackList = "0900000001\n0900000002\n".getBytes("UTF-8");
        File file = new File(app.getFilesDir(), "bl.bmm");
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(blackList);
        }
        IBinder binder = bind(ACTION);

        Parcel request = Parcel.obtain();
        Parcel saved = Parcel.obtain();
        request.writeInterfaceToken(ACTION);
        binder.transact(1, request, saved, 0);
        saved.setDataPosition(0);
        saved.readException();
        int count = saved.readInt();
        assertEquals(1, count);
        String name = saved.readString();
        byte[] bytes = saved.createByteArray();
        assertEquals("bl.bmm", name);

        file.delete();
        Parcel restore = Parcel.obtain();
        restore.writeInterfaceToken(ACTION);
        restore.writeInt(2);
        restore.writeString(name);
        restore.writeByteArray(bytes);
        restore.writeString("../../shared_prefs/other.xml"); // not a rules file: not written
        restore.writeByteArray(new byte[]{1});
        restore.setDataPosition(0);
        Parcel reply = Parcel.obtain();
        binder.transact(2, restore, reply, 0);
        reply.setDataPosition(0);
        reply.readException();

        assertArrayEquals(blackList, Files.readAllBytes(file.toPath()));
        assertFalse(new File(app.getFilesDir(), "../../shared_prefs/other.xml").exists());
    }

    @Test
    public void otherActionsGetNoBinder() {
        assertNull(bind("some.other.action"));
    }
}
