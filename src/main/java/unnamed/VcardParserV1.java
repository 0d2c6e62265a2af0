package unnamed;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.HashMap;

/**
 * Reads vCard 2.1. Lines are unfolded (a line that starts with a space or tab continues the one
 * before, and a quoted-printable value ending in '=' goes on in the next line), split into name,
 * parameters and value, and handed to the handler. A card of another version raises
 * VcardVersionException, so that the caller can try VcardParserV2.
 */
public class VcardParserV1 {
    public final VcardCharsetInfo charsetInfo;

    public VcardParserV1(VcardCharsetInfo charsetInfo) {
        this.charsetInfo = charsetInfo;
    }

    /** Whether this parser reads cards of the given VERSION value. */
    public boolean acceptsVersion(String version) {
        return "2.1".equals(version);
    }

    public final void parse(InputStream stream, String charset, VcardHandler handler)
            throws VcardBaseException {
        BufferedReader reader;
        try {
            reader = new BufferedReader(new InputStreamReader(stream, charset));
        } catch (IOException e) {
            throw new VcardIOException(e.getMessage());
        }
        try {
            String pending = null;
            String line;
            while (true) {
                line = reader.readLine();
                if (line != null && pending != null
                        && (line.startsWith(" ") || line.startsWith("\t"))) {
                    pending = pending + line.substring(1);
                    continue;
                }
                if (line != null && pending != null && pending.endsWith("=")
                        && pending.toUpperCase().contains("QUOTED-PRINTABLE")) {
                    pending = pending + "\r\n" + line;
                    continue;
                }
                if (pending != null) {
                    handleLine(pending, handler);
                }
                if (line == null) {
                    break;
                }
                pending = line.length() == 0 ? null : line;
            }
        } catch (IOException e) {
            throw new VcardIOException(e.getMessage());
        }
    }

    private void handleLine(String line, VcardHandler handler) throws VcardBaseException {
        int colon = line.indexOf(':');
        if (colon <= 0) {
            return;
        }
        String head = line.substring(0, colon);
        String value = line.substring(colon + 1);
        String[] parts = head.split(";");
        String name = parts[0].toUpperCase();
        // A group prefix (item1.TEL) is dropped.
        int dot = name.lastIndexOf('.');
        if (dot >= 0) {
            name = name.substring(dot + 1);
        }
        HashMap params = new HashMap();
        for (int i = 1; i < parts.length; i++) {
            int eq = parts[i].indexOf('=');
            if (eq < 0) {
                params.put(parts[i].toUpperCase(), "");
            } else {
                params.put(parts[i].substring(0, eq).toUpperCase(), parts[i].substring(eq + 1));
            }
        }
        if (name.equals("BEGIN") && value.trim().equalsIgnoreCase("VCARD")) {
            handler.onEntryStart();
        } else if (name.equals("END") && value.trim().equalsIgnoreCase("VCARD")) {
            handler.onEntryEnd();
        } else {
            if (name.equals("VERSION") && !acceptsVersion(value.trim())) {
                throw new VcardVersionException("vCard version " + value.trim());
            }
            if (charsetInfo != null) {
                charsetInfo.onProperty(name, params, value);
            }
            handler.onProperty(name, params, value);
        }
    }
}
