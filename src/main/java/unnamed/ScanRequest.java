package unnamed;

/**
 * One package sent to the online scan: its name, the five permission flags, the MD5 of its APK
 * and the SHA-1 of each signature.
 */
public final class ScanRequest {
    public final String packageName;
    public final char[] permission;
    public final String md5;
    public final String[] signatures;

    public ScanRequest(String packageName, char[] permission, String md5, String[] signatures) {
        this.packageName = packageName;
        this.permission = permission;
        this.md5 = md5;
        this.signatures = signatures;
    }

    public final String getPackageName() {
        return packageName;
    }

    public final String[] getSignatures() {
        return signatures;
    }

    /**
     * The signature hashes joined with ";", in signature order.
     */
    public final String getSignature() {
        StringBuilder builder = new StringBuilder();
        for (int i = 0; i < signatures.length; i++) {
            if (i > 0) {
                builder.append(';');
            }
            builder.append(signatures[i]);
        }
        return builder.toString();
    }

    public final char[] getPermission() {
        return permission;
    }

    public final String getMd5() {
        return md5;
    }

    /**
     * Only packages not installed from the store reach the online scan, so the flag is always 0.
     */
    public final int getGgPlayFlag() {
        return 0;
    }
}
