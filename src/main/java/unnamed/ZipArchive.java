package unnamed;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.security.GeneralSecurityException;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Enumeration;
import java.util.List;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;
import java.util.zip.ZipOutputStream;

import javax.crypto.Cipher;
import javax.crypto.CipherInputStream;
import javax.crypto.CipherOutputStream;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.PBEKeySpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * A zip file of the safe box (java.util.zip). Files added with encryption on are kept encrypted
 * inside their entries: the entry's comment is "AES", and its data is a 16-byte salt, a 2-byte
 * password check, a 16-byte IV, then the file encrypted with AES in counter mode under a 256-bit
 * key derived from the password (PBKDF2 with HMAC-SHA256). With runInThread set, adding and
 * extracting return at once and progressMonitor follows the work: state 1 while it runs, and its
 * exception tells what made the work fail.
 */
public final class ZipArchive {
    private static final String ENCRYPTED_COMMENT = "AES";
    private static final int SALT_LENGTH = 16;
    private static final int CHECK_LENGTH = 2;
    private static final int IV_LENGTH = 16;
    private static final int HEADER_LENGTH = SALT_LENGTH + CHECK_LENGTH + IV_LENGTH;
    private static final int KEY_ITERATIONS = 1000;

    public final File file;
    public char[] password;
    public boolean runInThread;
    public final ProgressTracker progressMonitor = new ProgressTracker();

    public ZipArchive(String path) throws ZipException {
        if (path == null || path.length() == 0) {
            throw new ZipException("input zip file parameter is not null or empty");
        }
        this.file = new File(path);
    }

    public ZipArchive(File file) {
        this.file = file;
    }

    public void setPassword(String password) throws ZipException {
        if (password == null) {
            throw new ZipException("null password");
        }
        this.password = password.toCharArray();
    }

    /**
     * True when the file exists and reads as a zip file.
     */
    public boolean isValidArchive() throws ArchiveException {
        if (!this.file.exists()) {
            return false;
        }
        try {
            new ZipFile(this.file).close();
            return true;
        } catch (IOException e) {
            return false;
        }
    }

    /**
     * One FileItem per entry, in the order of the archive: its name ("dir/" for a folder), sizes
     * and whether it is encrypted.
     */
    public ArrayList getFileHeaders() throws ZipException {
        try {
            return readHeaders();
        } catch (IOException e) {
            throw new ZipException(e.getMessage());
        }
    }

    public List getEntries() throws ArchiveException {
        try {
            return readHeaders();
        } catch (IOException e) {
            throw new ArchiveException(e.getMessage());
        }
    }

    private ArrayList readHeaders() throws IOException {
        ArrayList headers = new ArrayList();
        ZipFile zip = new ZipFile(this.file);
        try {
            Enumeration<? extends ZipEntry> entries = zip.entries();
            while (entries.hasMoreElements()) {
                ZipEntry entry = entries.nextElement();
                FileItem header = new FileItem();
                header.fileName = entry.getName();
                // The archive browser shows and sorts the entry under these names too.
                header.name = entry.getName();
                header.path = entry.getName();
                header.isDirectory = entry.isDirectory();
                header.encrypted = isEncrypted(entry);
                header.compressedSize = entry.getCompressedSize();
                header.uncompressedSize = header.encrypted ? entry.getSize() - HEADER_LENGTH : entry.getSize();
                header.crc = entry.getCrc();
                header.comment = entry.getComment();
                headers.add(header);
            }
        } finally {
            zip.close();
        }
        return headers;
    }

    private static boolean isEncrypted(ZipEntry entry) {
        return ENCRYPTED_COMMENT.equals(entry.getComment());
    }

    /**
     * Writes the entry of header under destPath, keeping the entry's folders.
     */
    public void extractEntry(FileItem header, String destPath) throws ArchiveException {
        try {
            extract(header.fileName, destPath, false);
        } catch (IOException e) {
            throw new ArchiveException(e.getMessage());
        }
    }

    public void extractFile(FileItem header, String destPath) throws ZipException {
        try {
            run(new Job() {
                @Override
                public void work() throws IOException {
                    extract(header.fileName, destPath, true);
                }
            });
        } catch (IOException e) {
            throw new ZipException(e.getMessage());
        }
    }

    /**
     * Writes every entry under destPath.
     */
    public void extractAll(String destPath) throws ZipException {
        try {
            run(new Job() {
                @Override
                public void work() throws IOException {
                    extract(null, destPath, true);
                }
            });
        } catch (IOException e) {
            throw new ZipException(e.getMessage());
        }
    }

    /**
     * Takes the entry of header out of the archive; the other entries stay as they were.
     */
    public void removeEntry(FileItem header) throws ArchiveException {
        try {
            rewrite(header.fileName, new ArrayList<File>(), null, null);
        } catch (IOException e) {
            throw new ArchiveException(e.getMessage());
        }
    }

    /**
     * Adds folder and everything in it; with includeRootFolder off, the names start inside it.
     */
    public void addFolder(File folder, ZipParameters parameters) throws ZipException {
        if (!folder.isDirectory()) {
            throw new ZipException("input folder is not a directory");
        }
        ArrayList<File> files = new ArrayList<>();
        collect(folder, files);
        File base = parameters.includeRootFolder ? folder.getAbsoluteFile().getParentFile() : folder;
        add(files, base, parameters);
    }

    /**
     * Adds file under its own name.
     */
    public void addFile(File file, ZipParameters parameters) throws ZipException {
        if (!file.isFile()) {
            throw new ZipException("input file does not exist");
        }
        ArrayList<File> files = new ArrayList<>();
        files.add(file);
        add(files, file.getAbsoluteFile().getParentFile(), parameters);
    }

    private static void collect(File folder, ArrayList<File> files) {
        files.add(folder);
        File[] children = folder.listFiles();
        if (children == null) {
            return;
        }
        Arrays.sort(children);
        for (File child : children) {
            if (child.isDirectory()) {
                collect(child, files);
            } else {
                files.add(child);
            }
        }
    }

    private void add(final ArrayList<File> files, final File base, final ZipParameters parameters) throws ZipException {
        try {
            run(new Job() {
                @Override
                public void work() throws IOException {
                    rewrite(null, files, base, parameters);
                }
            });
        } catch (IOException e) {
            throw new ZipException(e.getMessage());
        }
    }

    /**
     * A piece of work on the archive, run here or, with runInThread, on its own thread.
     */
    private interface Job {
        void work() throws IOException;
    }

    private void run(final Job job) throws IOException {
        this.progressMonitor.reset();
        this.progressMonitor.message = "";
        this.progressMonitor.finished = false;
        this.progressMonitor.cancelAllTasks = false;
        this.progressMonitor.exception = null;
        this.progressMonitor.state = 1;
        if (!this.runInThread) {
            try {
                job.work();
            } finally {
                this.progressMonitor.state = 0;
                this.progressMonitor.finished = true;
            }
            return;
        }
        new Thread("Zip4j") {
            @Override
            public void run() {
                try {
                    job.work();
                } catch (IOException e) {
                    e.printStackTrace();
                    progressMonitor.exception = e;
                } finally {
                    progressMonitor.state = 0;
                    progressMonitor.finished = true;
                }
            }
        }.start();
    }

    private String entryName(File file, File base) {
        String path = file.getAbsolutePath();
        String basePath = base == null ? "" : base.getAbsolutePath();
        String name = path.startsWith(basePath) ? path.substring(basePath.length()) : file.getName();
        while (name.startsWith(File.separator)) {
            name = name.substring(1);
        }
        name = name.replace(File.separatorChar, '/');
        if (file.isDirectory() && name.length() > 0) {
            name = name + "/";
        }
        return name;
    }

    /**
     * Writes the archive again: its entries except the one named skipName, then the files given.
     * The new archive replaces the old one only when it was written whole.
     */
    private void rewrite(String skipName, ArrayList<File> files, File base, ZipParameters parameters) throws IOException {
        long total = 0;
        for (File added : files) {
            total += added.isFile() ? added.length() : 0;
        }
        this.progressMonitor.totalBytes = total;
        File parent = this.file.getAbsoluteFile().getParentFile();
        if (parent != null) {
            parent.mkdirs();
        }
        File temp = new File(this.file.getAbsolutePath() + ".tmp");
        ZipOutputStream out = new ZipOutputStream(new BufferedOutputStream(new FileOutputStream(temp)));
        boolean written = false;
        try {
            if (parameters != null) {
                // Method 0 (stored) writes the data uncompressed.
                out.setLevel(parameters.compressionMethod == 0 ? 0 : parameters.compressionLevel);
            }
            if (this.file.exists()) {
                ZipFile zip = new ZipFile(this.file);
                try {
                    Enumeration<? extends ZipEntry> entries = zip.entries();
                    while (entries.hasMoreElements()) {
                        ZipEntry entry = entries.nextElement();
                        if (entry.getName().equals(skipName)) {
                            continue;
                        }
                        ZipEntry copy = new ZipEntry(entry.getName());
                        copy.setTime(entry.getTime());
                        copy.setComment(entry.getComment());
                        out.putNextEntry(copy);
                        InputStream in = zip.getInputStream(entry);
                        try {
                            copy(in, out, false);
                        } finally {
                            in.close();
                        }
                        out.closeEntry();
                    }
                } finally {
                    zip.close();
                }
            }
            for (File added : files) {
                if (this.progressMonitor.cancelAllTasks) {
                    break;
                }
                String name = entryName(added, base);
                if (name.length() == 0) {
                    continue;
                }
                this.progressMonitor.message = added.getAbsolutePath();
                ZipEntry entry = new ZipEntry(name);
                entry.setTime(added.lastModified());
                if (added.isDirectory()) {
                    out.putNextEntry(entry);
                    out.closeEntry();
                    continue;
                }
                boolean encrypt = parameters.encryptFiles && this.passwordFor(parameters) != null;
                if (encrypt) {
                    entry.setComment(ENCRYPTED_COMMENT);
                }
                out.putNextEntry(entry);
                InputStream in = new BufferedInputStream(new FileInputStream(added));
                try {
                    if (encrypt) {
                        OutputStream encrypted = encryptingStream(out, this.passwordFor(parameters));
                        copy(in, encrypted, true);
                        encrypted.close();
                    } else {
                        copy(in, out, true);
                    }
                } finally {
                    in.close();
                }
                out.closeEntry();
            }
            written = !this.progressMonitor.cancelAllTasks;
        } finally {
            try {
                out.close();
            } catch (IOException e) {
                written = false;
            }
        }
        if (!written) {
            temp.delete();
            return;
        }
        if (this.file.exists() && !this.file.delete()) {
            temp.delete();
            throw new IOException("cannot replace " + this.file);
        }
        if (!temp.renameTo(this.file)) {
            throw new IOException("cannot write " + this.file);
        }
    }

    private char[] passwordFor(ZipParameters parameters) {
        return parameters.password != null ? parameters.password : this.password;
    }

    /**
     * Writes the entries named name (every entry when name is null) under destPath. An entry whose
     * name would lead out of destPath stops the work with an IOException.
     */
    private void extract(String name, String destPath, boolean track) throws IOException {
        ZipFile zip = new ZipFile(this.file);
        try {
            ArrayList<ZipEntry> chosen = new ArrayList<>();
            long total = 0;
            Enumeration<? extends ZipEntry> entries = zip.entries();
            while (entries.hasMoreElements()) {
                ZipEntry entry = entries.nextElement();
                if (name == null || entry.getName().equals(name)) {
                    chosen.add(entry);
                    total += Math.max(entry.getSize(), 0);
                }
            }
            if (chosen.isEmpty()) {
                throw new IOException("no such entry: " + name);
            }
            if (track) {
                this.progressMonitor.totalBytes = total;
            }
            File root = new File(destPath);
            for (ZipEntry entry : chosen) {
                if (track && this.progressMonitor.cancelAllTasks) {
                    return;
                }
                File out = new File(root, entry.getName());
                if (!out.getCanonicalPath().startsWith(root.getCanonicalPath() + File.separator)) {
                    throw new IOException("entry is outside the destination: " + entry.getName());
                }
                if (track) {
                    this.progressMonitor.message = entry.getName();
                }
                if (entry.isDirectory()) {
                    out.mkdirs();
                    continue;
                }
                out.getParentFile().mkdirs();
                InputStream in = zip.getInputStream(entry);
                if (isEncrypted(entry)) {
                    in = decryptingStream(in);
                }
                OutputStream target = new BufferedOutputStream(new FileOutputStream(out));
                try {
                    copy(in, target, track);
                } finally {
                    target.close();
                    in.close();
                }
            }
        } finally {
            zip.close();
        }
    }

    private void copy(InputStream in, OutputStream out, boolean track) throws IOException {
        byte[] buffer = new byte[8192];
        int read;
        while ((read = in.read(buffer)) > 0) {
            out.write(buffer, 0, read);
            if (track) {
                this.progressMonitor.addProgress(read);
                if (this.progressMonitor.cancelAllTasks) {
                    return;
                }
            }
        }
    }

    /**
     * 32 key bytes followed by the 2 password check bytes.
     */
    private static byte[] deriveKey(char[] password, byte[] salt) throws IOException {
        try {
            SecretKeyFactory factory = SecretKeyFactory.getInstance("PBKDF2WithHmacSHA256");
            PBEKeySpec spec = new PBEKeySpec(password, salt, KEY_ITERATIONS, (32 + CHECK_LENGTH) * 8);
            return factory.generateSecret(spec).getEncoded();
        } catch (GeneralSecurityException e) {
            throw new IOException(e);
        }
    }

    private static Cipher cipher(int mode, byte[] keyBytes, byte[] iv) throws IOException {
        try {
            Cipher cipher = Cipher.getInstance("AES/CTR/NoPadding");
            cipher.init(mode, new SecretKeySpec(keyBytes, 0, 32, "AES"), new IvParameterSpec(iv));
            return cipher;
        } catch (GeneralSecurityException e) {
            throw new IOException(e);
        }
    }

    private static OutputStream encryptingStream(OutputStream out, char[] password) throws IOException {
        SecureRandom random = new SecureRandom();
        byte[] salt = new byte[SALT_LENGTH];
        random.nextBytes(salt);
        byte[] iv = new byte[IV_LENGTH];
        random.nextBytes(iv);
        byte[] key = deriveKey(password, salt);
        out.write(salt);
        out.write(key, 32, CHECK_LENGTH);
        out.write(iv);
        // The entry stays open after the cipher stream is closed.
        OutputStream unclosable = new java.io.FilterOutputStream(out) {
            @Override
            public void write(byte[] b, int off, int len) throws IOException {
                out.write(b, off, len);
            }

            @Override
            public void close() throws IOException {
                flush();
            }
        };
        return new CipherOutputStream(unclosable, cipher(Cipher.ENCRYPT_MODE, key, iv));
    }

    private InputStream decryptingStream(InputStream in) throws IOException {
        if (this.password == null) {
            throw new IOException("Wrong Password");
        }
        byte[] header = new byte[HEADER_LENGTH];
        int read = 0;
        while (read < HEADER_LENGTH) {
            int n = in.read(header, read, HEADER_LENGTH - read);
            if (n < 0) {
                throw new IOException("encrypted entry is cut short");
            }
            read += n;
        }
        byte[] salt = Arrays.copyOfRange(header, 0, SALT_LENGTH);
        byte[] key = deriveKey(this.password, salt);
        if (key[32] != header[SALT_LENGTH] || key[33] != header[SALT_LENGTH + 1]) {
            throw new IOException("Wrong Password");
        }
        byte[] iv = Arrays.copyOfRange(header, SALT_LENGTH + CHECK_LENGTH, HEADER_LENGTH);
        return new CipherInputStream(in, cipher(Cipher.DECRYPT_MODE, key, iv));
    }
}
