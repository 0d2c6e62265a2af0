/*
 * Runtime exception for parcel read failures whose message adds the parcel's current data position
 * and total size to the caller's text.
 */
package unnamed;

import android.os.Parcel;

public final class ParcelReadException extends RuntimeException {
    private static final int MESSAGE_BUFFER_SIZE = 41;

    public ParcelReadException(String msg, Parcel parcel) {
        super(new StringBuilder(msg.length() + MESSAGE_BUFFER_SIZE).append(msg)
                .append(" Parcel: pos=").append(parcel.dataPosition()).append(" size=")
                .append(parcel.dataSize()).toString());
    }
}
