package unnamed;

/**
 * Lớp lắng nghe biến cố khi mua hàng.
 */
public final class PurchaseListener {
    public final LicenseFragment host;

    public PurchaseListener(final LicenseFragment fragment) {
        host = fragment;
    }

    public void onPurchaseError(final IabResult result) {
        // Nothing is done once the billing helper has been released.
        if (host.billingHelper == null) {
            return;
        }

        // A response code of 0 means the purchase succeeded.
        final boolean success = result.response == 0;

        // Trường hợp thành công không được xử lý ở đây
        if (success) {
            throw null;
        }

        host.logError("Error purchasing: " + result);
        // Turns off the loading state so the screen can be used again after the error.
        host.setLoading(false);
    }
}
