/*
 * Launches the manifest's launcher activity under Robolectric and prints what the screen shows:
 * the toolbar title, the drawer rows and the counters of the selected list. It also draws the
 * whole window into a PNG. A local trivia server is started first, and its URL is put into the
 * base-URL system property before any activity exists. The main looper is then idled, and the
 * window is laid out at the configured screen size before it is read and drawn. The server and the
 * property are always undone in the finally block, so later runs in the same JVM see neither.
 */
package de.oblazo.strichliste

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.RecyclerView
import app.di.NetworkModule
import app.util.toPlainDecimalString
import kotlinx.coroutines.runBlocking
import numbersapi.TriviaServer
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import java.io.File

/**
 * Starts the app as Android does, Robolectric playing the device: the application is created, the
 * launcher activity of the manifest is launched, and what its window shows is printed and drawn to
 * a PNG (the system property `start.png`, by default target/start.png). Not one of the tests (its
 * name matches no test pattern): run it with `mvn -B -q test -Dtest=StartApp`.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class StartApp {

    @Test
    fun start() {
        val trivia = TriviaServer.start(0)
        // Set before the activity is built, so that code reading this property during startup
        // finds the trivia server's address.
        System.setProperty(NetworkModule.BASE_URL_PROPERTY, trivia.url())
        try {
            val app = RuntimeEnvironment.getApplication()
            // The intent comes from the manifest's launcher entry; the !! ends the run if the
            // package declares none.
            val launch = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
            @Suppress("UNCHECKED_CAST")
            val launcher = Class.forName(launch.component!!.className) as Class<Activity>
            // setup() takes the activity through create, start, post-create, resume and visible,
            // as a device would.
            val activity = Robolectric.buildActivity(launcher, launch).setup().get()
            // Fifteen rounds of idling the main looper, with 5 ms sleeps between them (75 ms in
            // all), give posted work and background results time to reach the views.
            repeat(15) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(5) }

            val window = activity.window.decorView
            val metrics = activity.resources.displayMetrics
            // Measured exactly at the display size (360 by 640 dp at xhdpi, so 720 by 1280
            // pixels), then laid out, so the reads and the drawing below have fixed bounds.
            window.measure(
                View.MeasureSpec.makeMeasureSpec(metrics.widthPixels, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(metrics.heightPixels, View.MeasureSpec.EXACTLY)
            )
            window.layout(0, 0, metrics.widthPixels, metrics.heightPixels)

            println("Title: " + activity.requireViewById<Toolbar>(R.id.toolbar).title)
            val drawer = activity.requireViewById<RecyclerView>(R.id.nav_recycler)
            // A spec of 0 is UNSPECIFIED with size 0. The full-screen layout after it binds the
            // view holders that the loop reads.
            drawer.measure(0, 0)
            drawer.layout(0, 0, metrics.widthPixels, metrics.heightPixels)
            println("Lists in the drawer:")
            for (position in 0 until drawer.adapter!!.itemCount) {
                // Only rows that were laid out have holders; a drawer with more rows than fit on
                // screen would stop here on the !!.
                val row = drawer.findViewHolderForAdapterPosition(position)!!.itemView
                println("  " + row.requireViewById<TextView>(R.id.material_drawer_name).text)
            }
            val main = activity as MainActivity
            // Reads the selected list straight from the view model, blocking the test thread,
            // rather than from the views.
            val shown = runBlocking { main.listViewModel.loadList(main.listPrefs.selectedListId) }
            println("Counters of ${shown.name}:")
            // Printed in their order field, with values as plain decimals rather than scientific
            // notation.
            shown.counters.sortedBy { it.order }.forEach { println("  ${it.title}: ${it.value.toPlainDecimalString()}") }

            val bitmap = Bitmap.createBitmap(metrics.widthPixels, metrics.heightPixels, Bitmap.Config.ARGB_8888)
            window.draw(Canvas(bitmap))
            val png = File(System.getProperty("start.png", "target/start.png")).absoluteFile
            // The quality of 100 is ignored for PNG, which is lossless.
            png.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
            println("Window drawn to $png")
        } finally {
            // Runs even when a step above throws, so neither the server nor the property outlives
            // this run.
            trivia.stop()
            System.clearProperty(NetworkModule.BASE_URL_PROPERTY)
        }
    }
}
