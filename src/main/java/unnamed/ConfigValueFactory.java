/*
 * Supplies two values. getValue reads a long flag through LongFlag.FLAG and narrows it to int. get
 * returns a new ClockSource built with 0 on every call.
 */
package unnamed;

import java.util.List;

public final class ConfigValueFactory implements ValueSource, ValueSupplier2 {

    public static final ConfigValueFactory instance = new ConfigValueFactory();
    public static final ConfigValueFactory secondInstance = new ConfigValueFactory();

    @Override public Object getValue() {
        List list = ConfigList.values;
        FlagGroup flagGroup = (FlagGroup) ProtoRegistry.instance.getValue();
        LongFlag longFlag = (LongFlag) flagGroup;
        Long c = (Long)LongFlag.FLAG.read();
        long l = c.longValue();
        // The cast keeps only the low 32 bits, so 4294967297 becomes 1.
        return (int)l;
    }

    @Override
    public Object get() {
        return new ClockSource(0);
    }

}
