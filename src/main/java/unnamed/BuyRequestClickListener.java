/*
 * Handles clicks for BuyRequestActivity, choosing by the index fixed at construction. Index 0 and
 * any unknown index close the screen. Index 1 opens BuyBMSActivity with a "Start from" extra and
 * then closes. Index 2 opens the market page and then closes.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import com.braverex.license.BuyBMSActivity;
import com.braverex.license.BuyRequestActivity;

public final class BuyRequestClickListener implements View.OnClickListener {
    public final int index;
    public final BuyRequestActivity activity;

    @Override
    public final void onClick(View view) {
        Intent buyIntent;
        switch(this.index) {
            case 0:
                this.activity.finish();
                break;
            case 1:
                buyIntent = new Intent(this.activity, BuyBMSActivity.class);
                buyIntent.putExtra("Start from", "BuyRequestActivity");
                this.activity.startActivity(buyIntent);
                this.activity.finish();
                break;
            case 2:
                try {
                    // If opening the market page throws, the exception is dropped and finish is
                    // skipped, so the screen stays open.
                    AppUtils2.openMarketPage(this.activity);
                    this.activity.finish();
                } catch (Exception ignored) {
                }
                break;
            default:
                this.activity.finish();
        }

    }

    public BuyRequestClickListener(BuyRequestActivity activity, int index) {
        this.index = index;
        this.activity = activity;
    }
}
