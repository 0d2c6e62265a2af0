/*
 * Holds four shared BooleanOptionWrapper constants, pairing either a null holder or
 * OptionHolder.DEFAULT with false or with true.
 */
package unnamed;

public abstract class CommonStates {
    public static final BooleanOptionWrapper NULL_DEFAULT = new BooleanOptionWrapper((OptionHolder)null, false);
    public static final BooleanOptionWrapper NULL_ENABLED = new BooleanOptionWrapper((OptionHolder)null, true);
    public static final BooleanOptionWrapper DEFAULT_STATE = new BooleanOptionWrapper(OptionHolder.DEFAULT, false);
    public static final BooleanOptionWrapper ENABLED_STATE = new BooleanOptionWrapper(OptionHolder.DEFAULT, true);
}
