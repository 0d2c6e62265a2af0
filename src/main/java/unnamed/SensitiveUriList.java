package unnamed;

import java.util.ArrayList;

/** A list of media addresses, as serializeUriList and deserializeUriList read and write it. */
public final class SensitiveUriList {
    public final ArrayList<SensitiveUri> items = new ArrayList<>();
}
