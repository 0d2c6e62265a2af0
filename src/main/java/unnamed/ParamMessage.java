package unnamed;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.util.ArrayList;

/**
 * A stored set of measurement parameters: a timestamp and named entries. toByteArray gives the
 * form kept in the database: the timestamp, the entry count, then each entry's name, value type
 * (0 text, 1 whole, 2 decimal) and value.
 */
public final class ParamMessage {
    public long timestamp;
    public final ArrayList entries = new ArrayList();

    public static ParamBuilder newBuilder() {
        return new ParamBuilder(new ParamMessage());
    }

    public static void setTimestamp(long timestamp, ParamMessage message) {
        message.timestamp = timestamp;
    }

    public final ParamMessage copy() {
        ParamMessage copy = new ParamMessage();
        copy.timestamp = timestamp;
        copy.entries.addAll(entries);
        return copy;
    }

    public final byte[] toByteArray() {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        DataOutputStream out = new DataOutputStream(bytes);
        try {
            out.writeLong(timestamp);
            out.writeInt(entries.size());
            for (Object item : entries) {
                ParamEntry entry = (ParamEntry) item;
                out.writeUTF(entry.name == null ? "" : entry.name);
                if (entry.longValue != null) {
                    out.writeByte(1);
                    out.writeLong(entry.longValue);
                } else if (entry.doubleValue != null) {
                    out.writeByte(2);
                    out.writeDouble(entry.doubleValue);
                } else {
                    out.writeByte(0);
                    out.writeUTF(entry.stringValue == null ? "" : entry.stringValue);
                }
            }
            out.flush();
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        return bytes.toByteArray();
    }
}
