package unnamed;

/**
 * A private note as the note list shows it: its id, title and text (body and content are the
 * same text), and whether it is ticked.
 */
public final class NoteItem {
    public int id;
    public String title;
    public String content;
    public String body;
    public boolean selected;
    public boolean checked;
}
