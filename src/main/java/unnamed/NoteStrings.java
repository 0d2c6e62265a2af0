package unnamed;

/**
 * String resource ids. Each field reads its value from the generated R by name.
 */
public abstract class NoteStrings {
	public static int note_count_deleted = R.string.note_count_deleted;
}
