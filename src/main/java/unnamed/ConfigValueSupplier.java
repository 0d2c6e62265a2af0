/*
 * Two shared instances act both as a Provider, handing out a new ClockSource(1) on each get, and
 * as a ValueSupplier2, returning longFlag narrowed to int.
 */
package unnamed;

import java.util.List;

public final class ConfigValueSupplier
  implements Provider, ValueSupplier2
{
  public static final ConfigValueSupplier PRIMARY = new ConfigValueSupplier();
  public static final ConfigValueSupplier SECONDARY = new ConfigValueSupplier();

  @Override
public final Object get()
  {
    return new ClockSource(1);
  }

  @Override
public final Object value()
  {
	  List entries = ConfigList.entries;
	  ProtoFlagValue protoFlagValue = (ProtoFlagValue) ProtoRegistry.supplier.value();
	  // getClass throws NullPointerException if the registry supplied null.
	  protoFlagValue.getClass();
    // Narrowing to int keeps only the low 32 bits of the long flag.
    return (int)((Long)ProtoFlagValue.longFlag.get()).longValue();
  }
}
