/*
 * Checks that Preferences reads what other writers store in the shared file Tally_Saved_Data_v2,
 * and that WidgetPrefs saves, loads and deletes widget settings by widget id. Every read builds a
 * new Preferences instance, so the values must come from storage and not from one instance's
 * memory.
 */
package app.preferences

import android.content.Context
import com.squareup.moshi.Moshi
import de.oblazo.strichliste.models.widget.WidgetData
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import prefs.WidgetPrefs

@RunWith(RobolectricTestRunner::class)
class PreferencesTest {
    private val context: Context = RuntimeEnvironment.getApplication()

    @Test
    fun settingsScreenChangesReachEveryReader() {
        val prefs = Preferences(context)
        // These are the defaults before anything is written: light mode, haptic feedback on, and
        // no purchased SKU.
        assertFalse(prefs.isDarkMode)
        assertTrue(prefs.isHapticFeedbackEnabled())
        assertNull(prefs.getPurchasedSku())

        // The settings screen writes this file under the keys of its pref_* strings.
        context.getSharedPreferences("Tally_Saved_Data_v2", Context.MODE_PRIVATE).edit()
            .putBoolean("pref_display_theme", true)
            .putBoolean("pref_minus_hidden", true)
            .commit()
        // The palette dialog stores through the injected instance; a screen's own instance reads it.
        prefs.setColor(0xFF3F51B5.toInt())

        // A new instance sees both the values written straight to the file and the colour set
        // through the other instance.
        val screen = Preferences(context)
        assertTrue(screen.isDarkMode)
        assertTrue(screen.isMinusButtonHidden())
        assertEquals(0xFF3F51B5.toInt(), screen.color)
    }

    @Test
    fun widgetConfigurationIsSavedLoadedAndDeleted() {
        val moshi = Moshi.Builder().build()
        // Widget id 7 is the key for saving, loading and deleting.
        val data = WidgetData(listId = "list", counterId = "counter", widgetId = 7, color = 0xFF00796B.toInt())

        WidgetPrefs.saveWidgetData(Preferences(context), data, moshi)

        assertEquals(data, WidgetPrefs.load(Preferences(context), 7, moshi))
        // An id that was never saved loads as null.
        assertNull(WidgetPrefs.load(Preferences(context), 8, moshi))
        WidgetPrefs.delete(Preferences(context), 7)
        assertNull(WidgetPrefs.load(Preferences(context), 7, moshi))
    }
}
