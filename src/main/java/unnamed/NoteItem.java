package unnamed;

/**
 * A private note as the note list shows it: its id, title and text, and whether it is ticked.
 */
public final class NoteItem {
    public int id;
    public String title;
    public String content;
    public boolean selected;
}
