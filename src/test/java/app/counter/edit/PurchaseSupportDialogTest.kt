/*
 * Drives the upgrade dialog from a locked settings entry through tier choice, the purchase flow
 * and acknowledgement. openFromThePalette builds the settings screen once, taps the palette
 * preference and finds the dialog by its fragment tag. The first test checks the tier texts and a
 * cancelled purchase. The second sends purchases straight to onPurchasesUpdated and checks that
 * only the app's SKU is acknowledged.
 */
package app.counter.edit

import android.os.Looper
import android.view.View
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.TextView
import androidx.core.view.children
import androidx.preference.Preference
import app.listdialog.SettingsFragment
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.Purchase
import de.oblazo.strichliste.PreferencesActivity
import de.oblazo.strichliste.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNotSame
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLog
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class PurchaseSupportDialogTest {
    /**
     * Clears the purchased SKU so a purchase from one test cannot unlock the palette in the next.
     */
    @After
    fun clearPurchase() = BillingClient.setPurchasedSkuForTesting(null)

    private lateinit var settings: SettingsFragment

    /** Taps the theme colours on the settings screen, which a user without a purchase can't pick. */
    private fun openFromThePalette(): PurchaseSupportDialog {
        // Builds the settings activity on the first call only, so a second call reopens the dialog
        // from the same fragment.
        if (!::settings.isInitialized) {
            val activity = Robolectric.buildActivity(PreferencesActivity::class.java).setup().get()
            settings = activity.supportFragmentManager.findFragmentById(R.id.preferences_container) as SettingsFragment
        }
        palette().performClick()
        // Runs the queued fragment transaction so that findFragmentByTag can see the dialog.
        shadowOf(Looper.getMainLooper()).idle()
        return settings.parentFragmentManager.findFragmentByTag("purchase_support_dialog") as PurchaseSupportDialog
    }

    private fun palette() = settings.findPreference<Preference>(settings.getString(R.string.pref_theme_palette))!!

    private fun View.text(id: Int) = requireViewById<TextView>(id).text.toString()

    @Test
    fun theLockedPaletteOffersTheTiersAndAPurchaseEndsUnpaid() {
        val dialog = openFromThePalette()
        val view = dialog.requireView()
        val tiers = view.requireViewById<RadioGroup>(R.id.radio_group)
        // The radio group's children, in order, are the three tiers, with Standard checked and
        // priced first.
        assertEquals(listOf("Standard", "Plus", "Ultra"), tiers.children.map { (it as RadioButton).text.toString() }.toList())
        assertEquals(view.context.getString(R.string.title_theme_palette), view.text(R.id.tv_content))
        assertEquals(view.context.getString(R.string.tier_text_standard), view.text(R.id.product_price))

        (tiers.getChildAt(1) as RadioButton).performClick()
        // After the tap on the second tier (Plus), the headline, the footer item and the price all
        // switch to that tier.
        assertEquals("Plus: everything in Standard, and more", view.text(R.id.features_headline))
        assertEquals(View.VISIBLE, view.requireViewById<View>(R.id.premium_footer_item).visibility)
        assertEquals(view.context.getString(R.string.tier_text_plus), view.text(R.id.product_price))

        view.requireViewById<View>(R.id.btn_purchase).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // The flow opened with the tier's details and the buyer left it: no error, nothing paid.
        assertNull(ShadowToast.getLatestToast())
        // The cancelled flow shows up only in the dialog's log tag; no toast means the dialog did
        // not treat it as an error.
        assertTrue(ShadowLog.getLogsForTag("purchase_support_dialog").any { it.msg.contains("User canceled") })

        dialog.dismiss()
        assertNotNull(palette().icon)
        // Each tap on the palette builds a new dialog rather than showing the dismissed one again.
        assertNotSame(dialog, openFromThePalette())
    }

    @Test
    fun onlyAPurchaseOfTheAppsSkusIsAcknowledged() {
        val dialog = openFromThePalette()
        // A separate client, on the dialog's context, supplies the setup result and the purchases
        // that are fed to the dialog.
        val client = BillingClient.newBuilder(dialog.requireContext()).build()
        // ok is set in the setup callback; if startConnection did not call back synchronously,
        // reading it below would throw UninitializedPropertyAccessException.
        lateinit var ok: BillingResult
        client.startConnection(object : BillingClientStateListener {
            override fun onBillingSetupFinished(billingResult: BillingResult) {
                ok = billingResult
            }

            override fun onBillingServiceDisconnected() = Unit
        })
        // Sets the owned SKU, takes the one purchase the query reports, and hands it to the dialog
        // as if the billing library had reported it. It then idles the main looper so that any
        // acknowledgement work can run.
        fun bought(sku: String): Purchase {
            BillingClient.setPurchasedSkuForTesting(sku)
            lateinit var purchase: Purchase
            client.queryPurchasesAsync(BillingClient.SkuType.INAPP) { _, purchases -> purchase = purchases.single() }
            dialog.onPurchasesUpdated(ok, mutableListOf(purchase))
            shadowOf(Looper.getMainLooper()).idle()
            return purchase
        }

        // A purchase of another app's SKU stays unacknowledged, while the app's own SKU gets
        // acknowledged.
        assertFalse(bought("remove_ads_other_app").isAcknowledged)
        assertTrue(bought("premium_plus_tally").isAcknowledged)
    }
}
