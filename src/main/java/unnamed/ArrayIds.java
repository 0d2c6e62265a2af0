package unnamed;

/**
 * Array resource ids. Each field reads its value from the generated R by name.
 */
public abstract class ArrayIds {
	public static int languageArray = R.array.languageArray;
}
