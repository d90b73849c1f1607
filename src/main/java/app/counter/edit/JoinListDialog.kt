/*
 * Dialog for joining a shared list by typing its code. A hidden proxy field holds the typed text,
 * and each change is upper-cased and spread across a row of TextViews, one character per box.
 * Pressing save starts a coroutine on the main thread. It asks the view model whether the list is
 * already joined, then resolves it and hands its listener registration to the activity. The
 * binding exists only between onCreateView and onDestroyView, and the coroutine scope is cancelled
 * in onDestroy.
 */
package app.counter.edit

import androidx.core.view.children
import app.preferences.Preferences
import app.databinding.DialogJoinListBinding
import app.util.isNearWhiteColor
import app.util.showDismissDialog
import app.util.hideSoftKeyboard
import app.viewmodel.SharedListViewModel
import de.oblazo.strichliste.MainActivity
import de.oblazo.strichliste.R
import de.oblazo.strichliste.viewmodel.FirestoreListNotFoundException
import android.content.Context
import android.graphics.Color
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.TextView
import android.widget.Toast
import com.google.firebase.crashlytics.FirebaseCrashlytics
import java.util.Locale
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch

class JoinListDialog : BaseFragment(), CoroutineScope {

    lateinit var prefs: Preferences
    lateinit var viewModel: SharedListViewModel
    private var _binding: DialogJoinListBinding? = null
    private val binding get() = _binding!!
    /**
     * A SupervisorJob keeps one failed child coroutine from cancelling the scope. Cancelling it in
     * onDestroy stops any join still in progress.
     */
    private val scope = SupervisorJob()

    /**
     * Coroutines run on the main dispatcher, so they can touch the views directly.
     */
    override val coroutineContext
        get() = scope + Dispatchers.Main

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        if (context != null && prefs.isDarkMode)
            setStyle(STYLE_NORMAL, R.style.Theme_Dialog_DarkTitle)
        else
            setStyle(STYLE_NORMAL, R.style.Theme_Dialog_LightTitle)
    }

    /**
     * Fills every box, for example with six boxes the input AB1 shows A, B, 1 and three dots.
     * Every child of codeLayout must be a TextView, or the cast throws.
     */
    private fun setCodeText(text: String) {
        binding.codeLayout.children.forEachIndexed { i, view ->
            (view as TextView).text = if (i < text.length) text[i].toString() else "\u2022" // Draw Dot
        }
    }

    /**
     * On near-white backgrounds the navigation icon, the save icon and the hint use black, and
     * otherwise white. The code boxes are dark gray in both cases.
     */
    private fun applyTheme(context: Context, bgColor: Int) {
        if (isNearWhiteColor(bgColor, context)) {
            binding.toolbar.setNavigationIcon(R.drawable.ic_arrow_back_black_24dp)
            binding.toolbar.menu.findItem(R.id.menu_save).setIcon(R.drawable.ic_done_black_24dp)
            binding.codeHint.setTextColor(Color.BLACK)
        } else {
            binding.toolbar.setNavigationIcon(R.drawable.ic_arrow_back_white_24dp)
            binding.toolbar.menu.findItem(R.id.menu_save).setIcon(R.drawable.ic_done_white_24dp)
            binding.codeHint.setTextColor(Color.WHITE)
        }

        binding.toolbar.setBackgroundColor(bgColor)

        binding.codeLayout.children.forEach { view ->
            (view as TextView).setTextColor(Color.DKGRAY)
        }
    }

    private fun focusCodeField() {
        binding.codeProxy.requestFocus()
        showKeyboardDelayed()
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        super.onCreateView(inflater, container, savedInstanceState)

        // Reading binding after onDestroyView has cleared _binding throws, so view access must
        // stay within the view's lifetime.
        _binding = DialogJoinListBinding.inflate(inflater, container, false)
        val context = binding.root.context

        binding.innerLayout.setBackgroundColor(prefs.color)

        binding.toolbar.inflateMenu(R.menu.menu_dialog_confirm)
        binding.toolbar.setNavigationOnClickListener {
            activity?.hideSoftKeyboard()
            dismiss()
        }
        applyTheme(context, prefs.color)

        // The boxes only display the code. Tapping them moves focus to the proxy field that
        // receives the typing.
        binding.codeLayout.setOnClickListener { focusCodeField() }
        binding.codeProxy.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                s?.filters = arrayOf(AlphanumericFilter())

                val input = s.toString()
                // Input longer than the number of boxes leaves the display as it was.
                if (input.length <= binding.codeLayout.childCount) {
                    // Locale.ROOT keeps the case mapping the same on every device locale, for
                    // example a Turkish i.
                    val upCaseInput = input.uppercase(Locale.ROOT)
                    setCodeText(upCaseInput)
                }
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
        })

        binding.toolbar.setOnMenuItemClickListener { item ->
            if (item.itemId == R.id.menu_save) {

                // The view model calls suspend inside this coroutine, and the dialog stays open
                // with a progress bar until they finish.
                launch {

                    // Start progress and hide hint
                    binding.progress.visibility = View.VISIBLE
                    binding.codeLayout.children.forEach { it.visibility = View.INVISIBLE }

                    val userInput = binding.codeProxy.text.toString()
                    // Upper-cased the same way as the displayed boxes, so the code checked matches
                    // what the user sees.
                    val code = userInput.uppercase(Locale.ROOT)

                    // check if list is already part of lists
                    if (viewModel.sharedListExists(code)) {
                        Toast.makeText(context, getString(R.string.error_shared_already_part_of), Toast.LENGTH_LONG).show()

                        // show hint again and remove progress
                        binding.progress.visibility = View.INVISIBLE
                        binding.codeLayout.children.forEach { it.visibility = View.VISIBLE }
                    } else {
                        // resolve the list and start subscription
                        try {

                            // A FirestoreListNotFoundException from here sends control to the
                            // invalid-code branch, and any other exception goes to the general
                            // handler below.
                            viewModel.resolveSharedList(code)

                            // The registration is owned by the activity, so the listener outlives
                            // this dialog.
                            addSubscription(viewModel.getSharedListRef(code))

                            // Only a MainActivity host has its current fragment cleared.
                            if (activity != null && activity is MainActivity) {
                                (activity as MainActivity).clearCurrentFragment()
                            }
                            activity?.hideSoftKeyboard()
                            dismiss()

                        } catch (fnfe: FirestoreListNotFoundException) {

                            // list was not found show error desc
                            Toast.makeText(context, getString(R.string.error_shared_invalid_code), Toast.LENGTH_LONG).show()

                            // show hint again and remove progress bar
                            binding.progress.visibility = View.INVISIBLE
                            binding.codeLayout.children.forEach { it.visibility = View.VISIBLE }

                        } catch (e: Exception) {

                            // Logs the code and the message first, then records the exception
                            // itself.
                            FirebaseCrashlytics.getInstance().log("Failed to join shared list or subscription failed for list with Code: $code. Exception: ${e.message}")
                            FirebaseCrashlytics.getInstance().recordException(e)
                            showDismissDialog(context)

                        }
                    }
                }
            }

            // Every menu click is reported as handled, including items other than save.
            true
        }

        return binding.root
    }

    /**
     * Focus [binding.codeProxy] and show the soft keyboard after a short delay
     */
    private fun showKeyboardDelayed() {
        // Makes the proxy able to take focus in touch mode before focus is requested.
        binding.codeProxy.isFocusableInTouchMode = true
        binding.codeProxy.requestFocus()

        // The keyboard is requested 200 ms after the focus request, on the proxy's message queue.
        binding.codeProxy.postDelayed({
            val imm = binding.root.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager?
            imm?.showSoftInput(binding.codeProxy, InputMethodManager.SHOW_IMPLICIT)
        }, 200)
    }

    override fun onDestroy() {
        super.onDestroy()
        scope.cancel()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    override fun onResume() {
        super.onResume()
        // Each resume moves focus back to the proxy and raises the keyboard again.
        focusCodeField()
    }

    companion object
}
