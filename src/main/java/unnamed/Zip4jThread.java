/*
 * A worker thread whose run does one of three jobs picked by mode. Mode 0 scans a file with
 * FileScanner, mode 1 processes one archive item with ArchiveEditor, and any other value adds a
 * list of files with ArchiveWriter. The Object fields hold different types per mode and are cast
 * in run, so a caller must pass the types that mode expects. In mode 0, result holds the scan
 * outcome once run ends.
 */
package unnamed;

import android.content.Context;

import java.io.IOException;
import java.util.ArrayList;

public final class Zip4jThread extends Thread {

    public final Object callback;
    public Object target;
    public Object result;
    public final Object source;
    public final int mode;

    /**
     * Used for the archive modes: result carries the editor or writer, source the model or file
     * list, and target the item or parameters.
     */
    public Zip4jThread(Object result, Cloneable source, Object target, ZipProgress progress, int mode) {
        super("Zip4j");
        this.mode = mode;
        this.result = result;
        this.source = source;
        this.target = target;
        this.callback = progress;
    }

    public Zip4jThread(Context context, String fileName) {
        this.mode = 0;
        this.target = "";
        this.source = context;
        this.target = fileName;
        // getPackageArchiveInfo returns null when the file can't be parsed as a package.
        this.callback = context.getPackageManager().getPackageArchiveInfo(fileName, 0);
        // A placeholder result. run replaces it with the scan outcome, or with null if the scan
        // throws IOException.
        this.result = new MalwareInfo(-1, fileName);
    }

    @Override
    public final void run() {
        int i = this.mode;
        Object callback = this.callback;
        Object target = this.target;
        Object source = this.source;
        switch (i) {
            case 0:
                // Clear the cached files list before scanning
                ArrayList cachedFiles = FileScanner.cachedFiles;
                if (cachedFiles != null) {
                    cachedFiles.clear();
                }

                // Whether the SD-card scan option is enabled
                AppPreferences prefs = AppPreferences.getInstance((Context) source);
                boolean includeSdcard = prefs.getSdcardScanCheckBox();

                MalwareInfo result = null;
                try {
                    result = FileScanner.scan(
                            ((Context) source).getApplicationContext(),
                            (String) target,
                            includeSdcard
                    );
                } catch (IOException e) {
                    e.printStackTrace();
                }
                this.result = result;
                return;
            case 1:
                try {
                    ArchiveEditor editor = (ArchiveEditor) this.result;
                    ArchiveModel model = (ArchiveModel) this.source;
                    FileItem item = (FileItem) target;
                    ZipProgress progress = (ZipProgress) callback;
                    editor.getClass();
                    // finish is reached only when process returns normally; a ZipException skips
                    // it.
                    ArchiveEditor.process(model, item, progress);
                    // Báo hoàn thành
                    ((ZipProgress) callback).finish();
                } catch (ZipException e) {
                    // Lỗi trong quá trình zip
                }
                return;
            default:
                try {
                    ((ArchiveWriter) this.result).addFiles((ArrayList) source, (ArchiveParameters) target, (ZipProgress) callback);
                } catch (ZipException e) {
                    // Lỗi trong quá trình zip nhiều file
                }
        }

    }
}
