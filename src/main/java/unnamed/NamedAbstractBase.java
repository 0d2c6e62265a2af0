/*
 * Abstract subclass that only passes its string to the NamedBase constructor.
 */
package unnamed;

public abstract class NamedAbstractBase extends NamedBase
{
    public NamedAbstractBase(final String s) {
        super(s);
    }
}
