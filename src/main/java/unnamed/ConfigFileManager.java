package unnamed;

import android.content.Context;

import java.io.BufferedReader;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.List;

/**
 * The .bmm settings files the backup agent copies: written as text lines, then encrypted in
 * place. The key is made from the app's package name, so a restored file can be read on another
 * device.
 */
public final class ConfigFileManager {
    /** Package of the SMS app that was the default before this one asked to be. */
    public static String basePath;

    private ConfigFileManager() {
    }

    public static byte[] fileKey(Context context) {
        return (context.getPackageName() + ":bmm").getBytes();
    }

    /** Encrypts the file at the path in place; false when it is missing or cannot be written. */
    public static boolean encryptFile(Context context, String path) {
        return AppUtils.encryptFile(new File(path), fileKey(context));
    }

    /** Decrypts the file at the path in place. */
    public static boolean decryptFile(Context context, String path) {
        return AppUtils.decryptFile(new File(path), fileKey(context));
    }

    /**
     * After a rule changed: refreshes the copy of the rule database (BAIS) kept beside it, as the
     * follow-up of a rule delete does.
     */
    public static void uploadConfigs(Context context) {
        AppUtils.backupDatabase(context, "BAIS");
    }

    /** The text lines of an encrypted .bmm file in the files folder; empty when there is none. */
    public static List<String> readLines(Context context, String name) {
        List<String> lines = new ArrayList<>();
        File file = new File(context.getFilesDir(), name);
        if (!file.isFile()) {
            return lines;
        }
        ByteArrayOutputStream clear = new ByteArrayOutputStream();
        try (InputStream in = new FileInputStream(file)) {
            AppUtils.decryptStream(in, clear, fileKey(context));
            BufferedReader reader = new BufferedReader(new InputStreamReader(
                    new ByteArrayInputStream(clear.toByteArray()), "UTF-8"));
            String line;
            while ((line = reader.readLine()) != null) {
                lines.add(line);
            }
        } catch (IOException e) {
            AppUtils.writeDebugLog("readLines " + name + ": " + e.getMessage());
        }
        return lines;
    }
}
