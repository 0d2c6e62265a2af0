package com.braverex.standin;

import android.app.Activity;

import java.util.ArrayList;

import unnamed.IabResult;
import unnamed.PurchaseInfo;
import unnamed.PurchaseListener;
import unnamed.RenewState;
import unnamed.RenewSuccessRunnable;

/**
 * Stand-in for the in-app billing service (Google Play's), which a JVM doesn't have. It takes no
 * payment: every purchase ends unpaid (response 1). Only a test's own call to pay() hands it one
 * paid purchase, which the next purchase then uses up.
 */
public final class BillingStandIn {
    private static PurchaseInfo paid;

    /** For a test only: the next purchase is this one, paid. */
    public static void pay(PurchaseInfo purchase) {
        paid = purchase;
    }

    public void startPurchase(Activity activity, PurchaseListener listener, String payload) {
        PurchaseInfo purchase = paid;
        paid = null;
        if (purchase == null) {
            listener.onPurchaseError(new IabResult(1, "Not paid"));
            return;
        }
        ArrayList<PurchaseInfo> purchases = new ArrayList<PurchaseInfo>();
        purchases.add(purchase);
        ArrayList<IabResult> results = new ArrayList<IabResult>();
        results.add(new IabResult(0, "Used up " + purchase.productId));
        activity.runOnUiThread(new RenewSuccessRunnable(new RenewState(listener, purchases), results));
    }
}
