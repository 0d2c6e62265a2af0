package unnamed;

import java.util.Map;

/**
 * Works out how a vCard stream was made: the first CHARSET parameter it names, and its source
 * (version): 1 for ordinary phones and address books, 2 for the Japanese carrier formats, whose
 * text is in SHIFT_JIS and which are known by their X- properties.
 */
public final class VcardCharsetInfo implements VcardHandler {
    public String charset;
    public int version = 1;

    @Override
    public final void onEntryStart() {
    }

    @Override
    public final void onProperty(String name, Map params, String value) {
        if (charset == null && params.containsKey("CHARSET")) {
            charset = (String) params.get("CHARSET");
        }
        if (name.startsWith("X-GNO") || name.startsWith("X-GN") || name.startsWith("X-REDUCTION")
                || name.startsWith("X-SD-") || name.startsWith("X-DCM-")) {
            version = 2;
        }
    }

    @Override
    public final void onEntryEnd() {
    }
}
