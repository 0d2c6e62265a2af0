package unnamed;

import org.xml.sax.Attributes;
import org.xml.sax.helpers.DefaultHandler;

import java.util.ArrayList;

/**
 * Reads a message backup (&lt;smses&gt; of &lt;sms&gt; elements, as BackupRunnable2 writes it)
 * into messages, in file order.
 */
public final class SmsXmlHandler extends DefaultHandler {

    /** One backed-up message; the body is still Base64. */
    public static final class Message {
        public String address;
        public StringBuilder body = new StringBuilder();
        public long date;
        public long person;
        public int type;
    }

    public final ArrayList messages = new ArrayList();

    private static long parseLong(String value) {
        try {
            return Long.parseLong(value);
        } catch (Exception e) {
            return 0L;
        }
    }

    @Override
    public final void startElement(String uri, String localName, String qName, Attributes attributes) {
        String name = localName != null && localName.length() > 0 ? localName : qName;
        if (!"sms".equals(name)) {
            return;
        }
        Message message = new Message();
        message.address = attributes.getValue("address");
        String body = attributes.getValue("body");
        if (body != null) {
            message.body.append(body);
        }
        message.date = parseLong(attributes.getValue("date"));
        message.person = parseLong(attributes.getValue("person"));
        message.type = (int) parseLong(attributes.getValue("type"));
        messages.add(message);
    }
}
