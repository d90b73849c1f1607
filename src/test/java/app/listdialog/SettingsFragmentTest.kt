package app.listdialog

import android.graphics.drawable.ColorDrawable
import android.os.Looper
import android.view.View
import androidx.preference.Preference
import androidx.recyclerview.widget.RecyclerView
import app.counters2.CounterViewHolder3
import de.oblazo.strichliste.MainActivity
import de.oblazo.strichliste.PreferencesActivity
import de.oblazo.strichliste.R
import de.oblazo.strichliste.models.Counter
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class SettingsFragmentTest {

    @Test
    fun switchesOfTheSettingsScreenShowOnTheCounterScreenItRestarts() {
        val settings = Robolectric.buildActivity(PreferencesActivity::class.java).setup().get()
        val fragment = settings.supportFragmentManager.findFragmentById(R.id.preferences_container) as SettingsFragment
        for (key in listOf("pref_minus_hidden", "pref_total_hidden", settings.getString(R.string.pref_display_theme))) {
            fragment.findPreference<Preference>(key)!!.performClick()
        }

        // The theme switch restarts the main screen.
        assertTrue(settings.isFinishing)
        val restart = shadowOf(settings).nextStartedActivity
        assertEquals(MainActivity::class.java.name, restart.component!!.className)
        val main = Robolectric.buildActivity(MainActivity::class.java, restart).setup().get()
        shadowOf(Looper.getMainLooper()).idle()

        // The first sample list: a counter list with one counter
        val card = main.requireViewById<RecyclerView>(R.id.counter_recycler).findViewHolderForAdapterPosition(0) as CounterViewHolder3
        assertEquals(View.INVISIBLE, card.minusButton.visibility)
        assertEquals(View.VISIBLE, card.plusButton.visibility)
        assertEquals(Counter.defaultCounterColorDark, card.titleView.currentTextColor)
        assertEquals(Counter.defaultBackgroundColorDark, (card.cardView.background as ColorDrawable).color)
        assertEquals(View.INVISIBLE, main.requireViewById<View>(R.id.tvSum).visibility)
    }
}
