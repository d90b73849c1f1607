/*
 * Shows the paid account tiers in a full-screen dialog, loads their product details through the
 * Play Billing library and starts a purchase for the tier the user picks. onAttach reads the
 * summary and source from the arguments that newInstance writes. onCreateView builds the views and
 * opens a billing connection, with the fragment acting as both the purchase listener and the
 * connection listener. Once setup reports OK, querySkuDetails fills skuDetailsMap, and the
 * purchase button later reads that map by SKU string, so a purchase tried before the callback
 * arrives finds no details and shows an error. onPurchasesUpdated checks the result, acknowledges
 * the first purchase and opens the main activity.
 */
package app.counter.edit

import app.databinding.DialogPurchaseSupportBinding

import app.preferences.Preferences

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RadioButton
import android.widget.Toast

import app.util.appName

import com.android.billingclient.api.AcknowledgePurchaseParams
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingFlowParams
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchasesUpdatedListener
import com.android.billingclient.api.SkuDetails
import com.android.billingclient.api.SkuDetailsParams
import com.android.billingclient.api.acknowledgePurchase
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.crashlytics.FirebaseCrashlytics

import de.oblazo.strichliste.MainActivity
import de.oblazo.strichliste.R
import de.oblazo.strichliste.ui.InAppBillingException

import dagger.android.support.DaggerAppCompatDialogFragment

import java.util.Locale

class PurchaseSupportDialog : DaggerAppCompatDialogFragment(), PurchasesUpdatedListener,
    BillingClientStateListener {

    // Views
    private var _binding: DialogPurchaseSupportBinding? = null
    /**
     * Throws if it is read before onCreateView assigns _binding.
     */
    private val binding get() = _binding!!

    // Data
    private var purchaseSummary: String? = null
    /**
     * Assigned in onAttach only when the argument is present, and read when building the contact
     * mail and the analytics event name.
     */
    private lateinit var purchasePremiumSource: String
    /**
     * Keyed by SKU string and filled asynchronously by logSkuDetails, so it stays empty until the
     * query callback runs and lookups from the purchase button can return null.
     */
    private val skuDetailsMap: MutableMap<String, SkuDetails> = mutableMapOf()

    // Util
    private lateinit var billingClient: BillingClient
    /**
     * Not assigned in this class, so it must be set by injection before onCreateView reads the
     * tier texts and the contact mail reads the owned SKUs.
     */
    lateinit var sharedPrefs: Preferences

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Applies the full-screen dialog style, which has to happen in onCreate before the dialog
        // is built.
        setStyle(STYLE_NORMAL, R.style.FullscreenDialog)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        _binding = DialogPurchaseSupportBinding.inflate(layoutInflater, container, false)

        val view = binding.root
        val context = view.context

        // Starts a new billing connection each time the view is created; the result arrives in
        // onBillingSetupFinished.
        initBillingClient(context)

        binding.toolbar.setNavigationIcon(R.drawable.sl_ic_close)
        binding.toolbar.setNavigationOnClickListener {
            dismiss()
        }

        binding.btnContact.setOnClickListener {
            // The mailto URI has no recipient; the address, subject and a diagnostic block go in
            // as extras, and the empty lines at the top of the text leave room for the user's
            // message.
            val intent = Intent(Intent.ACTION_SENDTO).setData(
                Uri.Builder()
                    .scheme("mailto")
                    .build()
            )
                .putExtra(Intent.EXTRA_EMAIL, arrayOf("contact@mail.example"))
                .putExtra(Intent.EXTRA_SUBJECT, getString(R.string.app_name) + " - Premium Issues")
                .putExtra(
                    Intent.EXTRA_TEXT, """
                        
                        
                        
                        
                        ==== Technical Information ====
                        Owned SKUs from sharedPrefs: ${sharedPrefs.ownedSkus()}
                        Loaded skuDetails from Google: ${skuDetailsMap.keys.joinToString(", ")}
                        Order ID: ${skuDetailsMap.values.firstOrNull()}
                        Premium dialog source: ${purchasePremiumSource}
                        Language: ${Locale.getDefault()}
                        ==== END Technical Information ==== 
                    """.trimIndent()
                )
            // If no app can handle the chooser, the ActivityNotFoundException is caught and a
            // toast is shown instead.
            try {
                startActivity(Intent.createChooser(intent, getString(R.string.send_email)))
            } catch (ex: ActivityNotFoundException) {
                Toast.makeText(
                    activity,
                    getString(R.string.no_email_app),
                    Toast.LENGTH_LONG
                ).show()
            }
        }

        // Falls back to the default summary when no summary argument was given.
        binding.tvContent.text = purchaseSummary ?: getString(R.string.purchase_summary_default)
        binding.headline.text = getString(R.string.purchase_item_unlisted, context.appName, "")
        // The initial price and the empty tier label match the standard tier, the same values the
        // else branch below restores.
        binding.productPrice.text = sharedPrefs.standardTierText()
        // The tier is picked by the checked button's position among the group's children, used as
        // an index into AccountTier.values(), so the order of the buttons in the layout must match
        // the enum's declaration order; for example, the second child maps to the second constant.
        binding.radioGroup.setOnCheckedChangeListener { radioGroup, i ->
            when (AccountTier.values()[radioGroup.indexOfChild(radioGroup.findViewById<RadioButton>(i))]) {
                AccountTier.PLUS -> {
                    // Names the selected tier together with the lower tier it builds on, such as
                    // PLUS over STANDARD.
                    binding.featuresHeadline.text = getString(
                        R.string.purchase_item_labeled,
                        AccountTier.PLUS.value,
                        AccountTier.STANDARD.value
                    )
                    binding.premiumFooterItem.visibility = View.VISIBLE
                    binding.headline.text = getString(
                        R.string.purchase_item_unlisted,
                        context.appName,
                        AccountTier.PLUS.value
                    )
                    binding.productPrice.text = sharedPrefs.plusTierText()
                }
                AccountTier.ULTRA -> {
                    binding.featuresHeadline.text = getString(
                        R.string.purchase_item_labeled,
                        AccountTier.ULTRA.value,
                        AccountTier.PLUS.value
                    )
                    binding.premiumFooterItem.visibility = View.VISIBLE
                    binding.headline.text = getString(
                        R.string.purchase_item_unlisted,
                        context.appName,
                        AccountTier.ULTRA.value
                    )
                    binding.productPrice.text = sharedPrefs.ultraTierText()
                }
                else -> {
                    // Any tier other than PLUS or ULTRA hides the premium footer and restores the
                    // standard texts.
                    binding.premiumFooterItem.visibility = View.GONE
                    binding.productPrice.text = sharedPrefs.standardTierText()
                    binding.headline.text =
                        getString(R.string.purchase_item_unlisted, context.appName, "")
                }
            }
        }
        binding.btnPurchase.setOnClickListener {
            // Resolves the checked button with the same position-to-enum mapping as the change
            // listener above.
            val radio = binding.radioGroup.findViewById<RadioButton>(binding.radioGroup.checkedRadioButtonId)
            when (AccountTier.values()[binding.radioGroup.indexOfChild(radio)]) {
                // Yields null if the details query has not returned yet or did not include this
                // SKU; launchPurchaseFlow handles the null.
                AccountTier.PLUS -> launchPurchaseFlow(skuDetailsMap["premium_plus_tally"])
                AccountTier.ULTRA -> launchPurchaseFlow(skuDetailsMap["premium_ultra_tally"])
                else -> launchPurchaseFlow(skuDetailsMap["ads_free_tally_list"])
            }
        }

        return view
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)

        // Both arguments are optional, and a missing key leaves the field untouched.
        arguments?.getString("purchase_summary")?.let {
            purchaseSummary = it
        }
        arguments?.getString("purchase_premium_dialog_source")?.let {
            purchasePremiumSource = it
        }
    }

    private fun initBillingClient(ctx: Context) {
        // Registers this fragment to receive purchase updates through onPurchasesUpdated.
        billingClient = BillingClient.newBuilder(ctx)
            .setListener(this)
            .enablePendingPurchases()
            .build()
        billingClient.startConnection(this)
    }

    // MARK: - Purchase Logic

    override fun onBillingSetupFinished(billingResult: BillingResult) {
        // Products are queried only after a successful setup; any other code is logged and
        // reported, and, if the fragment is still attached, an error is shown and the main
        // activity is started.
        if (billingResult.responseCode == BillingClient.BillingResponseCode.OK) {
            CoroutineScope(Dispatchers.Main).launch {
                querySkuDetails()
            }
        } else {
            Log.e(
                "purchase_support_dialog",
                "onBillingSetupFinished: " +
                        "IAB setup failed. " +
                        "ResponseCode: ${billingResult.responseCode}, " +
                        "${billingResult.debugMessage}"
            )
            FirebaseCrashlytics.getInstance().recordException(
                InAppBillingException(
                    "IAB setup failed. " +
                            "ResponseCode: ${billingResult.responseCode}, " +
                            "${billingResult.debugMessage}"
                )
            )
            // The context is null once the fragment is detached, and then only logging and
            // reporting happen.
            if (context != null) {
                Toast.makeText(
                    requireContext(),
                    getString(R.string.generic_error_message),
                    Toast.LENGTH_LONG
                ).show()
                startActivity(Intent(context, MainActivity::class.java))
            }
        }
    }

    /**
     * Makes no attempt to reconnect, so later billing calls depend on the connection opened in
     * onCreateView.
     */
    override fun onBillingServiceDisconnected() {
        Log.w(
            "purchase_support_dialog",
            "onBillingServiceDisconnected: Billing service was disconnected"
        )
    }

    override fun onPurchasesUpdated(
        billingResult: BillingResult,
        purchases: MutableList<Purchase>?
    ) {
        Log.i(
            "purchase_support_dialog",
            "Purchase status was updated. Purchases: $purchases, " +
                    "billingResult: $billingResult"
        )
        if (billingResult.responseCode == BillingClient.BillingResponseCode.OK) {
            // An OK result with no purchases, or with none passing containsTallySku, is treated as
            // an error and returns before anything is acknowledged.
            if (purchases == null || purchases.isEmpty() || !purchases.containsTallySku()) {
                context?.apply {
                    Toast.makeText(
                        context,
                        getString(R.string.generic_error_message),
                        Toast.LENGTH_LONG
                    ).show()
                }
                FirebaseCrashlytics.getInstance().recordException(
                    InAppBillingException("IAB was successful but the purchase was the incorrect SKU. Purchases: $purchases")
                )
                return
            }

            // Acknowledge the purchase
            purchases.first().also { purchase ->
                CoroutineScope(SupervisorJob() + Dispatchers.Main).launch {
                    // Only the first purchase in the list is acknowledged.
                    acknowledgePurchase(purchase)
                }
            }

            // Opens the main activity straight after launching the acknowledgement, without
            // waiting for it to finish.
            if (context != null) {
                startActivity(Intent(context, MainActivity::class.java))
            }
        } else if (billingResult.responseCode == BillingClient.BillingResponseCode.USER_CANCELED) {
            Log.w(
                "purchase_support_dialog",
                "initializeBilling: User canceled IAB process"
            )
            // A cancellation is recorded as an analytics event rather than reported as an error.
            val bundle = Bundle().apply {
                putBoolean("purchaseCanceled", true)
            }
            context?.apply {
                FirebaseAnalytics.getInstance(requireContext()).logEvent(
                    "iabCanceled",
                    bundle
                )
            }
        } else {
            // Every other response code is reported to Crashlytics together with its debug
            // message.
            FirebaseCrashlytics.getInstance().recordException(
                InAppBillingException(
                    "IAB failed with error code ${billingResult.responseCode} with message: " +
                            "${billingResult.debugMessage}."
                )
            )
            context?.apply {
                Toast.makeText(context, getString(R.string.generic_error_message), Toast.LENGTH_LONG).show()
            }
        }
    }

    private suspend fun querySkuDetails() {
        // Requests in-app product details for the SKUs returned by getTallySkus.
        val skuDetailsParams = SkuDetailsParams.newBuilder()
            .setSkusList(getTallySkus())
            .setType(BillingClient.SkuType.INAPP)
            .build()

        // The query itself is asynchronous, so this returns before the map is filled; the callback
        // writes the results into skuDetailsMap.
        withContext(Dispatchers.Main) {
            billingClient.querySkuDetailsAsync(
                skuDetailsParams
            ) { billingResult, skuDetailsList ->
                logSkuDetails(billingResult, skuDetailsList)
            }
        }
    }

    private fun logSkuDetails(billingResult: BillingResult, list: MutableList<SkuDetails>?) {
        Log.i(
            "purchase_support_dialog",
            "SKU details list: $list. Billing Result: $billingResult"
        )
        // Merges the results into the map, keeping entries from earlier queries. The result code
        // is only logged, so a failed query with a null list adds nothing and leaves the map as it
        // was.
        skuDetailsMap.putAll(
            list?.associate { details ->
                details.sku to details
            } ?: emptyMap()
        )
    }

    private fun acknowledgePurchase(purchase: Purchase) {
        // Skips purchases that are still pending or were already acknowledged when the Purchase
        // object was delivered.
        if (purchase.purchaseState == Purchase.PurchaseState.PURCHASED && !purchase.isAcknowledged) {
            val params = AcknowledgePurchaseParams.newBuilder()
                .setPurchaseToken(purchase.purchaseToken)

            CoroutineScope(SupervisorJob() + Dispatchers.Main).launch {
                // The suspending acknowledgePurchase extension needs a coroutine; its result is
                // not checked.
                billingClient.acknowledgePurchase(params.build())
            }
        }
    }

    private fun launchPurchaseFlow(skuDetails: SkuDetails?) {
        // Without a host activity the billing flow cannot be launched, so the error is shown if
        // possible and then reported.
        if (activity == null) {
            context?.apply {
                Toast.makeText(
                    context,
                    getString(R.string.generic_error_message),
                    Toast.LENGTH_LONG
                ).show()
            }
            FirebaseCrashlytics.getInstance().recordException(
                InAppBillingException("Activity of purchase dialog is null. Purchase cannot be completed.")
            )
            return
        }
        skuDetails?.also {
            val flowParams = BillingFlowParams.newBuilder()
                .setSkuDetails(skuDetails)
                .build()
            // The returned code is only logged, because the actual outcome of the purchase arrives
            // later in onPurchasesUpdated.
            val responseCode = billingClient.launchBillingFlow(requireActivity(), flowParams).responseCode
            Log.i("purchase_support_dialog", "purchasePremium: Purchase responseCode: $responseCode")
            // The event name carries the source, so a source string of X is logged as
            // purchase_source_X.
            val bundle = Bundle().apply { putBoolean("source", true) }
            FirebaseAnalytics.getInstance(requireContext())
                .logEvent("purchase_source_$purchasePremiumSource", bundle)
        } ?: run {
            // Runs when no details were found for the chosen SKU, usually because the query has
            // not completed.
            Toast.makeText(
                requireContext(),
                getString(R.string.generic_error_message),
                Toast.LENGTH_LONG
            ).show()
            FirebaseCrashlytics.getInstance().recordException(
                InAppBillingException("IAB failed due to skuDetails not known yet.")
            )
        }
    }

    companion object {

        /**
         * Stores the summary and the source's toString() under the keys that onAttach reads back,
         * so the arguments are restored together with the fragment.
         */
        fun newInstance(source: AppScreen, purchaseSummary: String? = null): PurchaseSupportDialog {
            return PurchaseSupportDialog().apply {
                arguments = Bundle().apply {
                    putString("purchase_summary", purchaseSummary)
                    putString("purchase_premium_dialog_source", source.toString())
                }
            }
        }
    }
}
