/*
 * Registers the boolean flag measurement.client.string_reader, default true, through a factory
 * built on the measurement URI.
 */
package unnamed;

public final class ClientStringFlags implements ClientStringConfig {
	public static final BooleanFlag stringReaderFlag;

	static {
		FlagFactory phenotypeFlagFactory = new FlagFactory(PhenotypeUris.getMeasurementUri());
		stringReaderFlag = phenotypeFlagFactory.createBooleanFlag("measurement.client.string_reader", true);
	}

}
