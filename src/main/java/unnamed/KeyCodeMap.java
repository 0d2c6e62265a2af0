/*
 * Fills KEY_MAP with the numbers 1 to 7 at fixed positions, in an array as long as
 * AppUtils.VALUES. Every other position stays 0.
 */
package unnamed;

public abstract class KeyCodeMap {
	public static final int[] KEY_MAP;

	static {
		// VALUES needs at least seven entries, because a shorter array makes the stores below
		// throw ArrayIndexOutOfBoundsException, which none of the catches handle.
		int[] map = new int[((int[]) AppUtils.VALUES.clone()).length];
		try {
			map[3] = 1;
		} catch (NoSuchFieldError e0) {
		}
		try {
			map[4] = 2;
		} catch (NoSuchFieldError e) {
		}
		try {
			map[2] = 3;
		} catch (NoSuchFieldError e2) {
		}
		try {
			map[5] = 4;
		} catch (NoSuchFieldError e3) {
		}
		try {
			map[6] = 5;
		} catch (NoSuchFieldError e4) {
		}
		try {
			map[0] = 6;
		} catch (NoSuchFieldError e5) {
		}
		try {
			map[1] = 7;
		} catch (NoSuchFieldError e6) {
		}
		KEY_MAP = map;
	}
}
