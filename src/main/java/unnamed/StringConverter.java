/*
 * Converter that returns String inputs unchanged and any other input, null included, as null.
 */
package unnamed;

public final class StringConverter extends Converter
{

    @Override
    public final Object convert(Object s)
    {
        if(s instanceof String)
            return (String)s;
        else
            return null;
    }

    public StringConverter(FlagBuilder flagbuilder, String s, String s1)
    {
        super(flagbuilder, s, s1);
    }
}
