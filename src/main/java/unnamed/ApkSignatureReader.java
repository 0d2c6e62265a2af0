package unnamed;

import java.io.InputStream;
import java.security.cert.Certificate;
import java.security.cert.CertificateFactory;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Enumeration;
import java.util.Iterator;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

/**
 * Reads the signing certificates of an APK file straight from its META-INF signature block,
 * without PackageManager.
 */
public final class ApkSignatureReader {

    /**
     * Returns each certificate of the first .RSA, .DSA or .EC block as lowercase hex of its DER
     * encoding, the same text Signature.toChars gives. An APK without a signature block gives an
     * empty array.
     */
    public static String[] readSignatures(String path) throws Exception {
        ArrayList<String> signatures = new ArrayList<String>();
        ZipFile zipFile = new ZipFile(path);
        try {
            Enumeration entries = zipFile.entries();
            while (entries.hasMoreElements() && signatures.isEmpty()) {
                ZipEntry entry = (ZipEntry) entries.nextElement();
                String name = entry.getName().toUpperCase();
                if (!name.startsWith("META-INF/")
                        || !(name.endsWith(".RSA") || name.endsWith(".DSA") || name.endsWith(".EC"))) {
                    continue;
                }
                InputStream in = zipFile.getInputStream(entry);
                try {
                    // The block is PKCS#7 signed data; the certificate factory reads its
                    // certificates.
                    Collection certificates = CertificateFactory.getInstance("X.509").generateCertificates(in);
                    Iterator iterator = certificates.iterator();
                    while (iterator.hasNext()) {
                        signatures.add(toHex(((Certificate) iterator.next()).getEncoded()));
                    }
                } finally {
                    in.close();
                }
            }
        } finally {
            zipFile.close();
        }
        return signatures.toArray(new String[signatures.size()]);
    }

    public static String toHex(byte[] data) {
        char[] chars = new char[data.length * 2];
        for (int i = 0; i < data.length; i++) {
            int high = (data[i] >> 4) & 15;
            int low = data[i] & 15;
            chars[i * 2] = (char) (high >= 10 ? 'a' + high - 10 : '0' + high);
            chars[i * 2 + 1] = (char) (low >= 10 ? 'a' + low - 10 : '0' + low);
        }
        return new String(chars);
    }
}
