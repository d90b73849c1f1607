/*
 * Returns ConsentRequestParameters built from an empty Builder, so every request uses the library
 * defaults; each call creates a new object.
 */
package app.privacy

import android.app.Activity
import com.google.android.ump.ConsentRequestParameters

/**
 * The parameters of the consent information requests of the main and the settings screen.
 */
object ConsentRequestFactory {
    @Suppress("UNUSED_PARAMETER")
    fun createParameters(activity: Activity): ConsentRequestParameters = ConsentRequestParameters.Builder().build()
}
