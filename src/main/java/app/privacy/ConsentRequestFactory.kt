package app.privacy

import android.app.Activity
import com.google.android.ump.ConsentRequestParameters

/**
 * The parameters of the settings screen's consent information request.
 */
object ConsentRequestFactory {
    @Suppress("UNUSED_PARAMETER")
    fun createParameters(activity: Activity): ConsentRequestParameters = ConsentRequestParameters.Builder().build()
}
