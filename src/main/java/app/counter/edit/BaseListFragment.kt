package app.counter.edit

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.constraintlayout.widget.ConstraintLayout
import app.databinding.DialogNumberTriviaBinding
import app.databinding.DialogShareListBinding
import app.databinding.ListScreenBinding
import app.listdialog.BaseActivity
import app.util.isNetworkAvailable
import app.util.showDismissDialog
import app.viewmodel.ListViewModel
import app.viewmodel.TriviaViewModel
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.google.firebase.firestore.ListenerRegistration
import de.oblazo.strichliste.R
import de.oblazo.strichliste.models.Counter
import de.oblazo.strichliste.models.ListModel
import de.oblazo.strichliste.ui.ListNotInitializedException
import app.preferences.ListPreferences
import app.preferences.Preferences
import java.math.BigDecimal
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import androidx.core.content.ContextCompat
import dagger.android.support.DaggerFragment

/**
 * Base class for fragments that can display a list of counters. Takes care of common operations
 * such as initializing the list object and sharing it on firestore
 */
abstract class BaseListFragment : DaggerFragment(), CoroutineScope {

    lateinit var listViewModel: ListViewModel
    lateinit var numbersTriviaViewModel: TriviaViewModel
    lateinit var listPrefs: ListPreferences
    lateinit var sharedPrefs: Preferences
    private var _binding: ListScreenBinding? = null
    private var _shareBinding: DialogShareListBinding? = null
    private var _triviaBinding: DialogNumberTriviaBinding? = null
    protected lateinit var menu: Menu
    /**
     * SupervisorJob keeps one failed coroutine from cancelling the others in this scope. The whole
     * scope is cancelled in onDestroy().
     */
    private val scope = SupervisorJob()

    /**
     * Main list object
     */
    lateinit var list: ListModel

    /**
     * @return the currently open list
     * @throws ListNotInitializedException if no list is open
     */
    fun requireList(): ListModel {
        // `list` is assigned only in onCreateView(), so this throws if called before the view has
        // been created.
        if (!this::list.isInitialized) {
            throw ListNotInitializedException("List in BaseFragment was not initialized")
        }
        return list
    }

    /**
     * Main binding of [ListScreenBinding]. Automatically unset on destroyView(). This property
     * is only valid between onCreateView() and onDestroyView().
     */
    protected var screenBinding: ListScreenBinding
        get() {
            // Throws NullPointerException outside the onCreateView()..onDestroyView() window.
            return _binding!!
        }
        set(binding) {
            _binding = binding
        }

    /**
     * Binding of [DialogShareListBinding] shown in the share dialog. Automatically unset on
     * destroyView().
     */
    private val shareBinding: DialogShareListBinding
        get() {
            return _shareBinding!!
        }

    /**
     * Binding of [DialogNumberTriviaBinding] shown in the trivia dialog. Automatically unset on
     * destroyView().
     */
    private val triviaBinding: DialogNumberTriviaBinding
        get() = _triviaBinding!!

    /** view that defines the appearance of the counters of this list. This is defined by
     * subclasses.
     */
    protected lateinit var counterView: View


    /**
     * The host activity must be a BaseActivity, or this cast fails.
     */
    private fun addSubscription(sub: ListenerRegistration) {
        (activity as BaseActivity).addSubscription(sub)
    }

    private fun startShareIntent(listTitle: String, shareCode: String) {
        val shareIntent = Intent(Intent.ACTION_SEND)
            .setType("text/plain")
            .putExtra(Intent.EXTRA_TEXT, getString(R.string.share_list_link_template, listTitle, shareCode))
        startActivity(shareIntent)

    }

    /**
     * Asks whether the list should be shared when it has no share key yet, otherwise shows
     * the share dialog right away.
     */
    private fun showShareDialog() {
        val context = counterView.context
        // A list without a share id needs confirmation before its first upload. An already shared
        // list goes straight to the share dialog.
        if (TextUtils.isEmpty(list.sharedListId)) AlertDialog.Builder(context).setTitle(
            getString(
                R.string.share_list_dialog_header
            )
        ).setMessage(
            getString(R.string.share_list_dialog_message)
        ).setPositiveButton(R.string.share_list_dialog_continue) { _: DialogInterface?, _: Int ->
            if (isNetworkAvailable(context)) {
                // Blocks the main thread until the count of shared lists is returned.
                val numberOfSharedLists = runBlocking { listViewModel.countSharedLists() }
                val purchasedSku = sharedPrefs.getPurchasedSku()
                // Without one of the tally SKUs, a user may share only one list. Once one list is
                // shared, sharing another opens the purchase dialog instead.
                if (!getTallySkus().contains(purchasedSku) && numberOfSharedLists >= 1) {
                    val supportDialog = PurchaseSupportDialog.newInstance(AppScreen.SHARE_LIST, getString(R.string.share_list_purchase_dialog_text))
                    supportDialog.show(
                        parentFragmentManager.beginTransaction(),
                        "purchase_support_dialog"
                    )
                } else {
                    shareListOnFirestore(context, list.name)
                }
            } else {
                showDismissDialog(context)
            }
        }.setNegativeButton(
            android.R.string.cancel
        ) { dialogInterface: DialogInterface, _: Int -> dialogInterface.dismiss() }.show(

        ) else {
            shareListOnFirestore(context, list.name)
        }
    }


    private fun shareListOnFirestore(
        context: Context,
        listName: String
    ) {

        // Runs on the main dispatcher, so the body may touch views while waiting on the view
        // model.
        launch {
            // A new binding is inflated for each call and replaces any earlier one.
            _shareBinding = DialogShareListBinding.inflate(layoutInflater, null, false)
            val layout: ConstraintLayout = shareBinding.root
            shareBinding.labelView.visibility = View.GONE
            shareBinding.actionButton.visibility = View.GONE
            shareBinding.progressBar.visibility = View.VISIBLE
            // The dialog opens first with only the progress bar visible. The key label and copy
            // button appear once the share id is known.
            val builder = AlertDialog.Builder(context).setTitle(getString(R.string.share_list_dialog_header)).setMessage(getString(R.string.share_list_loading_message)).setView(
                layout
            )
            // sharedListId is read when the button is clicked, so it picks up an id assigned after
            // the dialog opened. If no id was ever stored, an empty string is shared.
            builder.setPositiveButton(R.string.share_list_dialog_share) { _: DialogInterface?, _: Int ->
                startShareIntent(listName, list.sharedListId ?: "")
            }
                .setNegativeButton(
                    android.R.string.ok
                ) { dialogInterface: DialogInterface, _: Int -> dialogInterface.dismiss() }.show()

            shareBinding.actionButton.setOnClickListener {
                val clipboard = ContextCompat.getSystemService(requireContext(), ClipboardManager::class.java)
                val clip = ClipData.newPlainText("Share List Key", shareBinding.labelView.text.toString())
                if (clipboard != null) {
                    clipboard.setPrimaryClip(clip)
                    Toast.makeText(
                        this@BaseListFragment.context,
                        getString(R.string.share_list_dialog_key_copied),
                        Toast.LENGTH_LONG
                    ).show()
                } else {
                    Toast.makeText(
                        this@BaseListFragment.context,
                        getString(R.string.share_list_dialog_copy_error),
                        Toast.LENGTH_LONG
                    ).show()
                }
            }

            // An existing share id is reused. Otherwise the list is uploaded, the returned id is
            // subscribed through the activity, stored in the view model, its push topic subscribed
            // and the id copied onto the in-memory list. If any step throws, the error is logged
            // and the label shows "ERROR".
            shareBinding.labelView.text = list.sharedListId ?: run {
                try {
                    val firestoreID = listViewModel.createSharedList(list)

                    addSubscription(listViewModel.getSharedList(firestoreID))
                    listViewModel.setSharedListId(list.id, firestoreID)
                    listViewModel.subscribeToList(firestoreID)
                    list.sharedListId = firestoreID
                    firestoreID
                } catch (e: Exception) {
                    FirebaseCrashlytics.getInstance().log("Failed to share list and upload on firestore")
                    FirebaseCrashlytics.getInstance().recordException(e)
                    showDismissDialog(context)
                    "ERROR"
                }
            }
            // The progress bar is swapped for the label and copy button on both success and
            // failure.
            shareBinding.labelView.visibility = View.VISIBLE
            shareBinding.actionButton.visibility = View.VISIBLE
            shareBinding.progressBar.visibility = View.GONE
        }
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        super.onCreateOptionsMenu(menu, inflater)
        this.menu = menu

    }

    /**
     * Loads the current list and sorts its counters by their order.
     *
     * @param inflater the layout inflater given by Android to inflate the view with
     * @param savedInstanceState last instance of saved state, if there was one
     * @return the inflater view, that Android should show in the container
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        // Blocks the main thread while the counters load. Assigning `list` here is what makes
        // requireList() succeed afterwards.
        list = runBlocking { listViewModel.loadList(listPrefs.selectedListId) }
        val counters = list.counters
        // Lists with zero or one counter need no sorting.
        if (counters.size > 1) {
            counters.sortWith(CounterOrderComparator())
        }
        setHasOptionsMenu(true)
        return super.onCreateView(inflater, container, savedInstanceState)
    }


    /**
     * Cancels the coroutines started by this fragment.
     */
    override fun onDestroy() {
        super.onDestroy()
        // Cancels every coroutine started through launch in this fragment, including pending share
        // and trivia loads.
        scope.cancel()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The bindings reference views of the destroyed hierarchy. After this, their getters throw
        // until the bindings are inflated again.
        _triviaBinding = null
        _shareBinding = null
        _binding = null
    }

    /**
     * Handles clicks on the option items.
     * @param item the menu item that was clicked
     * @return always true
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Handle action buttons
        when (item.itemId) {
            /*
            Handle clicks on the share button
             */
            R.id.action_share -> showShareDialog()
        }


        // Returns true even for items not handled above, so no other handler sees those clicks.
        return true
    }

    /**
     * Asynchronously fetches a trivia fact about the desired number and shows it in a dialog
     * @param number the number to describe
     */
    fun showTrivia(number: BigDecimal) {
        launch {
            _triviaBinding = DialogNumberTriviaBinding.inflate(layoutInflater, null, false)
            val layout: ConstraintLayout = triviaBinding.root
            triviaBinding.shareButton.visibility = View.INVISIBLE
            triviaBinding.triviaProgressBar.visibility = View.VISIBLE
            val dialog = AlertDialog.Builder(requireContext()).setView(
                layout
            ).show()

            triviaBinding.okButton.setOnClickListener {
                dialog.dismiss()
            }

            triviaBinding.cancelButton.setOnClickListener {
                triviaBinding.shareButton.visibility = View.INVISIBLE
                triviaBinding.cancelButton.visibility = View.INVISIBLE
                triviaBinding.trivia.text = getString(R.string.dialog_fact_error_specific)
            }

            // On success the share button is wired to the fetched fact and shown. Any exception
            // replaces the text with a generic error, and the share button stays invisible.
            triviaBinding.trivia.text = try {
                val trivia = numbersTriviaViewModel.fetchTrivia(number)
                triviaBinding.shareButton.setOnClickListener {
                    val shareIntent = Intent(Intent.ACTION_SEND)
                        .setType("text/plain")
                        .putExtra(Intent.EXTRA_TEXT, getString(R.string.dialog_fact_share_text, trivia, getString(R.string.app_url)))
                    startActivity(Intent.createChooser(shareIntent, getString(R.string.button_share_fact)))
                }
                triviaBinding.shareButton.visibility = View.VISIBLE
                trivia
            } catch (e: Exception) {
                getString(R.string.dialog_fact_error)
            }
            triviaBinding.trivia.visibility = View.VISIBLE
            triviaBinding.triviaProgressBar.visibility = View.GONE
        }
    }

    val hasCounterView: Boolean
        get() {
            return this::counterView.isInitialized
        }

    /**
     * Main dispatcher, so launched blocks can update bindings directly.
     */
    override val coroutineContext: CoroutineContext
        get() = scope + Dispatchers.Main

    private class CounterOrderComparator : Comparator<Counter> {
        override fun compare(o1: Counter, o2: Counter): Int {
            // Sorts counters in ascending `order`.
            return compareValues(o1.order, o2.order)
        }
    }
}
