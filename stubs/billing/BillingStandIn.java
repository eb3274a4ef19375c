// Stand-in for the app store's billing service, which can't be had here. It answers unpaid: a
// purchase is never granted, unless test code sets purchaseGranted.
package billing;

import android.app.Activity;

public class BillingStandIn {

    /**
     * Only test code may set this. It stays false in the app, so no purchase is ever granted.
     */
    public static boolean purchaseGranted = false;

    public interface OnPurchaseResult {
        void onPurchaseResult(boolean purchased);
    }

    /**
     * Asks for the one-time purchase of productId and reports whether it was granted.
     */
    public static void purchase(Activity activity, String productId, OnPurchaseResult onPurchaseResult) {
        onPurchaseResult.onPurchaseResult(purchaseGranted);
    }
}
