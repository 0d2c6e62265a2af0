package unnamed;

import com.braverex.setup.KeyRequestActivity;

/**
 * Moves focus through the three key parts of the key request screen: once four characters are
 * typed, field 0 hands over to the second field and field 1 to the third.
 */
public final class KeyPartWatcher extends EnterKeyWatcher {
    public KeyPartWatcher(KeyRequestActivity activity, int fieldIndex) {
        super(fieldIndex == 0 ? activity.keyPart2Edit : activity.keyPart3Edit);
    }
}
