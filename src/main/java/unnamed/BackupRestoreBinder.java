package unnamed;

import android.content.Context;
import android.os.Binder;
import android.os.Parcel;
import android.os.RemoteException;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;

/**
 * Lets a bound client back up and restore the app's configuration files, the same .bmm files the
 * backup agent saves. Transaction 1 (backup) answers with the number of files, then each file's
 * name and bytes; transaction 2 (restore) reads the same layout and writes the files back. Both
 * hold the lock the backup agent uses.
 */
public final class BackupRestoreBinder extends Binder {
    public static final String DESCRIPTOR = "bms.main.intent.action.bindBackupRestoreService";
    public static final String[] FILES = {"bl.bmm", "wl.bmm", "wol.bmm", "sel.bmm", "tl.bmm",
            "ReportSpam.bmm", "SpamDiary_1.bmm", "options.bmm"};
    public final Context context;

    public BackupRestoreBinder(Context context) {
        this.context = context;
    }

    @Override
    public final boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
        if (code != 1 && code != 2) {
            return super.onTransact(code, data, reply, flags);
        }
        data.enforceInterface(DESCRIPTOR);
        try {
            // The answer starts with the no-exception header, as a client's readException() expects.
            synchronized (BackupHelper2.lock) {
                if (code == 1) {
                    backup(reply);
                } else {
                    restore(data);
                    reply.writeNoException();
                }
            }
        } catch (IOException e) {
            reply.writeException(new IllegalStateException(e.getMessage()));
        }
        return true;
    }

    private void backup(Parcel reply) throws IOException {
        ArrayList<String> names = new ArrayList<>();
        ArrayList<byte[]> contents = new ArrayList<>();
        for (String name : FILES) {
            File file = new File(context.getFilesDir(), name);
            if (!file.isFile()) {
                continue;
            }
            byte[] bytes = new byte[(int) file.length()];
            FileInputStream in = new FileInputStream(file);
            try {
                int offset = 0;
                while (offset < bytes.length) {
                    int read = in.read(bytes, offset, bytes.length - offset);
                    if (read < 0) {
                        break;
                    }
                    offset += read;
                }
            } finally {
                in.close();
            }
            names.add(name);
            contents.add(bytes);
        }
        reply.writeNoException();
        reply.writeInt(names.size());
        for (int i = 0; i < names.size(); i++) {
            reply.writeString(names.get(i));
            reply.writeByteArray(contents.get(i));
        }
    }

    private void restore(Parcel data) throws IOException {
        int count = data.readInt();
        for (int i = 0; i < count; i++) {
            String name = data.readString();
            byte[] bytes = data.createByteArray();
            // Only the known configuration files are written.
            boolean known = false;
            for (String file : FILES) {
                if (file.equals(name)) {
                    known = true;
                }
            }
            if (!known || bytes == null) {
                continue;
            }
            FileOutputStream out = new FileOutputStream(new File(context.getFilesDir(), name));
            try {
                out.write(bytes);
            } finally {
                out.close();
            }
        }
    }
}
