package unnamed;

import android.content.Context;

import java.io.ByteArrayOutputStream;
import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.Map;

/**
 * Builds a contact (Entry) from each card of a vCard stream and hands it to entryHandlers. Values
 * arrive as read in sourceCharset; quoted-printable is decoded and the bytes are read again in the
 * property's CHARSET, or else in targetCharset. vcardType records the vCard flavour the stream was
 * read as.
 */
public final class VcardContactBuilder implements VcardHandler {

    /** One contact as read from a card. */
    public static final class Entry {
        public String displayName;
        public String familyName;
        public String givenName;
        public String organization;
        public String note;
        public final ArrayList phones = new ArrayList();
        public final ArrayList emails = new ArrayList();
        public final ArrayList addresses = new ArrayList();
    }

    public final Context context;
    public final String sourceCharset;
    public final String targetCharset;
    public final int vcardType;
    public Entry currentEntry;
    public EntryStack entryStack = new EntryStack(9);
    public final ArrayList<VcardUriCollector> entryHandlers = new ArrayList<>();

    public VcardContactBuilder(Context context, String sourceCharset, String targetCharset, int vcardType) {
        this.context = context;
        this.sourceCharset = sourceCharset != null ? sourceCharset : "iso-8859-1";
        this.targetCharset = targetCharset != null ? targetCharset : "UTF-8";
        this.vcardType = vcardType;
    }

    @Override
    public final void onEntryStart() {
        if (currentEntry != null) {
            entryStack.add(currentEntry);
        }
        currentEntry = new Entry();
    }

    @Override
    public final void onEntryEnd() {
        Entry done = currentEntry;
        currentEntry = entryStack.isEmpty() ? null : (Entry) entryStack.remove(entryStack.size() - 1);
        if (done != null) {
            for (VcardUriCollector handler : entryHandlers) {
                handler.onEntryCreated(done);
            }
        }
    }

    @Override
    public final void onProperty(String name, Map params, String value) {
        if (currentEntry == null) {
            return;
        }
        String text = decode(params, value);
        if (name.equals("FN")) {
            currentEntry.displayName = text;
        } else if (name.equals("N")) {
            String[] parts = text.split(";", -1);
            currentEntry.familyName = parts.length > 0 ? parts[0] : null;
            currentEntry.givenName = parts.length > 1 ? parts[1] : null;
        } else if (name.equals("TEL")) {
            currentEntry.phones.add(text);
        } else if (name.equals("EMAIL")) {
            currentEntry.emails.add(text);
        } else if (name.equals("ORG")) {
            currentEntry.organization = text.replace(';', ' ').trim();
        } else if (name.equals("NOTE")) {
            currentEntry.note = text;
        } else if (name.equals("ADR")) {
            currentEntry.addresses.add(text.replace(';', ' ').trim());
        }
    }

    private String decode(Map params, String value) {
        String encoding = (String) params.get("ENCODING");
        boolean quotedPrintable = params.containsKey("QUOTED-PRINTABLE")
                || (encoding != null && encoding.equalsIgnoreCase("QUOTED-PRINTABLE"));
        try {
            byte[] raw = value.getBytes(sourceCharset);
            if (quotedPrintable) {
                raw = decodeQuotedPrintable(raw);
            }
            String charset = (String) params.get("CHARSET");
            return new String(raw, charset != null ? charset : targetCharset);
        } catch (UnsupportedEncodingException e) {
            return value;
        }
    }

    private static byte[] decodeQuotedPrintable(byte[] raw) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        for (int i = 0; i < raw.length; i++) {
            byte b = raw[i];
            if (b == '=' && i + 2 < raw.length) {
                if (raw[i + 1] == '\r' && raw[i + 2] == '\n') {
                    i += 2;
                    continue;
                }
                int hi = Character.digit(raw[i + 1], 16);
                int lo = Character.digit(raw[i + 2], 16);
                if (hi >= 0 && lo >= 0) {
                    out.write((hi << 4) | lo);
                    i += 2;
                    continue;
                }
            }
            if (b == '=' && i == raw.length - 1) {
                continue;
            }
            out.write(b);
        }
        return out.toByteArray();
    }
}
