package unnamed;

/**
 * Reads vCard 3.0 and 4.0 the same way as 2.1; only the accepted versions differ.
 */
public final class VcardParserV2 extends VcardParserV1 {
    public VcardParserV2() {
        super(null);
    }

    @Override
    public final boolean acceptsVersion(String version) {
        return "3.0".equals(version) || "4.0".equals(version);
    }
}
