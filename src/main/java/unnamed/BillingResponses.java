package unnamed;

/** Names of the in-app billing service's response codes, for the messages of IabResult. */
public final class BillingResponses {
    private static final String[] NAMES = ("0:OK/1:User Canceled/2:Unknown/3:Billing Unavailable/"
            + "4:Item unavailable/5:Developer Error/6:Error/7:Item Already Owned/8:Item not owned").split("/");

    private BillingResponses() {
    }

    public static String describe(int code) {
        return code >= 0 && code < NAMES.length ? NAMES[code] : code + ":Unknown";
    }
}
