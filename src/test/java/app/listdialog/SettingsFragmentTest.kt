/*
 * Exercises the settings screen in PreferencesActivity. Switch clicks carry over to the restarted
 * main screen. The privacy entry shows after the consent check at start. The licences entry opens
 * a library list headed by the app version. A palette colour picked with a purchased SKU colours
 * the toolbar and status bar. Screens are built with Robolectric, and each started activity is
 * taken from the shadow's nextStartedActivity.
 */
package app.listdialog

import android.graphics.drawable.ColorDrawable
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.preference.Preference
import androidx.recyclerview.widget.RecyclerView
import app.counters2.CounterViewHolder
import com.android.billingclient.api.BillingClient
import com.mikepenz.aboutlibraries.ui.LibsActivity
import de.oblazo.strichliste.MainActivity
import de.oblazo.strichliste.PreferencesActivity
import de.oblazo.strichliste.R
import de.oblazo.strichliste.models.Counter
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class SettingsFragmentTest {
    /**
     * Clears the purchased SKU so the palette test's purchase does not carry over into other
     * tests.
     */
    @After
    fun clearPurchase() = BillingClient.setPurchasedSkuForTesting(null)

    @Test
    fun switchesOfTheSettingsScreenShowOnTheCounterScreenItRestarts() {
        val settings = Robolectric.buildActivity(PreferencesActivity::class.java).setup().get()
        val fragment = settings.supportFragmentManager.findFragmentById(R.id.preferences_container) as SettingsFragment
        // Clicks the two hiding switches, then the dark theme switch; the order matters because
        // the theme switch is the one that ends the screen.
        for (key in listOf("pref_minus_hidden", "pref_total_hidden", settings.getString(R.string.pref_display_theme))) {
            fragment.findPreference<Preference>(key)!!.performClick()
        }

        // The theme switch restarts the main screen.
        assertTrue(settings.isFinishing)
        // The restart intent is taken from the finishing settings activity and then used to build
        // a new main screen.
        val restart = shadowOf(settings).nextStartedActivity
        assertEquals(MainActivity::class.java.name, restart.component!!.className)
        val main = Robolectric.buildActivity(MainActivity::class.java, restart).setup().get()
        shadowOf(Looper.getMainLooper()).idle()

        // The first sample list: a counter list with one counter
        val card = main.requireViewById<RecyclerView>(R.id.counter_recycler).findViewHolderForAdapterPosition(0) as CounterViewHolder
        // The hidden minus button stays INVISIBLE rather than GONE, so the card keeps its layout.
        assertEquals(View.INVISIBLE, card.minusButton.visibility)
        assertEquals(View.VISIBLE, card.plusButton.visibility)
        // The theme switch gives the card the dark default title and background colours.
        assertEquals(Counter.defaultCounterColorDark, card.titleView.currentTextColor)
        assertEquals(Counter.defaultBackgroundColorDark, (card.cardView.background as ColorDrawable).color)
        // The minus and total switches hide the sum line as well as the minus button.
        assertEquals(View.INVISIBLE, main.requireViewById<View>(R.id.tvSum).visibility)
    }

    private fun openSettings(): SettingsFragment {
        val settings = Robolectric.buildActivity(PreferencesActivity::class.java).setup().get()
        return settings.supportFragmentManager.findFragmentById(R.id.preferences_container) as SettingsFragment
    }

    @Test
    fun theConsentAskedAtStartShowsThePrivacyEntryWhoseFormFailsWithTheErrorDialog() {
        // Starting the main screen first runs the consent check that makes the privacy entry
        // visible.
        Robolectric.buildActivity(MainActivity::class.java).setup()
        val fragment = openSettings()
        val privacy = fragment.findPreference<Preference>(fragment.getString(R.string.pref_privacy_settings))!!
        assertTrue(privacy.isVisible)
        privacy.performClick()
        // Tapping the entry opens the consent form, which fails here, and the error dialog's
        // message is read from the alert.
        val message = (ShadowDialog.getLatestDialog() as AlertDialog).requireViewById<TextView>(android.R.id.message)
        assertEquals(fragment.getString(R.string.consent_error_dialog_message), message.text.toString())
    }

    @Test
    fun theLicencesScreenListsTheLibrariesUnderTheAppsVersion() {
        val fragment = openSettings()
        fragment.findPreference<Preference>(fragment.getString(R.string.pref_licences))!!.performClick()
        val licences = Robolectric.buildActivity(LibsActivity::class.java, shadowOf(fragment.requireActivity()).nextStartedActivity).setup().get()
        val recycler = licences.requireViewById<RecyclerView>(com.mikepenz.aboutlibraries.R.id.cardListView)
        // Polls up to 300 rounds, idling and sleeping 20 ms each, until the list holds more than
        // its header row.
        repeat(300) { if (recycler.adapter!!.itemCount <= 1) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(20) } }
        // Measuring and laying out the recycler creates the view holders that
        // findViewHolderForAdapterPosition reads.
        recycler.measure(0, 0)
        recycler.layout(0, 0, 1080, 5000)
        val header = recycler.findViewHolderForAdapterPosition(0)!!.itemView
        // The header's version text ends with the version name and then the version code in
        // brackets.
        assertTrue(header.requireViewById<TextView>(com.mikepenz.aboutlibraries.R.id.aboutVersion).text.endsWith(" 1.0 (1)"))
        assertTrue(recycler.adapter!!.itemCount > 10)
    }

    @Test
    fun aPaletteColourPickedWithAPurchasedTierShowsOnTheBarsAfterTheRestart() {
        // A purchased SKU is set before the main screen starts, so the palette is unlocked.
        BillingClient.setPurchasedSkuForTesting("ads_free_tally_list")
        Robolectric.buildActivity(MainActivity::class.java).setup()
        shadowOf(Looper.getMainLooper()).idle() // the purchase is kept
        val fragment = openSettings()
        fragment.findPreference<Preference>(fragment.getString(R.string.pref_theme_palette))!!.performClick()
        val primary = ShadowDialog.getLatestDialog().requireViewById<ViewGroup>(R.id.theme_color_palette_dark)
        primary.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY), 0) // lays its colours out
        // Taps the fourth touchable colour of the dark palette; picking a colour starts the main
        // screen again.
        primary.touchables[3].performClick()

        val main = Robolectric.buildActivity(MainActivity::class.java, shadowOf(fragment.requireActivity()).nextStartedActivity).setup().get()
        // The value of the fourth colour, which both the toolbar background and the status bar
        // must show.
        val pink = 0xFFE91E63.toInt()
        assertEquals(listOf(pink, pink), listOf((main.binding.toolbar.background as ColorDrawable).color, main.window.statusBarColor))
    }
}
