/*
 * Builds the settings screen from R.xml.settings and attaches a handler to each preference. A
 * preference that changes the theme or toast mode saves its value, then restarts MainActivity and
 * finishes the current activity, so the change takes effect when the activity is created again.
 * The theme palette is only offered while the stored SKU is one of getTallySkus(); otherwise a
 * purchase dialog opens instead. Without such a SKU, the privacy entry or a switch is shown
 * depending on the stored consent state. The privacy entry runs a chain of calls: update the
 * consent info, load the form, then show it, with an error dialog on any failure.
 */
package app.listdialog

import com.google.android.ump.ConsentInformation
import com.google.android.ump.UserMessagingPlatform

import app.counter.edit.AppScreen

import app.privacy.ConsentRequestFactory

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.widget.LinearLayout
import android.widget.Toast

import androidx.appcompat.app.AlertDialog
import androidx.preference.Preference
import androidx.preference.PreferenceFragmentCompat
import androidx.preference.SwitchPreference

import com.mikepenz.aboutlibraries.Libs
import com.mikepenz.aboutlibraries.LibsBuilder

import dagger.android.DispatchingAndroidInjector
import dagger.android.HasAndroidInjector
import dagger.android.support.AndroidSupportInjection

import de.oblazo.strichliste.MainActivity
import de.oblazo.strichliste.R

import app.databinding.ThemeColorPaletteBinding
import app.counter.edit.PurchaseSupportDialog
import app.counter.edit.getTallySkus
import androidx.core.content.ContextCompat
import app.preferences.Preferences

import javax.inject.Inject

class SettingsFragment : PreferenceFragmentCompat(),
  HasAndroidInjector {

  /**
   * Log tag for the consent callbacks.
   */
  private val tag = SettingsFragment::class.java.simpleName

  @Inject
  lateinit var androidInjector: DispatchingAndroidInjector<Any>

  @Inject
  lateinit var sharedPrefs: Preferences

  private lateinit var binding: ThemeColorPaletteBinding

  override fun onAttach(context: Context) {
    // Injection runs before super.onAttach, so sharedPrefs is set before onCreatePreferences reads
    // it.
    AndroidSupportInjection.inject(this)
    super.onAttach(context)
  }

  override fun onCreatePreferences(savedInstanceState: Bundle?, rootKey: String?) {

    // The file name must be set before addPreferencesFromResource, so the inflated preferences
    // read and write this file rather than the default one.
    preferenceManager.sharedPreferencesName = "Tally_Saved_Data_v2"
    addPreferencesFromResource(R.xml.settings)

    // Each key looked up with !! must exist in R.xml.settings; a missing one throws while the
    // screen is being created.
    var pref =
      findPreference<Preference>(
        getString(R.string.pref_theme_palette)
      )!!

    // Only the icon changes here. A click still reaches onColorPreferenceClick, which sends users
    // without the SKU to the purchase dialog.
    if (!getTallySkus().contains(sharedPrefs.getSku())) {
      pref.setIcon(
        ContextCompat.getDrawable(
          pref.context, android.R.drawable.ic_lock_lock
        )
      )
    }

    pref.setOnPreferenceClickListener { p -> onColorPreferenceClick(p) }

    pref = findPreference<Preference>(
      getString(R.string.pref_display_theme)
    )!!
    // Returning true from the handler lets the new value persist before the app restarts.
    pref.setOnPreferenceChangeListener { p, o ->
      onRestartPreferenceChange(p, o)
    }

    pref = findPreference<Preference>(
      getString(R.string.pref_advanced_toasts_enabled)
    )!!
    pref.setOnPreferenceChangeListener { p, o ->
      onToastPreferenceChange(p, o)
    }

    pref = findPreference<Preference>(
      getString(R.string.pref_crowdin_translation)
    )!!
    pref.setOnPreferenceClickListener { p -> openProjectPage(p) }

    pref = findPreference<Preference>(
      getString(R.string.pref_report_issues)
    )!!
    pref.setOnPreferenceClickListener { p -> sendFeedbackEmail(p) }

    pref = findPreference<Preference>(
      getString(R.string.pref_app_docs)
    )!!
    pref.setOnPreferenceClickListener { p -> openDocs(p) }

    // Applies only while no tally SKU is owned
    if (!getTallySkus().contains(sharedPrefs.getSku())) {

      // Statuses 2 (required) and 3 (obtained) count only while consent is required; status 1 (not
      // required) is checked either way.
      if (sharedPrefs.isConsentRequired() && (
          sharedPrefs.getConsentStatus() == 2 ||
              sharedPrefs.getConsentStatus() == 3
          )
      ) {
        // The two branches exclude each other, so at most one of these preferences is made
        // visible. For example, consent required with status 3 shows the privacy entry; not
        // required with status 1 shows the switch; not required with status 2 shows neither.
        pref = findPreference<Preference>(
          getString(R.string.pref_privacy_settings)
        )!!
        pref.isVisible = true
        pref.setOnPreferenceClickListener { p -> onPrivacyPreferenceClick(p) }
      } else if (sharedPrefs.getConsentStatus() == 1) {
        (
          findPreference<Preference>(
            getString(R.string.pref_reoccurring_changes_incremental_mode)
          ) as (SwitchPreference)
          ).isVisible = true
      }

    }

    pref = findPreference<Preference>(
      getString(R.string.pref_licences)
    )!!
    pref.setOnPreferenceClickListener { p -> showLicences(p) }

  }

  /**
   * Returns true in both branches so the click counts as handled.
   */
  private fun onColorPreferenceClick(p: Preference): Boolean {

    if (getTallySkus().contains(sharedPrefs.getSku())) {

      // A new binding is inflated on every click and replaces the field's previous one.
      binding = ThemeColorPaletteBinding.inflate(
        LayoutInflater.from(activity), null, false
      )
      val view: LinearLayout = binding.root

      val colorDialog = AlertDialog.Builder(requireContext())
        .setView(view)
        .setTitle(getString(R.string.title_palette))
        .show()

      // The stored primary flag decides which palette shows the current colour as selected: true
      // means the dark palette, false the light one.
      if (sharedPrefs.isPrimary()) {
        binding.themeColorPaletteDark.setSelectedColor(sharedPrefs.getColor())
      } else {
        binding.themeColorPaletteLight.setSelectedColor(sharedPrefs.getColor())
      }

      // Choosing a colour saves it together with the palette, where false means light and true
      // means dark. It then restarts MainActivity with CLEAR_TOP and finishes this activity so the
      // new colour is applied when the activity is created.
      binding.themeColorPaletteLight.setOnColorSelectedListener { i ->
        sharedPrefs.setColor(i)
        sharedPrefs.setPrimary(false)
        colorDialog.dismiss()
        val intent = Intent(activity, MainActivity::class.java)
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP)
        startActivity(intent)
        Toast.makeText(activity, R.string.recreating, Toast.LENGTH_LONG).show()
        requireActivity().finish()
      }
      binding.themeColorPaletteDark.setOnColorSelectedListener { i ->
        sharedPrefs.setColor(i)
        sharedPrefs.setPrimary(true)
        colorDialog.dismiss()
        val intent = Intent(activity, MainActivity::class.java)
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP)
        startActivity(intent)
        Toast.makeText(activity, R.string.recreating, Toast.LENGTH_LONG).show()
        requireActivity().finish()
      }

    } else {

      // Users without the SKU get a purchase dialog tagged with the themes screen, shown through
      // the parent fragment manager.
      val fragment = PurchaseSupportDialog.newInstance(
        AppScreen.THEMES,
        getString(R.string.title_theme_palette)
      )
      val ft = parentFragmentManager.beginTransaction()
      fragment.show(ft, "purchase_support_dialog")

    }

    return true
  }

  /**
   * Restarts MainActivity when the display theme changes. Returning true lets the preference store
   * the new value.
   */
  private fun onRestartPreferenceChange(p: Preference, o: Any?): Boolean {
    val mainIntent = Intent(requireContext(), MainActivity::class.java)
    mainIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP)
    requireActivity().finish()
    startActivity(mainIntent)
    return true
  }

  /**
   * Same restart as for the theme, plus a toast telling the user the app is being recreated.
   */
  private fun onToastPreferenceChange(p: Preference, newValue: Any?): Boolean {
    val mainIntent = Intent(activity, MainActivity::class.java)
    mainIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP)
    startActivity(mainIntent)
    Toast.makeText(
      activity,
      R.string.recreate_notice, Toast.LENGTH_LONG
    ).show()
    requireActivity().finish()

    return true
  }

  /**
   * Opens the project page in whatever app handles ACTION_VIEW for the URL.
   */
  private fun openProjectPage(p: Preference): Boolean {
    val url = "https://crwd.in/tally-counter"
    val i = Intent(Intent.ACTION_VIEW)
    i.data = Uri.parse(url)
    startActivity(i)
    return true
  }

  /**
   * The mailto URI carries no address. The recipient goes in EXTRA_EMAIL instead, so only mail
   * apps match the intent and they fill in the recipient and subject.
   */
  private fun sendFeedbackEmail(p: Preference): Boolean {
    val emailIntent = Intent(Intent.ACTION_SENDTO).setData(
      Uri.Builder().scheme("mailto")
        .build()
    )
      .putExtra(Intent.EXTRA_EMAIL, arrayOf("tally-support@support.example"))
      .putExtra(Intent.EXTRA_SUBJECT, getString(R.string.email_feedback_subject))

    try {
      startActivity(Intent.createChooser(emailIntent, "Send Mail"))
    } catch (ex: ActivityNotFoundException) {
      Toast.makeText(
        activity,
        getString(R.string.toast_action_requires_mail),
        Toast.LENGTH_LONG
      ).show()
    }
    return true
  }

  private fun openDocs(p: Preference): Boolean {
    val url = "https://tally-docs.example/TallyCounter/"
    val i = Intent(Intent.ACTION_VIEW)
    i.data = Uri.parse(url)
    startActivity(i)
    return true
  }

  private fun onPrivacyPreferenceClick(p: Preference): Boolean {
    requestConsent()
    return true
  }

  private fun showLicences(p: Preference): Boolean {
    // The libraries are the define_* strings that the library's own R names (this build's app R
    // does not carry them).
    LibsBuilder().withFields(com.mikepenz.aboutlibraries.R.string::class.java.fields)
      .withActivityStyle(Libs.ActivityStyle.LIGHT_DARK_TOOLBAR).start(requireContext())
    // Returning true marks the click as handled.
    return true
  }

  /**
   * First refreshes the stored consent information. The form is loaded only if the update succeeds
   * and a form is available; every other outcome ends in the error dialog.
   */
  private fun requestConsent() {

    // Create a ConsentInformation object.
    val consentInformation: ConsentInformation = UserMessagingPlatform.getConsentInformation(requireContext())

    // These parameters configure the consent info request.
    val debugParams = ConsentRequestFactory.createParameters(requireActivity())


    consentInformation.requestConsentInfoUpdate(
      requireActivity(),
      debugParams,
      {
        // The consent information state was updated.
        // You are now ready to check if a form is available.
        if (consentInformation.isConsentFormAvailable()
        ) {
          showConsentForm()
        } else {
          showErrorDialog()
        }
      },
      { formError ->
        // Handle the error.
        Log.w(tag, "Failed to request consent info update: " + formError.getMessage())
        showErrorDialog()
      })
  }

  /**
   * A single OK button that just dismisses the dialog.
   */
  private fun showErrorDialog() {
    AlertDialog.Builder(requireContext())
      .setTitle(R.string.consent_error_dialog_title)
      .setMessage(R.string.consent_error_dialog_message)
      .setPositiveButton(android.R.string.ok) { di, i ->
        dismissDialog(di, i)
      }
      .show()
  }

  private fun dismissDialog(di: DialogInterface, i: Int) {
    di.dismiss()
  }

  /**
   * Loads the consent form and shows it over the current activity. If loading fails, it logs a
   * warning and shows the same error dialog as a failed info update.
   */
  private fun showConsentForm() {
    UserMessagingPlatform.loadConsentForm(
      requireContext(),
      { consentForm -> // Shows the consent form
        consentForm.show(requireActivity()
        ) { formError ->
          Log.e(
            tag,
            "Failed to show consent form: " + formError?.getMessage()
          )
        }
      },
      { formError ->
        // Handle the error.
        Log.w(
          tag,
          "Failed to load consent form: " + formError.getMessage()
        )
        showErrorDialog()
      })
  }

  /**
   * Returns the injected dispatcher so that fragments below this one can be injected through it.
   */
  override fun androidInjector(): DispatchingAndroidInjector<Any> {
    return androidInjector
  }
}
