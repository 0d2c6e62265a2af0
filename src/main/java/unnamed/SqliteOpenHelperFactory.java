/*
 * Single-method factory that turns an OpenHelperConfiguration into an OpenHelper.
 */
package unnamed;

public interface SqliteOpenHelperFactory {
	public OpenHelper createLoader(OpenHelperConfiguration configuration);
}
