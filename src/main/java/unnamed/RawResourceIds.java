package unnamed;

/**
 * Raw resource ids. Each field reads its value from the generated R by name.
 */
public abstract class RawResourceIds {
	public static int notify = R.raw.notify;
}
