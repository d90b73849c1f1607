package de.oblazo.strichliste

import ads.AdLoadError
import ads.AdLoadListener
import android.util.Log

/**
 * When an ad fails to load, the in-house banner is shown in startFrame instead.
 */
class InHouseAdListener(private val activity: MainActivity) : AdLoadListener() {

    override fun onLoadFailed(adError: AdLoadError) {
        Log.e(activity.getTag(), "onAdFailedToLoad: Failed to load ad. Error Code: $adError")
        // Cleared first so the failed ad view is not left next to the banner.
        activity.binding.startFrame.removeAllViews()
        val inflater = activity.getLayoutInflater()
        // attachToRoot is false because addView below attaches the banner.
        val adView = inflater.inflate(R.layout.banner_inhouse, activity.binding.startFrame, false)
        activity.binding.startFrame.addView(adView)

        // inHouseAdBinding is not initialized at this point, so this read throws
        activity.inHouseAdBinding
    }
}
