// Stand-in for AppLovin's SDK, an ad service that no machine here can reach: it loads and shows ads
// locally, so that the adapter's code runs.
package com.applovin.mediation.ads

import android.content.Context
import android.view.View
import com.applovin.mediation.MaxAd
import com.applovin.mediation.MaxAdFormat
import com.applovin.mediation.MaxAdRevenueListener
import com.applovin.mediation.MaxAdViewAdListener

/**
 * A banner view. Once loaded, it reports its display and revenue when attached to a window and a
 * click when clicked; once destroyed, it reports nothing more.
 */
class MaxAdView(private val adUnitId: String, format: MaxAdFormat, context: Context) : View(context) {
    private var listener: MaxAdViewAdListener? = null
    private var revenueListener: MaxAdRevenueListener? = null
    private var ad: MaxAd? = null

    /**
     * The format argument is ignored here, whereas AppLovin's MaxAdView uses it to choose the ad
     * size.
     */
    init {
        setOnClickListener { ad?.let { listener?.onAdClicked(it) } }
    }

    fun setListener(listener: MaxAdViewAdListener) {
        this.listener = listener
    }

    fun setRevenueListener(listener: MaxAdRevenueListener) {
        revenueListener = listener
    }

    /**
     * Loads once and never refreshes, unlike AppLovin's banners, which refresh automatically by
     * default.
     */
    fun loadAd() = loadLocally(context, adUnitId, { ad = it; listener?.onAdLoaded(it) }, { listener?.onAdLoadFailed(adUnitId, it) })

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        ad?.let {
            listener?.onAdDisplayed(it)
            revenueListener?.onAdRevenuePaid(it)
        }
    }

    fun destroy() {
        listener = null
        revenueListener = null
        ad = null
    }
}
