package app.util

import android.content.Context
import app.preferences.Preferences
import de.oblazo.strichliste.R

/**
 * The app theme the settings ask for.
 */
@Suppress("UNUSED_PARAMETER")
fun getThemeStyle(context: Context, prefs: Preferences): Int =
    if (prefs.isDarkMode) R.style.AppTheme_Dark else R.style.AppTheme
