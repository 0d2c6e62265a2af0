package unnamed;

import java.io.IOException;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * Prints the set fields of a message one per line as "field: value"; a nested message is printed
 * in braces, indented by two spaces, and strings are quoted.
 */
public final class FieldPrinter {

    public final void print(SmsRecordOrBuilder message, TextAppender generator) throws IOException {
        Iterator iterator = message.getAllFields().entrySet().iterator();
        while (iterator.hasNext()) {
            Map.Entry entry = (Map.Entry) iterator.next();
            Object value = entry.getValue();
            if (value instanceof List) {
                for (Object element : (List) value) {
                    printField(entry.getKey(), element, generator);
                }
            } else {
                printField(entry.getKey(), value, generator);
            }
        }
    }

    private void printField(Object field, Object value, TextAppender generator) throws IOException {
        generator.write(String.valueOf(field));
        if (value instanceof SmsRecordOrBuilder) {
            generator.write(" {\n");
            StringBuilder indent = (StringBuilder) generator.buffer;
            indent.append("  ");
            print((SmsRecordOrBuilder) value, generator);
            indent.setLength(indent.length() - 2);
            generator.write("}\n");
        } else if (value instanceof String) {
            generator.write(": \"" + value + "\"\n");
        } else if (value instanceof ByteString) {
            generator.write(": \"" + ((ByteString) value).toStringUtf8() + "\"\n");
        } else {
            generator.write(": " + value + "\n");
        }
    }
}
