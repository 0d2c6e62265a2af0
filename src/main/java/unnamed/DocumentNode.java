package unnamed;

import android.content.ClipDescription;
import android.net.Uri;

import java.util.Set;

/**
 * A node with a payload, in several roles picked by kind: a link of a blocking queue (item,
 * prev, next), an element read from a document (name, data: its attributes), the settings of a
 * scheduler priority being built (kind 21: data are its flags, with delta and
 * maxAllowedDelay), or content a keyboard committed (kind 6: its URIs and description).
 */
public final class DocumentNode {
    public final int kind;
    public Object item;
    public DocumentNode prev;
    public DocumentNode next;
    public String name;
    public Object data;
    public long delta;
    public long maxAllowedDelay;
    public Uri contentUri;
    public ClipDescription description;
    public Uri linkUri;

    /** A queue link holding the item. */
    public DocumentNode(Object item) {
        this.kind = 0;
        this.item = item;
    }

    public DocumentNode(int kind) {
        this.kind = kind;
    }

    /** An element of a document with its attributes. */
    public DocumentNode(String name, Object attributes) {
        this.kind = 1;
        this.name = name;
        this.data = attributes;
    }

    /** Content committed from a keyboard. */
    public DocumentNode(Uri contentUri, ClipDescription description, Uri linkUri, int kind) {
        this.kind = kind;
        this.contentUri = contentUri;
        this.description = description;
        this.linkUri = linkUri;
    }

    public String getName() {
        return name;
    }

    /** The priority settings built so far. */
    public ConfigValue build() {
        if (data == null) {
            throw new IllegalStateException("Missing required properties: flags");
        }
        return new ConfigValue(delta, maxAllowedDelay, (Set) data);
    }
}
