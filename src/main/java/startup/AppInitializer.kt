/*
 * Gathers start-up setup behind init, which passes the Application to Iconics.init.
 */
package startup

import android.app.Application
import com.mikepenz.iconics.Iconics

/**
 * Start-up work that runs before anything else: the icon library gets the application context, so
 * fonts registered with it can read their assets.
 */
object AppInitializer {
    fun init(application: Application) {
        Iconics.init(application)
    }
}
