// Stand-in for AppLovin's SDK, an ad service that no machine here can reach: it loads and shows ads
// locally, so that the adapter's code runs.
package com.applovin.mediation.ads

import android.app.Activity
import android.content.Context
import com.applovin.mediation.MaxAd
import com.applovin.mediation.MaxAdListener
import com.applovin.mediation.MaxAdRevenueListener
import com.applovin.mediation.MaxError
import com.applovin.mediation.MaxReward
import com.applovin.mediation.MaxRewardedAdListener

/**
 * A full-screen ad. It shows once: showing it again, or before it loaded, reports a display
 * failure. A shown ad is displayed, rewards a rewarded listener, pays its revenue and is hidden.
 */
abstract class MaxFullscreenAd internal constructor(private val adUnitId: String, private val context: Context) {
    private var listener: MaxAdListener? = null
    private var revenueListener: MaxAdRevenueListener? = null
    private var ad: MaxAd? = null

    fun setListener(listener: MaxAdListener) {
        this.listener = listener
    }

    fun setRevenueListener(listener: MaxAdRevenueListener) {
        revenueListener = listener
    }

    fun loadAd() = loadLocally(context, adUnitId, { ad = it; listener?.onAdLoaded(it) }, { listener?.onAdLoadFailed(adUnitId, it) })

    /**
     * Ignores the activity, whereas AppLovin shows the ad in it.
     */
    fun showAd(activity: Activity) = showAd()

    /**
     * Never reports a click and hides the ad at once, while AppLovin reports clicks and hides the
     * ad only when the user closes it.
     */
    fun showAd() {
        val shown = ad ?: return run {
            listener?.onAdDisplayFailed(MaxAd(null), MaxError(NOT_READY, "Ad is not ready: it never loaded or was shown already"))
        }
        ad = null
        listener?.onAdDisplayed(shown)
        (listener as? MaxRewardedAdListener)?.onUserRewarded(shown, MaxReward())
        revenueListener?.onAdRevenuePaid(shown)
        listener?.onAdHidden(shown)
    }

    private companion object {
        const val NOT_READY = -24
    }
}

class MaxInterstitialAd(adUnitId: String, context: Context) : MaxFullscreenAd(adUnitId, context)

class MaxAppOpenAd(adUnitId: String, context: Context) : MaxFullscreenAd(adUnitId, context)

/** One shared ad per ad unit id in an application: each call for that id returns it, with its one listener. */
class MaxRewardedAd private constructor(adUnitId: String, context: Context) : MaxFullscreenAd(adUnitId, context) {
    companion object {
        private val instances = mutableMapOf<Pair<String, Context>, MaxRewardedAd>()

        fun getInstance(adUnitId: String, context: Context) = instances.getOrPut(adUnitId to context.applicationContext) { MaxRewardedAd(adUnitId, context) }
    }
}
