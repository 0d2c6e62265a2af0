package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.braverex.mobile.bms.batman.common.AntiTheftMessage;

/**
 * Parcel creator of the anti-theft SMS record; kind 3 is the AntiTheftMessage kind.
 */
public final class AntiTheftMessageCreator implements Parcelable.Creator<AntiTheftMessage> {
    public final int kind;

    public AntiTheftMessageCreator(int kind) {
        this.kind = kind;
    }

    @Override
    public final AntiTheftMessage createFromParcel(Parcel source) {
        return new AntiTheftMessage(source);
    }

    @Override
    public final AntiTheftMessage[] newArray(int size) {
        return new AntiTheftMessage[size];
    }
}
