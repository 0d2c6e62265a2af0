package unnamed;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

/**
 * Reads an APK file without installing it: the package name from its binary AndroidManifest.xml
 * (on construction), and the names of the classes in its dex files (parse).
 */
public final class ApkParser {
    public final File file;
    /** The manifest's package attribute, or null when the manifest does not give one. */
    public Object packageName;
    public final ArrayList<TextHolder2> entries = new ArrayList<>();

    public ApkParser(File file) throws IOException {
        this.file = file;
        ZipFile zip = new ZipFile(file);
        try {
            ZipEntry manifest = zip.getEntry("AndroidManifest.xml");
            if (manifest != null) {
                this.packageName = readPackageName(readAll(zip.getInputStream(manifest)));
            }
        } finally {
            zip.close();
        }
    }

    /** Collects the class names of every classesN.dex; returns this parser. */
    public final ApkParser parse() throws IOException {
        ZipFile zip = new ZipFile(this.file);
        try {
            Enumeration<? extends ZipEntry> all = zip.entries();
            while (all.hasMoreElements()) {
                ZipEntry entry = all.nextElement();
                String name = entry.getName();
                if (name.startsWith("classes") && name.endsWith(".dex") && name.indexOf('/') < 0) {
                    readClassNames(readAll(zip.getInputStream(entry)));
                }
            }
        } finally {
            zip.close();
        }
        return this;
    }

    public final ArrayList<TextHolder2> getEntries() {
        return this.entries;
    }

    private static byte[] readAll(InputStream in) throws IOException {
        try {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) != -1) {
                out.write(buffer, 0, n);
            }
            return out.toByteArray();
        } finally {
            in.close();
        }
    }

    /**
     * Dex header: type_ids at 0x44, class_defs (count 0x60, offset 0x64, 32 bytes each, class_idx
     * first). A type id points at a string id, which points at the descriptor ("Lcom/a/B;").
     */
    private void readClassNames(byte[] dex) {
        ByteBuffer buf = ByteBuffer.wrap(dex).order(ByteOrder.LITTLE_ENDIAN);
        int stringIdsOff = buf.getInt(0x3C);
        int typeIdsOff = buf.getInt(0x44);
        int classDefsSize = buf.getInt(0x60);
        int classDefsOff = buf.getInt(0x64);
        for (int i = 0; i < classDefsSize; i++) {
            int typeIdx = buf.getInt(classDefsOff + i * 32);
            int stringIdx = buf.getInt(typeIdsOff + typeIdx * 4);
            int dataOff = buf.getInt(stringIdsOff + stringIdx * 4);
            // Skips the uleb128 length; the text ends at a zero byte.
            int pos = dataOff;
            while ((dex[pos] & 0x80) != 0) {
                pos++;
            }
            pos++;
            int end = pos;
            while (dex[end] != 0) {
                end++;
            }
            String descriptor = new String(dex, pos, end - pos, StandardCharsets.UTF_8);
            if (descriptor.startsWith("L") && descriptor.endsWith(";")) {
                String className = descriptor.substring(1, descriptor.length() - 1).replace('/', '.');
                this.entries.add(new TextHolder2(new TextSource(className)));
            }
        }
    }

    /**
     * Binary XML: chunks of (type u16, header size u16, size u32). The string pool (type 1) comes
     * first; the first start tag (type 0x102) is the manifest, whose attributes are 20 bytes each
     * (namespace, name, raw value, typed value).
     */
    private static String readPackageName(byte[] xml) {
        ByteBuffer buf = ByteBuffer.wrap(xml).order(ByteOrder.LITTLE_ENDIAN);
        String[] strings = null;
        int pos = buf.getShort(2) & 0xFFFF;
        while (pos + 8 <= xml.length) {
            int type = buf.getShort(pos) & 0xFFFF;
            int size = buf.getInt(pos + 4);
            if (type == 0x0001) {
                strings = readStringPool(buf, pos);
            } else if (type == 0x0102 && strings != null) {
                int attrStart = buf.getShort(pos + 24) & 0xFFFF;
                int attrSize = buf.getShort(pos + 26) & 0xFFFF;
                int attrCount = buf.getShort(pos + 28) & 0xFFFF;
                int base = pos + 16 + attrStart;
                for (int i = 0; i < attrCount; i++) {
                    int attr = base + i * attrSize;
                    int name = buf.getInt(attr + 4);
                    int raw = buf.getInt(attr + 8);
                    if (name >= 0 && name < strings.length && "package".equals(strings[name]) && raw >= 0 && raw < strings.length) {
                        return strings[raw];
                    }
                }
                return null;
            }
            if (size <= 0) {
                break;
            }
            pos += size;
        }
        return null;
    }

    private static String[] readStringPool(ByteBuffer buf, int chunk) {
        int count = buf.getInt(chunk + 8);
        int flags = buf.getInt(chunk + 16);
        int stringsStart = buf.getInt(chunk + 20);
        boolean utf8 = (flags & 0x100) != 0;
        String[] strings = new String[count];
        for (int i = 0; i < count; i++) {
            int at = chunk + stringsStart + buf.getInt(chunk + 28 + i * 4);
            if (utf8) {
                // Character count, then byte count, each one byte or two when the high bit is set.
                at += (buf.get(at) & 0x80) != 0 ? 2 : 1;
                int length = buf.get(at) & 0xFF;
                if ((length & 0x80) != 0) {
                    length = ((length & 0x7F) << 8) | (buf.get(at + 1) & 0xFF);
                    at += 2;
                } else {
                    at += 1;
                }
                byte[] bytes = new byte[length];
                for (int j = 0; j < length; j++) {
                    bytes[j] = buf.get(at + j);
                }
                strings[i] = new String(bytes, StandardCharsets.UTF_8);
            } else {
                int length = buf.getShort(at) & 0xFFFF;
                if ((length & 0x8000) != 0) {
                    length = ((length & 0x7FFF) << 16) | (buf.getShort(at + 2) & 0xFFFF);
                    at += 4;
                } else {
                    at += 2;
                }
                char[] chars = new char[length];
                for (int j = 0; j < length; j++) {
                    chars[j] = buf.getChar(at + j * 2);
                }
                strings[i] = new String(chars);
            }
        }
        return strings;
    }
}
