/*
 * Applies a billing result to LicenseFragment while the fragment's billing helper still exists. A
 * response of 0 shows the success dialog and marks the license as renewed and not expired. If the
 * prefs then read as renewed and not expired, the buy button is hidden (8 is View.GONE), and in
 * all cases loading ends.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

public final class RenewSuccessRunnable implements Runnable {

  public final RenewState holder;

  public final List items;

  @Override public final void run() {
    PurchaseListener presenter = (PurchaseListener) holder.listener;
    PurchaseInfo purchase = (PurchaseInfo) ((List) holder.purchases).get(0);
    // Both lists must hold an element at index 0, or get(0) throws.
    IabResult result = (IabResult) items.get(0);
    LicenseFragment activity = presenter.host;
    if (activity.billingHelper != null) {
      boolean isSuccess = result.response == 0;
      if (isSuccess) {
        activity.showDialog(activity.getString(StringIds2.renew_success));
        activity.prefs.setExperied(false);
        activity.prefs.setRenewedThailand(true);
      }
      if (!activity.prefs.getExperied(false) && activity.prefs.getRenewedThailand()) {
        activity.buyButton.setVisibility(8);
      }
      activity.setLoading(false);
    }
  }

  public RenewSuccessRunnable(RenewState holder2, ArrayList items2) {
    holder = holder2;
    items = items2;
  }
}
