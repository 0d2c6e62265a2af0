package unnamed;

/**
 * Raw resource ids. Each field reads its value from the generated R by name.
 */
public abstract class RawResources {
	public static int bkavbeep = R.raw.bkavbeep;
	public static int brand_names = R.raw.brand_names;
}
