/*
 * Falls back to an in-house banner when an ad fails to load. It clears the start frame, inflates
 * the banner into it and stores the banner's binding on the activity. A tap on the banner opens
 * the support purchase dialog.
 */
package de.oblazo.strichliste

import android.util.Log
import app.counter.edit.AppScreen
import app.counter.edit.PurchaseSupportDialog
import app.databinding.BannerInhouseBinding
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.LoadAdError

class InHouseAdListener(private val activity: MainActivity) : AdListener() {

    override fun onAdFailedToLoad(adError: LoadAdError) {
        Log.e(activity.getTag(), "onAdFailedToLoad: Failed to load ad. Error Code: $adError")
        activity.binding.startFrame.removeAllViews()
        val inflater = activity.getLayoutInflater()
        // Passing false takes the frame's layout params but leaves the adding to addView below.
        val bannerView = inflater.inflate(R.layout.banner_inhouse, activity.binding.startFrame, false)
        activity.binding.startFrame.addView(bannerView)

        activity.inHouseAdBinding = BannerInhouseBinding.bind(bannerView)
        // The banner offers the purchase that removes the ads.
        activity.inHouseAdBinding.root.setOnClickListener {
            PurchaseSupportDialog.newInstance(AppScreen.IN_HOUSE_AD_BANNER)
                .show(activity.supportFragmentManager, "purchase_support_dialog")
        }
    }
}
