/*
 * Checks that a Firestore listener passed to MainActivity.addSubscription stops delivering
 * snapshots once the activity is destroyed.
 */
package app.listdialog

import android.os.Looper
import com.google.firebase.firestore.FirebaseFirestore
import de.oblazo.strichliste.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class BaseActivityTest {

    @Test
    fun firestoreListenersEndWhenTheActivityIsDestroyed() {
        val controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        val document = FirebaseFirestore.getInstance().collection("lists").document("base-activity")
        val titles = mutableListOf<Any?>()
        // The listener records the title of each snapshot it receives; a snapshot with no data
        // records null.
        controller.get().addSubscription(document.addSnapshotListener { snapshot, _ -> titles.add(snapshot?.data?.get("title")) })
        document.set(mapOf("title" to "kept"))
        shadowOf(Looper.getMainLooper()).idle()

        controller.destroy()
        document.set(mapOf("title" to "after"))
        shadowOf(Looper.getMainLooper()).idle()

        // The null comes from the first snapshot, taken before the document existed; "after" is
        // missing because the destroy ended the listener.
        assertEquals(listOf(null, "kept"), titles)
    }
}
