package unnamed;

/**
 * String resource ids. Each field reads its value from the generated R by name.
 */
public abstract class ModuleStrings {
	public static int pl_fingerprint_fail = R.string.pl_fingerprint_fail;
}
