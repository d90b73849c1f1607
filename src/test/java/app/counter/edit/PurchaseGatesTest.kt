/*
 * Checks which purchases unlock the paid features. setPurchasedSkuForTesting decides what a
 * purchase query reports, and each case is checked two ways: containsTallySku on the whole list,
 * and getTallySkus against the single SKU of the first purchase.
 */
package app.counter.edit

import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.Purchase
import org.junit.After
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

/** The purchase gates: only an owned purchase of one of the app's SKUs opens them. */
class PurchaseGatesTest {
    /**
     * Resets the purchased SKU after each test, so the next test's first query again reports no
     * purchase, as the opening assertion needs.
     */
    @After
    fun clearPurchase() = BillingClient.setPurchasedSkuForTesting(null)

    /**
     * This reads the callback's list only if queryPurchasesAsync calls back before returning; a
     * later callback would leave the empty list in place.
     */
    private fun ownedPurchases(): List<Purchase> {
        var owned: List<Purchase> = emptyList()
        BillingClient.newBuilder(null).build()
            .queryPurchasesAsync(BillingClient.SkuType.INAPP) { _, purchases -> owned = purchases }
        return owned
    }

    @Test
    fun onlyAPurchasedTallySkuOpensTheGates() {
        assertTrue(ownedPurchases().isEmpty())

        BillingClient.setPurchasedSkuForTesting("premium_plus_tally")
        assertTrue(ownedPurchases().containsTallySku())
        assertTrue(getTallySkus().contains(ownedPurchases().first().skus.single()))

        BillingClient.setPurchasedSkuForTesting("remove_ads_other_app")
        assertFalse(ownedPurchases().containsTallySku())
        assertFalse(getTallySkus().contains(ownedPurchases().first().skus.single()))
    }
}
