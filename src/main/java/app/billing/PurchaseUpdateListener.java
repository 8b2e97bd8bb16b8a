/*
 * The purchase-update listener given to the BillingClient builder in BillingController.b().
 */
package app.billing;

import com.android.billingclient.api.PurchasesUpdatedListener;

public final class PurchaseUpdateListener implements PurchasesUpdatedListener {
}
