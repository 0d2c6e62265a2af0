/*
 * Supplies a ProtoFlagValue through a chain built in the constructor: a LongFlag wrapped in
 * MemoizingSupplier, then passed through Hashing.wrapSupplier. getValue forwards to that chain and
 * casts the result.
 */
package unnamed;

public final class ProtoRegistry implements ValueSupplier {

	public final ValueSupplier delegate;

	public static final ProtoRegistry INSTANCE = new ProtoRegistry();

	public ProtoRegistry() {
		LongFlag longFlagFactory = new LongFlag();
		var supplier = new MemoizingSupplier(longFlagFactory);
		ValueSupplier supplier1 = Hashing.wrapSupplier(supplier);
		delegate = (ValueSupplier) supplier1;
	}

	@Override
	public final Object getValue() {
		var instance = (ProtoFlagValue) delegate.getValue();
		return instance;
	}
}
