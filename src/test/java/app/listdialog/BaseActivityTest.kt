package app.listdialog

import android.app.Application
import android.os.Looper
import androidx.fragment.app.Fragment
import app.base.ActivityInjection
import com.google.firebase.firestore.FirebaseFirestore
import dagger.android.AndroidInjector
import dagger.android.DispatchingAndroidInjector
import dagger.android.DispatchingAndroidInjector_Factory
import dagger.android.HasAndroidInjector
import dagger.android.support.DaggerFragment
import javax.inject.Provider
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = BaseActivityTest.InjectingApplication::class)
class BaseActivityTest {

    /** Plays the application's part: each activity it injects gets an injector for its fragments. */
    class InjectingApplication : Application(), HasAndroidInjector {
        val injected = mutableListOf<Any>()
        private val fragmentInjector: DispatchingAndroidInjector<Any> = DispatchingAndroidInjector_Factory.newInstance(
            mapOf(ScreenFragment::class.java to Provider<AndroidInjector.Factory<*>> {
                AndroidInjector.Factory<Any> { AndroidInjector<Any> { injected.add(it) } }
            }),
            emptyMap()
        )

        override fun androidInjector() = AndroidInjector<Any> {
            injected.add(it)
            ActivityInjection.inject(it as BaseActivity, fragmentInjector)
        }
    }

    class ScreenActivity : BaseActivity()

    class ScreenFragment : DaggerFragment()

    @Test
    fun activityIsInjectedFromTheApplicationAndServesItsFragments() {
        val activity = Robolectric.buildActivity(ScreenActivity::class.java).setup().get()
        val fragment: Fragment = ScreenFragment()
        activity.supportFragmentManager.beginTransaction().add(fragment, "screen").commitNow()

        assertEquals(listOf(activity, fragment), (activity.application as InjectingApplication).injected)
    }

    @Test
    fun firestoreListenersEndWhenTheActivityIsDestroyed() {
        val controller = Robolectric.buildActivity(ScreenActivity::class.java).setup()
        val document = FirebaseFirestore.getInstance().collection("lists").document("base-activity")
        val titles = mutableListOf<Any?>()
        controller.get().addSubscription(document.addSnapshotListener { snapshot, _ -> titles.add(snapshot?.data?.get("title")) })
        document.set(mapOf("title" to "kept"))
        shadowOf(Looper.getMainLooper()).idle()

        controller.destroy()
        document.set(mapOf("title" to "after"))
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals(listOf(null, "kept"), titles)
    }
}
