package unnamed;

import java.util.List;

/** A finished purchase on its way to being used up: the listener that asked for it, and the purchases. */
public final class RenewState {
    public final PurchaseListener listener;
    public final List<PurchaseInfo> purchases;

    public RenewState(PurchaseListener listener, List<PurchaseInfo> purchases) {
        this.listener = listener;
        this.purchases = purchases;
    }
}
