/*
 * Builds a read-only view of a RawRecord. It copies the raw fields, renders the timestamp as text,
 * and for bodies that start with a marker prefix it Base64-decodes the rest.
 */
package unnamed;

import android.util.Base64;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public final class EncodedRecord {
    public final String encodedData;
    public final String decodedData;
    public final long id;
    public final String name;
    public final long size;
    public final int status;
    public final long timestamp;
    public final String timeText;
    public final int type;

    public EncodedRecord(RawRecord entity) {
        this.id = entity.id;
        this.type = entity.type;
        this.size = entity.threadId;
        this.name = entity.name;
        this.timestamp = entity.timestamp;
        this.encodedData = entity.encodedBody;
        this.status = entity.status;
        String timeText = "";

        // SimpleDateFormat uses the default locale and time zone here. Any exception leaves
        // timeText as the empty string.
        try {
            timeText = (new SimpleDateFormat("HH:mm:ss dd/MM/yyyy", Locale.getDefault())).format(new Date(this.timestamp));
        } catch (Exception ignored) {
        }
        this.timeText = timeText;

        String decodedData = "";
        String data = this.encodedData;
        // Null bodies, empty bodies and bodies without the four-character marker all give an empty
        // decodedData.
        if (data != null && data.length() != 0 && data.startsWith("b@s3")) {

            // substring(4) drops the marker, and flag 2 is Base64.NO_WRAP. The decoded bytes
            // become a String in the platform charset, and invalid Base64 throws
            // IllegalArgumentException out of the constructor.
            decodedData = new String(Base64.decode(data.substring(4), 2));
        }
        this.decodedData = decodedData;

    }
}
