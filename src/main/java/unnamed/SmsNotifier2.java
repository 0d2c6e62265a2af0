package unnamed;

import android.content.Context;

import java.io.BufferedReader;
import java.io.FileReader;
import java.io.IOException;

/**
 * Collects the apps' current remote connections from the kernel's socket tables and stores each
 * (uid, remote address) pair in the network monitor's iptable.
 */
public final class SmsNotifier2 {
    private static final String[] TABLES = { "/proc/net/tcp", "/proc/net/tcp6", "/proc/net/udp", "/proc/net/udp6" };

    public final Context context;

    public SmsNotifier2(Context context) {
        this.context = context;
    }

    /** Reads every table; a table that cannot be read is skipped. */
    public final void refresh() {
        AppDatabaseHelper.getIpHelper(this.context);
        for (String table : TABLES) {
            try {
                readTable(table);
            } catch (IOException e) {
                AppUtils.writeDebugLog("SmsNotifier2: " + e.getMessage());
            }
        }
    }

    /**
     * A line reads "sl local_address rem_address st tx:rx tr:when retrnsmt uid ..."; an address
     * is hex "IP:PORT", the IP in the kernel's byte order (the last 8 hex digits for IPv6, which
     * hold an IPv4-mapped address).
     */
    private void readTable(String path) throws IOException {
        BufferedReader reader = new BufferedReader(new FileReader(path));
        try {
            reader.readLine();
            String line;
            while ((line = reader.readLine()) != null) {
                String[] fields = line.trim().split("\\s+");
                if (fields.length < 8) {
                    continue;
                }
                String[] remote = fields[2].split(":");
                if (remote.length != 2) {
                    continue;
                }
                String ipHex = remote[0].length() > 8 ? remote[0].substring(remote[0].length() - 8) : remote[0];
                IpRecord record = new IpRecord(this.context, Integer.parseInt(fields[7]));
                record.remoteIp = (int) Long.parseLong(ipHex, 16);
                record.remotePort = Integer.parseInt(remote[1], 16);
                AppDatabaseHelper.saveIp(record);
            }
        } finally {
            reader.close();
        }
    }
}
