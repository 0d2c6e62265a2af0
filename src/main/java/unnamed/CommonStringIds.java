package unnamed;

/**
 * String resource ids. Each field reads its value from the generated R by name.
 */
public abstract class CommonStringIds {
	public static int datmua = R.string.datmua;
	public static int privatemode_tit = R.string.privatemode_tit;
}
