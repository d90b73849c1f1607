/*
 * Works shared lists through the main screen and the messaging service. Sharing a list writes it
 * to Firestore under a six-character key, and joining reads a document that a second Firebase app
 * wrote. Pushed messages update the local database and the widget. Lists are seeded with the
 * defaults and opened on a chosen type, then checked both in the views and in storage. The main
 * looper is driven by hand, so every step that reaches the database, the store or a dialog is
 * followed by settle or by polling until a condition holds.
 */
package de.oblazo.strichliste

import android.content.ClipboardManager
import android.content.ContentProvider
import android.content.DialogInterface
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Looper
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.Toolbar
import app.counter.edit.JoinListDialog
import app.counter.edit.PurchaseSupportDialog
import app.di.MoshiModule
import com.google.firebase.firestore.FirebaseFirestore
import com.google.firebase.messaging.RemoteMessage
import de.oblazo.strichliste.data.firestore.ListModelFirestore
import de.oblazo.strichliste.models.Counter
import de.oblazo.strichliste.models.ListModel
import de.oblazo.strichliste.models.ListTypes
import de.oblazo.strichliste.models.mapToFirestoreEntity
import de.oblazo.strichliste.notification.MessagingService
import java.math.BigDecimal
import java.time.Duration
import java.util.Locale
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

/** Lists shared through the Firestore stand-in, joined by their key and kept in sync, as a user works them. */
@RunWith(RobolectricTestRunner::class)
class SharedListsTest {
    private val app get() = RuntimeEnvironment.getApplication() as TallyApplication
    /**
     * A getter, so each use reads the shadow of the current main looper.
     */
    private val looper get() = shadowOf(Looper.getMainLooper())

    private fun settle() = repeat(15) { looper.idle(); Thread.sleep(5) }

    private fun lists() = runBlocking { app.listViewModel.getAllLists() }.sortedBy { it.order }

    /**
     * Reads the document back through the app's default Firestore client; the `!!` fails the test
     * when the document has no data.
     */
    private fun document(key: String) = FirebaseFirestore.getInstance().collection("lists").document(key).get().result.data!!

    /** The main screen showing the sample list of [type]; the lists are observed as the drawer does. */
    private fun open(type: ListTypes): Pair<MainActivity, ListModel> {
        // Defaults are created only when the database is empty, so opening twice in one test adds
        // no further lists.
        if (lists().isEmpty()) app.listViewModel.createDefaultLists()
        app.listViewModel.lists.observeForever {}
        val list = lists().first { it.type == type }
        // The list is selected before the activity is built, so the screen opens on it.
        app.listPrefs.selectedListId = list.id
        return Robolectric.buildActivity(MainActivity::class.java).setup().get().also { settle() } to list
    }

    /**
     * Reads the first counter from the database rather than from the list in memory, so the
     * assertion sees what was saved.
     */
    private fun stored(list: ListModel) = runBlocking { app.listViewModel.loadList(list.id) }.counters.first()

    /** Lets the main thread and the database and store run until [done] holds. */
    private fun await(done: () -> Boolean) {
        // Checks before each of up to 100 rounds of 100 ms of looper time, ten seconds in all; the
        // final assertTrue fails if the condition still does not hold.
        repeat(100) { if (done()) return; looper.idleFor(Duration.ofMillis(100)); Thread.sleep(10) }
        assertTrue(done())
    }

    private fun dialog() = ShadowDialog.getLatestDialog() as AlertDialog

    /** Creates the manifest's content providers, as Android does when the app starts; Robolectric leaves them out. */
    private fun startProviders() = RuntimeEnvironment.getApplication().run {
        packageManager.getPackageInfo(packageName, PackageManager.GET_PROVIDERS).providers.orEmpty().forEach {
            @Suppress("UNCHECKED_CAST")
            Robolectric.buildContentProvider(Class.forName(it.name) as Class<ContentProvider>).create(it)
        }
    }

    private fun AlertDialog.press(button: Int) {
        getButton(button).performClick()
        settle()
    }

    @Test
    fun listIsSharedUnderAKey() {
        val (activity, list) = open(ListTypes.COUNTER)
        shadowOf(activity).clickMenuItem(R.id.action_share)
        settle()
        dialog().press(DialogInterface.BUTTON_POSITIVE)
        val shareDialog = dialog()
        val key = shareDialog.requireViewById<TextView>(R.id.labelView).text.toString()
        // The key is passed as the assertion message, so a key that is not six upper-case letters
        // or digits is shown in the failure.
        assertTrue(key, key.matches(Regex("[A-Z0-9]{6}")))
        // The store document under the key holds the list's name as its title.
        assertEquals(list.name, document(key)["title"])

        shareDialog.requireViewById<View>(R.id.actionButton).performClick()
        // The copy button puts the key on the clipboard and shows a toast.
        assertEquals(key, activity.getSystemService(ClipboardManager::class.java)!!.primaryClip!!.getItemAt(0).text)
        assertEquals(app.getString(R.string.share_list_dialog_key_copied), ShadowToast.getTextOfLatestToast())
        shareDialog.press(DialogInterface.BUTTON_POSITIVE)
        // Confirming the share dialog starts an activity whose text is the link template filled
        // with the list's name and the key.
        val link = shadowOf(activity).nextStartedActivity.getStringExtra(Intent.EXTRA_TEXT)
        assertEquals(app.getString(R.string.share_list_link_template, list.name, key), link)
        // The local list keeps the key as its sharedListId.
        assertEquals(key, lists().first { it.id == list.id }.sharedListId)

        // A second list opens the purchase dialog: the billing stand-in answers unpaid.
        app.listPrefs.selectedListId = lists().first { it.type == ListTypes.TALLY }.id
        // A new activity is built so the selected tally list is the one shown and shared.
        val second = Robolectric.buildActivity(MainActivity::class.java).setup().get().also { settle() }
        shadowOf(second).clickMenuItem(R.id.action_share)
        settle()
        dialog().press(DialogInterface.BUTTON_POSITIVE)
        assertTrue(second.supportFragmentManager.findFragmentByTag("purchase_support_dialog") is PurchaseSupportDialog)
    }

    @Test
    fun aListSharedElsewhereIsJoinedByItsKeyAndKeptInSyncWhileWrongKeysAreRefused() {
        val key = "LIST01"
        val otherDevice = otherDevice().collection("lists").document(key)
        // The team list exists only in the store until it is joined, with a single counter titled
        // Anna.
        val team = ListModel(name = "Team", type = ListTypes.CLICKER, counters = mutableListOf(Counter(title = "Anna", order = 0)))
        otherDevice.set(team.mapToFirestoreEntity())
        val (activity, _) = open(ListTypes.COUNTER)

        fun openJoin(): JoinListDialog {
            activity.requireViewById<View>(R.id.nav_fab_join_layout).performClick()
            looper.idleFor(Duration.ofMillis(300)) // the keyboard opens
            return activity.supportFragmentManager.findFragmentByTag("join_list_dialog") as JoinListDialog
        }
        fun JoinListDialog.enter(code: String) {
            requireView().requireViewById<EditText>(R.id.code_proxy).setText(code)
            requireView().requireViewById<Toolbar>(R.id.toolbar).menu.performIdentifierAction(R.id.menu_save, 0)
            settle()
            // The entry is done when the dialog has closed or its progress view is hidden; isAdded
            // is checked first because requireView on a removed dialog would throw.
            await { !isAdded || requireView().requireViewById<View>(R.id.progress).visibility != View.VISIBLE }
        }
        val dialog = openJoin()
        // A six-character code with no document behind it is refused with the invalid-code toast.
        dialog.enter("ZZZZZ9")
        assertEquals(app.getString(R.string.error_shared_invalid_code), ShadowToast.getTextOfLatestToast())
        // On a Turkish device too: the key's i is uppercased to I, not to a dotted capital I.
        val locale = Locale.getDefault()
        Locale.setDefault(Locale.forLanguageTag("tr-TR"))
        // The locale is restored in finally, so a failing join does not leave the Turkish locale
        // in place for later code.
        try { dialog.enter(key.lowercase()) } finally { Locale.setDefault(locale) }
        // A successful join closes the dialog.
        assertFalse(dialog.isAdded)
        val joined = lists().last()
        // The joined list keeps the document's id, name and key, and its counter titles.
        assertEquals(listOf(team.id, "Team", key, listOf("Anna")), listOf(joined.id, joined.name, joined.sharedListId, joined.counters.map { it.title }))
        // Joining the same key again is refused as already joined.
        openJoin().enter(key)
        assertEquals(app.getString(R.string.error_shared_already_part_of), ShadowToast.getTextOfLatestToast())

        // While it is shown, the other device renames it and counts; then a count here reaches the store.
        await { activity.supportActionBar!!.title == "Team" }
        team.name = "Team B"
        team.counters[0].value = BigDecimal(5)
        // The other device's write must reach this screen as the title Team B and the value 5.
        otherDevice.set(team.mapToFirestoreEntity())
        val value = activity.requireViewById<TextView>(R.id.value)
        await { activity.supportActionBar!!.title == "Team B" && value.text == "5" }
        activity.requireViewById<View>(R.id.minus).performClick()
        // The store holds the value as a Double, so 5 minus one click is compared as 4.0.
        await { (document(key)["counters"] as List<Map<*, *>>).single()["value"] == 4.0 }

        // A reset stays as made and reaches the store: the store's echo of the app's own writes changes nothing.
        shadowOf(activity).clickMenuItem(R.id.action_delete)
        dialog().press(DialogInterface.BUTTON_POSITIVE)
        await { (document(key)["counters"] as List<Map<*, *>>).single()["value"] == 0.0 }
        // After the store shows 0, the view still shows 0, so the echo of the app's own write did
        // not bring the old count back.
        assertEquals("0", value.text.toString())
    }

    @Test
    fun pushMessageSavesTheListsCountersAndUpdatesTheWidget() {
        app.listViewModel.createDefaultLists()
        val list = lists().first()
        list.counters[0].value = BigDecimal(7)
        // The payload is the list in its Firestore form, serialised by Moshi, with the first
        // counter set to 7, a value the database does not hold yet.
        val payload = MoshiModule().provideMoshi().adapter(ListModelFirestore::class.java).toJson(list.mapToFirestoreEntity())
        val service = Robolectric.buildService(MessagingService::class.java).create().get()

        service.onMessageReceived(RemoteMessage.Builder("lists_KEY1").setData(mapOf("list" to payload)).build())
        // One message carries only the list and the other only the key; the assertions below show
        // that neither changed the stored value.
        service.onMessageReceived(RemoteMessage.Builder("lists_KEY1").setData(mapOf("sharedListId" to "KEY1")).build())
        // A whole one changes nothing while the main screen is shown; once the screen is stopped, it is saved.
        val message = RemoteMessage.Builder("lists_KEY1").setData(mapOf("list" to payload, "sharedListId" to "KEY1")).build()
        // The providers start before the screen is built, so whatever they set up sees this
        // activity's start and stop.
        startProviders()
        val screen = Robolectric.buildActivity(MainActivity::class.java).setup()
        service.onMessageReceived(message)
        settle()
        // stripTrailingZeros is applied because BigDecimal equals compares scale, so a stored 0.00
        // would not equal ZERO.
        assertEquals(BigDecimal.ZERO, stored(list).value.stripTrailingZeros())
        // No broadcast was sent, so the widget was not asked to update either.
        assertEquals(emptyList<Intent>(), shadowOf(app).broadcastIntents)
        screen.pause().stop()
        looper.idleFor(Duration.ofSeconds(1)) // the process counts as stopped 700 ms after its last activity

        service.onMessageReceived(message)
        // After the stop the same message is saved and a broadcast goes out; both are polled
        // because they finish off the main thread.
        await { shadowOf(app).broadcastIntents.isNotEmpty() }
        await { stored(list).value.compareTo(BigDecimal(7)) == 0 }
        // Exactly one broadcast is sent, and it carries the widget update action.
        assertEquals("de.oblazo.strichliste.WIDGET_UPDATE", shadowOf(app).broadcastIntents.single().action)
    }
}
