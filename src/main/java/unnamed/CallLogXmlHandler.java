package unnamed;

import org.xml.sax.Attributes;
import org.xml.sax.helpers.DefaultHandler;

import java.util.ArrayList;

/** Reads a call log backup XML into CallLogEntry objects, one per call element. */
public final class CallLogXmlHandler extends DefaultHandler {
    public final ArrayList entries = new ArrayList();
    private CallLogEntry current;
    private final StringBuilder text = new StringBuilder();

    @Override
    public void startElement(String uri, String localName, String qName, Attributes attributes) {
        String tag = localName == null || localName.isEmpty() ? qName : localName;
        text.setLength(0);
        if (CallLogTags.TAG_CALL.equals(tag)) {
            current = new CallLogEntry();
        }
    }

    @Override
    public void characters(char[] ch, int start, int length) {
        text.append(ch, start, length);
    }

    @Override
    public void endElement(String uri, String localName, String qName) {
        String tag = localName == null || localName.isEmpty() ? qName : localName;
        if (current == null) {
            return;
        }
        String value = text.toString().trim();
        try {
            if (CallLogTags.TAG_CALL.equals(tag)) {
                entries.add(current);
                current = null;
            } else if (CallLogTags.TAG_NUMBER.equals(tag)) {
                current.number = value;
            } else if (CallLogTags.TAG_DURATION.equals(tag)) {
                current.duration = Long.valueOf(value);
            } else if (CallLogTags.TAG_DATE.equals(tag)) {
                current.date = Long.valueOf(value);
            } else if (CallLogTags.TAG_NAME.equals(tag)) {
                current.name = value;
            } else if (CallLogTags.TAG_TYPE.equals(tag)) {
                current.type = Integer.valueOf(value);
            }
        } catch (NumberFormatException e) {
            // A malformed number leaves that field null.
        }
        text.setLength(0);
    }
}
