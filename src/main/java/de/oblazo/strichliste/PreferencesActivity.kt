/*
 * Shows the settings screen, themed from stored preferences, with a SettingsFragment placed in the
 * preferences container.
 */
package de.oblazo.strichliste

import android.os.Bundle
import javax.inject.Inject
import app.preferences.Preferences
import app.listdialog.SettingsFragment
import app.listdialog.BaseActivity
import app.util.getThemeStyle

class PreferencesActivity : BaseActivity() {
    @Inject
    lateinit var sharedPrefs: Preferences

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // setTheme comes before setContentView so that the inflated views use the chosen theme.
        setTheme(getThemeStyle(this, sharedPrefs))
        setContentView(de.oblazo.strichliste.R.layout.activity_preferences)
        supportFragmentManager.beginTransaction().replace(de.oblazo.strichliste.R.id.preferences_container, SettingsFragment()).commit()
    }

}
