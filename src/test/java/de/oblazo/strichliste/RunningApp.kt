/*
 * Shared test helpers. Extension properties reach the app's injected view model and preferences.
 * await polls a suspending read while the main looper's clock moves forward. otherDevice gives a
 * second Firestore client that writes the same documents.
 */
package de.oblazo.strichliste

import android.os.Looper
import com.google.firebase.FirebaseApp
import com.google.firebase.firestore.FirebaseFirestore
import kotlinx.coroutines.runBlocking
import org.junit.Assert.fail
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/** The running app's own objects, as its component injects them into a main screen. */
private val TallyApplication.mainScreen get() = MainActivity().also { androidInjector().inject(it) }
/**
 * Each access injects a new MainActivity that is never started, so the objects come from the app's
 * component without launching a screen.
 */
val TallyApplication.listViewModel get() = mainScreen.listViewModel
val TallyApplication.listPrefs get() = mainScreen.listPrefs
val TallyApplication.prefs get() = mainScreen.sharedPrefs

/** Runs the main looper, its clock going forward, until [read] gives what [done] accepts: the view models write on their own coroutines. */
fun <T> await(read: suspend () -> T, done: (T) -> Boolean): T {
    // At most 200 rounds of 50 ms of looper time, about ten seconds in all, before the test fails
    // showing the last value read.
    repeat(200) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
        val value = runBlocking { read() }
        if (done(value)) return value
        Thread.sleep(10)
    }
    fail("never reached: ${runBlocking { read() }}")
    // fail always throws, but its declared return type is Unit, so this throw lets the function
    // end without a value of T.
    throw AssertionError()
}

/** Another device: the store client of a second Firebase app, writing the same documents. */
fun otherDevice(): FirebaseFirestore {
    val app = RuntimeEnvironment.getApplication()
    // A Firebase app with a given name can be initialised only once, so an existing app named
    // other is reused; it copies the default app's options to reach the same store.
    val other = FirebaseApp.getApps(app).firstOrNull { it.name == "other" }
    return FirebaseFirestore.getInstance(other ?: FirebaseApp.initializeApp(app, FirebaseApp.getInstance().options, "other"))
}
